/*
 * Fronts the backend and directions Retrofit services. Each method calls one endpoint and runs the
 * Result through HttpErrorHandling, so HTTP and transport failures become ServerException. It then
 * reads the body as a string, parses it with Gson's JsonParser and hands the tree to a
 * deserializer. Requests run on the io scheduler, and every result except translations is observed
 * on the Android main thread. The five fields are filled after construction by
 * ApiRepository_MembersInjector, so the methods fail on null fields if called before injection.
 */
package nl.eldevio.tom.network;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import nl.eldevio.tom.data.deserializers.BrandDeserializer;
import nl.eldevio.tom.data.deserializers.ClusterDeserializer;
import nl.eldevio.tom.data.deserializers.LocationDeserializer;
import nl.eldevio.tom.data.deserializers.ProductDeserializer;
import nl.eldevio.tom.data.deserializers.ProductStatisticsDeserializer;
import nl.eldevio.tom.data.deserializers.StationDeserializer;
import nl.eldevio.tom.data.deserializers.TranslationsDeserializer;
import nl.eldevio.tom.data.models.BrandModel;
import nl.eldevio.tom.data.models.ClusterZoomModel;
import nl.eldevio.tom.data.models.DirectionsModel;
import nl.eldevio.tom.data.models.LocationModel;
import nl.eldevio.tom.data.models.ProductModel;
import nl.eldevio.tom.data.models.StationModel;
import nl.eldevio.tom.data.statistics.ProductStatisticsModel;
import nl.eldevio.tom.data.translations.TranslationModel;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ApiRepository {
    /**
     * Backend endpoints; every call passes apiAppName as the app_name query parameter.
     */
    ApiService apiService;
    /**
     * Used only by getDirections.
     */
    GoogleApiService googleApiService;

    String apiAppName;

    /**
     * Sent as the key query parameter of the directions request.
     */
    String mapsApiKey;

    /**
     * Path segment substituted for {resource} in the station list and station detail endpoints.
     */
    String resourceString;

    public Observable<ProductStatisticsModel> getProductStatistics(int productId) {
        return apiService.getProductStatistics(productId, apiAppName)
                .compose(HttpErrorHandling.httpErrorResponseHandling())
                .map(response -> {
                    try {
                        // Reading the body with string() can throw IOException; wrapping it in
                        // RuntimeException lets RxJava deliver it as onError, and every parse step
                        // below does the same.
                        return ProductStatisticsDeserializer.deserialize(new JsonParser().parse(response.string()));
                    } catch (IOException e) {
                        throw new RuntimeException(e);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<StationModel>> getStationList(Integer productId, Double lat, Double lng, double radius, String brandIds, boolean affiliated, Integer limit) {
        // affiliated true sends is_affiliated as null, which Retrofit leaves out of the URL; false
        // sends is_affiliated=1. A null productId, lat, lng or limit is omitted the same way.
        return apiService.getStationList(resourceString, productId, lat, lng, radius, brandIds, affiliated? null: 1, limit, apiAppName)
                .compose(HttpErrorHandling.httpErrorResponseHandling())
                .map(stationListResponse -> {
                    try {
                        // The body is trimmed before parsing here, unlike the other endpoints.
                        return StationDeserializer.deserializeList(new JsonParser().parse(stationListResponse.string().trim()));
                    } catch (IOException e) {
                        throw new RuntimeException(e);
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<StationModel> getStation(String stationId, Integer productId) {
        return apiService.getStationInfo(resourceString, stationId, productId, apiAppName)
                .compose(HttpErrorHandling.httpErrorResponseHandling())
                .map(response -> {
                    try {
                        return StationDeserializer.deserialize(new JsonParser().parse(response.string()));
                    } catch (IOException e) {
                        throw new RuntimeException(e);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ClusterZoomModel> getClusters(final int productId, final int zoomlevel) {
        return apiService.getClusters(productId, zoomlevel, apiAppName)
                .compose(HttpErrorHandling.httpErrorResponseHandling())
                .map(clusterListResponse -> {
                    try {
                        // zoomlevel goes to the deserializer as well as to the request.
                        return ClusterDeserializer.deserialize(new JsonParser().parse(clusterListResponse.string()), zoomlevel);
                    } catch (IOException e) {
                        throw new RuntimeException(e);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<LocationModel> getLocation(String locationId) {
        return apiService.getLocationId(locationId, apiAppName)
                .compose(HttpErrorHandling.httpErrorResponseHandling())
                .map(response -> {
                    try {
                        // Location detail is parsed by StationDeserializer's location variant.
                        return StationDeserializer.deserializeLocation(new JsonParser().parse(response.string()));
                    } catch (IOException e) {
                        throw new RuntimeException(e);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * There is no observeOn here, so subscribers receive translations on an io thread and must
     * switch to the main thread themselves before touching views.
     */
    public Observable<List<TranslationModel>> getTranslations() {
        return apiService.getTranslations(apiAppName)
                .compose(HttpErrorHandling.httpErrorResponseHandling())
                .map(response -> {
                    try {
                        return TranslationsDeserializer.deserialize(new JsonParser().parse(response.string()));
                    } catch (IOException e) {
                        throw new RuntimeException(e);
                    }
                })
                .subscribeOn(Schedulers.io());
    }

    public Observable<List<BrandModel>> getBrands(String vendorType) {
        return apiService.getBrands(vendorType, apiAppName)
                .compose(HttpErrorHandling.httpErrorResponseHandling())
                .map(response -> {
                    try {
                        return BrandDeserializer.deserializeList(new JsonParser().parse(response.string()));
                    } catch (IOException e) {
                        throw new RuntimeException(e);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<ProductModel>> getProducts(String vendorType) {
        return apiService.getProducts(vendorType, apiAppName)
                .compose(HttpErrorHandling.httpErrorResponseHandling())
                .map(response -> {
                    try {
                        return ProductDeserializer.deserialize(new JsonParser().parse(response.string()));
                    } catch (IOException e) {
                        throw new RuntimeException(e);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Boolean> postFeedback(HashMap<String, String> params) {
        return apiService.postFeedback(params, apiAppName)
                .compose(HttpErrorHandling.httpErrorResponseHandling())
                .map(responseBody -> true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<DirectionsModel> getDirections(final double fromLat, final double fromLng, final double toLat, final double toLng) {
        // Locale.US keeps the decimal separator a dot, and %f prints six decimals, so 52.37, 4.89
        // becomes "52.370000,4.890000". A comma locale such as Dutch would instead give
        // "52,370000", which breaks the lat,lng pair.
        return googleApiService.getDirections(mapsApiKey, String.format(Locale.US, "%f,%f", fromLat, fromLng), String.format(Locale.US, "%f,%f", toLat, toLng), true, "driving")
                .compose(HttpErrorHandling.httpErrorResponseHandling())
                .map(response -> {
                    try {
                        return LocationDeserializer.deserialize(new JsonParser().parse(response.string()));
                    } catch (IOException e) {
                        throw new RuntimeException(e);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
