/*
 * Static setters that write a MainActivity's presenter, analytics and translations repository
 * fields directly, with no null check; DaggerMainActivityComponent.injectMainActivity resolves
 * each value and calls all three in that order.
 */
package nl.eldevio.tom.ui.main;

import nl.eldevio.tom.app.Analytics;
import nl.eldevio.tom.data.translations.TranslationsRepository;
import nl.eldevio.tom.ui.main.mvp.MainActivityPresenter;

public final class MainActivity_MembersInjector {
  public static void injectPresenter(MainActivity instance, MainActivityPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalytics(MainActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectTranslationsRepository(MainActivity instance,
      TranslationsRepository translationsRepository) {
    instance.translationsRepository = translationsRepository;
  }
}
