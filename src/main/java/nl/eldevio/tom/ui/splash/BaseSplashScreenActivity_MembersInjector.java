/*
 * Static setters that assign the presenter, translations repository and analytics objects straight
 * onto the activity's package-visible injected fields, one field per method, on an activity that
 * already exists.
 */
package nl.eldevio.tom.ui.splash;

import nl.eldevio.tom.app.Analytics;
import nl.eldevio.tom.data.translations.TranslationsRepository;
import nl.eldevio.tom.ui.splash.mvp.SplashPresenter;

public final class BaseSplashScreenActivity_MembersInjector {

  public static void injectPresenter(
      BaseSplashScreenActivity instance, SplashPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectTranslationsRepository(
      BaseSplashScreenActivity instance, TranslationsRepository translationsRepository) {
    instance.translationsRepository = translationsRepository;
  }

  public static void injectAnalytics(
      BaseSplashScreenActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
