/*
 * Checks SphericalUtil's great-circle distance in metres, in both directions between two cities
 * and for one degree along a meridian. It also checks when MapUtils.searchPositionBreached counts
 * the map as moved, given the last searched area and the new one.
 */
package nl.eldevio.tom.utils.maps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Distances on the globe and when the map has moved far enough to fetch stations again. */
@RunWith(RobolectricTestRunner.class)
public class MapUtilsTest {

    @Test
    public void amsterdamToUtrechtIsAbout34Kilometres() {
        LatLng amsterdam = new LatLng(52.3676, 4.9041);
        LatLng utrecht = new LatLng(52.0907, 5.1214);
        assertEquals(34_162, SphericalUtil.computeDistanceBetween(amsterdam, utrecht), 50);
        assertEquals(34_162, SphericalUtil.computeDistanceBetween(utrecht, amsterdam), 50);
        // One degree along a meridian is about 111.2 km on a sphere of about 6371 km radius.
        assertEquals(111_195, SphericalUtil.computeDistanceBetween(new LatLng(0, 0), new LatLng(1, 0)), 5);
    }

    @Test
    public void theMapCountsAsMovedOnceTheNewCentreIsFartherThanTheLastAreaIsWide() {
        LatLngBounds area = bounds(52.3, 4.8, 52.4, 5.0);
        // No last area means the map counts as moved; no new area means it does not.
        assertTrue(MapUtils.searchPositionBreached(null, area, 0));
        assertFalse(MapUtils.searchPositionBreached(area, null, 0));
        assertFalse(MapUtils.searchPositionBreached(area, area, 0));
        // The centre moves 0.1° east, less than the 0.2° width, so the map has not moved.
        assertFalse(MapUtils.searchPositionBreached(area, bounds(52.3, 4.9, 52.4, 5.1), 0));
        // The centre moves 0.25° east, beyond the width, so the map has moved.
        assertTrue(MapUtils.searchPositionBreached(area, bounds(52.3, 5.05, 52.4, 5.25), 0));
        // The centre moves 0.13° north, more than the 0.1° height though less than the width, and
        // this also counts as moved.
        assertTrue(MapUtils.searchPositionBreached(area, bounds(52.43, 4.8, 52.53, 5.0), 0));
    }

    private static LatLngBounds bounds(double south, double west, double north, double east) {
        return new LatLngBounds(new LatLng(south, west), new LatLng(north, east));
    }
}
