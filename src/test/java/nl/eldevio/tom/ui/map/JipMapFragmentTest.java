/*
 * Drives the map tab of a fully opened main screen through the MainScreen and TestSupport helpers.
 * Each test opens the activity, waits for the first cluster markers, then moves the camera and
 * waits until markers of the expected kind appear. In these tests the zoom level decides the
 * marker kind: 11 and 7 give clusters, and 13 gives single stations. Info windows are checked by
 * their visible texts and then tapped, which must open the details of the expected station id. The
 * degrees helper gives the flat distance used in every nearness check.
 */
package nl.eldevio.tom.ui.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.androidmapsextensions.GoogleMap;
import com.androidmapsextensions.Marker;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import nl.eldevio.tom.TestSupport;
import nl.eldevio.tom.ui.main.MainActivity;
import nl.eldevio.tom.ui.main.MainScreen;
import nl.jip.benzineapp.R;

/** The map tab: stations and clusters by zoom, their info windows, my location. */
@RunWith(RobolectricTestRunner.class)
public class JipMapFragmentTest {
    /**
     * Two fixed points about 0.36 degrees apart by the degrees helper (0.28 in latitude, 0.22 in
     * longitude), far enough apart for the 0.001 camera tolerance to tell them apart.
     */
    private static final LatLng AMSTERDAM = new LatLng(52.37, 4.90);
    private static final LatLng UTRECHT = new LatLng(52.09, 5.12);

    @Test
    public void zoomedInStationsAroundTheCameraShowAndAStationsWindowOpensItsDetails() {
        MainActivity main = MainScreen.open();
        GoogleMap map = MainScreen.map(main);
        MainScreen.waitForMarkers(map, MainScreen.CLUSTER);
        // A town's view has 23 clusters, drawn in batches of ten: zoom in while the later batches are still coming.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(AMSTERDAM, 11.9f));
        // The threshold of ten is one batch; waiting for all 23 would let the zoom start only
        // after every batch had landed.
        TestSupport.waitUntil("the first batch of clusters", () -> MainScreen.markers(map, MainScreen.CLUSTER).size() >= 10);

        List<Marker> stations = MainScreen.zoomTo(map, AMSTERDAM, 13, MainScreen.STATION);
        // Two seconds let any late cluster batch land; the equality below then fails if one was
        // added after the switch to stations.
        TestSupport.idle(2000);
        assertEquals("station markers only", stations, map.getMarkers());
        // Every station lies within 0.15 degrees of the camera centre, so only stations around the
        // view were loaded.
        assertTrue(stations.stream().allMatch(marker -> degrees(marker.getPosition(), AMSTERDAM) < 0.15));
        // get() throws if station 2101 is not among the markers, which fails the test at this
        // point.
        Marker centrum = stations.stream().filter(marker -> "2101".equals(marker.getData())).findFirst().get();
        centrum.showInfoWindow();
        View window = MainScreen.infoWindow(main);
        assertTrue(TestSupport.visibleTexts(window).contains("Duurder"));
        // The texts are joined before searching, so a price split over several views still matches
        // as 1,20.
        assertTrue(String.join("", TestSupport.visibleTexts(window)).contains("1,20"));
        window.performClick();
        MainScreen.assertDetailsOpened(main, "2101");

        // Zooming back out to 11 must bring clusters back after the station view.
        MainScreen.zoomTo(map, AMSTERDAM, 11, MainScreen.CLUSTER);
    }

    @Test
    public void aClustersWindowShowsItsCheapestAndDearestStationAndOpensTheCheapest() {
        MainActivity main = MainScreen.open();
        GoogleMap map = MainScreen.map(main);
        // Takes the first cluster within 0.8 degrees of Utrecht; the Amsterdam point also falls
        // inside that radius, so which cluster matches depends on marker order.
        Marker randstad = MainScreen.waitForMarkers(map, MainScreen.CLUSTER).stream()
                .filter(marker -> degrees(marker.getPosition(), UTRECHT) < 0.8).findFirst().get();

        randstad.showInfoWindow();
        View window = MainScreen.infoWindow(main);
        String texts = String.join("", TestSupport.visibleTexts(window));
        // The joined texts are the assertion message, so a failure shows what the window held.
        assertTrue(texts, texts.contains("Voordeliger") && texts.contains("5,80") && texts.contains("Duurder") && texts.contains("6,70"));
        View cheapest = window.findViewById(R.id.cluster_profit);
        long now = SystemClock.uptimeMillis();
        // A down and then an up at (5, 5) in the view's own coordinates, with equal times, form
        // one tap that goes through the view's touch handling.
        cheapest.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        cheapest.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
        // The cheapest station of this cluster is expected to be 2118.
        MainScreen.assertDetailsOpened(main, "2118");
    }

    @Test
    public void myLocationMovesTheMapToTheDevice() {
        TestSupport.grantLocationPermission();
        // Permission and location are set before the activity opens, so its first camera move can
        // use them.
        TestSupport.setDeviceLocation(UTRECHT.latitude, UTRECHT.longitude);
        MainActivity main = MainScreen.open();
        GoogleMap map = MainScreen.map(main);
        TestSupport.waitUntil("the start on the device", () -> degrees(map.getCameraPosition().target, UTRECHT) < 0.001);
        // Moves away from the device first, so the button's effect shows in the wait below.
        MainScreen.zoomTo(map, AMSTERDAM, 11, MainScreen.CLUSTER);

        main.findViewById(R.id.btn_my_location).performClick();
        TestSupport.waitUntil("the map on the device", () -> degrees(map.getCameraPosition().target, UTRECHT) < 0.001);
        // The button also sets zoom 14, checked to within 0.01.
        assertEquals(14f, map.getCameraPosition().zoom, 0.01);
    }

    /** Joins and slips: a filter change while zoomed in must not keep the whole-country view from clustering. */
    @Test
    public void afterAFilterChangeZoomedInZoomingOutToTheCountryShowsClusters() {
        MainActivity main = MainScreen.open();
        GoogleMap map = MainScreen.map(main);
        MainScreen.waitForMarkers(map, MainScreen.CLUSTER);
        MainScreen.zoomTo(map, AMSTERDAM, 13, MainScreen.STATION);

        // Narrows the brand filter to id 2 straight through the repository while the map shows
        // single stations.
        TestSupport.component().filterrepository().updateCategory("brand.id", new String[]{"2"});
        TestSupport.waitUntil("only Noordstar stations", () -> MainScreen.markers(map, MainScreen.STATION).stream()
                .map(Marker::getData).collect(Collectors.toSet()).equals(Set.of("2102", "2108")));

        // Passes only if the country-wide zoom brings clusters back after that filter change.
        MainScreen.zoomTo(map, AMSTERDAM, 7, MainScreen.CLUSTER);
    }

    /**
     * Straight-line distance in degrees that treats latitude and longitude alike, rough but enough
     * for these tolerances; for example, Amsterdam to Utrecht gives hypot(0.28, 0.22) ≈ 0.356.
     */
    private static double degrees(LatLng a, LatLng b) {
        return Math.hypot(a.latitude - b.latitude, a.longitude - b.longitude);
    }
}
