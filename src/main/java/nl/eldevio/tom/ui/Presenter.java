package nl.eldevio.tom.ui;

import android.os.Bundle;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Presenters receive the saved-state Bundle both on create and on pause. A presenter without a
 * stream or state to keep leaves these as they are.
 */
public interface Presenter {
    default <T> Subscription onSubscribe(Action1<? super T> onResult) {
        return null;
    }

    default void onCreate(Bundle savedState) {
    }

    default void onPause(Bundle savedState) {
    }
}
