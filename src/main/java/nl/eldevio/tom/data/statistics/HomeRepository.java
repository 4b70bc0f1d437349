/*
 * Serves product statistics to callers. It reuses the copy stored in Realm when that copy is under
 * an hour old and belongs to the requested product; otherwise it fetches the statistics through
 * the ApiRepository and, by default, stores the response. Each save writes the min station, the
 * max station and then the model in one transaction, either blocking or asynchronously with a
 * completion listener. Because the model's primary key is fixed, each save replaces the single
 * stored record instead of adding one per product.
 */
package nl.eldevio.tom.data.statistics;

import io.realm.Realm;
import io.realm.exceptions.RealmException;

import nl.eldevio.tom.network.ApiRepository;

import rx.Observable;

public class HomeRepository {

    ApiRepository apiRepository;

    public HomeRepository(ApiRepository apiRepository) {
        this.apiRepository = apiRepository;
    }

    public interface RealmFinishedListener {
        void onFinished();
    }

    public Observable<ProductStatisticsModel> fetchStatisticsFromCloud(int productId) {
        return fetchStatisticsFromCloud(productId, true);
    }

   /**
    * With saveRealm false, the network result passes through without touching Realm. With
    * saveRealm true, doOnNext runs the blocking save on whatever thread emits, once for every
    * emitted model.
    */
   public Observable<ProductStatisticsModel> fetchStatisticsFromCloud(int productId, boolean saveRealm) {
        return apiRepository.getProductStatistics(productId)
                .doOnNext(statisticsModel -> {
                    if (saveRealm) {
                        saveStatistics(statisticsModel, productId);
                    }
                });
    }

    /**
     * Unlike saveStatistics, this does not set productId, so the stored product id is whatever the
     * model already carries. The listener fires on both success and error, so it signals
     * completion, not outcome.
     */
    public void saveStatisticsAsync(ProductStatisticsModel statisticsModel, RealmFinishedListener listener) {
        if (statisticsModel == null) {
            return;
        }
        statisticsModel.setLastUpdated(System.currentTimeMillis());
        // This instance stays open until one of the callbacks below closes it, after the async
        // transaction ends.
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // A RealmException is printed and swallowed, so the transaction still commits
                // whatever was inserted before the failure.
                try {
                    realm.insertOrUpdate(statisticsModel.getMinStation());
                    realm.insertOrUpdate(statisticsModel.getMaxStation());
                    realm.insertOrUpdate(statisticsModel);
                } catch (RealmException e) {
                    e.printStackTrace();
                }
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                if(listener != null) {
                    listener.onFinished();
                }
                realm.close();
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
                if(listener != null) {
                    listener.onFinished();
                }
                realm.close();
            }
        });
    }

    public void saveStatistics(ProductStatisticsModel statisticsModel, int productId) {
        if (statisticsModel == null) {
            return;
        }
        long currentTime = System.currentTimeMillis();
        // Stamping productId here is what lets getStatisticsObservable match the cached record to
        // a later request.
        statisticsModel.setProductId(productId);
        statisticsModel.setLastUpdated(currentTime);
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                try {
                    realm.insertOrUpdate(statisticsModel.getMinStation());
                    realm.insertOrUpdate(statisticsModel.getMaxStation());
                    realm.insertOrUpdate(statisticsModel);
                } catch (RealmException e) {
                    e.printStackTrace();
                }
            }
        });
        // executeTransaction blocks until the commit, so closing right after it is safe for this
        // instance.
        realm.close();
    }
    /**
     * Example: a model is saved at t=0 for product 5. A request at 30 minutes for product 5 gets
     * the cached copy. A request at 61 minutes, or one for product 7, goes to the cloud and saves
     * the new result.
     */
    public Observable<ProductStatisticsModel> getStatisticsObservable(int productId) {
        ProductStatisticsModel productStatisticsModel = getProductStatistics();

        long currentTime = System.currentTimeMillis();

        // 3600000 milliseconds is one hour
        if (productStatisticsModel != null && currentTime - productStatisticsModel.getLastUpdated() < 3600000 && productId == productStatisticsModel.getProductId()) {
            return Observable.just(productStatisticsModel);
        } else {
            return fetchStatisticsFromCloud(productId);
        }
    }

    public ProductStatisticsModel getProductStatistics() {
        Realm realm = Realm.getDefaultInstance();
        // findFirst is enough because the fixed key allows one row. copyFromRealm detaches the
        // result so it stays readable after the close below.
        ProductStatisticsModel persistedStatisticsModel = realm.where(ProductStatisticsModel.class).findFirst();
        ProductStatisticsModel statisticsModel = null;
        if (persistedStatisticsModel != null) {
            statisticsModel = realm.copyFromRealm(persistedStatisticsModel);
        }
        realm.close();
        return statisticsModel;
    }

}
