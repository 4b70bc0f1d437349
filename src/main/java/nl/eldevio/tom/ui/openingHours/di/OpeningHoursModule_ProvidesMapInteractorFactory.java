/*
 * Adapts OpeningHoursModule.providesMapInteractor to a Provider: get fetches an ApiRepository from
 * its provider, has the module build an OpeningHoursInteractor around it and rejects a null
 * result. create builds the factory. The static method makes the same checked call with a
 * repository already in hand.
 */
package nl.eldevio.tom.ui.openingHours.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.eldevio.tom.network.ApiRepository;
import nl.eldevio.tom.ui.openingHours.mvp.OpeningHoursInteractor;

public final class OpeningHoursModule_ProvidesMapInteractorFactory
    implements Provider<OpeningHoursInteractor> {
  private final OpeningHoursModule module;

  private final Provider<ApiRepository> apiRepositoryProvider;

  public OpeningHoursModule_ProvidesMapInteractorFactory(
      OpeningHoursModule module, Provider<ApiRepository> apiRepositoryProvider) {
    this.module = module;
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  @Override
  public OpeningHoursInteractor get() {
    // Each call makes a new interactor and asks apiRepositoryProvider again; DoubleCheck in the
    // component is what keeps one interactor per component.
    return Preconditions.checkNotNull(
        module.providesMapInteractor(apiRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OpeningHoursModule_ProvidesMapInteractorFactory create(
      OpeningHoursModule module, Provider<ApiRepository> apiRepositoryProvider) {
    return new OpeningHoursModule_ProvidesMapInteractorFactory(module, apiRepositoryProvider);
  }

  public static OpeningHoursInteractor providesMapInteractor(
      OpeningHoursModule instance, ApiRepository apiRepository) {
    return Preconditions.checkNotNull(
        instance.providesMapInteractor(apiRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
