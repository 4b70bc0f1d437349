/*
 * Static setters that put the translation repository, analytics and presenter into a
 * FeedbackFormActivity by writing its package-private fields directly. Each setter writes one
 * field and does nothing else.
 */
package nl.eldevio.tom.ui.feedback;

import nl.eldevio.tom.app.Analytics;
import nl.eldevio.tom.data.translations.TranslationsRepository;
import nl.eldevio.tom.ui.feedback.mvp.FeedbackFormPresenter;

public final class FeedbackFormActivity_MembersInjector {
  public static void injectTranslationsRepository(
      FeedbackFormActivity instance, TranslationsRepository translationsRepository) {
    instance.translationsRepository = translationsRepository;
  }

  public static void injectAnalytics(FeedbackFormActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectPresenter(
      FeedbackFormActivity instance, FeedbackFormPresenter presenter) {
    instance.presenter = presenter;
  }
}
