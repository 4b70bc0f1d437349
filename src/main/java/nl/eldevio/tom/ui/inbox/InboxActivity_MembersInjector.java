/*
 * Assigns InboxActivity's translations repository field directly. DaggerInboxComponent calls it
 * during inject, so that field must stay visible within this package.
 */
package nl.eldevio.tom.ui.inbox;

import nl.eldevio.tom.data.translations.TranslationsRepository;

public final class InboxActivity_MembersInjector {
  public static void injectTranslationsRepository(
      InboxActivity instance,
      TranslationsRepository translationsRepository) {
    instance.translationsRepository = translationsRepository;
  }
}
