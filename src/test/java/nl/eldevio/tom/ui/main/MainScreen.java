package nl.eldevio.tom.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.androidmapsextensions.GoogleMap;
import com.androidmapsextensions.Marker;
import com.androidmapsextensions.SupportMapFragment;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import nl.eldevio.tom.TestSupport;
import nl.eldevio.tom.ui.details.JipStationDetailActivity;

import nl.jip.benzineapp.R;

/** The main screen as a user reaches it, its map, and the screens the app starts from it. */
public final class MainScreen {
    public static final int CLUSTER = 1;
    public static final int STATION = 2;

    private MainScreen() {
    }

    public static MainActivity open() {
        TestSupport.startApp();
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        TestSupport.idle(100);
        return main;
    }

    public static GoogleMap map(MainActivity main) {
        GoogleMap[] map = new GoogleMap[1];
        mapFragment(main).getExtendedMapAsync(ready -> map[0] = ready);
        return TestSupport.waitFor("the map", () -> map[0]);
    }

    /** The info window the map shows (a marker's showInfoWindow puts it in the map's view). */
    public static View infoWindow(MainActivity main) {
        ViewGroup mapView = (ViewGroup) mapFragment(main).getView();
        return mapView.getChildAt(mapView.getChildCount() - 1);
    }

    private static SupportMapFragment mapFragment(MainActivity main) {
        Fragment mapPage = main.getPresenter().provideMapFragment();
        return TestSupport.waitFor("the map fragment", () ->
                (SupportMapFragment) mapPage.getChildFragmentManager().findFragmentByTag("SupportMapFragment"));
    }

    /** Moves the camera as a user's pinch would and waits for markers of the given group. */
    public static List<Marker> zoomTo(GoogleMap map, LatLng target, float zoom, int group) {
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(target, zoom));
        return waitForMarkers(map, group);
    }

    public static List<Marker> waitForMarkers(GoogleMap map, int group) {
        return TestSupport.waitFor("markers of group " + group, () -> {
            List<Marker> found = markers(map, group);
            return !found.isEmpty() && found.size() == map.getMarkers().size() ? found : null;
        });
    }

    public static List<Marker> markers(GoogleMap map, int group) {
        List<Marker> found = new ArrayList<>();
        for (Marker marker : map.getMarkers()) {
            if (marker.getClusterGroup() == group) {
                found.add(marker);
            }
        }
        return found;
    }

    /** The detail screen the activity started for result 10003, for that station. */
    public static void assertDetailsOpened(MainActivity main, String stationId) {
        IntentForResult details = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(10003, details.requestCode);
        assertEquals(JipStationDetailActivity.class.getName(), details.intent.getComponent().getClassName());
        assertEquals(stationId, details.intent.getStringExtra("StationDetailActivity.extra_station_id"));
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
        GoogleMap map = map(main);
        BooleanSupplier shown = () -> {
            CameraPosition camera = map.getCameraPosition();
            View window = mapFragment(main).getView().findViewById(R.id.info_view_wrapper);
            return camera.zoom == 14f && window != null && window.isShown() && map.getMarkers().stream()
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
