/*
 * Loads four font assets into shared static Typeface fields, caching each Typeface by asset path.
 * setTypeFaces must run before the fields are read, or they stay null.
 */
package nl.eldevio.tom.utils;

import android.content.Context;
import android.graphics.Typeface;

import java.util.Hashtable;

public class TypefaceUtil {

    public static Typeface BLACK, BOLD, REGULAR, LIGHT;
    private static final Hashtable<String, Typeface> cache = new Hashtable<>();

    public static void setTypeFaces(Context context) {
        // Only fields that are still null are loaded, so repeat calls are cheap and a failed load
        // is retried next time.
        if(BLACK == null)
            BLACK = get(context, "fonts/ClanOT-Bold.otf");
        if(BOLD == null)
            BOLD = get(context, "fonts/ClanOT-Medium.otf");
        if (LIGHT == null)
            LIGHT = get(context, "fonts/ClanOT-Book.otf");
        if (REGULAR == null)
            REGULAR = get(context, "fonts/ClanOT-News.otf");
    }

    private static Typeface get(Context c, String assetPath) {
        // Locking the cache makes check-and-put atomic, so one path yields one Typeface.
        synchronized (cache) {
            if (!cache.containsKey(assetPath)) {
                try {
                    Typeface t = Typeface.createFromAsset(c.getAssets(), assetPath);
                    cache.put(assetPath, t);
                } catch (Exception e) {
                    e.printStackTrace();
                    // A failure is printed, not cached, and returns null.
                    return null;
                }
            }
            return cache.get(assetPath);
        }
    }
}
