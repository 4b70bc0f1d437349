package nl.eldevio.tom.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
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

import nl.eldevio.tom.TestSupport;
import nl.eldevio.tom.ui.onboarding.JipOnBoardingActivity;
import nl.eldevio.tom.utils.SharedPreferencesUtil;

/** Job 2 and SplashUtils' offline rule: the splash without a network. */
@RunWith(RobolectricTestRunner.class)
public class SplashOfflineTest {
    @Before
    public void setUp() {
        TestSupport.backend();
    }

    @After
    public void tearDown() {
        SharedPreferencesUtil.setFirstRun(true);
    }

    @Test
    public void offlineWithNothingStoredShowsTheDialogWhoseRetryGoesOnOnceOnline() {
        setOnline(false);
        BaseSplashScreenActivity splash = Robolectric.buildActivity(BaseSplashScreenActivity.class).setup().get();

        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(splash.getString(nl.jip.benzineapp.R.string.initial_no_internet_error_body),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertNull(shadowOf(splash).getNextStartedActivity());

        setOnline(true);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertEquals(JipOnBoardingActivity.class.getName(), TestSupport.waitForStartedActivity(splash).getComponent().getClassName());
    }

    @Test
    public void offlineWithStoredTranslationsGoesOnWithoutTheDialog() {
        TestSupport.startApp();
        setOnline(false);

        BaseSplashScreenActivity splash = Robolectric.buildActivity(BaseSplashScreenActivity.class).setup().get();

        assertEquals(JipOnBoardingActivity.class.getName(), TestSupport.waitForStartedActivity(splash).getComponent().getClassName());
        assertNull(ShadowAlertDialog.getLatestDialog());
    }

    private static void setOnline(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }
}
