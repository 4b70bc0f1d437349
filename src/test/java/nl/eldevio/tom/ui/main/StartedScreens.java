package nl.eldevio.tom.ui.main;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;

import com.androidmapsextensions.GoogleMap;
import com.androidmapsextensions.SupportMapFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import nl.eldevio.tom.TestSupport;
import nl.jip.benzineapp.R;

/** Following started intents into their screens, and what MainActivity's map and the detail screen show. */
public final class StartedScreens {
    private StartedScreens() {
    }

    /** The next activity started from the application's context (as a broadcast receiver starts one). */
    public static Intent nextStartedFromApp() {
        return TestSupport.waitFor("a started activity",
                () -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Starts the activity the intent names, with that intent. */
    public static Activity follow(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until MainActivity's map is centred on the station's marker and shows an info window, and keeps it. */
    public static void waitForInfoWindowOf(MainActivity main, String stationId) {
        SupportMapFragment mapFragment = (SupportMapFragment) main.getPresenter().provideMapFragment()
                .getChildFragmentManager().findFragmentByTag("SupportMapFragment");
        List<GoogleMap> map = new ArrayList<>();
        mapFragment.getExtendedMapAsync(map::add);
        BooleanSupplier shown = () -> {
            if (map.isEmpty()) return false;
            CameraPosition camera = map.get(0).getCameraPosition();
            View window = mapFragment.getView().findViewById(R.id.info_view_wrapper);
            return camera.zoom == 14f && window != null && window.isShown() && map.get(0).getMarkers().stream()
                    .anyMatch(m -> stationId.equals(m.getData()) && m.getPosition().equals(camera.target));
        };
        TestSupport.waitUntil("the info window of station " + stationId, shown);
        TestSupport.idle(1000);
        assertTrue("the info window of station " + stationId + " stays", shown.getAsBoolean());
    }

    /** Waits until the detail screen shows a text containing the given one, e.g. the station's street. */
    public static void waitForDetailShowing(Activity detail, String text) {
        TestSupport.waitUntil("the detail screen showing " + text, () -> TestSupport.visibleTexts(
                detail.getWindow().getDecorView()).stream().anyMatch(t -> t.contains(text)));
    }
}
