/*
 * Static setters that write TextualDetailActivity's injected fields directly, which is why those
 * fields are not private.
 */
package nl.eldevio.tom.ui.info;

import nl.eldevio.tom.app.Analytics;
import nl.eldevio.tom.data.translations.TranslationsRepository;

public final class TextualDetailActivity_MembersInjector {
  public static void injectAnalytics(TextualDetailActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectTranslationsRepository(
      TextualDetailActivity instance,
      TranslationsRepository translationsRepository) {
    instance.translationsRepository = translationsRepository;
  }
}
