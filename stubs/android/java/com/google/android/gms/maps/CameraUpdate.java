// Stand-in for Google Maps' CameraUpdate (the maps renderer needs Google Play services, which does
// not run here): either a camera position or bounds to fit into the map view.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate {
    private static final float MAX_ZOOM = 21;

    private final CameraPosition position;
    private final LatLngBounds bounds;
    private final int padding;

    CameraUpdate(CameraPosition position, LatLngBounds bounds, int padding) {
        this.position = position;
        this.bounds = bounds;
        this.padding = padding;
    }

    /**
     * The camera after this update on a map view of the given size in pixels. Bounds are centred
     * at the largest zoom at which they fit inside the view less the padding on each side.
     */
    public CameraPosition apply(int width, int height, float density) {
        if (position != null) {
            return position;
        }
        if (width == 0 || height == 0) {
            throw new IllegalStateException("Map size can't be 0: the map view has not been laid out");
        }
        double west = Projection.x(bounds.southwest.longitude);
        double east = Projection.x(bounds.northeast.longitude);
        if (east < west) {
            east += 1;
        }
        double north = Projection.y(bounds.northeast.latitude);
        double south = Projection.y(bounds.southwest.latitude);
        double worldSize = Math.min((width - 2 * padding) / (east - west), (height - 2 * padding) / (south - north));
        double zoom = Math.log(worldSize / (256 * density)) / Math.log(2);
        LatLng target = new LatLng(Projection.latitude((north + south) / 2), Projection.longitude((west + east) / 2));
        return new CameraPosition.Builder()
                .target(target)
                .zoom((float) Math.max(0, Math.min(MAX_ZOOM, zoom)))
                .build();
    }
}
