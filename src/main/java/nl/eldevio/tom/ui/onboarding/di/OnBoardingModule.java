/*
 * Supplies the onboarding presenter binding: providePresenter exposes a given
 * OnBoardingPresenterImpl as the OnBoardingPresenter interface by returning that same instance.
 */
package nl.eldevio.tom.ui.onboarding.di;

import nl.eldevio.tom.ui.onboarding.mvp.OnBoardingPresenter;
import nl.eldevio.tom.ui.onboarding.mvp.OnBoardingPresenterImpl;
import nl.eldevio.tom.ui.onboarding.mvp.OnBoardingView;

public class OnBoardingModule {

    public OnBoardingModule(OnBoardingView view) {
    }

    public OnBoardingPresenter providePresenter(OnBoardingPresenterImpl presenterImpl) {
        return presenterImpl;
    }
}
