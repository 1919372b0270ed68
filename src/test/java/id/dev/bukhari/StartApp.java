/*
 * Starts the content server, then follows the app's screens from the launcher intent: each
 * intent's activity is built and set up, given time to load, and drawn to a PNG. The next intent
 * started is then taken, until a screen starts nothing. The files are numbered in the order the
 * screens opened.
 */
package id.dev.bukhari;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import stubs.server.ContentServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: starts the content server stand-in, then the launcher activity as
 * Android would, and follows the screens it opens to the home screen, writing a PNG of each to
 * target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        ContentServer.start();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        File dir = new File("target/screens");
        dir.mkdirs();
        // The loop ends when AppDriver.nextIntent returns null, meaning the last screen started no
        // other activity.
        for (int n = 1; intent != null; n++) {
            // The intent names the activity class only as a string, so the class is loaded by name
            // and checked to be an Activity.
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            // Five rounds of a 100 ms real sleep and 300 ms of main-looper time add up to 1.5 s of
            // looper time for each screen.
            for (int i = 0; i < 5; i++) {
                // Images load on a background thread and reach the screen in batches.
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            }
            // For screen 2 of a class named X, the file is "2-X.png".
            save(activity.getWindow().getDecorView(), new File(dir, n + "-" + screen.getSimpleName() + ".png"));
            System.out.println("screen " + n + ": " + screen.getSimpleName());
            intent = AppDriver.nextIntent();
        }
    }

    /**
     * Measures and lays out the view at exactly 480 by 800 pixels before drawing, so the capture
     * size does not depend on the window; it needs the class's native graphics mode to produce
     * real pixels.
     */
    static void save(View view, File file) throws Exception {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
