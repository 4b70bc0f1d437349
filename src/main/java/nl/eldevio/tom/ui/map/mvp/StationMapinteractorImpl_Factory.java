/*
 * Dependency-injection provider for the station map interactor. It holds providers for the two
 * repositories and asks them for values each time an instance is built. create wraps the
 * providers, while newInstance builds an interactor directly from concrete repositories.
 */
package nl.eldevio.tom.ui.map.mvp;

import javax.inject.Provider;

import nl.eldevio.tom.data.filter.FilterRepository;
import nl.eldevio.tom.data.repositories.StationRepository;

public final class StationMapinteractorImpl_Factory implements Provider<StationMapinteractorImpl> {
  private final Provider<StationRepository> stationRepositoryProvider;

  private final Provider<FilterRepository> filterRepositoryProvider;

  public StationMapinteractorImpl_Factory(
      Provider<StationRepository> stationRepositoryProvider,
      Provider<FilterRepository> filterRepositoryProvider) {
    this.stationRepositoryProvider = stationRepositoryProvider;
    this.filterRepositoryProvider = filterRepositoryProvider;
  }

  @Override
  public StationMapinteractorImpl get() {
    // Calls both providers on every get, so whether instances share repositories depends on how
    // those providers are scoped.
    return newInstance(stationRepositoryProvider.get(), filterRepositoryProvider.get());
  }

  public static StationMapinteractorImpl_Factory create(
      Provider<StationRepository> stationRepositoryProvider,
      Provider<FilterRepository> filterRepositoryProvider) {
    return new StationMapinteractorImpl_Factory(stationRepositoryProvider, filterRepositoryProvider);
  }

  /**
   * Skips the providers entirely and passes the given repositories straight to the constructor.
   */
  public static StationMapinteractorImpl newInstance(StationRepository stationRepository,
      FilterRepository filterRepository) {
    return new StationMapinteractorImpl(stationRepository, filterRepository);
  }
}
