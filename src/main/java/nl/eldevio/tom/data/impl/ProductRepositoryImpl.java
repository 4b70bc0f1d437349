/*
 * Fetches the product list from ApiRepository with the "station" argument. As each list arrives,
 * the whole local Realm copy of products is replaced with it before the list reaches subscribers.
 */
package nl.eldevio.tom.data.impl;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.List;

import javax.inject.Inject;

import nl.eldevio.tom.data.models.ProductModel;
import nl.eldevio.tom.data.repositories.ProductRepository;
import nl.eldevio.tom.network.ApiRepository;

import rx.Observable;
import rx.functions.Action1;

public class ProductRepositoryImpl implements ProductRepository {

    ApiRepository apiRepository;

    @Inject
    public ProductRepositoryImpl(ApiRepository apiRepository) {
        this.apiRepository = apiRepository;
    }

    @Override
    public Observable<List<ProductModel>> fetchProducts() {
        // doOnNext runs saveProducts on each emitted list before the subscriber sees it, so
        // nothing is fetched or saved until something subscribes.
        return apiRepository.getProducts("station").doOnNext(new Action1<List<ProductModel>>() {
            @Override
            public void call(List<ProductModel> productModels) {
                saveProducts(productModels);
            }
        });
    }

    private void saveProducts(final List<ProductModel> productModels){
        // A null list leaves the stored products untouched instead of clearing them.
        if(productModels == null){
            return;
        }
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Deleting first, inside the same transaction, leaves the stored set equal to the
                // new list; an empty list therefore clears all products.
                realm.where(ProductModel.class).findAll().deleteAllFromRealm();
                RealmList<ProductModel> products = new RealmList<>();
                products.addAll(productModels);
                realm.insertOrUpdate(products);
            }
        });
        // Releases the instance opened by getDefaultInstance once the transaction has run.
        realm.close();
    }
}
