/*
 * Starts the splash activity under Robolectric and follows where it leads: to onboarding without a
 * location permission, and to home with one. The tests also check what the splash loads along the
 * way (translations, filters and statistics), read back through the app component's repositories.
 * Offline is set through the ConnectivityManager shadow, where a null active network counts as
 * offline. One test skips the activity and drives SplashPresenterImpl with a FilterRepository
 * proxy whose filter fetch emits nothing. setUp calls TestSupport.backend before each test, and
 * tearDown restores the first-run flag.
 */
package nl.eldevio.tom.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Proxy;

import nl.eldevio.tom.TestSupport;
import nl.eldevio.tom.app.di.AppComponent;
import nl.eldevio.tom.data.filter.FilterRepository;
import nl.eldevio.tom.data.statistics.HomeRepository;
import nl.eldevio.tom.ui.home.HomeActivity;
import nl.eldevio.tom.ui.onboarding.JipOnBoardingActivity;
import nl.eldevio.tom.ui.splash.mvp.SplashPresenterImpl;
import nl.eldevio.tom.ui.splash.mvp.SplashView;
import nl.eldevio.tom.utils.SharedPreferencesUtil;

/** The start (job 1), offline (job 2) and SplashUtils' offline rule. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    @Before
    public void setUp() {
        TestSupport.backend();
    }

    @After
    public void tearDown() {
        // startApp clears the first-run flag; restoring it lets each test begin as a first run.
        SharedPreferencesUtil.setFirstRun(true);
    }

    @Test
    public void firstStartLoadsTranslationsFiltersAndStatisticsThenOpensOnboarding() {
        BaseSplashScreenActivity splash = Robolectric.buildActivity(BaseSplashScreenActivity.class).setup().get();

        // The checks below run only after the splash has moved on.
        Intent next = TestSupport.waitForStartedActivity(splash);

        assertEquals(JipOnBoardingActivity.class.getName(), next.getComponent().getClassName());
        // This translation key gives the onboarding page title that OnBoardingTest taps.
        assertEquals("Tankstations in de buurt", TestSupport.component().translationsrepository().get("TOM_LocationHeadLabel"));
        // Product id 1 is selected after a first start.
        assertEquals(Integer.valueOf(1), TestSupport.component().filterrepository().getSelectedValue("productId"));
        assertNotNull(TestSupport.component().provideHomeRepository().getProductStatistics());
    }

    /** A first start whose filters give no product (as with an empty product list) still goes on. */
    @Test
    public void firstStartWithoutAProductStillGoesOn() {
        AppComponent app = TestSupport.component();
        FilterRepository filters = app.filterrepository();
        // A proxy over the real repository: fetchFilters returns an empty Observable that
        // completes without an item, and every other call goes through to the real repository by
        // reflection.
        FilterRepository withoutProduct = (FilterRepository) Proxy.newProxyInstance(FilterRepository.class.getClassLoader(),
                new Class<?>[]{FilterRepository.class}, (proxy, method, args) ->
                        method.getName().equals("fetchFilters") ? rx.Observable.empty() : method.invoke(filters, args));
        SplashPresenterImpl presenter = new SplashPresenterImpl(app.provideApiRepository(), app.translationsrepository(),
                withoutProduct, app.stationrepository());
        // A one-element array so the anonymous view can set it.
        boolean[] next = {false};
        presenter.setView(new SplashView() {
            // An internet error is ignored; only navigation matters here.
            @Override
            public void showInternetError() {
            }

            @Override
            public void navigateToNext() {
                next[0] = true;
            }
        });

        // Passes only if navigateToNext is reached despite the empty filter stream.
        presenter.updateData(true);

        TestSupport.waitUntil("the next screen", () -> next[0]);
    }

    @Test
    public void withLocationPermissionTheSplashOpensHome() {
        // With the permission granted, the splash skips onboarding.
        TestSupport.grantLocationPermission();
        BaseSplashScreenActivity splash = Robolectric.buildActivity(BaseSplashScreenActivity.class).setup().get();

        Intent next = TestSupport.waitForStartedActivity(splash);

        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Job 1, later start: the stored statistics are fetched again from the backend. */
    @Test
    public void laterStartRefreshesTheStoredStatistics() {
        // startApp stores statistics and clears the first-run flag, which the assertion below
        // confirms.
        TestSupport.startApp();
        HomeRepository statistics = TestSupport.component().provideHomeRepository();
        long firstUpdate = statistics.getProductStatistics().getLastUpdated();
        assertFalse(SharedPreferencesUtil.isFirstRun());

        BaseSplashScreenActivity splash = Robolectric.buildActivity(BaseSplashScreenActivity.class).setup().get();

        assertEquals(JipOnBoardingActivity.class.getName(), TestSupport.waitForStartedActivity(splash).getComponent().getClassName());
        // A strictly later lastUpdated shows that the stored statistics were replaced.
        TestSupport.waitUntil("refreshed statistics", () -> statistics.getProductStatistics().getLastUpdated() > firstUpdate);
    }

    @Test
    public void offlineWithNothingStoredShowsTheDialogWhoseRetryGoesOnOnceOnline() {
        // Offline before the activity starts, with nothing stored yet.
        setOnline(false);
        BaseSplashScreenActivity splash = Robolectric.buildActivity(BaseSplashScreenActivity.class).setup().get();

        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(splash.getString(nl.jip.benzineapp.R.string.initial_no_internet_error_body),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The dialog holds the splash back: no activity has started.
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Goes back online first, so the retry's check passes.
        setOnline(true);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertEquals(JipOnBoardingActivity.class.getName(), TestSupport.waitForStartedActivity(splash).getComponent().getClassName());
    }

    @Test
    public void offlineWithStoredTranslationsGoesOnWithoutTheDialog() {
        // startApp stores translations, and with them the splash goes on even while offline.
        TestSupport.startApp();
        setOnline(false);

        BaseSplashScreenActivity splash = Robolectric.buildActivity(BaseSplashScreenActivity.class).setup().get();

        assertEquals(JipOnBoardingActivity.class.getName(), TestSupport.waitForStartedActivity(splash).getComponent().getClassName());
        // No dialog was shown at all.
        assertNull(ShadowAlertDialog.getLatestDialog());
    }

    private static void setOnline(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected Wi-Fi network for online, none for offline.
        shadowOf(manager).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }
}
