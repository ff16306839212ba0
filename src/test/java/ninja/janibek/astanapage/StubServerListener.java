/*
 * Before any test, testRunStarted launches StubServer with this JVM's java binary, the keystore
 * from the stub property and target/classes as its class path. It then blocks until the child's
 * first stdout line is "ready", so no test runs before both ports listen. testRunFinished closes
 * the child's standard input, which makes the server exit, and then waits for it. The server reads
 * DATA again on each request, so a file written by serve() is answered from the next request on.
 */
package ninja.janibek.astanapage;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Files;

import org.junit.runner.Description;
import org.junit.runner.Result;
import org.junit.runner.notification.RunListener;

/**
 * Runs stubs/StubServer in its own JVM for the whole test run, serving the folder of the stub.data
 * property; tests write what it serves with serve(). Its TLS server can't start in this JVM.
 */
public class StubServerListener extends RunListener {

    /**
     * An unset stub.data makes getProperty return null, and this constructor then throws, failing
     * class initialization.
     */
    static final File DATA = new File(System.getProperty("stub.data"));

    Process server;

    @Override
    public void testRunStarted(Description description) throws Exception {
        server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "-Djavax.net.ssl.keyStore=" + System.getProperty("stub") + "/server.p12",
                "-Djavax.net.ssl.keyStorePassword=changeit",
                "-cp", "target/classes", "StubServer", DATA.getPath())
                .redirectError(ProcessBuilder.Redirect.INHERIT).start();
        // If the child exits before writing a line, readLine returns null and the check below
        // throws.
        String line = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
        if (!"ready".equals(line)) {
            throw new IllegalStateException("StubServer did not start");
        }
    }

    @Override
    public void testRunFinished(Result result) throws Exception {
        server.getOutputStream().close();
        server.waitFor();
    }

    /** Makes the server answer https://HOST/PATH with body, e.g. serve("data.gov.kz/api/v2/lib.json", "[]"). */
    static void serve(String hostAndPath, byte[] body) throws IOException {
        File file = new File(DATA, hostAndPath);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), body);
    }

    static void serve(String hostAndPath, String body) throws IOException {
        serve(hostAndPath, body.getBytes("UTF-8"));
    }
}
