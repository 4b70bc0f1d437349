/*
 * Declares the backend's Retrofit endpoints, relative to the base URL the Retrofit instance is
 * built with. Each method returns Observable<Result<ResponseBody>>, where a Result carries either
 * the HTTP response or the transport failure. Failures therefore arrive as items, which
 * HttpErrorHandling turns into errors, and the raw body is left for ApiRepository to parse. Every
 * endpoint takes app_name, and null @Query arguments are left out of the URL.
 */
package nl.eldevio.tom.network;

import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.adapter.rxjava.Result;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface ApiService {
    /**
     * {resource} is filled from the resource argument, which ApiRepository supplies from its
     * resourceString field. radius is a primitive double, so it is always sent.
     */
    @GET("{resource}")
    Observable<Result<ResponseBody>>getStationList(
            @Path("resource") String resource,
            @Query("product_id") Integer productId,
            @Query("latitude") Double latitude,
            @Query("longitude") Double longitude,
            @Query("radius") double radius,
            @Query("brand_ids") String brandId,
            @Query("is_affiliated") Integer isAffiliated,
            @Query("limit") Integer limit,
            @Query("app_name") String apiAppName);

    @GET("clusters")
    Observable<Result<ResponseBody>>getClusters(
            @Query("product_id") int productId,
            @Query("zoomlevel") int zoomlevel,
            @Query("app_name") String apiAppName);

    /**
     * product_id may be null and is then omitted.
     */
    @GET("{resource}/{station_id}")
    Observable<Result<ResponseBody>>getStationInfo(
            @Path("resource") String resource,
            @Path("station_id") String stationId,
            @Query("product_id") Integer productId,
            @Query("app_name") String apiAppName);

    @GET("locations/{location_id}")
    Observable<Result<ResponseBody>> getLocationId(@Path("location_id") String locationId, @Query("app_name") String apiAppName);

    @GET("brands")
    Observable<Result<ResponseBody>> getBrands(@Query("vendor_type") String vendorType, @Query("app_name") String apiAppName);

    @GET("cms/strings")
    Observable<Result<ResponseBody>> getTranslations(@Query("app_name") String apiAppName);

    @GET("products")
    Observable<Result<ResponseBody>> getProducts(@Query("vendor_type") String vendorType, @Query("app_name") String apiAppName);

    /**
     * The map is the request body, serialized by the Retrofit converter; app_name still goes in
     * the query string.
     */
    @POST("feedback")
    Observable<Result<ResponseBody>> postFeedback(@Body HashMap<String, String> params, @Query("app_name") String apiAppName);

    @GET("products/{product_id}/statistics")
    Observable<Result<ResponseBody>> getProductStatistics(@Path("product_id") int productId, @Query("app_name") String apiAppName);
}
