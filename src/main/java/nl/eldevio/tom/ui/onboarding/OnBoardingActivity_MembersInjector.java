/*
 * Static setters that the injection component uses to fill the activity's package-private injected
 * fields. Each one simply overwrites its field with the given value.
 */
package nl.eldevio.tom.ui.onboarding;

import nl.eldevio.tom.app.Analytics;
import nl.eldevio.tom.data.translations.TranslationsRepository;
import nl.eldevio.tom.ui.onboarding.mvp.OnBoardingPresenter;

public final class OnBoardingActivity_MembersInjector {
  public static void injectPresenter(OnBoardingActivity instance, OnBoardingPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectTranslationsRepository(OnBoardingActivity instance,
      TranslationsRepository translationsRepository) {
    instance.translationsRepository = translationsRepository;
  }

  public static void injectAnalytics(OnBoardingActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
