/*
 * Assigns the activity's three injected fields directly, so those fields must stay non-private and
 * in this package; each call overwrites the earlier value.
 */
package nl.eldevio.tom.ui.openingHours;

import nl.eldevio.tom.app.Analytics;
import nl.eldevio.tom.data.translations.TranslationsRepository;
import nl.eldevio.tom.ui.openingHours.mvp.OpeningHoursPresenter;

public final class OpeningHoursActivity_MembersInjector {
  public static void injectTranslationRepository(OpeningHoursActivity instance,
      TranslationsRepository translationRepository) {
    instance.translationRepository = translationRepository;
  }

  public static void injectAnalytics(OpeningHoursActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectPresenter(OpeningHoursActivity instance, OpeningHoursPresenter presenter) {
    instance.presenter = presenter;
  }
}
