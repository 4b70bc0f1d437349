/*
 * Base class for map data access. It turns station repository results into RxJava streams of
 * MapStationViewModel lists and decides when a camera change justifies a new cloud fetch. It keeps
 * the last bounds and zoom level as state between calls, so fetchStations(float, LatLngBounds)
 * must see camera updates in order. Subclasses supply the cluster streams, and single-station
 * lookups resolve coordinates, or a station id from a location id.
 */
package nl.eldevio.tom.ui.map.mvp;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

import nl.eldevio.tom.data.StationDataMapper;
import nl.eldevio.tom.data.filter.FilterRepository;
import nl.eldevio.tom.data.models.LocationModel;
import nl.eldevio.tom.data.models.StationModel;
import nl.eldevio.tom.data.repositories.StationRepository;
import nl.eldevio.tom.ui.map.models.MapStationViewModel;
import nl.eldevio.tom.utils.maps.MapUtils;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public abstract class StationMapInteractor {

    protected StationRepository stationRepository;
    protected FilterRepository filterRepository;
    /**
     * Starts at -1 so the first zoom check differs by more than 0.5 for any non-negative zoom
     * level.
     */
    protected float previousZoomLevel = -1;
    /**
     * Null until set, and updated only when a move is detected with a range below 1. Serves as the
     * reference for MapUtils.searchPositionBreached.
     */
    private LatLngBounds lastBounds;

    public StationMapInteractor(StationRepository stationRepository, FilterRepository filterRepository) {
        this.stationRepository = stationRepository;
        this.filterRepository = filterRepository;
    }

    public Observable<LatLng> getStationLocation(final String stationId) {
        // Reads the station from the repository first and falls back to the cloud when that yields
        // null. A station whose longitude is 0 is dropped, so the stream may complete without
        // emitting.
        return stationRepository.getStation(stationId)
                .flatMap(new Func1<StationModel, Observable<StationModel>>() {
                    @Override
                    public Observable<StationModel> call(StationModel stationModel) {
                        if (stationModel == null) {
                            return stationRepository.getStationFromCloud(stationId);
                        }
                        return Observable.just(stationModel);
                    }
                })
                .filter(new Func1<StationModel, Boolean>() {
                    @Override
                    public Boolean call(StationModel stationModel) {
                        if (stationModel.getLongitude() != 0) {
                            return true;
                        }

                        if (stationModel.getLongitude() != 0) {
                            return true;
                        }
                        return false;
                    }
                })
                .map(new Func1<StationModel, LatLng>() {
                    @Override
                    public LatLng call(StationModel stationModel) {
                        if (stationModel == null) {
                            return new LatLng(0, 0);
                        }
                        return new LatLng(stationModel.getLatitude(), stationModel.getLongitude());
                    }
                });
    }

    public Observable<List<MapStationViewModel>> fetchStations(
            float zoomLevel,
            LatLngBounds bounds
    ) {

        double initialRange = 0;
        if (bounds != null)
            initialRange = (bounds.northeast.longitude - bounds.southwest.longitude) / 2.0;

        double range = initialRange * 4;

        // positionChanged comes from MapUtils comparing against lastBounds with this range.
        // zoomChanged needs a change above 0.5, for example 12.0 to 12.6.
        boolean positionChanged = MapUtils.searchPositionBreached(lastBounds, bounds, range);
        boolean zoomChanged = Math.abs(zoomLevel - this.previousZoomLevel) > 0.5f;

        // lastBounds advances only for ranges under 1. With the 0.8 example the new bounds become
        // the reference, while a wider view keeps the old one.
        if (positionChanged && range < 1) {
            this.lastBounds = bounds;
        }
        if (zoomChanged) {
            this.previousZoomLevel = zoomLevel;
        }

        // Null bounds or a center at latitude 0 yields an empty stream, so the subscriber gets
        // completion and no list.
        if (bounds != null && bounds.getCenter().latitude != 0 && (positionChanged || zoomChanged)) {
            return fetchStations(zoomLevel, range, bounds.getCenter());
        }

        return Observable.empty();
    }

    public Observable<List<MapStationViewModel>> fetchStations(
            float zoomLevel,
            double range,
            LatLng center
    ) {
        // Each cloud result is handed to the repository's feedListUpdate before mapping, so that
        // side effect runs once per emitted list.
        return stationRepository.fetchStationsFromCloud(zoomLevel, center, range, true)
                .doOnNext(new Action1<List<StationModel>>() {
                    @Override
                    public void call(List<StationModel> stationModels) {
                        stationRepository.feedListUpdate(stationModels);
                    }
                })
                .map(new Func1<List<StationModel>, List<MapStationViewModel>>() {
                    @Override
                    public List<MapStationViewModel> call(List<StationModel> stationModels) {
                        // The list is pre-sized and keeps the repository's order, with one view
                        // model per station.
                        List<MapStationViewModel> result = new ArrayList<>(stationModels.size());
                        for (int i = 0, count = stationModels.size(); i < count; i++) {
                            result.add(StationDataMapper.mapToBaseStationModel(stationModels.get(i)));
                        }
                        return result;
                    }
                });
    }

    public abstract Observable<List<ClusterViewModel>> fetchClusters(float zoomLevel);

    /**
     * Same mapping as the inline function in fetchStations, kept as a protected field so
     * getFilterObservable and subclasses can reuse it.
     */
    protected Func1<List<StationModel>, List<MapStationViewModel>> mapToStationViewModel
            = new Func1<List<StationModel>, List<MapStationViewModel>>() {
        @Override
        public List<MapStationViewModel> call(List<StationModel> stationModels) {
            List<MapStationViewModel> result = new ArrayList<>(stationModels.size());
            for (int i = 0, count = stationModels.size(); i < count; i++) {
                result.add(StationDataMapper.mapToBaseStationModel(stationModels.get(i)));
            }
            return result;
        }
    };

    public abstract Observable<List<ClusterViewModel>> getClusterFilterObservable();

    public Observable<List<MapStationViewModel>> getFilterObservable() {
        // Each filter emission from the repository is mapped to a new list of view models.
        return stationRepository.getStationFilterObservable().map(mapToStationViewModel);
    }

    public Observable<String> getStationId(String locationId) {
        // A null location maps to a null station id.
        return stationRepository.fetchLocation(locationId).map(new Func1<LocationModel, String>() {
            @Override
            public String call(LocationModel locationModel) {
                return locationModel != null ? locationModel.getStationId() : null;
            }
        });
    }


}
