/*
 * Fetches brands of type station from the API, sorts them by name, and replaces all locally stored
 * brands with each list as it arrives. Lookups by id read the default Realm and return a new
 * unmanaged BrandModel filled from the stored one, so the result can still be read after the Realm
 * is closed.
 */
package nl.eldevio.tom.data.impl;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import nl.eldevio.tom.data.models.BrandModel;
import nl.eldevio.tom.data.repositories.BrandRepository;
import nl.eldevio.tom.network.ApiRepository;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class BrandRepositoryImpl implements BrandRepository {


    ApiRepository apiRepository;

    @Inject
    public BrandRepositoryImpl(ApiRepository apiRepository) {
        this.apiRepository = apiRepository;

    }

    @Override
    public Observable<List<BrandModel>> fetchBrands() {

        Observable<List<BrandModel>> brands = apiRepository.getBrands("station");
        return brands.map(new Func1<List<BrandModel>, List<BrandModel>>() {
            @Override
            public List<BrandModel> call(List<BrandModel> brandModels) {
                Collections.sort(brandModels, new Comparator<BrandModel>() {
                    @Override
                    public int compare(BrandModel lhs, BrandModel rhs) {
                        return (lhs.getName().compareTo(rhs.getName()));
                    }
                });
                return brandModels;
            }
        }).doOnNext(new Action1<List<BrandModel>>() {
            @Override
            public void call(List<BrandModel> brandModels) {
                saveBrands(brandModels);
            }
        });
    }

    /**
     * Deletes every stored brand and inserts the new list in one transaction, so the table never
     * holds a mix of old and new; a null list leaves storage untouched.
     */
    private void saveBrands(final List<BrandModel> brandModels) {
        if (brandModels == null) return;
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.where(BrandModel.class).findAll().deleteAllFromRealm();

                RealmList<BrandModel> list = new RealmList<>();
                list.addAll(brandModels);
                realm.insertOrUpdate(list);
            }
        });
        realm.close();

    }

    @Override
    public BrandModel getBrand(String id) {
        Realm realm = Realm.getDefaultInstance();
        BrandModel brandModel = new BrandModel();
        brandModel.setId(id);
        RealmQuery<BrandModel> brandQuery = realm.where(BrandModel.class);
        brandQuery.equalTo("id", id);
        BrandModel result = brandQuery.findFirst();
        // The fields are copied before close because the managed result cannot be read once its
        // Realm is closed.
        if (result != null) {
            brandModel.setLogoUrl(result.getLogoUrl());
            brandModel.setName(result.getName());
            brandModel.setActive(result.getActive());
            brandModel.setBrandGroupId(result.getBrandGroupId());
        }
        realm.close();
        return brandModel;
    }
}
