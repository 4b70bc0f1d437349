// Stand-in for Google Play services' LocationServices (the fused location provider is part of
// Google Play services, which does not run here): hands out a client over the device's own
// LocationManager.
package com.google.android.gms.location;

import android.content.Context;

public final class LocationServices {
    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
