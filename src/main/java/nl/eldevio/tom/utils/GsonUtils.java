package nl.eldevio.tom.utils;

import com.google.gson.Gson;

/**
 * The app's one Gson, shared by the Retrofit converters and the auth header.
 */
public class GsonUtils {
    private static Gson gson;

    public static synchronized Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }
}
