/*
 * Turns repository data into view models for the station detail screen. Both view model methods
 * read the selected quantity filter once, when they are called. They then map each emitted station
 * through StationDataMapper with that quantity, or with 50 when none is selected. The location
 * path first resolves a location to its station ID and then loads that station from the cloud,
 * while the station path loads directly by ID. The national price comes from the home statistics
 * repository for the currently selected product.
 */
package nl.eldevio.tom.ui.details.mvp;

import javax.inject.Inject;

import nl.eldevio.tom.data.StationDataMapper;
import nl.eldevio.tom.data.filter.FilterRepository;
import nl.eldevio.tom.data.models.LocationModel;
import nl.eldevio.tom.data.models.StationModel;
import nl.eldevio.tom.data.repositories.StationRepository;
import nl.eldevio.tom.data.statistics.HomeRepository;
import nl.eldevio.tom.data.statistics.ProductStatisticsModel;
import nl.eldevio.tom.ui.details.models.StationDetailViewModel;

import rx.Observable;
import rx.functions.Func1;

public class StationDetailInteractorImpl implements StationDetailInteractor {
    private final StationRepository stationRepository;
    private final FilterRepository filterRepository;
    private final HomeRepository homeRepository;

    @Inject
    public StationDetailInteractorImpl(final StationRepository stationRepository,
                                       final FilterRepository filterRepository,
                                       final HomeRepository homeRepository) {
        this.stationRepository = stationRepository;
        this.filterRepository = filterRepository;
        this.homeRepository = homeRepository;
    }

    @Override
    public Observable<StationDetailViewModel> getLocationObservable(final String locationAsId) {
        // This is read now, so a later change to the filter does not reach this observable.
        Integer quantity = filterRepository.getSelectedValue("quantity");
        // Two-step lookup: flatMap replaces each location emitted by fetchLocation with the
        // station observable for its station ID, so downstream only ever sees stations.
        return stationRepository
                .fetchLocation(locationAsId)
                .flatMap(new Func1<LocationModel, Observable<StationModel>>() {
                    @Override
                    public Observable<StationModel> call(LocationModel location) {
                        return stationRepository.getStationFromCloud(location.getStationId());
                    }
                })
                .map(new Func1<StationModel, StationDetailViewModel>() {
                    @Override
                    public StationDetailViewModel call(StationModel stationModel) {
                        // A null quantity means no filter is selected. With nothing selected the
                        // mapper gets 50; with 20 selected it gets 20.
                        return StationDataMapper.mapToViewModel(stationModel, quantity != null ? quantity : 50);
                    }
                });
    }

    @Override
    public Observable<StationDetailViewModel> getStationObservable(final String stationId) {
        // As in the location path, the quantity is captured when the observable is built, not when
        // a station is emitted.
        Integer quantity = filterRepository.getSelectedValue("quantity");
        return stationRepository
                .getStation(stationId)
                .map(new Func1<StationModel, StationDetailViewModel>() {
                    @Override
                    public StationDetailViewModel call(StationModel stationModel) {
                        // Same fallback as the location path: 50 is the sample size whenever no
                        // quantity is selected.
                        int sampleQuantity = quantity != null ? quantity : 50;
                        return StationDataMapper.mapToViewModel(stationModel, sampleQuantity);
                    }
                });
    }

    @Override
    public Observable<ProductStatisticsModel> getNationalPrice() {
        Integer productId = filterRepository.getSelectedValue("productId");
        // Without a selected product there is nothing to look up. An observable that completes at
        // once with no items is returned, so subscribers never get onNext.
        if (productId == null) {
            return Observable.empty();
        }
        return homeRepository.getStatisticsObservable(productId);
    }
}
