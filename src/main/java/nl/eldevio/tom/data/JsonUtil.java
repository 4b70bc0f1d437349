/*
 * Null-tolerant Gson lookups: both methods return null when the object is null, lacks the member,
 * or holds JSON null there.
 */
package nl.eldevio.tom.data;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class JsonUtil {

    public static JsonElement getJsonElement(final JsonObject jsonObject, final String memberName) {
        if (jsonObject != null && jsonObject.has(memberName)) {
            JsonElement memberElement = jsonObject.get(memberName);
            if (!memberElement.isJsonNull()) {
                return memberElement;
            }
        }

        return null;
    }

    public static JsonObject getJsonObject(final JsonObject jsonObject, final String memberName) {
        if (jsonObject != null && jsonObject.has(memberName)) {
            JsonElement jsonElement = jsonObject.get(memberName);
            if (!jsonElement.isJsonNull()) {
                // A member that is present but is not an object makes getAsJsonObject throw
                // instead of returning null.
                return jsonElement.getAsJsonObject();
            }
        }

        return null;
    }
}
