package nl.eldevio.tom.app;

import android.app.Activity;
import android.util.Log;

/**
 * Screen tracking. No analytics service can be reached here, so each screen view is written to the
 * log.
 */
public class Analytics {
    private static final String TAG = Analytics.class.getSimpleName();

    public void sendScreenToGa(Activity activity, String screenName) {
        Log.i(TAG, "screen " + screenName + " (" + activity.getClass().getSimpleName() + ")");
    }
}
