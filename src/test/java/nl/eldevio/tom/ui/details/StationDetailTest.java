/*
 * Exercises JipStationDetailActivity in three ways. The first opens it by station id from
 * MainActivity with a location permission and device location. It checks the header texts, the
 * expanded week hours and the independent-station dialog, then hands the "Toon op kaart" result
 * back to main, whose map shows the station's info window. The second checks that the directions
 * observable still delivers when subscribed after the device location arrived. The third opens it
 * by location id without permission and checks today's hours, the missing travel figures and the
 * intents of the route, feedback and opening-hours buttons.
 */
package nl.eldevio.tom.ui.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import com.androidmapsextensions.GoogleMap;
import com.androidmapsextensions.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import nl.eldevio.tom.NavigationControllerImpl;
import nl.eldevio.tom.TestSupport;
import nl.eldevio.tom.data.models.DirectionsModel;
import nl.eldevio.tom.ui.ScreenSupport;
import nl.eldevio.tom.ui.feedback.FeedbackFormActivity;
import nl.eldevio.tom.ui.main.MainActivity;
import nl.eldevio.tom.ui.openingHours.OpeningHoursActivity;
import nl.jip.benzineapp.R;

/** The station detail screen, opened by station id and by location id. */
@RunWith(RobolectricTestRunner.class)
public class StationDetailTest {
    /** By station id from the main screen, with a device location: the station, travel and fuel cost, hours, independent dialog, Map back to the map. */
    @Test
    public void detailByStationIdShowsTheStationAndItsMapButtonShowsItOnTheMainMap() {
        // Permission and location are set before startApp, so the app already has both when it
        // starts.
        TestSupport.grantLocationPermission();
        TestSupport.setDeviceLocation(52.269, 4.962);
        TestSupport.startApp();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Launching goes through startActivityForResult. The detail activity is built from that
        // exact intent so its result can be delivered back to main later.
        NavigationControllerImpl.getInstance().launchStationDetails(main, "2103");
        IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        JipStationDetailActivity detail = Robolectric.buildActivity(JipStationDetailActivity.class, started.intent).setup().get();
        View screen = detail.getWindow().getDecorView();

        // The fuel cost line may not be shown right after setup, so it is awaited before the full
        // list is compared.
        TestSupport.waitUntil("the fuel cost", () -> TestSupport.visibleTexts(screen).contains("Brandstofkosten heenreis: € 1,95 bij 1 op 15"));
        // Only the first 16 texts are compared, in order; the list includes the travel time and
        // the fuel cost at 1 on 15.
        assertEquals(Arrays.asList("Polderpomp", "Polderpomp IJburg", "Zuiderzeeweg 12, Amsterdam", "Geen snelweg, onbemand",
                "Reistijd: 14", "Brandstofkosten heenreis: € 1,95 bij 1 op 15", "Onafhankelijk station",
                "Voordeel:", "€ 4,30", "per tank", "Prijsschommeling:", "€ 3,35", "per tank", "Openingstijden", "vandaag", "00:00 - 24:00"),
                TestSupport.visibleTexts(screen).subList(0, 16));

        // Once expanded, the list is "Openingstijden" followed by day/hours pairs. Day k, counting
        // from Monday as 0, sits at index 1+2k, so Sunday (k=6) is at 13 and its hours at 14. The
        // "vandaag" label is gone.
        detail.findViewById(R.id.detail_view_opening_detail_btn).performClick();
        List<String> week = TestSupport.visibleTexts(detail.findViewById(R.id.detail_view_opening_hours));
        assertEquals(Arrays.asList("Openingstijden", "Maandag", "00:00 - 24:00", "Dinsdag"), week.subList(0, 4));
        assertEquals(Arrays.asList("Zondag", "00:00 - 24:00"), week.subList(13, 15));
        assertFalse(week.contains("vandaag"));

        // click climbs from the matching text to its nearest ancestor with a click listener.
        ScreenSupport.click(screen, "Onafhankelijk station");
        assertEquals(Arrays.asList("Onafhankelijk station", "Dit station hoort niet bij een grote keten en bepaalt zelf zijn prijzen.", "Sluiten"),
                ScreenSupport.dialogTexts());
        ScreenSupport.click(ScreenSupport.dialog().getWindow().getDecorView(), "Sluiten");
        // dialogTexts is empty once the latest dialog is no longer showing.
        assertTrue(ScreenSupport.dialogTexts().isEmpty());

        ScreenSupport.click(screen, "Toon op kaart");
        assertTrue(detail.isFinishing());
        // "Toon op kaart" finishes the detail screen with RESULT_OK and the station id as its
        // result.
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        assertEquals("2103", shadowOf(detail).getResultIntent().getStringExtra("MainActivity.extra_station_id"));
        // Robolectric does not deliver activity results by itself, so the result is handed to main
        // explicitly.
        shadowOf(main).receiveResult(started.intent, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        SupportMapFragment mapView = (SupportMapFragment) main.getPresenter().provideMapFragment().getChildFragmentManager()
                .findFragmentByTag("SupportMapFragment");
        // A one-element array lets the async map callback store the map for the camera check.
        GoogleMap[] map = new GoogleMap[1];
        mapView.getExtendedMapAsync(m -> map[0] = m);
        // The info window is recognised by the "4,30" amount the detail screen also showed.
        TestSupport.waitUntil("the station's info window", () -> String.join("", TestSupport.visibleTexts(mapView.getView())).contains("4,30"));
        // The camera is centred on 52.369, 4.962, not on the device location 52.269, 4.962.
        assertEquals(new LatLng(52.369, 4.962), map[0].getCameraPosition().target);
    }

    /** By location id with a device location but no location permission: today's hours, no travel time or fuel cost; Route, Incorrect and Send opening times. */
    /** The route for the travel time comes also when the device location came before the route's (background) subscription. */
    @Test
    public void theRouteComesAlsoWhenTheLocationCameBeforeItsSubscription() {
        TestSupport.grantLocationPermission();
        TestSupport.setDeviceLocation(52.269, 4.962);
        TestSupport.backend();
        // The destination is the same point the route intent in the location-id test uses.
        rx.Observable<DirectionsModel> route = TestSupport.component().locationinteractor().getDirections(new LatLng(52.3731, 4.8822));
        // Idling before subscribing lets the device location arrive first, which is the order this
        // test covers.
        TestSupport.idle(200);

        // A synchronized list, since the route may be emitted on a background thread.
        List<DirectionsModel> routes = Collections.synchronizedList(new ArrayList<>());
        route.subscribe(routes::add);

        TestSupport.waitUntil("the route", () -> !routes.isEmpty());
    }

    @Test
    public void detailByLocationIdShowsTodaysHoursAndItsButtonsOpenRouteFeedbackAndOpeningHours() {
        // Unlike the first test, no location permission is granted here.
        TestSupport.setDeviceLocation(52.269, 4.962);
        TestSupport.startApp();
        JipStationDetailActivity detail = Robolectric.buildActivity(JipStationDetailActivity.class,
                JipStationDetailActivity.getCallingIntentForDetail(RuntimeEnvironment.getApplication(), "7301")).setup().get();
        View screen = detail.getWindow().getDecorView();
        String[] hours = {"06:00 - 22:00", "06:00 - 22:00", "06:00 - 22:00", "06:00 - 22:00", "06:00 - 22:00", "07:00 - 22:00", "08:00 - 21:00"};
        // DAY_OF_WEEK runs from Sunday=1 to Saturday=7, and the hours array starts at Monday.
        // (d+5)%7 maps Monday 2 to 0, Saturday 7 to 5 and Sunday 1 to 6.
        String today = hours[(Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7];

        TestSupport.waitUntil("the station", () -> TestSupport.visibleTexts(screen).contains("Tankpunt"));
        // The extra second gives any travel time or fuel cost text time to appear before its
        // absence is asserted.
        TestSupport.idle(1000);
        List<String> texts = TestSupport.visibleTexts(screen);
        // The text right after "vandaag" must be today's entry from the hours array.
        assertEquals(Arrays.asList("vandaag", today), texts.subList(texts.indexOf("vandaag"), texts.indexOf("vandaag") + 2));
        assertTrue(texts.contains("Marnixstraat 120, Amsterdam"));
        assertFalse(texts.toString().contains("Reistijd") || texts.toString().contains("Brandstofkosten"));

        // Registers an activity for http VIEW intents, so the route intent has something to
        // resolve to.
        ComponentName maps = new ComponentName("org.example.maps", "org.example.maps.MapsActivity");
        ShadowPackageManager packageManager = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packageManager.addActivityIfNotPresent(maps);
        IntentFilter viewWeb = new IntentFilter(Intent.ACTION_VIEW);
        viewWeb.addCategory(Intent.CATEGORY_DEFAULT);
        viewWeb.addDataScheme("http");
        packageManager.addIntentFilterForActivity(maps, viewWeb);
        ScreenSupport.click(screen, "Plan route");
        Intent route = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, route.getAction());
        // The route goes from "My Location" to the location's coordinates.
        assertEquals("http://maps.google.com/maps?saddr=My+Location&daddr=52.3731,4.8822", route.getDataString());

        ScreenSupport.click(screen, "Klopt er iets niet?");
        Intent feedback = shadowOf(detail).getNextStartedActivity();
        assertEquals(FeedbackFormActivity.class.getName(), feedback.getComponent().getClassName());
        // The feedback and opening-hours screens get station id 2101, not location id 7301.
        assertEquals("2101", feedback.getStringExtra("extra_station_id"));

        ScreenSupport.click(screen, "Openingstijden doorgeven");
        Intent openingHours = shadowOf(detail).getNextStartedActivity();
        assertEquals(OpeningHoursActivity.class.getName(), openingHours.getComponent().getClassName());
        assertEquals("2101", openingHours.getStringExtra("extra_station_id"));
    }
}
