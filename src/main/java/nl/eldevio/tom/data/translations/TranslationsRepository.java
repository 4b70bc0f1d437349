/*
 * Contract for resolving one translation by keyword and for refreshing all translations from the
 * cloud.
 */
package nl.eldevio.tom.data.translations;

import java.util.List;

import rx.Observable;

public interface TranslationsRepository {

    String get(String keyword);
    Observable<List<TranslationModel>> fetchTranslationsFromCloud();
}
