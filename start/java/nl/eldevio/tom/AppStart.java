/*
 * Walks the app screen by screen: start() builds the activity named by the current intent, lets
 * the main looper and real time run, then dumps the activity's visible texts and a PNG of its
 * decor view. It then follows whichever activity that screen started next. The backend listens on
 * the port of the app's api_base_url string and is stopped in finally, even when a screen throws.
 * The walk ends when nothing new is started, or after ten screens, so screens that start each
 * other in a cycle cannot loop forever.
 */
package nl.eldevio.tom;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import backend.BackendStandIn;
import nl.jip.benzineapp.R;

/**
 * Starts the app under Robolectric, its host here: the launcher activity as the manifest declares
 * it, with the stand-in backend on this machine. It follows the screens the app starts by itself,
 * prints the texts each one shows and writes a screenshot of each to target/screens/.
 * Run: mvn -q test -Dtest=AppStart (see README).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BackendStandIn backend = BackendStandIn.start(Uri.parse(app.getString(R.string.api_base_url)).getPort());
        try {
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            for (int screen = 1; intent != null && screen <= 10; screen++) {
                // setup() takes the activity through create, start, post-create, resume and
                // visible, so its decor view is attached and laid out before the texts and the
                // screenshot are taken.
                Activity activity = Robolectric.buildActivity(
                        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
                // Let the screen load what it shows (or move on by itself).
                for (int i = 0; i < 30 && !activity.isFinishing(); i++) {
                    // Up to 30 rounds of about 100 ms each (about 3 s in all), stopping early once
                    // the activity has called finish().
                    idle();
                }
                String name = activity.getClass().getSimpleName();
                System.out.println("== Screen " + screen + ": " + name);
                printTexts(activity.getWindow().getDecorView());
                screenshot(activity.getWindow().getDecorView(), new File("target/screens/" + screen + "-" + name + ".png"));
                // A start made through the activity is recorded on the activity's shadow, while
                // one made with the application context is recorded on the application's shadow,
                // hence the second lookup.
                intent = shadowOf(activity).getNextStartedActivity();
                if (intent == null) {
                    intent = shadowOf(app).getNextStartedActivity();
                }
            }
        } finally {
            backend.stop();
        }
    }

    private static void idle() throws InterruptedException {
        // idleFor advances the paused main looper's clock and runs the tasks due by then. The real
        // sleep gives work on other threads time to finish and post back to the main looper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Thread.sleep(100);
    }

    private static void printTexts(View view) {
        // A hidden view is skipped together with all its children, so only what is on screen gets
        // printed.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void screenshot(View view, File file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   (screenshot " + file + ")");
    }
}
