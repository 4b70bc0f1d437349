/*
 * Opens the home screen against the test backend and checks the statistics rows it shows and the
 * intent each row click starts. The click helper returns the next started intent. The test either
 * inspects that intent or turns it into a real activity with Robolectric. For the profit row it
 * follows into MainActivity, finds the map fragment nested in one of its pages, and waits until
 * the map centres on the saving station's marker. setUp fetches the backend and grants location
 * permission before each test, and tearDown sets the first-run flag back to true.
 */
package nl.eldevio.tom.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.androidmapsextensions.GoogleMap;
import com.androidmapsextensions.Marker;
import com.androidmapsextensions.SupportMapFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import nl.eldevio.tom.TestSupport;
import nl.eldevio.tom.ui.info.TextualDetailActivity;
import nl.eldevio.tom.ui.main.MainActivity;
import nl.eldevio.tom.utils.SharedPreferencesUtil;
import nl.jip.benzineapp.R;

/** Job 4: the home screen's statistics from the backend and where its rows lead (incl. job 13's text screen). */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Before
    public void setUp() {
        TestSupport.backend();
        TestSupport.grantLocationPermission();
    }

    @After
    public void tearDown() {
        SharedPreferencesUtil.setFirstRun(true);
    }

    @Test
    public void homeShowsTheBackendStatisticsAndItsRowsOpenTheirScreens() {
        Intent home = TestSupport.startApp();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();

        // The station count reads "0" until statistics arrive, so a count other than zero marks
        // the point where the other rows are filled too.
        TestSupport.waitUntil("statistics", () -> !clock(activity, R.id.price_row_stations_dfc).equals("0"));
        assertEquals("€2,025", clock(activity, R.id.price_row_average_dfc));
        assertEquals("23", clock(activity, R.id.price_row_stations_dfc));
        assertEquals("€ 5,80", clock(activity, R.id.price_row_profit_dfc));
        assertEquals("€ 6,70", clock(activity, R.id.price_row_loss_dfc));
        String updated = TestSupport.visibleTexts(activity.findViewById(R.id.price_last_updated)).get(0);
        long stored = TestSupport.component().provideHomeRepository().getProductStatistics().getLastUpdated();
        // The shown time must begin with "Bijgewerkt " and end with the stored lastUpdated
        // formatted as HH:mm. The failure message is the text actually shown.
        assertTrue(updated, updated.startsWith("Bijgewerkt ") && updated.endsWith(new SimpleDateFormat("HH:mm", Locale.ROOT).format(stored)));

        assertEquals(MainActivity.class.getName(), click(activity, R.id.home_start_btn).getComponent().getClassName());

        // The average row's intent is started for real, to check that its text screen shows the
        // title and the translated TOM_AppDetailContent.
        TextualDetailActivity text = Robolectric.buildActivity(TextualDetailActivity.class, click(activity, R.id.price_row_average_root)).setup().get();
        List<String> texts = TestSupport.visibleTexts(text.findViewById(R.id.about_tom_section_title).getRootView());
        assertTrue(texts.toString(), texts.contains("Hoe werkt de app?") && texts.contains(TestSupport.component().translationsrepository().get("TOM_AppDetailContent")));

        // The loss row's started intent must carry 2132 somewhere in its extras.
        assertTrue(click(activity, R.id.price_row_loss_root).getExtras().toString().contains("2132"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, click(activity, R.id.price_row_profit_root)).setup().get();
        GoogleMap map = TestSupport.waitFor("the map", () -> map(main));
        // The info window for the station with the largest saving appears inside the map
        // fragment's view once MainActivity has focused that station.
        TestSupport.waitUntil("the saving station's info window",
                () -> String.join("", TestSupport.visibleTexts(mapFragment(main).getView())).equals("Grootste voordeel 5,80"));
        // get() throws when no marker carries 2118, which fails the test.
        Marker saving = map.getMarkers().stream().filter(marker -> "2118".equals(marker.getData())).findFirst().get();
        assertEquals(saving.getPosition(), map.getCameraPosition().target);
    }

    /** Clicks like a user: the app's click listeners ignore a second click until the looper has run. */
    private static Intent click(HomeActivity activity, int id) {
        activity.findViewById(id).performClick();
        TestSupport.idle(0);
        // Robolectric hands out and removes the next started intent, so each click sees only its
        // own intent, or null if nothing was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String clock(HomeActivity activity, int id) {
        // Joins every visible text under the row and trims it, so a value such as "€2,025" can be
        // assembled from several views.
        return String.join("", TestSupport.visibleTexts(activity.findViewById(id))).trim();
    }

    private static SupportMapFragment mapFragment(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // Only added fragments are asked, because asking a fragment that is not attached for
            // its child manager throws.
            Fragment child = fragment.isAdded() ? fragment.getChildFragmentManager().findFragmentByTag("SupportMapFragment") : null;
            if (child != null) {
                return (SupportMapFragment) child;
            }
        }
        // Returning null makes the caller's waitFor try again.
        return null;
    }

    private static GoogleMap map(MainActivity main) {
        GoogleMap[] map = new GoogleMap[1];
        SupportMapFragment fragment = mapFragment(main);
        if (fragment == null) {
            return null;
        }
        // The callback may not run at once. If map[0] is still null after idling, null is returned
        // so that waitFor retries.
        fragment.getExtendedMapAsync(ready -> map[0] = ready);
        TestSupport.idle(0);
        return map[0];
    }
}
