/*
 * Turns MapModule.providesMapInteractor into a Provider of StationMapInteractor. Each get takes a
 * StationMapinteractorImpl from the given provider, lets the module pass it through, and rejects
 * null.
 */
package nl.eldevio.tom.ui.map.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.eldevio.tom.ui.map.mvp.StationMapInteractor;
import nl.eldevio.tom.ui.map.mvp.StationMapinteractorImpl;

public final class MapModule_ProvidesMapInteractorFactory implements Provider<StationMapInteractor> {
  private final MapModule module;

  /**
   * In DaggerTankenMapComponent this provider builds a new implementation per get, so sharing
   * depends on the caller caching this factory's output.
   */
  private final Provider<StationMapinteractorImpl> mapInteractorProvider;

  public MapModule_ProvidesMapInteractorFactory(
      MapModule module, Provider<StationMapinteractorImpl> mapInteractorProvider) {
    this.module = module;
    this.mapInteractorProvider = mapInteractorProvider;
  }

  @Override
  public StationMapInteractor get() {
    return providesMapInteractor(module, mapInteractorProvider.get());
  }

  public static MapModule_ProvidesMapInteractorFactory create(
      MapModule module, Provider<StationMapinteractorImpl> mapInteractorProvider) {
    return new MapModule_ProvidesMapInteractorFactory(module, mapInteractorProvider);
  }

  /**
   * Static entry point usable without a Provider. Throws NullPointerException with the message
   * when the module yields null.
   */
  public static StationMapInteractor providesMapInteractor(
      MapModule instance, StationMapinteractorImpl stationMapinteractor) {
    return Preconditions.checkNotNull(
        instance.providesMapInteractor(stationMapinteractor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
