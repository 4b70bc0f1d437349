// Stand-in for Google Maps' VisibleRegion (the maps renderer needs Google Play services, which does
// not run here): the part of the world the map view shows.
package com.google.android.gms.maps.model;

public final class VisibleRegion {
    public final LatLngBounds latLngBounds;

    public VisibleRegion(LatLngBounds latLngBounds) {
        this.latLngBounds = latLngBounds;
    }
}
