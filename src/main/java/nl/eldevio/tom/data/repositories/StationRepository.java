/*
 * Builds the station and cluster lists for a map by combining the selected filter, a remote API
 * and a local Realm store. Filter changes arrive through getStationFilterObservable and
 * getClusterFilterObservable, which either fetch again from the API using cached map state or
 * query Realm directly. Results fetched from the API get their brands resolved through
 * brandRepository and are written to Realm asynchronously. Station lists are also pushed into
 * listBehaviorSubject, which list screens get from subscribeListToStationChanges. The lastKnown*
 * fields, userLocation and clusterListIsDistance are written by the fetch methods and read by
 * later filter reactions, so the order of calls decides which location, range and zoom a refetch
 * uses.
 */
package nl.eldevio.tom.data.repositories;

import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.List;

import nl.eldevio.tom.data.filter.Filter;
import nl.eldevio.tom.data.filter.FilterRepository;
import nl.eldevio.tom.data.models.BrandModel;
import nl.eldevio.tom.data.models.ClusterModel;
import nl.eldevio.tom.data.models.ClusterZoomModel;
import nl.eldevio.tom.data.models.LocationModel;
import nl.eldevio.tom.data.models.StationModel;
import nl.eldevio.tom.network.ApiRepository;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subjects.BehaviorSubject;

/**
 * Helper class for station stuff
 */
public abstract class StationRepository {
    protected LatLng userLocation;

    /**
     * A BehaviorSubject replays the most recent list to each new subscriber, so a list screen that
     * subscribes late still gets the current stations. It is fed by feedListAction and by
     * fetchClusters.
     */
    protected BehaviorSubject<List<StationModel>> listBehaviorSubject = BehaviorSubject.create();

    protected FilterRepository filterRepository;
    protected ApiRepository apiRepository;
    protected BrandRepository brandRepository;
    protected ProductRepository productRepository;

    public StationRepository(FilterRepository filterRepository, ApiRepository apiRepository, BrandRepository brandRepository, ProductRepository productRepository) {
        this.filterRepository = filterRepository;
        this.apiRepository = apiRepository;
        this.brandRepository = brandRepository;
        this.productRepository = productRepository;
    }

    /**
     * Stores the user location and list mode that getClusterStationList reads later, so call this
     * before fetching clusters in distance mode. The subject itself is returned rather than a new
     * stream.
     */
    public Observable<List<StationModel>> subscribeListToStationChanges(LatLng userLocation, boolean clusterListIsDistance)
    {
        this.clusterListIsDistance = clusterListIsDistance;
        this.userLocation = userLocation;
        return listBehaviorSubject;
    }

    /**
     * Attached with doOnNext so that both local filter reloads and cloud fetches reach list
     * subscribers as a side effect, without changing what the returned observable emits.
     */
    private Action1<List<StationModel>> feedListAction = new Action1<List<StationModel>>() {
        @Override
        public void call(List<StationModel> stationModels) {
            listBehaviorSubject.onNext(stationModels);
        }
    };

    public abstract void fetchListUpdate(boolean isDistance);
    public abstract void feedListUpdate(List<StationModel> stations);

    //region Stations
    // Caches
    protected LatLng lastKnownLocation;
    /**
     * A value of 0 counts as "no range known yet", and getStationFilterObservable then skips the
     * cloud refetch.
     */
    protected double lastKnownRange;

    /**
     * Runs the filter's query over all StationModel rows. copyFromRealm detaches the results, so
     * the list stays usable after realm.close() on the next line.
     */
    protected List<StationModel> getStationListWithFilter(Filter filter) {
        Realm realm = Realm.getDefaultInstance();
        List<StationModel> stationList = realm.copyFromRealm(filter.getFilterQuery(realm.where(StationModel.class)).findAll());
        realm.close();
        return stationList;
    }

    public Observable<List<StationModel>> getStationFilterObservable() {
        return filterRepository.getFilterObservable().flatMap(new Func1<Filter, Observable<List<StationModel>>>() {
            @Override
            public Observable<List<StationModel>> call(Filter filter) {
                // When the filter needs new data, stations are fetched again with the last zoom,
                // location and range. This needs a selected product and a location and range
                // recorded by an earlier getStationList call; otherwise nothing is emitted.
                // Without a cloud update, the filter is applied to the rows already stored.
                if (filter.isCloudUpdateRequired()) {
                    Integer selectedProductId = filterRepository.getSelectedValue("productId");

                    if (selectedProductId != null && lastKnownLocation != null && lastKnownRange != 0) {
                        return fetchStationsFromCloud(lastKnownZoom, lastKnownLocation, lastKnownRange, false);
                    }
                    else
                        return Observable.empty();
                }
                else {
                    return Observable.just(getStationListWithFilter(filter)).doOnNext(feedListAction);
                }
            }
        });
    }

    public Observable<StationModel> getStation(String stationId) {
        Integer productId = filterRepository.getSelectedValue("productId");
        if (productId != null) {
            // startWith emits the locally cached copy first, then the network result, so the
            // screen can show stored data while the request runs. Without a selected product
            // nothing is emitted at all.
            return apiRepository.getStation(stationId, productId).startWith(getStationSynchronous(stationId));
        }
        return Observable.empty();
    }

    /**
     * Without a selected product (no filters stored yet) the station comes without a price.
     */
    public Observable<StationModel> getStationFromCloud(String stationId) {
        // Unlike getStation, a null product id is passed straight to the API here.
        Integer productId = filterRepository.getSelectedValue("productId");
        return apiRepository.getStation(stationId, productId);
    }

    /**
     * Returns a detached copy so the caller can use it after the Realm is closed. Returns null for
     * a null id or when no stored row matches.
     */
    public StationModel getStationSynchronous(String stationId) {
        if (stationId == null)
            return null;
        Realm realm = Realm.getDefaultInstance();
        RealmQuery<StationModel> stationQuery = realm.where(StationModel.class);
        stationQuery.equalTo("id", stationId);

        StationModel stationModel = stationQuery.findFirst();
        StationModel returnModel = null;
        if (stationModel != null) {
            returnModel = realm.copyFromRealm(stationModel);
        }

        realm.close();
        return returnModel;
    }

    public Observable<List<StationModel>> fetchStationsFromCloud(float zoomLevel, LatLng location, double km, boolean zoomMoved)
    {
        // Records the zoom and switches to station mode, so a later cluster filter reaction
        // compares against this zoom.
        lastKnownZoom = zoomLevel;
        lastKnownIsStations = true;
        Integer productId = filterRepository.getSelectedValue("productId");
        if (productId != null) {
            return getStationList(productId, location, km, null).doOnNext(feedListAction);
        }
        return Observable.empty();
    }

    public Observable<List<StationModel>> getStationList(int productId, LatLng location, double km, Integer limit) {
        List<String> brandIds = filterRepository.getSelectedIds("brand.id");
        boolean showNotAffiliated = filterRepository.isShowNotAffiliated();

        // These values become the cache that getStationFilterObservable uses for refetching.
        // getClusterStationList also passes through here, and it sets the range to 0, which
        // disables that refetch.
        lastKnownLocation = location;
        lastKnownRange = km;

        // A zero coordinate is treated as missing. For example, location (0, 5.1) sends latitude
        // null and longitude 5.1.
        Double latitude = location != null && location.latitude != 0 ? location.latitude : null;
        Double longitude = location != null && location.longitude != 0 ? location.longitude : null;
        // Brand ids are comma-joined, so ["3","7"] becomes "3,7". A null or empty selection
        // becomes "".
        String brandIdString = brandIds != null && !brandIds.isEmpty() ? TextUtils.join(",", brandIds) : "";
        return apiRepository.getStationList(productId, latitude, longitude, km, brandIdString, showNotAffiliated, limit).doOnNext(new Action1<List<StationModel>>() {
            @Override
            public void call(final List<StationModel> stationModels) {
                // This Realm instance is closed only in the success or error callback, so it stays
                // open until the async write finishes. The brand replacement below changes the
                // same objects that are emitted downstream, so subscribers see the resolved brands
                // too.
                final Realm realm = Realm.getDefaultInstance();
                for (StationModel stationModel : stationModels)
                {
                    BrandModel stationModelBrand = stationModel.getBrandModel();
                    if (stationModelBrand != null)
                    {
                        stationModel.setBrandModel(brandRepository.getBrand(stationModelBrand.getId()));
                    }
                }
                realm.executeTransactionAsync(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        realm.insertOrUpdate(stationModels);
                    }
                }, new Realm.Transaction.OnSuccess() {
                    @Override
                    public void onSuccess() {
                        realm.close();
                    }
                }, new Realm.Transaction.OnError() {
                    @Override
                    public void onError(Throwable error) {
                        realm.close();
                    }
                });
            }
        });
    }
    //endregion

    //region Clusters
    //caches
    protected List<StationModel> clusterDistanceListCache = new ArrayList<>();
    protected List<StationModel> clusterPriceListCache = new ArrayList<>();

    /**
     * -1 marks that no zoom is known yet. getZoomLevel(-1) falls into bucket 1, and since -1 is
     * not 0, a cluster refetch can still run with it.
     */
    protected float lastKnownZoom = -1f;
    protected boolean lastKnownIsStations = true;
    protected boolean clusterListIsDistance = false;

    public Observable<List<ClusterModel>> getClusterFilterObservable() {
        return filterRepository.getFilterObservable().flatMap(new Func1<Filter, Observable<List<ClusterModel>>>() {
            @Override
            public Observable<List<ClusterModel>> call(Filter filter) {
                if (filter.isCloudUpdateRequired()) {
                    // Calls fetchClusters with filterChanged true, which bypasses its zoom-bucket
                    // check, so a filter change always refetches unless the last zoom is exactly
                    // 0.
                    if (lastKnownZoom != 0f)
                        return fetchClusters(lastKnownZoom, true);
                    else
                        return Observable.empty();

                }
                else {
                    // The local path may emit null when no clusters are stored for the bucket of
                    // the last zoom.
                    return Observable.just(getClusters(lastKnownZoom));
                }
            }
        });
    }

    /**
     * Looks up the stored ClusterZoomModel whose zoomLvl equals the bucket for this zoom. Returns
     * a detached cluster list, or null when that bucket has not been stored.
     */
    public List<ClusterModel> getClusters(float zoom) {
        lastKnownZoom = zoom;
        Realm realm = Realm.getDefaultInstance();
        RealmQuery<ClusterZoomModel> clusterZoomModelQuery = realm.where(ClusterZoomModel.class);
        clusterZoomModelQuery.equalTo("zoomLvl", Float.valueOf(getZoomLevel(zoom)));

        ClusterZoomModel clusterZoomModel = clusterZoomModelQuery.findFirst();
        ClusterZoomModel returnModel = null;
        if (clusterZoomModel != null) {
            returnModel = realm.copyFromRealm(clusterZoomModel);
        }

        realm.close();
        return returnModel != null ? returnModel.getClusterModels() : null;
    }

    public Observable<List<StationModel>> getClusterStationList()
    {
        Integer productId = filterRepository.getSelectedValue("productId");
        LatLng latLng = null;
        // Falls back to product 1 when none is selected. A position is sent only in distance mode,
        // with range 0 and a limit of 25.
        if (productId == null)
            productId = 1;
        if (clusterListIsDistance)
            latLng = userLocation;

        return getStationList(productId, latLng, 0, 25);
    }

    public Observable<List<ClusterModel>> getClusterList(final float zoomLevel)
    {
        lastKnownZoom = zoomLevel;
        lastKnownIsStations = false;
        Integer productId = filterRepository.getSelectedValue("productId");
        if (productId != null)
        {
            // Before the async write, resolves brands for each cluster's min- and max-price
            // station. The transaction stores the zoom model and then each of those stations on
            // its own.
            return apiRepository.getClusters(productId, getZoomLevel(zoomLevel)).doOnNext(new Action1<ClusterZoomModel>() {
                @Override
                public void call(final ClusterZoomModel clusterZoomModel) {
                    final Realm realm = Realm.getDefaultInstance();
                    for (ClusterModel clusterModel : clusterZoomModel.getClusterModels())
                    {
                        if (clusterModel.getMinPriceStation() != null &&
                                clusterModel.getMinPriceStation().getBrandModel() != null &&
                                clusterModel.getMinPriceStation().getBrandModel().getId() != null) {
                            clusterModel.getMinPriceStation().setBrandModel(brandRepository.getBrand(clusterModel.getMinPriceStation().getBrandModel().getId()));
                        }
                        if (clusterModel.getMaxPriceStation() != null &&
                                clusterModel.getMaxPriceStation().getBrandModel() != null &&
                                clusterModel.getMaxPriceStation().getBrandModel().getId() != null) {
                            clusterModel.getMaxPriceStation().setBrandModel(brandRepository.getBrand(clusterModel.getMaxPriceStation().getBrandModel().getId()));
                        }
                    }
                    realm.executeTransactionAsync(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            realm.insertOrUpdate(clusterZoomModel);
                            for (ClusterModel clusterModel : clusterZoomModel.getClusterModels())
                            {
                                if (clusterModel.getMinPriceStation() != null) realm.insertOrUpdate(clusterModel.getMinPriceStation());
                                if (clusterModel.getMaxPriceStation() != null) realm.insertOrUpdate(clusterModel.getMaxPriceStation());
                            }
                        }
                    }, new Realm.Transaction.OnSuccess() {
                        @Override
                        public void onSuccess() {
                            realm.close();
                        }
                    }, new Realm.Transaction.OnError() {
                        @Override
                        public void onError(Throwable error) {
                            realm.close();
                        }
                    });
                }
            }).flatMap(new Func1<ClusterZoomModel, Observable<List<ClusterModel>>>() {
                @Override
                public Observable<List<ClusterModel>> call(ClusterZoomModel clusterZoomModel) {
                    // Copies the RealmList into a plain ArrayList before emitting it.
                    RealmList<ClusterModel> realmList = clusterZoomModel.getClusterModels();
                    List<ClusterModel> clusterModels = new ArrayList<>(realmList.size());
                    clusterModels.addAll(realmList);
                    return Observable.just(clusterModels);
                }
            });
        }
        return Observable.empty();
    }

    public Observable<List<ClusterModel>> fetchClusters(float zoomLevel) {
        return this.fetchClusters(zoomLevel, false);
    }

    protected Observable<List<ClusterModel>> fetchClusters(final float zoomLevel, boolean filterChanged) {
        lastKnownIsStations = false;
        // A fetch runs only on a filter change or when the zoom falls into a different bucket. For
        // example, with lastKnownZoom 9.5 (bucket 9), a new zoom of 9.8 is also bucket 9 and emits
        // nothing, while 10.5 is bucket 15 and fetches.
        if (filterChanged || !(getZoomLevel(zoomLevel) == getZoomLevel(lastKnownZoom))) {
            lastKnownZoom = zoomLevel;
            // The station list is fetched and pushed to list subscribers first, and clusters are
            // requested once for each emitted station list, so the list screen updates before the
            // map does.
            return getClusterStationList().doOnNext(new Action1<List<StationModel>>() {
                @Override
                public void call(List<StationModel> stationModels) {
                    listBehaviorSubject.onNext(stationModels);
                }
            }).flatMap(new Func1<List<StationModel>, Observable<List<ClusterModel>>>() {
                @Override
                public Observable<List<ClusterModel>> call(List<StationModel> stationModels) {
                    return getClusterList(zoomLevel);
                }
            });
        }
        return Observable.empty();
    }

    protected int getZoomLevel(float zoom) {
        // Maps zoom onto buckets: ≤7 gives 1, ≤8.25 gives 2, ≤9 gives 5, ≤10 gives 9, ≤11 gives
        // 15, and anything higher gives 23. For example, 8.5 gives 5. Clusters are requested and
        // stored per bucket.
        return zoom <= 7 ? 1 : (zoom <= 8.25) ? 2 : (zoom <= 9) ? 5 : (zoom <= 10) ? 9 : (zoom <= 11) ? 15 : 23;
    }
    //endregion

    //region Location
    public Observable<LocationModel> fetchLocation(String locationId) {
        // A straight pass-through to the API; the location is not cached locally.
        return apiRepository.getLocation(locationId);
    }

    //endregion

}
