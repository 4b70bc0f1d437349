/*
 * Keeps the app's first-run flag in the default shared preferences, loading the preferences object
 * lazily into a static field.
 */
package nl.eldevio.tom.utils;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import nl.eldevio.tom.app.TomApplication;

public class SharedPreferencesUtil {

    private static SharedPreferences sharedPreferences;


    private static final String KEY_FIRST_RUN = "key_first_run";

    /**
     * The first call needs TomApplication.getInstance() to return the running application; later
     * calls reuse the cached object.
     */
    private static SharedPreferences getSharedPreferences() {
        if(sharedPreferences == null) {
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(TomApplication.getInstance());
        }
        return sharedPreferences;
    }


    /**
     * Reads true until setFirstRun has stored a value.
     */
    public static boolean isFirstRun() {
        // return true on the first run of the app
        return getSharedPreferences().getBoolean(KEY_FIRST_RUN, true);
    }

    public static void setFirstRun(boolean isFirstRun) {
        // apply() updates the in-memory value at once and writes to disk in the background.
        getSharedPreferences().edit().putBoolean(KEY_FIRST_RUN, isFirstRun).apply();
    }

}
