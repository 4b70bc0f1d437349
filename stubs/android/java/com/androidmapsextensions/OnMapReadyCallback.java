// Stand-in for android-maps-extensions' OnMapReadyCallback (the extensions wrap Google Maps, whose
// renderer needs Google Play services, which does not run here).
package com.androidmapsextensions;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap map);
}
