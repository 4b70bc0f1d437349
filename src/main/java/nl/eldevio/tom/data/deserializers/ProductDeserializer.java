/*
 * Turns a JSON array of products into ProductModel items that hold only an id and a name, one per
 * array element and in array order. Null input, JSON null or an empty array yield an empty list
 * rather than null.
 */
package nl.eldevio.tom.data.deserializers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import nl.eldevio.tom.data.models.ProductModel;

import static nl.eldevio.tom.data.JsonUtil.getJsonElement;

public class ProductDeserializer {

    public static List<ProductModel> deserialize(JsonElement jsonElement) {
        List<ProductModel> list = new ArrayList<>();
        if(jsonElement != null && !jsonElement.isJsonNull()) {
            final JsonArray array = jsonElement.getAsJsonArray();
            if(array != null && !array.isJsonNull() && array.size() != 0) {
                for(JsonElement json : array) {
                    final ProductModel productModel = new ProductModel();

                    // Each element must be a JSON object or Gson throws. A missing id or name only
                    // leaves that field unset, and the product is still added.
                    final JsonObject jsonObject = json.getAsJsonObject();

                    final JsonElement idJson = getJsonElement(jsonObject, "id");
                    if(idJson != null) {
                        productModel.setId(idJson.getAsString());
                    }

                    final JsonElement nameJson = getJsonElement(jsonObject, "name");
                    if(nameJson != null) {
                        productModel.setName(nameJson.getAsString());
                    }

                    list.add(productModel);
                }
            }
        }
        return list;
    }
}
