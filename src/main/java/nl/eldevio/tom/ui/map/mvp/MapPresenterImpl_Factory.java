/*
 * Provider that builds a MapPresenterImpl from four injected providers. It calls get on each one
 * every time a presenter is requested, so each call yields a new presenter with whatever instances
 * those providers return.
 */
package nl.eldevio.tom.ui.map.mvp;

import javax.inject.Provider;

import nl.eldevio.tom.data.repositories.StationRepository;
import nl.eldevio.tom.location.LocationInteractor;

public final class MapPresenterImpl_Factory implements Provider<MapPresenterImpl> {
  private final Provider<MapView> mapViewProvider;
  private final Provider<StationMapInteractor> stationMapInteractorProvider;
  private final Provider<StationRepository> stationRepositoryProvider;
  private final Provider<LocationInteractor> locationInteractorProvider;

  public MapPresenterImpl_Factory(
      Provider<MapView> mapViewProvider,
      Provider<StationMapInteractor> stationMapInteractorProvider,
      Provider<StationRepository> stationRepositoryProvider,
      Provider<LocationInteractor> locationInteractorProvider) {
    this.mapViewProvider = mapViewProvider;
    this.stationMapInteractorProvider = stationMapInteractorProvider;
    this.stationRepositoryProvider = stationRepositoryProvider;
    this.locationInteractorProvider = locationInteractorProvider;
  }

  @Override
  public MapPresenterImpl get() {
    // Arguments follow the constructor's order: view, station interactor, repository, location
    // interactor. Changing MapPresenterImpl's parameter list requires changing this call and
    // newInstance together.
    return newInstance(
        mapViewProvider.get(),
        stationMapInteractorProvider.get(),
        stationRepositoryProvider.get(),
        locationInteractorProvider.get());
  }

  /**
   * Static equivalent of the constructor, for wiring code that does not use new.
   */
  public static MapPresenterImpl_Factory create(
      Provider<MapView> mapViewProvider,
      Provider<StationMapInteractor> stationMapInteractorProvider,
      Provider<StationRepository> stationRepositoryProvider,
      Provider<LocationInteractor> locationInteractorProvider) {
    return new MapPresenterImpl_Factory(
        mapViewProvider,
        stationMapInteractorProvider,
        stationRepositoryProvider,
        locationInteractorProvider);
  }

  /**
   * Builds a presenter directly from already resolved instances, without the providers.
   */
  public static MapPresenterImpl newInstance(
      MapView view,
      StationMapInteractor stationMapInteractor,
      StationRepository stationRepository,
      LocationInteractor locationInteractor) {
    return new MapPresenterImpl(
        view, stationMapInteractor, stationRepository, locationInteractor);
  }
}
