/*
 * Sets the presenter's package-visible settingsView field directly on an existing instance.
 */
package nl.eldevio.tom.ui.settings.mvp;

public final class SettingsPresenterImpl_MembersInjector {
  public static void injectSettingsView(SettingsPresenterImpl instance, SettingsView settingsView) {
    instance.settingsView = settingsView;
  }
}
