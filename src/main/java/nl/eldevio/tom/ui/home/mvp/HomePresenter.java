/*
 * Subscribes the caller's callback to the interactor's statistics stream and moves delivery to the
 * Android main thread, so the callback may touch views. The returned Subscription belongs to the
 * caller to unsubscribe.
 */
package nl.eldevio.tom.ui.home.mvp;

import nl.eldevio.tom.ui.home.HomeInteractor;
import nl.eldevio.tom.ui.home.ProductStatisticsViewModel;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Hands the product statistics to the home screen on the main thread.
 */
public class HomePresenter {
    private final HomeView view;
    private final HomeInteractor interactor;

    public HomePresenter(HomeView view, HomeInteractor interactor) {
        this.view = view;
        this.interactor = interactor;
    }

    public Subscription onSubscribe(Action1<ProductStatisticsViewModel> onResult) {
        return interactor.getStatisticsObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onResult, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // An error ends the stream and is only printed, so the view is not told
                        // and receives no further statistics.
                        throwable.printStackTrace();
                    }
                });
    }
}
