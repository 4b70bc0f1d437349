/*
 * Builds one ClusterZoomModel for a caller-given zoom level from a JSON array of map clusters.
 * Each array item becomes a ClusterModel holding its position, station count, price display method
 * and a cheapest and a dearest station. Those two stations go through
 * StationDeserializer.deserialize, so they carry the same full field set as any parsed station.
 * There is no null guard at the top, so the caller must pass a non-null array.
 */
package nl.eldevio.tom.data.deserializers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import nl.eldevio.tom.data.models.ClusterModel;
import nl.eldevio.tom.data.models.ClusterZoomModel;
import nl.eldevio.tom.data.models.StationModel;

import static nl.eldevio.tom.data.JsonUtil.getJsonElement;
import static nl.eldevio.tom.data.JsonUtil.getJsonObject;

public class ClusterDeserializer {

    /**
     * The zoom value is stored unchecked. Gson's getAs conversions throw on elements of the wrong
     * shape, so one malformed item aborts the whole call and no partial zoom model is returned.
     */
    public static ClusterZoomModel deserialize(JsonElement jsonElement, int zoom) throws JsonParseException {
        JsonArray array = jsonElement.getAsJsonArray();

        ClusterZoomModel zoomModel = new ClusterZoomModel();
        zoomModel.setZoomLvl(zoom);

        for(JsonElement item : array) {
            final ClusterModel clusterModel = new ClusterModel();
            final JsonObject jsonObject = item.getAsJsonObject();

            final JsonObject locationObject = getJsonObject(jsonObject, "location");
            // Without a location object the cluster keeps the model's default latitude and
            // longitude.
            if(locationObject != null) {

                final JsonElement latJson = getJsonElement(locationObject, "latitude");
                if(latJson != null) {
                    clusterModel.setLatitude(latJson.getAsDouble());
                }

                final JsonElement lonJson = getJsonElement(locationObject, "longitude");
                if(lonJson != null) {
                    clusterModel.setLongitude(lonJson.getAsDouble());
                }
            }

            // These are not filtered the way StationDeserializer.deserializeList filters, so a
            // station without coordinates or a brand is still attached.
            final JsonElement minStationJson = getJsonElement(jsonObject, "min_station");
            if(minStationJson != null) {
                final StationModel minStationModel = StationDeserializer.deserialize(minStationJson);
                clusterModel.setMinPriceStation(minStationModel);
            }

            final JsonElement maxStationJson = getJsonElement(jsonObject, "max_station");
            if(maxStationJson != null) {
                final StationModel maxStationModel = StationDeserializer.deserialize(maxStationJson);
                clusterModel.setMaxPriceStation(maxStationModel);
            }

            final JsonElement countJson = getJsonElement(jsonObject, "count");
            if(countJson != null) {
                // Read as a long, e.g. "count": 12 gives 12L.
                clusterModel.setCount(countJson.getAsLong());
            }

            final JsonElement priceDisplayMethod = getJsonElement(jsonObject, "price_display_method");
            if(priceDisplayMethod != null) {
                clusterModel.setPriceDisplayMethod(priceDisplayMethod.getAsString());
            }

            // Clusters are added in array order; an empty array gives a zoom model with the zoom
            // set and no clusters.
            zoomModel.addClusterModel(clusterModel);
        }

        return zoomModel;
    }
}
