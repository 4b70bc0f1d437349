package nl.eldevio.tom;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import backend.BackendStandIn;
import nl.eldevio.tom.app.TomApplication;
import nl.eldevio.tom.app.di.AppComponent;
import nl.eldevio.tom.ui.splash.BaseSplashScreenActivity;
import nl.jip.benzineapp.R;

/**
 * What the tests share: the stand-in backend on the port the app's settings name, waiting on the
 * main looper, the device's permission and location, and reading what a screen shows.
 */
public final class TestSupport {
    private static BackendStandIn backend;

    private TestSupport() {
    }

    /** Starts the backend once for the whole run (or again after {@link #stopBackend()}). */
    public static synchronized BackendStandIn backend() {
        if (backend == null) {
            Context app = RuntimeEnvironment.getApplication();
            backend = BackendStandIn.start(Uri.parse(app.getString(R.string.api_base_url)).getPort());
        }
        return backend;
    }

    public static synchronized void stopBackend() {
        if (backend != null) {
            backend.stop();
            backend = null;
        }
    }

    /** Runs the app's start (the splash loads texts, filters and statistics) until it opens the next screen. */
    public static Intent startApp() {
        backend();
        return waitForStartedActivity(Robolectric.buildActivity(BaseSplashScreenActivity.class).setup().get());
    }

    public static AppComponent component() {
        return TomApplication.getInstance().getAppComponent();
    }

    /** Runs the main looper (with real time passing for the network) until the condition holds. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                fail("timed out waiting for " + what);
            }
            idle(50);
        }
    }

    public static <T> T waitFor(String what, Supplier<T> value) {
        List<T> found = new ArrayList<>(1);
        waitUntil(what, () -> {
            T v = value.get();
            if (v != null) {
                found.add(v);
            }
            return v != null;
        });
        return found.get(0);
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The next activity the given activity (or the application) started. */
    public static Intent waitForStartedActivity(Activity activity) {
        return waitFor("a started activity", () -> {
            Intent next = shadowOf(activity).getNextStartedActivity();
            return next != null ? next : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        });
    }

    public static void grantLocationPermission() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    public static void setDeviceLocation(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    /** The texts of the visible text views under the given view, in layout order. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collectTexts(view, texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
