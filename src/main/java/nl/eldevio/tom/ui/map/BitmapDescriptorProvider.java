/*
 * Two callback shapes for map icons: one gives a single station's marker image, the other a
 * cluster's image at the width and height the caller asks for.
 */
package nl.eldevio.tom.ui.map;

import com.google.android.gms.maps.model.BitmapDescriptor;

import nl.eldevio.tom.ui.map.mvp.ClusterViewModel;
import nl.eldevio.tom.ui.map.models.MapStationViewModel;

public interface BitmapDescriptorProvider {
    interface Marker {
        BitmapDescriptor getBitmapDescriptor(MapStationViewModel station);
    }

    interface Cluster {
        BitmapDescriptor getBitmapDescriptor(ClusterViewModel cluster, int width, int height);
    }
}
