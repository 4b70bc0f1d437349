/*
 * Provider that builds StationDetailInteractorImpl from three repository providers. get pulls one
 * value from each provider on every call and hands them to newInstance, so each get returns a new
 * interactor. create only wraps the providers. newInstance builds an interactor from repositories
 * that are already available, with no provider involved.
 */
package nl.eldevio.tom.ui.details.mvp;

import javax.inject.Provider;

import nl.eldevio.tom.data.filter.FilterRepository;
import nl.eldevio.tom.data.repositories.StationRepository;
import nl.eldevio.tom.data.statistics.HomeRepository;

public final class StationDetailInteractorImpl_Factory implements Provider<StationDetailInteractorImpl> {
  private final Provider<StationRepository> stationRepositoryProvider;

  private final Provider<FilterRepository> filterRepositoryProvider;

  private final Provider<HomeRepository> homeRepositoryProvider;

  public StationDetailInteractorImpl_Factory(
      Provider<StationRepository> stationRepositoryProvider,
      Provider<FilterRepository> filterRepositoryProvider,
      Provider<HomeRepository> homeRepositoryProvider) {
    this.stationRepositoryProvider = stationRepositoryProvider;
    this.filterRepositoryProvider = filterRepositoryProvider;
    this.homeRepositoryProvider = homeRepositoryProvider;
  }

  @Override
  public StationDetailInteractorImpl get() {
    // Every provider is asked again on each call. Whether interactors share repositories therefore
    // depends on those providers, not on this class.
    return newInstance(
        stationRepositoryProvider.get(),
        filterRepositoryProvider.get(),
        homeRepositoryProvider.get());
  }

  /**
   * Static alternative to the constructor. Nothing is resolved until get is called.
   */
  public static StationDetailInteractorImpl_Factory create(
      Provider<StationRepository> stationRepositoryProvider,
      Provider<FilterRepository> filterRepositoryProvider,
      Provider<HomeRepository> homeRepositoryProvider) {
    return new StationDetailInteractorImpl_Factory(
        stationRepositoryProvider, filterRepositoryProvider, homeRepositoryProvider);
  }

  /**
   * The arguments are passed on in the order the interactor constructor expects: station, then
   * filter, then home repository.
   */
  public static StationDetailInteractorImpl newInstance(
      StationRepository stationRepository,
      FilterRepository filterRepository,
      HomeRepository homeRepository) {
    return new StationDetailInteractorImpl(stationRepository, filterRepository, homeRepository);
  }
}
