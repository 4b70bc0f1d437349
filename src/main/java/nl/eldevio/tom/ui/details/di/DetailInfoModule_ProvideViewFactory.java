/*
 * Provides the station detail view held by DetailInfoModule. get() and the static provideView both
 * read the module's view on every call and throw NullPointerException if it is null. Any caching
 * is left to the caller, which wraps this in DoubleCheck.
 */
package nl.eldevio.tom.ui.details.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.eldevio.tom.ui.details.mvp.StationDetailView;

public final class DetailInfoModule_ProvideViewFactory implements Provider {
  private final DetailInfoModule module;

  public DetailInfoModule_ProvideViewFactory(DetailInfoModule module) {
    this.module = module;
  }

  @Override
  public StationDetailView get() {
    return provideView(module);
  }

  public static DetailInfoModule_ProvideViewFactory create(DetailInfoModule module) {
    return new DetailInfoModule_ProvideViewFactory(module);
  }

  public static StationDetailView provideView(DetailInfoModule instance) {
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
