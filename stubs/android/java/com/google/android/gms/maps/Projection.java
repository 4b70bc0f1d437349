// Stand-in for Google Maps' Projection (the maps renderer needs Google Play services, which does
// not run here): Web Mercator over the map view, the whole world 256 dp wide at zoom 0 and twice
// as wide at each further zoom level.
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

/** A snapshot: it does not follow later camera moves. */
public final class Projection {
    private static final double MAX_LATITUDE = 85.05112878;

    private final LatLng target;
    private final double worldSize;
    private final int width;
    private final int height;

    /** Width and height are the map view's size in pixels. */
    public Projection(CameraPosition camera, int width, int height, float density) {
        this.target = camera.target;
        this.worldSize = 256 * density * Math.pow(2, camera.zoom);
        this.width = width;
        this.height = height;
    }

    public VisibleRegion getVisibleRegion() {
        double centreX = x(target.longitude) * worldSize;
        double centreY = y(target.latitude) * worldSize;
        double south = latitude((centreY + height / 2.0) / worldSize);
        double north = latitude((centreY - height / 2.0) / worldSize);
        double west = -180;
        double east = 180;
        if (width < worldSize) {
            west = longitude((centreX - width / 2.0) / worldSize);
            east = longitude((centreX + width / 2.0) / worldSize);
        }
        return new VisibleRegion(new LatLngBounds(new LatLng(south, west), new LatLng(north, east)));
    }

    /** The pixel in the map view at which the point is shown (the nearest copy of the world). */
    public Point toScreenLocation(LatLng point) {
        double dx = x(point.longitude) - x(target.longitude);
        dx -= Math.rint(dx);
        double dy = y(point.latitude) - y(target.latitude);
        return new Point((int) Math.round(width / 2.0 + dx * worldSize),
                (int) Math.round(height / 2.0 + dy * worldSize));
    }

    /** Longitude as a fraction of the world's width, 0 at 180° W. */
    static double x(double longitude) {
        return (longitude + 180) / 360;
    }

    /** Latitude as a fraction of the world's height, 0 at the top. */
    static double y(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    static double longitude(double x) {
        return x * 360 - 180;
    }

    static double latitude(double y) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
    }
}
