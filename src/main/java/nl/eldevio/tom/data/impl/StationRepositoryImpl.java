/*
 * Pushes station lists into the listBehaviorSubject inherited from StationRepository.
 * fetchListUpdate serves either the distance or the price variant of the cluster list from one of
 * two base-class caches, and loads it through getClusterStationList when that cache is empty.
 * feedListUpdate lets callers push a list directly.
 */
package nl.eldevio.tom.data.impl;

import java.util.List;

import javax.inject.Inject;

import nl.eldevio.tom.data.filter.FilterRepository;
import nl.eldevio.tom.data.models.StationModel;
import nl.eldevio.tom.data.repositories.BrandRepository;
import nl.eldevio.tom.data.repositories.ProductRepository;
import nl.eldevio.tom.data.repositories.StationRepository;
import nl.eldevio.tom.network.ApiRepository;

import rx.functions.Action1;

public class StationRepositoryImpl extends StationRepository {

    @Inject
    public StationRepositoryImpl(FilterRepository filterRepository, ApiRepository apiRepository, BrandRepository brandRepository, ProductRepository productRepository) {
        super(filterRepository, apiRepository, brandRepository, productRepository);
    }

    @Override
    public void fetchListUpdate(final boolean isDistance){
        // The chosen mode is recorded even when the method then emits nothing.
        clusterListIsDistance = isDistance;
        // When lastKnownIsStations is true, nothing is emitted; only the mode recorded above
        // changes.
        if (!lastKnownIsStations) { //standard cluster list is shown instead of the station list
            //if data in cache, just show from there
            if (isDistance && !clusterDistanceListCache.isEmpty()) {
                listBehaviorSubject.onNext(clusterDistanceListCache);
                return;
            } else if (!isDistance && !clusterPriceListCache.isEmpty()) {
                listBehaviorSubject.onNext(clusterPriceListCache);
                return;
            }

            // On a cache miss the list is loaded and refills only the cache for the current mode,
            // then it is emitted. For example, with isDistance true and an empty distance cache,
            // the list is loaded and stored in the distance cache. The next call with isDistance
            // true is then answered from that cache.
            getClusterStationList()
                    .subscribe(new Action1<List<StationModel>>() {
                        @Override
                        public void call(List<StationModel> stationModels) {
                            if (isDistance) {
                                clusterDistanceListCache.clear();
                                clusterDistanceListCache.addAll(stationModels);
                            } else {
                                clusterPriceListCache.clear();
                                clusterPriceListCache.addAll(stationModels);
                            }
                            listBehaviorSubject.onNext(stationModels);
                        }
                    }, new Action1<Throwable>() {
                        // A failed load emits nothing and leaves both caches as they were.
                        @Override
                        public void call(Throwable throwable) {

                        }
                    });
        }
    }

    @Override
    public void feedListUpdate(List<StationModel> stationModels) {
        // Emits only if the base class has created the subject; otherwise the list is dropped.
        if (listBehaviorSubject != null) {
            listBehaviorSubject.onNext(stationModels);
        }
    }
}
