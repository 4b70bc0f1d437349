/*
 * Presenter for the station list: it requests a refresh in distance or price mode and subscribes
 * an action to lists of rows.
 */
package nl.eldevio.tom.ui.list.mpv;

import java.util.List;

import nl.eldevio.tom.ui.Presenter;
import nl.eldevio.tom.ui.list.models.StationListRowViewModel;

import rx.Subscription;
import rx.functions.Action1;

public interface ListPresenter extends Presenter {

    void requestListUpdate(boolean isDistance);


    Subscription onSubscribeForDistance(Action1<List<StationListRowViewModel>> action);
}
