/*
 * Turns a JSON array of key/text pairs into TranslationModel items, one per element in array
 * order, storing "key" as the keyword and "text" as the text. Null input, JSON null or an empty
 * array yields an empty list, never null.
 */
package nl.eldevio.tom.data.deserializers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import nl.eldevio.tom.data.translations.TranslationModel;

import static nl.eldevio.tom.data.JsonUtil.getJsonElement;

public class TranslationsDeserializer {

    public static List<TranslationModel> deserialize(JsonElement jsonElement) {
        final List<TranslationModel> list = new ArrayList<>();

        if(jsonElement != null && !jsonElement.isJsonNull()) {
            final JsonArray array = jsonElement.getAsJsonArray();
            if(array != null && !array.isJsonNull() && array.size() != 0) {
                for(JsonElement json : array) {
                    final TranslationModel translationModel = new TranslationModel();

                    // Each element must be a JSON object or Gson throws. A missing key or text
                    // leaves that field unset but still adds the item, so duplicate or empty keys
                    // are kept as they come.
                    final JsonObject jsonObject = json.getAsJsonObject();

                    final JsonElement keywordJson = getJsonElement(jsonObject, "key");
                    if(keywordJson != null) {
                        translationModel.setKeyword(keywordJson.getAsString());
                    }

                    final JsonElement textJson = getJsonElement(jsonObject, "text");
                    if(textJson != null) {
                        translationModel.setText(textJson.getAsString());
                    }

                    list.add(translationModel);
                }
            }
        }
        return list;
    }
}
