package nl.eldevio.tom.ui;

import android.os.Bundle;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Presenters receive the saved-state Bundle both on create and on pause.
 */
public interface Presenter {
    <T> Subscription onSubscribe(Action1<? super T> onResult);

    void onCreate(Bundle savedState);

    void onPause(Bundle savedState);
}
