/*
 * Contract the station detail screen calls to choose which station or location to show, to receive
 * directions to a station position and to request the fuel cost of a trip.
 */
package nl.eldevio.tom.ui.details.mvp;

import com.google.android.gms.maps.model.LatLng;

import nl.eldevio.tom.ui.Presenter;

import rx.Subscription;
import rx.functions.Action1;

public interface StationDetailPresenter extends Presenter {
    void setStationId(String stationId);

    void setLocationId(String locationId);

    Subscription onStationLocationSubscribe(LatLng stationLatLng,
                                            Action1 onDirectionsReceivedAction);

    void getFuelCost(double distance, String mileage);
}
