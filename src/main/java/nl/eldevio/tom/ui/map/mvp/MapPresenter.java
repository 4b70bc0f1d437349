/*
 * Contract between the map screen and its presenter. Each fetch or subscribe method takes a
 * callback, starts the work and returns an RxJava Subscription that the caller keeps and
 * unsubscribes to stop delivery. The other methods take viewport changes or supply drawable
 * resource ids for the active and inactive my-location icons.
 */
package nl.eldevio.tom.ui.map.mvp;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.List;

import nl.eldevio.tom.ui.Presenter;
import nl.eldevio.tom.ui.map.models.MapStationViewModel;

import rx.Subscription;
import rx.functions.Action1;

public interface MapPresenter extends Presenter {

    Subscription getCurrentLocationObservable(boolean shouldFetchAutoUpdate, boolean isIntendedOnSettings, Action1 onNext);

    Subscription fetchStations(Action1 onnext, LatLngBounds bounds, float zoomLevel);

    Subscription fetchClusters(Action1<List<ClusterViewModel>> onNext, float zoomLevel);

    Subscription fetchStationsById(String id, Action1<List<MapStationViewModel>> onNext);

    Subscription fetchStationIdByLocationId(String locationId, Action1<String> onNext);

    void feedList(LatLngBounds bounds, LatLng center, float zoomLevel);

    Subscription onSubcribeClusters(Action1 onNext);

    int getMyLocationActiveDrawableResourceId();

    int getMyLocationInactiveDrawableResourceId();
}
