/*
 * Supplies station rows as observables ordered by price or by distance, and triggers a refresh of
 * the list.
 */
package nl.eldevio.tom.ui.list.mpv;

import java.util.List;

import nl.eldevio.tom.ui.list.models.StationListRowViewModel;

import rx.Observable;

public interface StationListInteractor {

    Observable<List<StationListRowViewModel>> getStationListPriceOrdered();

    Observable<List<StationListRowViewModel>> getStationListDistanceOrdered();

    void requestListUpdate(boolean isDistance);


}
