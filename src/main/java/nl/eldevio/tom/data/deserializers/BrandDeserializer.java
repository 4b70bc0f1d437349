/*
 * Turns brand JSON into BrandModel objects, either a single object or an array of them.
 * deserializeList hands each array element to deserialize, so both paths fill the same fields the
 * same way. Keys the JsonUtil helper does not find leave the model's own defaults in place.
 */
package nl.eldevio.tom.data.deserializers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import nl.eldevio.tom.data.models.BrandModel;

import static nl.eldevio.tom.data.JsonUtil.getJsonElement;

public class BrandDeserializer {

    /**
     * Never returns null: null input, JSON null or an empty array all give an empty list. A
     * non-array element makes Gson's getAsJsonArray throw. The brands come back in array order.
     */
    public static List<BrandModel> deserializeList(JsonElement jsonElement) {
        List<BrandModel> list = new ArrayList<>();
        if(jsonElement != null && !jsonElement.isJsonNull()) {
            JsonArray array = jsonElement.getAsJsonArray();
            if(array != null && !array.isJsonNull() && array.size() != 0) {
                for(JsonElement json : array) {
                    list.add(deserialize(json));
                }
            }
        }
        return list;
    }

    /**
     * A null or JSON-null input yields an empty BrandModel rather than null, so callers can always
     * dereference the result.
     */
    public static BrandModel deserialize(JsonElement jsonElement) {
        BrandModel model = new BrandModel();

        if (jsonElement != null && !jsonElement.isJsonNull()) {

            final JsonObject jsonObject = jsonElement.getAsJsonObject();

            final JsonElement idJson = getJsonElement(jsonObject, "id");
            if(idJson != null) {
                model.setId(idJson.getAsString());
            }

            final JsonElement nameJson = getJsonElement(jsonObject, "name");
            if(nameJson != null) {
                model.setName(nameJson.getAsString());
            }

            final JsonElement logoJson = getJsonElement(jsonObject, "logo");
            if(logoJson != null) {
                model.setLogoUrl(logoJson.getAsString());
            }

            final JsonElement isActiveJson = getJsonElement(jsonObject, "is_active");
            if(isActiveJson != null) {
                // The flag is stored as an int, so true becomes 1 and false becomes 0; without the
                // key the model's default stays.
                model.setActive(isActiveJson.getAsBoolean() ? 1 : 0);
            }
        }
        return model;
    }
}
