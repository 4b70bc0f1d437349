package nl.eldevio.tom.ui.onboarding.mvp;

import android.os.Bundle;
import rx.Subscription;
import rx.functions.Action1;

/**
 * Has no behaviour of its own. The component builds a fresh one for each injection.
 */
public class OnBoardingPresenterImpl implements OnBoardingPresenter {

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
