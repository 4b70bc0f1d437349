/*
 * Holds fixed map bounds and a centre point, and decides whether a search area lies far enough
 * from the map's area to need a reload.
 */
package nl.eldevio.tom.utils.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public class MapUtils {

    /**
     * LatLngBounds takes the south-west corner first, then the north-east.
     */
    public static final LatLngBounds LAT_LNG_BOUNDS_NETHERLANDS = new LatLngBounds (
            new LatLng(50.551399, 2.680664),
            new LatLng(53.784021, 7.866211));
    public static final LatLng LAT_LNG_NETHERLANDS = new LatLng(52.145340, 5.250830);


    public static boolean searchPositionBreached(LatLngBounds areaBounds, LatLngBounds searchBounds, double factor) {
        boolean searchMaxDistanceBreached = false;

        if (searchBounds != null && areaBounds != null) {
            LatLng northEast = new LatLng(areaBounds.northeast.latitude, areaBounds.northeast.longitude);
            LatLng northWest = new LatLng(areaBounds.northeast.latitude, areaBounds.southwest.longitude);

            double searchRadius = SphericalUtil.computeDistanceBetween(areaBounds.getCenter(), searchBounds.getCenter());
            // This is the width of the area's northern edge in meters, not a radius.
            double mapRadius = SphericalUtil.computeDistanceBetween(northEast, northWest);
            // For example, a 10 km edge with centres 12 km apart gives true.
            searchMaxDistanceBreached = searchRadius > mapRadius;
        }

        // Always reload when search is active but map is not
        return searchBounds != null && (areaBounds == null || searchMaxDistanceBreached);
    }



}
