/*
 * Runs single Retrofit Result values through HttpErrorHandling.httpErrorResponseHandling() and
 * inspects a TestSubscriber. A 200 passes its body on, a 204 without a body emits null without
 * error, and error statuses or a transport failure end in ServerException. handle wraps each
 * Result in Observable.just, so every case is observed through a fresh subscriber. body wraps JSON
 * text as an application/json ResponseBody.
 */
package nl.eldevio.tom.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.adapter.rxjava.Result;
import rx.Observable;
import rx.observers.TestSubscriber;

/** HttpErrorHandling's outcomes: 2xx passes the body on, every failure becomes a ServerException. */
@RunWith(RobolectricTestRunner.class)
public class HttpErrorHandlingTest {
    @Test
    public void successesPassTheBodyAndFailuresBecomeServerExceptions() throws IOException {
        List<ResponseBody> ok = handle(Result.response(Response.success(body("[1]")))).getOnNextEvents();
        assertEquals("[1]", ok.get(0).string());
        // Response.success(null, raw) takes its status from the raw okhttp Response, whose builder
        // needs code, message, protocol and request set.
        okhttp3.Response noContent = new okhttp3.Response.Builder().code(204).message("No Content")
                .protocol(Protocol.HTTP_1_1).request(new Request.Builder().url("http://127.0.0.1/").build()).build();
        TestSubscriber<ResponseBody> empty = handle(Result.response(Response.success(null, noContent)));
        empty.assertNoErrors();
        // The empty body arrives as a null onNext event rather than being skipped.
        assertNull(empty.getOnNextEvents().get(0));

        // Client errors (401, 404) and server errors (500, 503) all map to the same exception
        // type.
        for (int code : new int[]{401, 404, 500, 503}) {
            handle(Result.response(Response.error(code, body("{}")))).assertError(ServerException.class);
        }
        // Result.error models a failure with no HTTP response at all; it also becomes
        // ServerException.
        handle(Result.error(new IOException("unreachable"))).assertError(ServerException.class);
    }

    private static TestSubscriber<ResponseBody> handle(Result<ResponseBody> result) {
        TestSubscriber<ResponseBody> subscriber = new TestSubscriber<>();
        Observable.just(result).compose(HttpErrorHandling.httpErrorResponseHandling()).subscribe(subscriber);
        return subscriber;
    }

    private static ResponseBody body(String json) {
        return ResponseBody.create(MediaType.parse("application/json"), json);
    }
}
