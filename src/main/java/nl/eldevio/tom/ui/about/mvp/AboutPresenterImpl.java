package nl.eldevio.tom.ui.about.mvp;

import android.os.Bundle;
import rx.Subscription;
import rx.functions.Action1;

/**
 * Holds the view given at construction and adds no methods of its own.
 */
public class AboutPresenterImpl implements AboutPresenter {

    private AboutView view;

    public AboutPresenterImpl(AboutView view) {
        this.view = view;
    }

    @Override
    public <T> Subscription onSubscribe(Action1<? super T> onResult) {
        return null;
    }

    @Override
    public void onCreate(Bundle savedState) {
    }

    @Override
    public void onPause(Bundle savedState) {
    }
}
