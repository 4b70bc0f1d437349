/*
 * Writes injected adapters straight into the fragment's package-private fields. Each method only
 * assigns, with no null check, and must run before the fragment reads the adapters.
 */
package nl.eldevio.tom.ui.map;

public final class JipMapFragment_MembersInjector {

    public static void injectInfoWindowAdapter(JipMapFragment instance, StationInfoWindowAdapter infoWindowAdapter) {
        instance.infoWindowAdapter = infoWindowAdapter;
    }

    public static void injectClusterInfoWindowAdapter(JipMapFragment instance, ClusterInfoWindowAdapter clusterInfoWindowAdapter) {
        instance.clusterInfoWindowAdapter = clusterInfoWindowAdapter;
    }

}
