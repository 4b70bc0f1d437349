/*
 * Adapts FeedbackFormModule.providePresenter to a Provider. get pulls a FeedbackFormPresenterImpl
 * from the supplied provider and passes it through the module method. A null result is rejected
 * with NullPointerException. The static providePresenter performs the same call and check without
 * a Provider, and create builds the factory used in the component's wiring.
 */
package nl.eldevio.tom.ui.feedback.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.eldevio.tom.ui.feedback.mvp.FeedbackFormPresenter;
import nl.eldevio.tom.ui.feedback.mvp.FeedbackFormPresenterImpl;

public final class FeedbackFormModule_ProvidePresenterFactory implements Provider<FeedbackFormPresenter> {
  private final FeedbackFormModule module;

  private final Provider<FeedbackFormPresenterImpl> presenterProvider;

  public FeedbackFormModule_ProvidePresenterFactory(FeedbackFormModule module,
      Provider<FeedbackFormPresenterImpl> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public FeedbackFormPresenter get() {
    // No caching here; each get pulls from presenterProvider again, and the result is shared only
    // if the caller wraps this factory, as the component does with DoubleCheck.
    return providePresenter(module, presenterProvider.get());
  }

  public static FeedbackFormModule_ProvidePresenterFactory create(FeedbackFormModule module,
      Provider<FeedbackFormPresenterImpl> presenterProvider) {
    return new FeedbackFormModule_ProvidePresenterFactory(module, presenterProvider);
  }

  public static FeedbackFormPresenter providePresenter(FeedbackFormModule instance,
      FeedbackFormPresenterImpl presenter) {
    return Preconditions.checkNotNull(instance.providePresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
