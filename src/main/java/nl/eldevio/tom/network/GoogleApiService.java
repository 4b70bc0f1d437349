/*
 * Declares the directions JSON endpoint, which takes origin and destination as "lat,lng" strings
 * and a boolean sensor flag that Retrofit sends as the text true or false.
 */
package nl.eldevio.tom.network;

import okhttp3.ResponseBody;

import retrofit2.adapter.rxjava.Result;
import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface GoogleApiService {
    @GET("directions/json")
    Observable<Result<ResponseBody>> getDirections(
            @Query("key") String key,
            @Query("origin") String origin,
            @Query("destination") String destination,
            @Query("sensor") boolean sensor,
            @Query("mode") String mode);
}
