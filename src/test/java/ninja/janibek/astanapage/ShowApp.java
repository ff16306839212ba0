/*
 * show() runs in a fixed order: Robolectric creates, starts and resumes MyActivity, then
 * MyActivityTest.waitUntil is given the feedsAnswered check, then the paused main looper is idled.
 * Only after that is the decor view read, so the printed tree and the picture show the state after
 * the feeds' callbacks. print recurses depth first and adds two spaces of indent per level.
 * GraphicsMode NATIVE makes Canvas draw real pixels, which the PNG needs.
 */
package ninja.janibek.astanapage;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as its launcher would: MyActivity, waits for its feeds from the stand-in server,
 * then prints its view tree and writes target/home.png. Run it with mvn -q test -Dtest=ShowApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShowApp {

    @Test
    public void show() throws Exception {
        MyActivity activity = Robolectric.setupActivity(MyActivity.class);
        MyActivityTest.waitUntil(() -> MyActivityTest.feedsAnswered(activity));
        // Advances the main looper's clock by three seconds, running any posts delayed by up to
        // that long after the wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        View root = activity.getWindow().getDecorView();
        print(root, "");
        // A decor view that was never laid out has width or height 0, and createBitmap then
        // throws.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    static void print(View view, String indent) {
        // NO_ID is -1, so views without an id print no name; android.R.id.content, for example,
        // prints its entry name content.
        String id = view.getId() > 0 ? " " + view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof android.widget.TextView ? " \"" + ((android.widget.TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
