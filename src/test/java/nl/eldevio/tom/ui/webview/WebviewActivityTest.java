/*
 * Opens WebviewActivity while offline, using the intent from getCallingIntent for a fixed local
 * page, and checks the two views it switches between. At first the no-network view is visible, the
 * web view is gone and nothing has loaded. After going online, a click on the no-network view
 * itself retries, loads the URL and swaps the two views. Connectivity is set through the
 * ConnectivityManager shadow, where a null active network means offline. The loaded URL is read
 * from the WebView shadow.
 */
package nl.eldevio.tom.ui.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import nl.jip.benzineapp.R;

/** Job 13: the web view loads its URL, or offline shows the no-network view whose retry loads it. */
@RunWith(RobolectricTestRunner.class)
public class WebviewActivityTest {
    /**
     * Only this exact value is compared with what the WebView loaded.
     */
    private static final String URL = "http://127.0.0.1:18089/pages/signup.html";

    @Test
    public void offlineShowsTheNoNetworkViewWhoseRetryLoadsThePageOnceOnline() {
        setOnline(false);
        WebviewActivity activity = Robolectric.buildActivity(WebviewActivity.class,
                WebviewActivity.getCallingIntent(RuntimeEnvironment.getApplication(), URL)).setup().get();
        View noNetwork = activity.findViewById(R.id.webview_no_network_view);
        WebView webView = activity.findViewById(R.id.webview);
        assertEquals(View.VISIBLE, noNetwork.getVisibility());
        assertEquals(View.GONE, webView.getVisibility());
        // While offline, no load is attempted.
        assertNull(shadowOf(webView).getLastLoadedUrl());

        setOnline(true);
        // The retry is a click on the no-network view itself.
        noNetwork.performClick();

        assertEquals(URL, shadowOf(webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, webView.getVisibility());
        assertEquals(View.GONE, noNetwork.getVisibility());
    }

    private static void setOnline(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }
}
