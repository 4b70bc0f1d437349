/*
 * havDistance gives the haversine of the central angle between two points from their latitudes and
 * longitude difference, and arcHav turns that value back into the angle.
 */
package nl.eldevio.tom.utils.maps;

/**
 * Haversine helpers for SphericalUtil; all angles in radians.
 */
class MathUtil {
  static double hav(double x) {
    double sinHalf = Math.sin(x * 0.5);
    return sinHalf * sinHalf;
  }

  static double arcHav(double x) {
    return 2 * Math.asin(Math.sqrt(x));
  }

  static double havDistance(double lat1, double lat2, double dLng) {
    return hav(lat1 - lat2) + hav(dLng) * Math.cos(lat1) * Math.cos(lat2);
  }
}
