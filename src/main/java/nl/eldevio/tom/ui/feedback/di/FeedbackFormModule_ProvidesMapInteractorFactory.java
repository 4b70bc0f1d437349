/*
 * Adapts FeedbackFormModule.providesMapInteractor to a Provider. Each get resolves an
 * ApiRepository from the given provider and builds an interactor through the module. A null
 * interactor is rejected by the static helper, which callers can also use directly.
 */
package nl.eldevio.tom.ui.feedback.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.eldevio.tom.network.ApiRepository;
import nl.eldevio.tom.ui.feedback.mvp.FeedbackFormInteractor;

public final class FeedbackFormModule_ProvidesMapInteractorFactory implements Provider<FeedbackFormInteractor> {
  private final FeedbackFormModule module;

  private final Provider<ApiRepository> apiRepositoryProvider;

  public FeedbackFormModule_ProvidesMapInteractorFactory(FeedbackFormModule module,
      Provider<ApiRepository> apiRepositoryProvider) {
    this.module = module;
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  @Override
  public FeedbackFormInteractor get() {
    // The repository is resolved on every get. With the component's adapter, this means
    // AppComponent is asked for it each time an interactor is built, unless this factory is itself
    // memoized.
    return providesMapInteractor(module, apiRepositoryProvider.get());
  }

  public static FeedbackFormModule_ProvidesMapInteractorFactory create(FeedbackFormModule module,
      Provider<ApiRepository> apiRepositoryProvider) {
    return new FeedbackFormModule_ProvidesMapInteractorFactory(module, apiRepositoryProvider);
  }

  public static FeedbackFormInteractor providesMapInteractor(FeedbackFormModule instance,
      ApiRepository apiRepository) {
    return Preconditions.checkNotNull(instance.providesMapInteractor(apiRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
