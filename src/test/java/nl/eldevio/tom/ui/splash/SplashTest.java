package nl.eldevio.tom.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import nl.eldevio.tom.TestSupport;
import nl.eldevio.tom.ui.home.HomeActivity;
import nl.eldevio.tom.ui.onboarding.JipOnBoardingActivity;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    @Before
    public void setUp() {
        TestSupport.backend();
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
}
