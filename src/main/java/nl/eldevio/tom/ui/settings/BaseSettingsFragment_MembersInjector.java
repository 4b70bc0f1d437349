/*
 * Static setters that write each dependency into BaseSettingsFragment's package-visible fields.
 * DaggerSettingsComponent calls all three while injecting, which is why those fields must not be
 * private.
 */
package nl.eldevio.tom.ui.settings;

import nl.eldevio.tom.app.Analytics;
import nl.eldevio.tom.data.translations.TranslationsRepository;
import nl.eldevio.tom.ui.settings.mvp.SettingsPresenter;

public final class BaseSettingsFragment_MembersInjector {
  public static void injectPresenter(BaseSettingsFragment instance, SettingsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectTranslationsRepository(
      BaseSettingsFragment instance, TranslationsRepository translationsRepository) {
    instance.translationsRepository = translationsRepository;
  }

  public static void injectAnalytics(BaseSettingsFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
