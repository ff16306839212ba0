/*
 * Stand-in for the web APIs that the app calls by fixed addresses (api.instagram.com,
 * api.foursquare.com, api.twitter.com, data.gov.kz) and for the image hosts their data names.
 * Written for this project; it serves only what a data folder holds.
 *
 * Answers HTTP on 127.0.0.1:80 and HTTPS on 127.0.0.1:443 with the file FOLDER/<Host>/<path>, or
 * FOLDER/<Host>/<path>.json; the query string is ignored and a trailing slash names the same file.
 * Anything else is 404. The HTTPS key comes from -Djavax.net.ssl.keyStore. It prints "ready" once
 * both ports listen and exits when its standard input closes.
 *
 *   java -Djavax.net.ssl.keyStore=target/stub/server.p12 -Djavax.net.ssl.keyStorePassword=changeit \
 *       stubs/StubServer.java FOLDER
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.file.Files;

import javax.net.ssl.SSLContext;

public class StubServer {

    static File folder;

    public static void main(String[] args) throws Exception {
        folder = new File(args[0]);
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
        for (HttpServer server : new HttpServer[]{http, https}) {
            server.createContext("/", StubServer::serve);
            server.start();
        }
        System.out.println("ready");
        while (System.in.read() != -1) {
        }
        System.exit(0);
    }

    static void serve(HttpExchange exchange) throws IOException {
        String host = exchange.getRequestHeaders().getFirst("Host").replaceFirst(":\\d+$", "");
        String path = exchange.getRequestURI().getPath().replaceFirst("/+$", "");
        File file = new File(folder, host + path);
        if (!file.isFile()) {
            file = new File(folder, host + path + ".json");
        }
        if (!file.isFile()) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        String type = URLConnection.guessContentTypeFromName(file.getName());
        exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        byte[] body = Files.readAllBytes(file.toPath());
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
