/*
 * Static setters used for member injection. Each one writes the given dependency straight into the
 * matching package-visible field of StationDetailActivity, replacing any earlier value, and they
 * need no particular order.
 */
package nl.eldevio.tom.ui.details;

import nl.eldevio.tom.app.Analytics;
import nl.eldevio.tom.data.translations.TranslationsRepository;
import nl.eldevio.tom.ui.details.mvp.StationDetailPresenter;

public final class StationDetailActivity_MembersInjector {
  public static void injectPresenter(StationDetailActivity instance,
      StationDetailPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectTranslationsRepository(StationDetailActivity instance,
      TranslationsRepository translationsRepository) {
    instance.translationsRepository = translationsRepository;
  }

  public static void injectAnalytics(StationDetailActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
