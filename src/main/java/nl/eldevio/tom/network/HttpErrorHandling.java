/*
 * Turns each Retrofit Result into either the response body or a ServerException.
 * httpErrorResponseHandling packages handleResponse as a Transformer, applied with compose, that
 * flatMaps every Result to one body item or one error, so a failed request ends the stream with
 * onError.
 */
package nl.eldevio.tom.network;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.adapter.rxjava.Result;

import rx.Observable;
import rx.functions.Func1;

public class HttpErrorHandling {
    public static Observable.Transformer<Result<ResponseBody>, ResponseBody> httpErrorResponseHandling() {
        return new Observable.Transformer<Result<ResponseBody>, ResponseBody>() {

            @Override
            public Observable<ResponseBody> call(Observable<Result<ResponseBody>> observable) {
                return observable.flatMap(new Func1<Result<ResponseBody>, Observable<ResponseBody>>() {
                    @Override
                    public Observable<ResponseBody> call(Result<ResponseBody> responseResult) {
                        return handleResponse(responseResult);
                    }
                });
            }

        };
    }

    /**
     * A null response means the request got no HTTP reply, as on a network failure; the
     * ServerException is then created without a cause.
     */
    private static <T> Observable<T> handleResponse(Result<T> responseResult) {
        if (responseResult == null || responseResult.response() == null) {
            return Observable.error(new ServerException());
        }

        Response<T> response = responseResult.response();
        // The body observable is built first and is replaced below when the status is not 2xx.
        Observable<T> observable = Observable.just(responseResult.response().body());
        if (!response.isSuccessful()) {
            int responseCode = response.code();

            // Server errors (500–599) and 401 produce a bare ServerException; any other non-2xx
            // code, such as 404, passes responseResult.error() as the cause.
            if (responseCode >= 500 && responseCode <= 599) {
                observable = Observable.error(new ServerException());
            }else if (responseCode == 401) {
                observable = Observable.error(new ServerException());
            } else {
                observable = Observable.error(new ServerException(responseResult.error()));
            }
        }

        return observable;
    }
}
