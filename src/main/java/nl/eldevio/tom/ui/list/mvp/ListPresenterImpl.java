/*
 * Connects the list screen to the station interactor. The price-ordered and distance-ordered
 * streams both pass through one private subscribe, which moves delivery to the main thread and
 * logs errors under the class's tag. Each returned Subscription belongs to the caller, and
 * requestListUpdate only forwards the ordering flag to the interactor.
 */
package nl.eldevio.tom.ui.list.mvp;

import android.util.Log;

import java.util.List;

import javax.inject.Inject;

import nl.eldevio.tom.ui.list.models.StationListRowViewModel;
import nl.eldevio.tom.ui.list.mpv.ListPresenter;
import nl.eldevio.tom.ui.list.mpv.ListView;
import nl.eldevio.tom.ui.list.mpv.StationListInteractor;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Hands the station list, ordered by price or by distance, to the list screen on the main thread.
 */
public class ListPresenterImpl implements ListPresenter {
    private static final String TAG = ListPresenterImpl.class.getSimpleName();

    private final StationListInteractor stationListInteractor;

    /**
     * Package-private so the members injector can assign it directly.
     */
    ListView view;

    @Inject
    public ListPresenterImpl(StationListInteractor stationListInteractor) {
        this.stationListInteractor = stationListInteractor;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> Subscription onSubscribe(Action1<? super T> onResult) {
        // The generic signature comes from ListPresenter, so the unchecked cast assumes callers
        // pass a callback for lists of station rows. Because of erasure, a callback of another
        // type fails only when a list is delivered to it, not here.
        return subscribe(stationListInteractor.getStationListPriceOrdered(), (Action1<List<StationListRowViewModel>>) onResult);
    }

    @Override
    public Subscription onSubscribeForDistance(Action1<List<StationListRowViewModel>> action) {
        return subscribe(stationListInteractor.getStationListDistanceOrdered(), action);
    }

    private Subscription subscribe(Observable<List<StationListRowViewModel>> stations, Action1<List<StationListRowViewModel>> action) {
        return stations
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(action, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A failed stream ends here: the error is logged and the action gets no
                        // further lists.
                        Log.e(TAG, "station list failed", throwable);
                    }
                });
    }

    @Override
    public void requestListUpdate(boolean isDistance) {
        stationListInteractor.requestListUpdate(isDistance);
    }
}
