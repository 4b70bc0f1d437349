/*
 * Turns a StationDetailInteractorImpl into the StationDetailInteractor interface. get() pulls an
 * implementation from the given provider and passes it through the module's binding, which returns
 * its argument. The static method returns that argument after a null check, throwing
 * NullPointerException if it is null.
 */
package nl.eldevio.tom.ui.details.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.eldevio.tom.ui.details.mvp.StationDetailInteractor;
import nl.eldevio.tom.ui.details.mvp.StationDetailInteractorImpl;

public final class DetailInfoModule_ProvidesMapInteractorFactory implements Provider {
  private final DetailInfoModule module;

  private final Provider<StationDetailInteractorImpl> interactorProvider;

  public DetailInfoModule_ProvidesMapInteractorFactory(DetailInfoModule module,
      Provider<StationDetailInteractorImpl> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public StationDetailInteractor get() {
    return providesMapInteractor(module, interactorProvider.get());
  }

  public static DetailInfoModule_ProvidesMapInteractorFactory create(DetailInfoModule module,
      Provider<StationDetailInteractorImpl> interactorProvider) {
    return new DetailInfoModule_ProvidesMapInteractorFactory(module, interactorProvider);
  }

  public static StationDetailInteractor providesMapInteractor(DetailInfoModule instance,
      StationDetailInteractorImpl interactorImpl) {
    instance.providesMapInteractor(interactorImpl);
    return Preconditions.checkNotNull(interactorImpl, "Cannot return null from a non-@Nullable @Provides method");
  }
}
