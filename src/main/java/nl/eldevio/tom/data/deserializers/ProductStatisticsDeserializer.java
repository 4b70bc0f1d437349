/*
 * Builds one ProductStatisticsModel from a JSON object: the updated count, the national price, and
 * the cheapest and dearest stations. Both stations are parsed by StationDeserializer.deserialize.
 */
package nl.eldevio.tom.data.deserializers;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import nl.eldevio.tom.data.statistics.ProductStatisticsModel;

import static nl.eldevio.tom.data.JsonUtil.getJsonElement;

public class ProductStatisticsDeserializer {

    /**
     * There is no null guard, so the input must be a JSON object. Absent keys leave the model's
     * defaults.
     */
    public static ProductStatisticsModel deserialize(JsonElement jsonElement) {
        final ProductStatisticsModel model = new ProductStatisticsModel();
        final JsonObject jsonObject = jsonElement.getAsJsonObject();

        final JsonElement amountJson = getJsonElement(jsonObject, "amount_updated");
        if(amountJson != null) {
            model.setAmountUpdated(amountJson.getAsInt());
        }

        final JsonElement priceJson = getJsonElement(jsonObject, "national_price");
        if(priceJson != null) {
            model.setNationalPrice(priceJson.getAsDouble());
        }

        final JsonElement minStation = getJsonElement(jsonObject, "min_station");
        if(minStation != null) {
            // These stations skip the coordinate and brand filter applied in
            // StationDeserializer.deserializeList.
            model.setMinStation(StationDeserializer.deserialize(minStation));
        }

        final JsonElement maxStation = getJsonElement(jsonObject, "max_station");
        if(maxStation != null) {
            model.setMaxStation(StationDeserializer.deserialize(maxStation));
        }

        return model;
    }
}
