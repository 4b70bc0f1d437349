/*
 * Looks up translation text by keyword in Realm and refreshes the stored translations from the
 * API. Lookups fall back to the keyword itself when nothing usable is stored. Each fetched batch
 * is written to Realm before it is passed downstream.
 */
package nl.eldevio.tom.data.translations;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.exceptions.RealmException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import nl.eldevio.tom.network.ApiRepository;

import rx.Observable;

public class TranslationRepositoryImpl implements TranslationsRepository {

    private final ApiRepository apiRepository;

    private Map<String, String> map = new HashMap<>();

    @Inject
    public TranslationRepositoryImpl(ApiRepository apiRepository) {
        this.apiRepository = apiRepository;
    }

    @Override
    public String get(String keyword) {
        Realm realm = Realm.getDefaultInstance();

        RealmQuery<TranslationModel> queryDB = realm.where(TranslationModel.class);
        queryDB.equalTo("keyword", keyword);

        TranslationModel translationModel = queryDB.findFirst();
        // The text is read before the close because the managed object can't be used afterwards.
        String text = translationModel != null ? translationModel.getText() : keyword;
        realm.close();

        // Example: if no row exists for "title", or its text is null, get("title") returns
        // "title".
        return text == null ? keyword : text;
    }

    @Override
    public Observable<List<TranslationModel>> fetchTranslationsFromCloud() {
        return apiRepository.getTranslations()
                .map(models -> {
                    // An empty response is returned as is, without opening Realm.
                    if (models.isEmpty()) {
                        return models;
                    }
                    RealmList<TranslationModel> translationModelRealmList = new RealmList<>();
                    translationModelRealmList.addAll(models);
                    Realm realm = Realm.getDefaultInstance();
                    // This blocking write runs inside map, on the emitting thread. A
                    // RealmException is swallowed, and the list is still emitted unchanged.
                    realm.executeTransaction(currentRealm -> {
                        try {
                            currentRealm.insertOrUpdate(translationModelRealmList);
                        } catch (RealmException e) {
                        }
                    });
                    realm.close();
                    return models;
                });
    }
}
