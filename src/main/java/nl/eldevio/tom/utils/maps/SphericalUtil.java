package nl.eldevio.tom.utils.maps;

import com.google.android.gms.maps.model.LatLng;

/**
 * Spherical geometry helpers for use with the Maps API.
 */
public class SphericalUtil {

  /**
   * Returns the distance in radians between two points on the unit sphere, using the haversine
   * formula.
   *
   * @param fromLatRadians The latitude of the first coordinate, in radians.
   * @param fromLngRadians The longitude of the first coordinate, in radians.
   * @param toLatRadians   The latitude of the second coordinate, in radians.
   * @param toLngRadians   The longitude of the second coordinate, in radians.
   * @return The distance between the two coordinates, in radians.
   */
  private static double distanceRadians(double fromLatRadians, double fromLngRadians,
                                        double toLatRadians, double toLngRadians) {
    // The longitude difference goes third; the two latitudes are passed separately.
    return MathUtil.arcHav(MathUtil.havDistance(fromLatRadians, toLatRadians,
        fromLngRadians - toLngRadians));
  }

  /**
   * Returns the angle between two LatLngs, in radians. This is the same as the distance on the unit
   * sphere.
   */
  static double computeAngleBetween(LatLng from, LatLng to) {
    // LatLng holds degrees, so each value is converted to radians first. The result scaled by the
    // Earth radius gives metres, e.g. 0.01 rad × 6,371,009 m ≈ 63,710 m.
    return distanceRadians(Math.toRadians(from.latitude), Math.toRadians(from.longitude),
        Math.toRadians(to.latitude), Math.toRadians(to.longitude));
  }

  /**
   * Returns the distance between two LatLngs, in meters.
   */
  public static double computeDistanceBetween(LatLng from, LatLng to) {
    // mean Earth radius in meters
    return computeAngleBetween(from, to) * 6.371009E06;
  }

}
