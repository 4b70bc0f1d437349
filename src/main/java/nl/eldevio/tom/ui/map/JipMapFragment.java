/*
 * Adapts the base map fragment for this app's station map. It builds its dependency graph and
 * supplies the icon providers, both info-window adapters and the cluster marker height, and it
 * opens station details when a station is selected. The injected adapters and the bound height
 * must be set before the base class calls the provide methods.
 */
package nl.eldevio.tom.ui.map;

import android.view.View;

import butterknife.BindDimen;

import com.androidmapsextensions.GoogleMap;
import com.androidmapsextensions.Marker;

import javax.inject.Inject;

import nl.jip.benzineapp.R;
import nl.eldevio.tom.NavigationControllerImpl;
import nl.eldevio.tom.app.di.AppComponent;
import nl.eldevio.tom.ui.map.di.DaggerTankenMapComponent;
import nl.eldevio.tom.ui.map.di.JipMapModule;
import nl.eldevio.tom.ui.map.di.MapModule;

public class JipMapFragment extends BaseMapFragment implements ClusterInfoWindowAdapter.OnClusterClickListener {

    @Inject
    StationInfoWindowAdapter infoWindowAdapter;
    @Inject
    ClusterInfoWindowAdapter clusterInfoWindowAdapter;
    @BindDimen(R.dimen.button_height_large)
    int clusterMarkerHeight;
    /**
     * True once a details screen has been launched, and cleared on every resume so taps work again
     * after returning.
     */
    private boolean navigationInProgress;


    @Override
    public void initDependencies(AppComponent appComponent) {
        DaggerTankenMapComponent.builder()
                .appComponent(appComponent)
                .mapModule(new MapModule(this))
                .jipMapModule(new JipMapModule())
                .build().inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        navigationInProgress = false;
    }

    @Override
    protected void setUpMap() {
        super.setUpMap();
    }

    @Override
    protected BitmapDescriptorProvider.Marker provideStationBitmapDescriptorProvider() {
        return new JipMarkerBitmapDescriptorProvider(getContext());
    }

    @Override
    protected BitmapDescriptorProvider.Cluster provideClusterBitmapDescriptorProvider() {
        return new JipClusterBitmapDescriptorProvider(getContext());
    }

    @Override
    protected GoogleMap.InfoWindowAdapter provideInfoWindowAdapter() {
        return infoWindowAdapter;
    }

    @Override
    protected GoogleMap.InfoWindowAdapter provideClusterInfoWindowAdapter() {
        // Registers this fragment as the listener each time the adapter is handed out, so clicks
        // on cluster info windows come back here.
        clusterInfoWindowAdapter.setListener(this);
        return clusterInfoWindowAdapter;
    }

    @Override
    protected int provideClusterHeight() {
        return clusterMarkerHeight;
    }

    @Override
    public void onStationSelected(String id) {
        // Repeated taps before the fragment resumes are dropped, so only one details screen is
        // opened.
        if (!navigationInProgress) {
            navigationInProgress = true;
            NavigationControllerImpl.getInstance().launchStationDetails(getActivity(), id);
        }
    }

    @Override
    public void onInfoWindowFinished(View infoView, Marker marker) {
        int anchorHeight = 0;
        // Markers of cluster group 1 get their info window anchored at y = 1.5, one marker height
        // below the centre point 0.5, and pass the cluster height on; all other markers pass 0.
        if (marker.getClusterGroup() == 1) {
            marker.setInfoWindowAnchor(0.5f, 0.5f + 1f);
            anchorHeight = clusterMarkerHeight;
        }
        mapLayout.setMarkerWithInfoWindow(marker, infoView, 1.5f, anchorHeight);
    }
}
