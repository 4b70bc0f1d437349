// Stand-in for android-maps-extensions' MarkerOptions (the extensions wrap Google Maps, whose
// renderer needs Google Play services, which does not run here): what a new marker looks like.
// GoogleMap.addMarker copies the values, so one instance can be reused for many markers.
package com.androidmapsextensions;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;

public class MarkerOptions {
    LatLng position;
    BitmapDescriptor icon;
    int clusterGroup;
    float zIndex;
    Object data;
    float alpha = 1f;
    float anchorU = 0.5f;
    float anchorV = 1f;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions clusterGroup(int clusterGroup) {
        this.clusterGroup = clusterGroup;
        return this;
    }

    public MarkerOptions zIndex(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public MarkerOptions data(Object data) {
        this.data = data;
        return this;
    }

    public MarkerOptions alpha(float alpha) {
        this.alpha = alpha;
        return this;
    }

    /** The point of the icon (fractions of its width and height) that sits on the position. */
    public MarkerOptions anchor(float u, float v) {
        anchorU = u;
        anchorV = v;
        return this;
    }
}
