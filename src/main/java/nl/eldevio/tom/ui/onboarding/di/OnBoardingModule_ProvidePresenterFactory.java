/*
 * Calls the module's providePresenter for a given implementation, rejects a null implementation
 * with a NullPointerException, and returns that implementation as the OnBoardingPresenter.
 */
package nl.eldevio.tom.ui.onboarding.di;

import dagger.internal.Preconditions;

import nl.eldevio.tom.ui.onboarding.mvp.OnBoardingPresenter;
import nl.eldevio.tom.ui.onboarding.mvp.OnBoardingPresenterImpl;

public final class OnBoardingModule_ProvidePresenterFactory {
  public static OnBoardingPresenter providePresenter(OnBoardingModule instance,
      OnBoardingPresenterImpl presenterImpl) {
    instance.providePresenter(presenterImpl);
    Preconditions.checkNotNull(presenterImpl, "Cannot return null from a non-@Nullable @Provides method");
    return presenterImpl;
  }

}
