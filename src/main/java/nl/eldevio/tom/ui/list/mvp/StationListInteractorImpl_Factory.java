/*
 * Provider that builds a new StationListInteractorImpl on each get call. It takes one value from
 * each of its three providers, so any sharing of the repositories depends on what those providers
 * return.
 */
package nl.eldevio.tom.ui.list.mvp;

import javax.inject.Provider;

import nl.eldevio.tom.data.filter.FilterRepository;
import nl.eldevio.tom.data.repositories.StationRepository;
import nl.eldevio.tom.location.LocationInteractor;

public final class StationListInteractorImpl_Factory implements Provider {
  private final Provider<StationRepository> stationRepositoryProvider;
  private final Provider<LocationInteractor> locationInteractorProvider;
  private final Provider<FilterRepository> filterRepositoryProvider;

  public StationListInteractorImpl_Factory(
      Provider<StationRepository> stationRepositoryProvider,
      Provider<LocationInteractor> locationInteractorProvider,
      Provider<FilterRepository> filterRepositoryProvider) {
    this.stationRepositoryProvider = stationRepositoryProvider;
    this.locationInteractorProvider = locationInteractorProvider;
    this.filterRepositoryProvider = filterRepositoryProvider;
  }

  /**
   * Queries the providers in the constructor's argument order, station repository, location
   * interactor and then filter repository, and caches nothing.
   */
  @Override
  @SuppressWarnings("unchecked")
  public StationListInteractorImpl get() {
    return newInstance(stationRepositoryProvider.get(),
        locationInteractorProvider.get(),
        filterRepositoryProvider.get());
  }

  /**
   * Static entry point that wraps the three providers; nothing is resolved until get is called.
   */
  public static StationListInteractorImpl_Factory create(
      Provider<StationRepository> stationRepositoryProvider,
      Provider<LocationInteractor> locationInteractorProvider,
      Provider<FilterRepository> filterRepositoryProvider) {
    return new StationListInteractorImpl_Factory(stationRepositoryProvider,
        locationInteractorProvider, filterRepositoryProvider);
  }

  /**
   * Builds an interactor straight from ready instances without going through any provider.
   */
  public static StationListInteractorImpl newInstance(StationRepository stationRepository,
      LocationInteractor locationInteractor, FilterRepository filterRepository) {
    return new StationListInteractorImpl(stationRepository, locationInteractor, filterRepository);
  }
}
