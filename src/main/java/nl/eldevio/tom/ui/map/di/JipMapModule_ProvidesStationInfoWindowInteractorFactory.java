/*
 * Adapts JipMapModule's method into a Provider. Each get pulls a station and a filter repository
 * from their providers and hands them to the module, and the static helper rejects a null result.
 * This class does no caching; DaggerTankenMapComponent wraps it in DoubleCheck so the interactor
 * is built once.
 */
package nl.eldevio.tom.ui.map.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.eldevio.tom.data.filter.FilterRepository;
import nl.eldevio.tom.data.repositories.StationRepository;
import nl.eldevio.tom.ui.map.mvp.StationInfoWindowInteractor;

public final class JipMapModule_ProvidesStationInfoWindowInteractorFactory implements Provider<StationInfoWindowInteractor> {
  private final JipMapModule module;

  private final Provider<StationRepository> stationRepositoryProvider;

  private final Provider<FilterRepository> filterRepositoryProvider;

  public JipMapModule_ProvidesStationInfoWindowInteractorFactory(
      JipMapModule module,
      Provider<StationRepository> stationRepositoryProvider,
      Provider<FilterRepository> filterRepositoryProvider) {
    this.module = module;
    this.stationRepositoryProvider = stationRepositoryProvider;
    this.filterRepositoryProvider = filterRepositoryProvider;
  }

  /**
   * Both repositories are fetched fresh on every call, so an uncached caller gets a new interactor
   * each time.
   */
  @Override
  public StationInfoWindowInteractor get() {
    return providesStationInfoWindowInteractor(
        module, stationRepositoryProvider.get(), filterRepositoryProvider.get());
  }

  public static JipMapModule_ProvidesStationInfoWindowInteractorFactory create(
      JipMapModule module,
      Provider<StationRepository> stationRepositoryProvider,
      Provider<FilterRepository> filterRepositoryProvider) {
    return new JipMapModule_ProvidesStationInfoWindowInteractorFactory(
        module, stationRepositoryProvider, filterRepositoryProvider);
  }

  /**
   * Static so a caller that already holds the arguments can skip the provider. Throws
   * NullPointerException with the given message if the module returns null.
   */
  public static StationInfoWindowInteractor providesStationInfoWindowInteractor(
      JipMapModule instance, StationRepository stationRepository, FilterRepository filterRepository) {
    return Preconditions.checkNotNull(
        instance.providesStationInfoWindowInteractor(stationRepository, filterRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
