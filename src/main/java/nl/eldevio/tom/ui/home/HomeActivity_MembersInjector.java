/*
 * Static setters that assign each injected dependency directly into HomeActivity's package-visible
 * fields, one method for each of its three @Inject fields.
 */
package nl.eldevio.tom.ui.home;

import nl.eldevio.tom.app.Analytics;
import nl.eldevio.tom.data.translations.TranslationsRepository;
import nl.eldevio.tom.ui.home.mvp.HomePresenter;

public final class HomeActivity_MembersInjector {
  public static void injectPresenter(HomeActivity instance, HomePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectTranslationsRepository(
      HomeActivity instance, TranslationsRepository translationsRepository) {
    instance.translationsRepository = translationsRepository;
  }

  public static void injectAnalytics(HomeActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
