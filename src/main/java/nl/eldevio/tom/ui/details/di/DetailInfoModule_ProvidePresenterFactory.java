/*
 * Supplies the detail presenter: it calls the module's binding, then returns the passed
 * implementation itself after a null check, throwing NullPointerException if it is null.
 */
package nl.eldevio.tom.ui.details.di;

import dagger.internal.Preconditions;

import nl.eldevio.tom.ui.details.mvp.StationDetailPresenter;
import nl.eldevio.tom.ui.details.mvp.StationDetailPresenterImpl;

public final class DetailInfoModule_ProvidePresenterFactory {
  public static StationDetailPresenter providePresenter(DetailInfoModule instance,
      StationDetailPresenterImpl presenterImpl) {
    instance.providePresenter(presenterImpl);
    return Preconditions.checkNotNull(presenterImpl, "Cannot return null from a non-@Nullable @Provides method");
  }
}
