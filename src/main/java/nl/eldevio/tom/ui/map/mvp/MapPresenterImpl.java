/*
 * Connects the map screen to station and location data by subscribing view callbacks to RxJava
 * streams from the two interactors. Every fetch returns the live Subscription, so the caller owns
 * cancellation. A LocationException is routed back to the view with its Status; other failures are
 * printed or dropped. The station and cluster filter streams are obtained once from the station
 * interactor, cached in fields and reused for every later subscription.
 */
package nl.eldevio.tom.ui.map.mvp;

import android.os.Bundle;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.List;

import javax.inject.Inject;

import nl.jip.benzineapp.R;
import nl.eldevio.tom.data.repositories.StationRepository;
import nl.eldevio.tom.location.LocationException;
import nl.eldevio.tom.location.LocationInteractor;
import nl.eldevio.tom.ui.map.models.MapStationViewModel;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

public class MapPresenterImpl implements MapPresenter {

    private final StationMapInteractor stationMapInteractor;
    private final LocationInteractor locationInteractor;
    /**
     * Filled lazily on the first onSubscribe call. Later calls add subscribers to this same
     * instance instead of asking the interactor again.
     */
    private Observable<List<MapStationViewModel>> filterSubject;
    /**
     * Cluster stream, cached the same lazy way by onSubcribeClusters.
     */
    private Observable<List<ClusterViewModel>> clusterFilterSubject;
    private MapView view;


    // stationRepository is accepted but not used
    @Inject
    public MapPresenterImpl(
            MapView view,
            StationMapInteractor stationMapInteractor,
            StationRepository stationRepository,
            LocationInteractor locationInteractor
    ) {
        this.view = view;
        this.stationMapInteractor = stationMapInteractor;
        this.locationInteractor = locationInteractor;
    }

    @Override
    public Subscription getCurrentLocationObservable(final boolean shouldFetchAutoUpdate, final boolean isIntendedOnSettings, Action1 onNext) {
        // shouldFetchAutoUpdate goes to the interactor. On failure it is sent back to the view
        // together with isIntendedOnSettings, so the view knows which request produced the error.
        return locationInteractor.goodEnoughQuicklyOrNothingObservable(shouldFetchAutoUpdate)
                .subscribe(onNext, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Only a LocationException carries a Status the view can act on. Any other
                        // error is not passed on, and the subscription ends.
                        if (throwable instanceof LocationException)
                            view.onLocationSettingsError(shouldFetchAutoUpdate, isIntendedOnSettings, ((LocationException) throwable).getStatus());
                    }
                });
    }

    @Override
    public void feedList(LatLngBounds bounds, LatLng center, float zoomLevel) {

    }


    @Override
    public void onCreate(Bundle state) {

    }

    @Override
    public void onPause(Bundle state) {

    }

    @Override
    public Subscription fetchStations(Action1 onNext, LatLngBounds bounds, float zoomLevel) {
        // The interactor returns an empty Observable when the viewport has not moved or zoomed
        // enough, and in that case onNext is never called.
        return stationMapInteractor
                .fetchStations(zoomLevel, bounds)
                .subscribe(onNext, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
    }

    @Override
    public Subscription fetchClusters(Action1<List<ClusterViewModel>> onNext, float zoomLevel) {
        return stationMapInteractor
                .fetchClusters(zoomLevel)
                .subscribe(onNext, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
    }

    @Override
    public Subscription fetchStationsById(String id, Action1<List<MapStationViewModel>> onNext) {
        // Works in two steps: resolve the station's coordinates, then fetch stations around that
        // point with zoom level 14 and range 0.06. Upstream drops a station whose longitude is 0,
        // and onNext then never fires.
        return stationMapInteractor.getStationLocation(id)
                .flatMap(new Func1<LatLng, Observable<List<MapStationViewModel>>>() {
                    @Override
                    public Observable<List<MapStationViewModel>> call(LatLng position) {
                        return stationMapInteractor.fetchStations(14, 0.06, position);
                    }
                })
                .subscribe(onNext, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    @Override
    public Subscription fetchStationIdByLocationId(String locationId, Action1<String> onNext) {
        return stationMapInteractor.getStationId(locationId)
                .subscribe(onNext, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    @Override
    public Subscription onSubscribe(Action1 onNext) {
        if (filterSubject == null) {
            filterSubject = stationMapInteractor.getFilterObservable();
        }

        // observeOn delivers results on the Android main thread so onNext can touch views. Work
        // upstream runs on whatever scheduler the repository stream uses.
        return filterSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    @Override
    public Subscription onSubcribeClusters(Action1 onNext) {
        if (clusterFilterSubject == null) {
            clusterFilterSubject = stationMapInteractor.getClusterFilterObservable();
        }

        // Same main-thread hand-off as onSubscribe, applied to cluster lists.
        return clusterFilterSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    @Override
    public int getMyLocationActiveDrawableResourceId() {
        // Returns a static resource id; the view picks between this and the inactive icon.
        return R.drawable.ic_location_active;
    }

    @Override
    public int getMyLocationInactiveDrawableResourceId() {
        return R.drawable.ic_location_inactive;
    }
}
