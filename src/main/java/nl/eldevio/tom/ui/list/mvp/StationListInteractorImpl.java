/*
 * Turns a device location and the station repository's updates into lists of row models. Each
 * emitted location, or null in price mode when the location lookup fails, opens a repository
 * subscription for those coordinates. Each emitted station list is cut to at most 100 rows, mapped
 * using the selected quantity, and then either sorted by price or filtered and sorted by distance.
 * requestListUpdate only forwards to the repository, and the updated lists arrive through the open
 * subscriptions.
 */
package nl.eldevio.tom.ui.list.mvp;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import nl.eldevio.tom.data.StationDataMapper;
import nl.eldevio.tom.data.filter.FilterRepository;
import nl.eldevio.tom.data.models.StationModel;
import nl.eldevio.tom.data.repositories.StationRepository;
import nl.eldevio.tom.location.LocationInteractor;
import nl.eldevio.tom.ui.list.models.StationListRowViewModel;
import nl.eldevio.tom.ui.list.mpv.StationListInteractor;

import rx.Observable;
import rx.functions.Func1;

public class StationListInteractorImpl implements StationListInteractor {

    private final StationRepository stationRepository;

    private final LocationInteractor locationInteractor;

    private final FilterRepository filterRepository;

    @Inject
    public StationListInteractorImpl(StationRepository stationRepository, LocationInteractor locationInteractor, FilterRepository filterRepository) {
        this.stationRepository = stationRepository;
        this.locationInteractor = locationInteractor;
        this.filterRepository = filterRepository;
    }

    /**
     * In distance mode an error from the location lookup ends the stream. In price mode that error
     * becomes a null location, so rows still arrive without coordinates.
     */
    public Observable<List<StationListRowViewModel>> getStationListObservable(boolean isDistance) {
        if (isDistance) {
            return locationInteractor.goodEnoughQuicklyOrNothingObservable(true).flatMap(maptoViewModel(isDistance));
        } else {
            // Without a location the list is still shown, just without coordinates
            return locationInteractor.goodEnoughQuicklyOrNothingObservable(true)
                    .onErrorReturn(new Func1<Throwable, Location>() {
                        @Override
                        public Location call(Throwable throwable) {
                            return null;
                        }
                    })
                    .flatMap(maptoViewModel(isDistance));
        }
    }

    /**
     * flatMap merges the inner streams. If the location observable emits more than once, each
     * earlier repository subscription keeps emitting next to the newer ones.
     */
    private Func1<Location, Observable<List<StationListRowViewModel>>> maptoViewModel(final boolean isDistance) {
        return new Func1<Location, Observable<List<StationListRowViewModel>>>() {
            @Override
            public Observable<List<StationListRowViewModel>> call(Location location) {
                final LatLng coordinates;
                if (location != null) {
                    coordinates = new LatLng(location.getLatitude(), location.getLongitude());
                } else {
                    // Null coordinates go to both the repository and the mapper.
                    coordinates = null;
                }
                return stationRepository.subscribeListToStationChanges(coordinates, isDistance).map(new Func1<List<StationModel>, List<StationListRowViewModel>>() {
                    @Override
                    public List<StationListRowViewModel> call(List<StationModel> stationModels) {
                        // Read again on every repository emission, so a changed quantity filter
                        // applies to the next list. A null value means 50 is used.
                        Integer selectedQuantity = filterRepository.getSelectedValue("quantity");
                        // Capacity is the full model count, although at most 100 rows are added.
                        List<StationListRowViewModel> listRows = new ArrayList<>(stationModels.size());
                        // At most 100 rows are mapped
                        int maxList = (stationModels.size() > 100) ? 100 : stationModels.size();
                        // The first maxList models are taken in repository order. For example, 250
                        // models give rows for the first 100 only, and the later sort just
                        // reorders those 100.
                        for (int i = 0; i < maxList; i++) {
                            StationListRowViewModel mappedStationListModel = StationDataMapper.mapToStationListModel(stationModels.get(i), coordinates,
                                    selectedQuantity != null ? selectedQuantity : 50);
                            listRows.add(mappedStationListModel);
                        }
                        return listRows;
                    }
                });
            }
        };
    }

    @Override
    public Observable<List<StationListRowViewModel>> getStationListPriceOrdered() {
        // Sorts the mutable list from the mapper in place and returns that same list.
        return getStationListObservable(false).map(new Func1<List<StationListRowViewModel>, List<StationListRowViewModel>>() {
            @Override
            public List<StationListRowViewModel> call(List<StationListRowViewModel> stationListRowViewModels) {
                Collections.sort(stationListRowViewModels, new Comparator<StationListRowViewModel>() {
                    @Override
                    public int compare(StationListRowViewModel listRowViewModel, StationListRowViewModel t1) {
                        // Stations without a price are sorted last
                        double price1 = (listRowViewModel.price() != 0.0) ? listRowViewModel.price() : 99999;
                        // Collections.sort is stable, so rows with equal prices keep their
                        // repository order. For example, 1.899 against 0.0 compares 1.899 with
                        // 99999, which places the priced row first.
                        double price2 = (t1.price() != 0.0) ? t1.price() : 99999;
                        return Double.compare(price1, price2);
                    }
                });
                return stationListRowViewModels;
            }
        });
    }

    @Override
    public Observable<List<StationListRowViewModel>> getStationListDistanceOrdered() {
        // Rows whose distance is exactly 0.0 are dropped before sorting, so this list can be
        // shorter than the price-ordered one.
        return getStationListObservable(true).map(new Func1<List<StationListRowViewModel>, List<StationListRowViewModel>>() {
            @Override
            public List<StationListRowViewModel> call(List<StationListRowViewModel> stationListRowViewModels) {
                List<StationListRowViewModel> filtered = new ArrayList<>();
                for (StationListRowViewModel viewModel : stationListRowViewModels) {
                    if (viewModel.distance() != 0.0) {
                        filtered.add(viewModel);
                    }
                }

                return filtered;
            }
        }).map(new Func1<List<StationListRowViewModel>, List<StationListRowViewModel>>() {
            @Override
            public List<StationListRowViewModel> call(List<StationListRowViewModel> stationListRowViewModels) {
                // Sorts ascending by distance in place, and the stable sort keeps the repository
                // order for ties.
                Collections.sort(stationListRowViewModels, new Comparator<StationListRowViewModel>() {
                    @Override
                    public int compare(StationListRowViewModel listRowViewModel, StationListRowViewModel t1) {
                        double d1 = (listRowViewModel.distance());
                        double d2 = (t1.distance());
                        return Double.compare(d1, d2);
                    }
                });
                return stationListRowViewModels;
            }
        });
    }

    @Override
    public void requestListUpdate(boolean isDistance) {
        // isDistance is passed on unchanged to the repository.
        stationRepository.fetchListUpdate(isDistance);
    }
}
