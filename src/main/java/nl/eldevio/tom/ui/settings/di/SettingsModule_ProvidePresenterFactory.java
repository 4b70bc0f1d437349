/*
 * Provider that turns a SettingsPresenterImpl into the SettingsPresenter binding through
 * SettingsModule.providePresenter. Each get asks presenterProvider for an instance, so any caching
 * depends on the caller; DaggerSettingsComponent wraps this factory in DoubleCheck. A null result
 * from the module fails with NullPointerException.
 */
package nl.eldevio.tom.ui.settings.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.eldevio.tom.ui.settings.mvp.SettingsPresenter;
import nl.eldevio.tom.ui.settings.mvp.SettingsPresenterImpl;

public final class SettingsModule_ProvidePresenterFactory implements Provider<SettingsPresenter> {
  private final SettingsModule module;

  private final Provider<SettingsPresenterImpl> presenterProvider;

  public SettingsModule_ProvidePresenterFactory(
      SettingsModule module, Provider<SettingsPresenterImpl> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public SettingsPresenter get() {
    return providePresenter(module, presenterProvider.get());
  }

  public static SettingsModule_ProvidePresenterFactory create(SettingsModule module, Provider<SettingsPresenterImpl> presenterProvider) {
    return new SettingsModule_ProvidePresenterFactory(module, presenterProvider);
  }

  public static SettingsPresenter providePresenter(SettingsModule instance, SettingsPresenterImpl presenter) {
    return Preconditions.checkNotNull(instance.providePresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
