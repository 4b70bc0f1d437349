package nl.eldevio.tom.ui.list.mpv;

import nl.eldevio.tom.ui.Presenter;

import rx.Subscription;
import rx.functions.Action1;

public interface ListPresenter extends Presenter {

    void requestListUpdate(boolean override);


    /**
     * The returned Subscription belongs to the caller, who must unsubscribe it.
     */
    Subscription onSubscribeForDistance(Action1<Boolean> action);
}
