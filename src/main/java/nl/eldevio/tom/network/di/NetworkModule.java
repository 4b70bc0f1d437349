/*
 * Supplies the app's networking objects for dependency injection: the strings handed to the
 * constructor, a shared Gson, two OkHttpClients, two Retrofit instances and the service interfaces
 * built from them. Both clients add Accept and User-Agent headers through a network interceptor.
 * The client qualified as "authenticated" also adds an X-Auth-Hash header, but only when consumer
 * and secret were both given. ApiService goes through that authenticated client and baseUrl, while
 * GoogleApiService uses the unqualified client and googleBaseUrl, so Google requests never carry
 * the auth header. The header value is rebuilt for every request from a nonce, two SHA-1 digests
 * and Base64-encoded JSON.
 */
package nl.eldevio.tom.network.di;

import android.os.Build;
import android.util.Base64;

import com.google.gson.Gson;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;


import javax.inject.Named;
import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import nl.eldevio.tom.network.ApiService;
import nl.eldevio.tom.network.GoogleApiService;
import nl.eldevio.tom.utils.GsonUtils;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class NetworkModule {
    /**
     * Built once when the class loads; a null Build field becomes an empty string, so the header
     * never contains the text "null".
     */
    public static final String API_USER_AGENT = "benzine-Jip release v1.4.6, (Android; " +
            "SDK: " + android.os.Build.VERSION.SDK_INT + "; " +
            "Brand: " + (Build.BRAND != null ? Build.BRAND : "") + "; " +
            "Device: " + (Build.DEVICE != null ? Build.DEVICE : "") + "; " +
            "Model: " + (Build.MODEL != null ? Build.MODEL : "") + ")";

    private static final SecureRandom NONCE_RANDOM = new SecureRandom();

    /**
     * Level NONE means this interceptor logs nothing; the one instance is shared by both clients.
     */
    private static final HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor()
            .setLevel(HttpLoggingInterceptor.Level.NONE);

    /**
     * Has no fields, so a single static instance can serve both clients; it copies the request,
     * adds the two headers and passes the copy on.
     */
    private static final okhttp3.Interceptor baseInterceptor = new okhttp3.Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request.Builder builder = chain.request().newBuilder();
            builder.addHeader("Accept", "application/json");
            builder.addHeader("User-Agent", API_USER_AGENT);
            return chain.proceed(builder.build());
        }
    };

    /**
     * An instance field rather than static because it reads this module's consumer and secret;
     * every network request gets a freshly generated header value.
     */
    private final Interceptor authInterceptor = new okhttp3.Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request.Builder builder = chain.request().newBuilder();
            builder.addHeader("X-Auth-Hash", generateXAuthHash(consumer, secret, GsonUtils.getGson()));
            return chain.proceed(builder.build());
        }
    };

    private String baseUrl;
    private String consumer;
    private String secret;
    private String apiAppName;
    private String mapsApiKey;
    private String resourceString;
    private String googleBaseUrl;

    public NetworkModule(final String baseUrl, final String consumer, final String secret, final String apiAppName, final String resourceString, final String mapsApiKey, final String googleBaseUrl) {
        String url = "NetworkModule: " + baseUrl;
        this.baseUrl = baseUrl;
        this.consumer = consumer;
        this.secret = secret;
        this.apiAppName = apiAppName;
        this.mapsApiKey = mapsApiKey;
        this.resourceString = resourceString;
        this.googleBaseUrl = googleBaseUrl;
    }

    @Provides
    @Named("resourceString")
    String provideResourceString() {
        return this.resourceString;
    }

    @Provides
    @Named("apiAppName")
    String provideApiAppName() {
        return this.apiAppName;
    }

    @Provides
    @Named("mapsApiKey")
    String provideMapsApiKey() {
        return this.mapsApiKey;
    }

    @Provides
    Gson provideGson() {
        return GsonUtils.getGson();
    }

    @Provides
    @Singleton
    @Named("authenticated")
    OkHttpClient provideAuthenticatedOkHttpClient() {
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();

        builder.followRedirects(true);
        builder.followSslRedirects(true);

        // Registered as a network interceptor, so the headers are also added to each follow-up
        // request when a redirect is followed.
        builder.addNetworkInterceptor(baseInterceptor);

        // Without both credentials the auth interceptor is left out, and no X-Auth-Hash header is
        // sent at all.
        if (consumer != null && secret != null) {
            builder.addNetworkInterceptor(authInterceptor);
        }

        // As an application interceptor it sees the request before the network interceptors run,
        // so the headers they add would not appear in its output.
        builder.addInterceptor(loggingInterceptor);

        return builder.build();
    }

    /**
     * Unqualified binding without the auth interceptor; the "google" Retrofit below receives this
     * client.
     */
    @Provides
    @Singleton
    OkHttpClient provideOkHttpClient() {
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();

        builder.followRedirects(true);
        builder.followSslRedirects(true);

        builder.addNetworkInterceptor(baseInterceptor);

        builder.addInterceptor(loggingInterceptor);

        return builder.build();
    }

    /**
     * Retrofit's builder rejects a null or malformed baseUrl, and one whose path does not end in
     * "/", so a bad value fails when this is first provided.
     */
    @Provides
    @Singleton
    Retrofit provideRetrofit(Gson gson, @Named("authenticated") OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .build();
    }

    /**
     * The "google" qualifier keeps this binding apart from the unqualified Retrofit above, which
     * ApiService receives.
     */
    @Provides
    @Singleton
    @Named("google")
    Retrofit provideGoogleRetrofit(Gson gson, OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(googleBaseUrl)
                .client(okHttpClient)
                .build();
    }

    @Provides
    @Singleton
    ApiService provideApiService(Retrofit retrofit) {
        return retrofit.create(ApiService.class);
    }

    @Provides
    @Singleton
    GoogleApiService provideGoogleApiService(@Named("google") Retrofit retrofit) {
        return retrofit.create(GoogleApiService.class);
    }

    /**
     * Generate an hash for the X-Auth-Hash header, to authorize the request. This is part of the
     * autentication scheme.
     */
    private static String generateXAuthHash(String consumer, String secret, final Gson gson) {
        // only do something when we have all details
        if (consumer == null || secret == null) {
            // The authenticated client only installs the interceptor when both values are
            // non-null, so this guard does not trigger on that path.
            return "";
        }

        // Java's % keeps the sign of the dividend, so this value lies between -99997 and 99999.
        int randomPart = NONCE_RANDOM.nextInt() % 99999 + 1;
        // The cast keeps only the low 32 bits of the millisecond clock, which may be negative.
        // Both numbers are joined as text, so -123 and 45 give "-12345" before hashing into 40 hex
        // characters.
        String nonce = sha1("" + ((int) System.currentTimeMillis()) + randomPart);
        String hash = sha1("android:" + nonce + ":AUTH_SECRET_PLACEHOLDER");

        // HashMap has no fixed iteration order, so the order of fields in the JSON is not
        // guaranteed.
        Map<String, String> map = new HashMap<>();
        map.put("consumer", "android");
        map.put("hash", hash);
        map.put("nonce", nonce);

        String json = gson.toJson(map);

        // Base64.DEFAULT inserts newlines, and OkHttp rejects header values containing them, so
        // they are stripped to keep the value on one line.
        return Base64.encodeToString(json.getBytes(), Base64.DEFAULT).replace("\n", "");
    }

    /**
     * Generate a sha1 string of a given input string.
     */
    private static String sha1(String data) {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("SHA-1");
        } catch (final NoSuchAlgorithmException e) {
            // Returns "" instead of throwing, so a missing SHA-1 would quietly yield an empty
            // digest.
            return "";
        }
        // getBytes() uses the platform default charset.
        digest.update(data.getBytes());
        return hexify(digest.digest());
    }

    private static final char[] HEX_VALUES = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
                                              'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * Masking with 0xFF undoes sign extension: byte -1 becomes 255 and gives "ff", and 0x3C splits
     * into 3 and 12 and gives "3c". The output is twice the input length, so a 20-byte SHA-1
     * digest becomes 40 characters.
     */
    private static String hexify(final byte bytes[]) {
        final char[] chars = new char[bytes.length * 2];

        for (int i = 0; i < bytes.length; ++i) {
            int c = bytes[i] & 0xFF;
            chars[i * 2] = HEX_VALUES[c >>> 4];
            chars[i * 2 + 1] = HEX_VALUES[c & 0x0F];
        }

        return new String(chars);
    }
}
