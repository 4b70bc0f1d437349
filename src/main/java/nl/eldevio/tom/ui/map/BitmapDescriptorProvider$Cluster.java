package nl.eldevio.tom.ui.map;

import com.google.android.gms.maps.model.BitmapDescriptor;

import nl.eldevio.tom.ui.map.mvp.ClusterViewModel;

public interface BitmapDescriptorProvider$Cluster {
    /**
     * width and height are the size used when rendering the cluster view to a bitmap.
     */
    BitmapDescriptor getBitmapDescriptor(ClusterViewModel cluster, int width, int height);
}
