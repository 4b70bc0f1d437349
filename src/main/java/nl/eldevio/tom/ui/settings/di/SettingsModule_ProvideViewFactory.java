/*
 * Provider that returns the SettingsView held by a SettingsModule. Every get checks for null, so a
 * module built with a null view fails at the first lookup.
 */
package nl.eldevio.tom.ui.settings.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.eldevio.tom.ui.settings.mvp.SettingsView;

public final class SettingsModule_ProvideViewFactory implements Provider<SettingsView> {
  private final SettingsModule module;

  public SettingsModule_ProvideViewFactory(SettingsModule module) {
    this.module = module;
  }

  @Override
  public SettingsView get() {
    return provideView(module);
  }

  public static SettingsModule_ProvideViewFactory create(SettingsModule module) {
    return new SettingsModule_ProvideViewFactory(module);
  }

  public static SettingsView provideView(SettingsModule instance) {
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
