/*
 * Declares where the station detail screen gets its data: a station view model loaded either by
 * location ID or by station ID, and national price statistics.
 */
package nl.eldevio.tom.ui.details.mvp;

import nl.eldevio.tom.data.statistics.ProductStatisticsModel;
import nl.eldevio.tom.ui.details.models.StationDetailViewModel;

import rx.Observable;

public interface StationDetailInteractor {
    Observable<StationDetailViewModel> getLocationObservable(String locationAsId);
    Observable<StationDetailViewModel> getStationObservable(String stationId);

    Observable<ProductStatisticsModel> getNationalPrice();
}
