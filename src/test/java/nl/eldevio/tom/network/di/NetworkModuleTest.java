/*
 * Builds NetworkModule with and without consumer and secret. It sends two GET requests through the
 * module's authenticated OkHttpClient to the local backend and records the X-Auth-Hash header that
 * an added network interceptor sees. With credentials, each header is Base64 of a JSON object with
 * exactly consumer, hash and nonce, both of the latter being 40 lowercase hex characters, and the
 * two headers differ. Without credentials the header is absent.
 */
package nl.eldevio.tom.network.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import nl.eldevio.tom.TestSupport;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** NetworkModule's auth hash: with consumer and secret every request carries a fresh X-Auth-Hash. */
@RunWith(RobolectricTestRunner.class)
public class NetworkModuleTest {
    /**
     * Points at the local test backend and is passed as both the first and the last NetworkModule
     * argument.
     */
    private static final String URL = "http://127.0.0.1:18089/api/products";

    @Test
    public void requestsCarryAnAuthHashOnlyWithConsumerAndSecret() throws IOException {
        TestSupport.backend();
        List<String> withCredentials = authHeaders(new NetworkModule(URL, "consumer", "secret", "jip", "stations", "key", URL));
        // One header is recorded per request, so two requests give two entries.
        assertEquals(2, withCredentials.size());
        for (String header : withCredentials) {
            JsonObject json = JsonParser.parseString(new String(Base64.decode(header, Base64.DEFAULT), StandardCharsets.UTF_8)).getAsJsonObject();
            // A size of 3 together with the three key checks means the object holds no other
            // field; json.toString() serves as the failure message.
            assertEquals(json.toString(), 3, json.size());
            assertTrue(json.has("consumer"));
            assertTrue(json.toString(), json.get("hash").getAsString().matches("[0-9a-f]{40}"));
            assertTrue(json.toString(), json.get("nonce").getAsString().matches("[0-9a-f]{40}"));
        }
        // Differing headers show the value is not reused from one request to the next.
        assertNotEquals(withCredentials.get(0), withCredentials.get(1));

        List<String> without = authHeaders(new NetworkModule(URL, null, null, "jip", "stations", "key", URL));
        // header() returns null when the header is missing, so the list holds null entries.
        assertNull(without.get(0));
    }

    /** The X-Auth-Hash header of two requests sent through the module's authenticated client. */
    private static List<String> authHeaders(NetworkModule module) throws IOException {
        List<String> headers = new ArrayList<>();
        // newBuilder keeps the module's interceptors, and the added network interceptor runs after
        // them, so it sees any header they set.
        OkHttpClient client = module.provideAuthenticatedOkHttpClient().newBuilder()
                .addNetworkInterceptor(chain -> {
                    headers.add(chain.request().header("X-Auth-Hash"));
                    return chain.proceed(chain.request());
                }).build();
        for (int i = 0; i < 2; i++) {
            // try-with-resources closes each response so its connection is released before the
            // next call.
            try (Response response = client.newCall(new Request.Builder().url(URL).build()).execute()) {
                assertEquals(200, response.code());
            }
        }
        return headers;
    }
}
