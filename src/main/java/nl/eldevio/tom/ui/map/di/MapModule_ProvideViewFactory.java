/*
 * Exposes the view held by a MapModule as a Provider. get returns the stored view and throws
 * NullPointerException if it is null, so a module built with null fails on first use, not at
 * construction.
 */
package nl.eldevio.tom.ui.map.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.eldevio.tom.ui.map.mvp.MapView;

public final class MapModule_ProvideViewFactory implements Provider<MapView> {
  private final MapModule module;

  public MapModule_ProvideViewFactory(MapModule module) {
    this.module = module;
  }

  @Override
  public MapView get() {
    return provideView(module);
  }

  public static MapModule_ProvideViewFactory create(MapModule module) {
    return new MapModule_ProvideViewFactory(module);
  }

  public static MapView provideView(MapModule instance) {
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
