/*
 * Callback for a tapped station row, given its id and location.
 */
package nl.eldevio.tom.ui.list;

import com.google.android.gms.maps.model.LatLng;

public interface OnStationSelectedListener {
    void onStationSelected(String stationId, LatLng stationLocation);
}
