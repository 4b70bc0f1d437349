/*
 * Presenter for the station detail screen. It keeps a station ID or a location ID, writes both
 * into the Bundle in onPause and reads them back in onCreate. On the first subscription it picks
 * the matching interactor observable and reuses it for every later subscription. Station results
 * and directions are delivered on the Android main thread, and errors in every stream are only
 * printed. Fuel cost is derived from the national price for the selected product, the trip
 * distance and a mileage string, and then pushed to the view through setFuelCost.
 */
package nl.eldevio.tom.ui.details.mvp;

import android.os.Bundle;

import com.google.android.gms.maps.model.LatLng;

import javax.inject.Inject;

import nl.eldevio.tom.data.statistics.ProductStatisticsModel;
import nl.eldevio.tom.location.LocationInteractor;
import nl.eldevio.tom.ui.details.models.StationDetailViewModel;
import nl.eldevio.tom.utils.StringUtils;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class StationDetailPresenterImpl implements StationDetailPresenter {
    private static final String BUNDLE_STATION_ID = "bundle_station_id";
    private static final String BUNDLE_LOCATION_ID = "bundle_location_id";
    private final StationDetailInteractor stationDetailInteractor;
    private final LocationInteractor locationInteractor;
    /**
     * Built on the first onSubscribe and then reused. It is never reset, so IDs set after the
     * first subscription do not change what is loaded.
     */
    private Observable<StationDetailViewModel> viewModelObservable;
    /**
     * Package-private so the members injector can assign it. It must be set before a fuel cost
     * result arrives, because onFuelCostCalculate calls it directly.
     */
    StationDetailView view;
    private String locationId;
    private String stationId;

    @Inject
    public StationDetailPresenterImpl(StationDetailInteractor stationDetailInteractor,
                                      LocationInteractor locationInteractor) {
        this.stationDetailInteractor = stationDetailInteractor;
        this.locationInteractor = locationInteractor;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A null Bundle means nothing was saved, so the fields keep whatever the setters assigned.
        if (savedInstanceState != null) {
            stationId = savedInstanceState.getString(BUNDLE_STATION_ID);
            locationId = savedInstanceState.getString(BUNDLE_LOCATION_ID);
        }
    }

    @Override
    public void onPause(Bundle bundle) {
        // Both keys are written even when an ID is null, and onCreate reads them back under the
        // same keys.
        bundle.putString(BUNDLE_STATION_ID, stationId);
        bundle.putString(BUNDLE_LOCATION_ID, locationId);
    }

    @Override
    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    @Override
    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    @Override
    public Subscription onSubscribe(Action1 onNext) {
        if (viewModelObservable == null) {
            // At this moment we support locations by either station ID or as location as ID...
            if (locationId != null) {
                // A location ID wins when both IDs are set. The station path runs whenever
                // locationId is null, even if stationId is null too.
                viewModelObservable = stationDetailInteractor.getLocationObservable(locationId);
            } else {
                viewModelObservable = stationDetailInteractor.getStationObservable(stationId);
            }
        }
        // observeOn delivers results on the main thread so onNext can update views. The returned
        // Subscription is the caller's handle for stopping delivery.
        return viewModelObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    @Override
    public Subscription onStationLocationSubscribe(LatLng stationLatLng,
                                                   Action1 onDirectionsReceivedAction) {
        // Each call starts its own directions request for the given position. Nothing is kept in
        // this presenter between calls.
        return locationInteractor
                .getDirections(stationLatLng)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onDirectionsReceivedAction, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    @Override
    public void getFuelCost(final double distance, final String mileage) {
        // There is no observeOn here, so the price is handled on whatever thread the national
        // price observable emits on.
        stationDetailInteractor.getNationalPrice().subscribe(new Action1<ProductStatisticsModel>() {
            @Override
            public void call(ProductStatisticsModel model) {
                // A null model is ignored. When no product is selected the interactor emits
                // nothing, and this callback does not run.
                if (model != null) {
                    onFuelCostCalculate(distance, model.getNationalPrice(), mileage);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                throwable.printStackTrace();
            }
        });
    }

    private void onFuelCostCalculate(final double distance,
                                     final double nationalPrice,
                                     final String mileage) {
        // A national price of exactly zero produces no fuel cost, and the view is not updated.
        if (nationalPrice != 0) {
            try {
                // Mileage is text parsed as kilometres per litre. A non-numeric value jumps to the
                // catch and nothing is shown.
                final double kmPerLiter = Double.parseDouble(mileage);
                // Calculate price formula:
                // Distance multiplied by the price per liter divided by
                // the kilometer per liter of fuel
                double price = distance / 1000 / kmPerLiter * nationalPrice;
                // Worked example: distance 30000 and mileage "15" give 30000 / 1000 = 30, then 30
                // / 15 = 2, and 2 times a price of 1.80 is 3.60 before formatting. The division by
                // 1000 means the distance is taken in metres against kilometres per litre.
                view.setFuelCost(StringUtils.getFormattedPrice(price), kmPerLiter);
            } catch (NumberFormatException e) {
                // The parse failure is only printed, and the view keeps its previous fuel cost.
                e.printStackTrace();
            }
        }
    }
}
