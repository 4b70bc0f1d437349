/*
 * Supplies a StationListInteractor: each get() asks the wrapped provider for a
 * StationListInteractorImpl and passes it through the module's providesMapInteractor binding,
 * which returns it unchanged.
 */
package nl.eldevio.tom.ui.list.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.eldevio.tom.ui.list.mpv.StationListInteractor;
import nl.eldevio.tom.ui.list.mvp.StationListInteractorImpl;

public final class ListModule_ProvidesMapInteractorFactory implements Provider<StationListInteractor>{
  private final ListModule module;

  private final Provider<StationListInteractorImpl> interactorProvider;

  public ListModule_ProvidesMapInteractorFactory(
      ListModule module, Provider<StationListInteractorImpl> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public StationListInteractor get() {
    // No caching here, so each call goes to the inner provider again; DaggerListComponent wraps
    // this factory in DoubleCheck, and that wrapper is what keeps one interactor.
    return providesMapInteractor(module, interactorProvider.get());
  }

  public static ListModule_ProvidesMapInteractorFactory create(
      ListModule module, Provider<StationListInteractorImpl> interactorProvider) {
    return new ListModule_ProvidesMapInteractorFactory(module, interactorProvider);
  }

  /**
   * Throws NullPointerException with the message when the binding returns null.
   */
  public static StationListInteractor providesMapInteractor(
      ListModule instance, StationListInteractorImpl interactor) {
    return Preconditions.checkNotNull(instance.providesMapInteractor(interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
