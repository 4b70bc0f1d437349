/*
 * Creates MainActivityPresenterImpl from a LocationInteractor. Both get and newInstance return a
 * new presenter on every call with no view set, so the caller must still call
 * MainActivityPresenterImpl_MembersInjector.injectSetView, as DaggerMainActivityComponent does.
 */
package nl.eldevio.tom.ui.main.mvp;

import javax.inject.Provider;

import nl.eldevio.tom.location.LocationInteractor;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class MainActivityPresenterImpl_Factory implements Provider<MainActivityPresenterImpl> {
  private final Provider<LocationInteractor> locationInteractorProvider;

  public MainActivityPresenterImpl_Factory(Provider<LocationInteractor> locationInteractorProvider) {
    this.locationInteractorProvider = locationInteractorProvider;
  }

  @Override
  public MainActivityPresenterImpl get() {
    return new MainActivityPresenterImpl(locationInteractorProvider.get());
  }

  public static MainActivityPresenterImpl newInstance(LocationInteractor locationInteractor) {
    return new MainActivityPresenterImpl(locationInteractor);
  }
}
