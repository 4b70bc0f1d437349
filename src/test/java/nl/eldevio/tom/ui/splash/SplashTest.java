package nl.eldevio.tom.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import nl.eldevio.tom.TestSupport;
import nl.eldevio.tom.data.statistics.HomeRepository;
import nl.eldevio.tom.ui.home.HomeActivity;
import nl.eldevio.tom.ui.onboarding.JipOnBoardingActivity;
import nl.eldevio.tom.utils.SharedPreferencesUtil;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    @Before
    public void setUp() {
        TestSupport.backend();
    }

    @After
    public void tearDown() {
        SharedPreferencesUtil.setFirstRun(true);
    }

    @Test
    public void firstStartLoadsTranslationsFiltersAndStatisticsThenOpensOnboarding() {
        BaseSplashScreenActivity splash = Robolectric.buildActivity(BaseSplashScreenActivity.class).setup().get();

        Intent next = TestSupport.waitForStartedActivity(splash);

        assertEquals(JipOnBoardingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Tankstations in de buurt", TestSupport.component().translationsrepository().get("TOM_LocationHeadLabel"));
        assertEquals(Integer.valueOf(1), TestSupport.component().filterrepository().getSelectedValue("productId"));
        assertNotNull(TestSupport.component().provideHomeRepository().getProductStatistics());
    }

    @Test
    public void withLocationPermissionTheSplashOpensHome() {
        TestSupport.grantLocationPermission();
        BaseSplashScreenActivity splash = Robolectric.buildActivity(BaseSplashScreenActivity.class).setup().get();

        Intent next = TestSupport.waitForStartedActivity(splash);

        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Job 1, later start: the stored statistics are fetched again from the backend. */
    @Test
    public void laterStartRefreshesTheStoredStatistics() {
        TestSupport.startApp();
        HomeRepository statistics = TestSupport.component().provideHomeRepository();
        long firstUpdate = statistics.getProductStatistics().getLastUpdated();
        assertFalse(SharedPreferencesUtil.isFirstRun());

        BaseSplashScreenActivity splash = Robolectric.buildActivity(BaseSplashScreenActivity.class).setup().get();

        assertEquals(JipOnBoardingActivity.class.getName(), TestSupport.waitForStartedActivity(splash).getComponent().getClassName());
        TestSupport.waitUntil("refreshed statistics", () -> statistics.getProductStatistics().getLastUpdated() > firstUpdate);
    }
}
