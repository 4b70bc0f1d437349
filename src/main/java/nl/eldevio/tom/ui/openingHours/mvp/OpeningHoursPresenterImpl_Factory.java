/*
 * Builds OpeningHoursPresenterImpl objects for Dagger. get takes a view and an interactor from the
 * two providers and calls the constructor without caching, so each call makes a new presenter.
 * create wraps the providers, and newInstance builds a presenter straight from values.
 */
package nl.eldevio.tom.ui.openingHours.mvp;

import javax.inject.Provider;

public final class OpeningHoursPresenterImpl_Factory
    implements Provider<OpeningHoursPresenterImpl> {
  private final Provider<OpeningHoursView> viewProvider;

  private final Provider<OpeningHoursInteractor> openingHoursInteractorProvider;

  public OpeningHoursPresenterImpl_Factory(
      Provider<OpeningHoursView> viewProvider,
      Provider<OpeningHoursInteractor> openingHoursInteractorProvider) {
    this.viewProvider = viewProvider;
    this.openingHoursInteractorProvider = openingHoursInteractorProvider;
  }

  @Override
  public OpeningHoursPresenterImpl get() {
    // The providers are read on each get, not in the constructor, so their own caching decides
    // whether presenters share a view or interactor.
    return new OpeningHoursPresenterImpl(viewProvider.get(), openingHoursInteractorProvider.get());
  }

  public static OpeningHoursPresenterImpl_Factory create(
      Provider<OpeningHoursView> viewProvider,
      Provider<OpeningHoursInteractor> openingHoursInteractorProvider) {
    return new OpeningHoursPresenterImpl_Factory(viewProvider, openingHoursInteractorProvider);
  }

  public static OpeningHoursPresenterImpl newInstance(
      OpeningHoursView view, OpeningHoursInteractor openingHoursInteractor) {
    return new OpeningHoursPresenterImpl(view, openingHoursInteractor);
  }
}
