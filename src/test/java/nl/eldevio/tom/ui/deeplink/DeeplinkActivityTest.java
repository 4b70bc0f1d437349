package nl.eldevio.tom.ui.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import nl.eldevio.tom.TestSupport;
import nl.eldevio.tom.ui.details.JipStationDetailActivity;
import nl.eldevio.tom.ui.info.TextualDetailActivity;
import nl.eldevio.tom.ui.main.MainActivity;
import nl.eldevio.tom.ui.main.MainScreen;

@RunWith(RobolectricTestRunner.class)
public class DeeplinkActivityTest {
    @Before
    public void setUp() {
        TestSupport.backend();
    }

    /** Opens the link in DeeplinkActivity, which must finish; returns the activity it started, if any. */
    private static Intent open(String link) {
        Intent view = new Intent(Intent.ACTION_VIEW, link == null ? null : Uri.parse(link));
        DeeplinkActivity deeplink = Robolectric.buildActivity(DeeplinkActivity.class, view).setup().get();
        assertTrue(link + " finishes", deeplink.isFinishing());
        return shadowOf(deeplink).getNextStartedActivity();
    }

    /** Opens a link the manifest routes to DeeplinkActivity; follows it into the MainActivity it starts. */
    private static MainActivity openMain(String link) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0);
        assertEquals(DeeplinkActivity.class.getName(), target.activityInfo.name);
        Intent started = open(link);
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        return (MainActivity) MainScreen.follow(started);
    }

    /** Job: a callout link shows the location's station on the map. */
    @Test
    public void calloutLinkShowsTheStationOnTheMap() {
        TestSupport.startApp();

        MainActivity main = openMain("benzineapp://station?id=7305&action=callout");

        MainScreen.waitForInfoWindowOf(main, "2105");
    }

    /** Job: a detail link opens the location's detail screen, in an app whose filters were never fetched. */
    @Test
    public void detailLinkOpensTheDetailScreenInAFreshApp() {
        MainActivity main = openMain("benzineapp://station?id=7301&action=detail");

        Intent detail = TestSupport.waitForStartedActivity(main);
        assertEquals(JipStationDetailActivity.class.getName(), detail.getComponent().getClassName());
        MainScreen.waitForDetailShowing(MainScreen.follow(detail), "Marnixstraat 120");
    }

    /** Job: settings, about and howto links open their tabs, howto with the how-to text screen. */
    @Test
    public void settingsAboutAndHowtoLinksOpenTheirTabs() {
        TestSupport.startApp();

        assertEquals(2, openMain("benzineapp://settings").getViewpager().getCurrentItem());
        MainActivity about = openMain("benzineapp://about");
        assertEquals(3, about.getViewpager().getCurrentItem());
        assertNull(shadowOf(about).getNextStartedActivity());

        MainActivity howto = openMain("benzineapp://howto");
        assertEquals(3, howto.getViewpager().getCurrentItem());
        Intent text = TestSupport.waitForStartedActivity(howto);
        assertEquals(TextualDetailActivity.class.getName(), text.getComponent().getClassName());
        Activity textScreen = MainScreen.follow(text);
        assertTrue(TestSupport.visibleTexts(textScreen.getWindow().getDecorView()).contains("Hoe werkt de app?"));
    }

    /** Routing: station links need id and action; other actions, unknown hosts and no data start nothing. */
    @Test
    public void linksNamingNoScreenStartNothing() {
        for (String link : new String[]{"benzineapp://station?id=7301", "benzineapp://station?action=detail",
                "benzineapp://station?id=7301&action=route", "benzineapp://prices", null}) {
            assertNull(link, open(link));
        }
    }
}
