// Stand-in for the Places SDK's Places (Places answers from Google's servers, and no version this
// build can take is served): creates clients that answer from a small gazetteer of Dutch places.
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

public final class Places {
    private static boolean initialized;

    private Places() {
    }

    /** The key is not checked: the gazetteer needs none. */
    public static void initialize(Context context, String apiKey) {
        initialized = true;
    }

    public static PlacesClient createClient(Context context) {
        if (!initialized) {
            throw new IllegalStateException("Places must be initialized first");
        }
        return new PlacesClient();
    }
}
