/*
 * Static setters that assign the presenter and translations repository directly to the fragment's
 * package-visible injected fields.
 */
package nl.eldevio.tom.ui.about;

import nl.eldevio.tom.data.translations.TranslationsRepository;
import nl.eldevio.tom.ui.about.mvp.AboutPresenter;

public final class BaseAboutFragment_MembersInjector {
  public static void injectPresenter(BaseAboutFragment instance, AboutPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectTranslationsRepository(
      BaseAboutFragment instance, TranslationsRepository translationsRepository) {
    instance.translationsRepository = translationsRepository;
  }
}
