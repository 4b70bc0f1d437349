/*
 * Provider that builds StationDetailPresenterImpl from an interactor provider and a location
 * interactor provider. Every get creates a new presenter with freshly requested dependencies.
 */
package nl.eldevio.tom.ui.details.mvp;

import javax.inject.Provider;

import nl.eldevio.tom.location.LocationInteractor;

public final class StationDetailPresenterImpl_Factory implements Provider<StationDetailPresenterImpl> {
  private final Provider<StationDetailInteractor> stationDetailInteractorProvider;

  private final Provider<LocationInteractor> locationInteractorProvider;

  public StationDetailPresenterImpl_Factory(
      Provider<StationDetailInteractor> stationDetailInteractorProvider,
      Provider<LocationInteractor> locationInteractorProvider) {
    this.stationDetailInteractorProvider = stationDetailInteractorProvider;
    this.locationInteractorProvider = locationInteractorProvider;
  }

  @Override
  public StationDetailPresenterImpl get() {
    // This path leaves the presenter's view field unset. injectView in
    // StationDetailPresenterImpl_MembersInjector is what assigns it.
    return newInstance(
        stationDetailInteractorProvider.get(),
        locationInteractorProvider.get());
  }

  public static StationDetailPresenterImpl newInstance(
      StationDetailInteractor stationDetailInteractor, LocationInteractor locationInteractor) {
    return new StationDetailPresenterImpl(stationDetailInteractor, locationInteractor);
  }
}
