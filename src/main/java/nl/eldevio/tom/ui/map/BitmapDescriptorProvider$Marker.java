package nl.eldevio.tom.ui.map;

import com.google.android.gms.maps.model.BitmapDescriptor;

import nl.eldevio.tom.ui.map.models.MapStationViewModel;

public interface BitmapDescriptorProvider$Marker {
    /**
     * Returns the map icon for one station.
     */
    BitmapDescriptor getBitmapDescriptor(MapStationViewModel station);
}
