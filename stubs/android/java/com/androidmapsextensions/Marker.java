// Stand-in for android-maps-extensions' Marker (the extensions wrap Google Maps, whose renderer
// needs Google Play services, which does not run here): a marker kept by GoogleMap; its info
// window is the adapter's view placed in the map view.
package com.androidmapsextensions;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;

public class Marker {
    private final GoogleMap map;
    private final LatLng position;
    private final Object data;
    private final int clusterGroup;
    final BitmapDescriptor icon;
    final float anchorU;
    final float anchorV;
    float infoWindowAnchorU = 0.5f;
    float infoWindowAnchorV = 0f;

    Marker(GoogleMap map, MarkerOptions options) {
        this.map = map;
        position = options.position;
        data = options.data;
        clusterGroup = options.clusterGroup;
        icon = options.icon;
        anchorU = options.anchorU;
        anchorV = options.anchorV;
    }

    public LatLng getPosition() {
        return position;
    }

    public Object getData() {
        return data;
    }

    public int getClusterGroup() {
        return clusterGroup;
    }

    /** The point of the icon (fractions of its width and height) at which the window's bottom centre sits. */
    public void setInfoWindowAnchor(float u, float v) {
        infoWindowAnchorU = u;
        infoWindowAnchorV = v;
    }

    /** Shows this marker's info window in place of any other. */
    public void showInfoWindow() {
        map.showInfoWindow(this);
    }

    public boolean isInfoWindowShown() {
        return map.isInfoWindowShown(this);
    }
}
