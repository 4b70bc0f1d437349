/*
 * Turns MapModule.providePresenter into a Provider of MapPresenter. Each get takes a fresh
 * MapPresenterImpl from the wrapped provider and passes it through the module, null-checked.
 * Without an outer cache every get would yield a new presenter; DaggerTankenMapComponent adds that
 * cache with DoubleCheck.
 */
package nl.eldevio.tom.ui.map.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.eldevio.tom.ui.map.mvp.MapPresenter;
import nl.eldevio.tom.ui.map.mvp.MapPresenterImpl;

public final class MapModule_ProvidePresenterFactory implements Provider<MapPresenter> {
  private final MapModule module;

  private final Provider<MapPresenterImpl> presenterProvider;

  public MapModule_ProvidePresenterFactory(
      MapModule module, Provider<MapPresenterImpl> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public MapPresenter get() {
    return providePresenter(module, presenterProvider.get());
  }

  public static MapModule_ProvidePresenterFactory create(
      MapModule module, Provider<MapPresenterImpl> presenterProvider) {
    return new MapModule_ProvidePresenterFactory(module, presenterProvider);
  }

  /**
   * Throws NullPointerException with the message if the module returns null.
   */
  public static MapPresenter providePresenter(MapModule instance, MapPresenterImpl presenter) {
    return Preconditions.checkNotNull(
        instance.providePresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
