/*
 * Reads a travel distance and duration from a directions-style JSON response into a
 * DirectionsModel. Only the first leg of the first route is examined, and its distance.value and
 * duration.value become meters and seconds. At each level of nesting a missing or empty part ends
 * the descent, and the model is returned with whatever it holds so far.
 */
package nl.eldevio.tom.data.deserializers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import nl.eldevio.tom.data.models.DirectionsModel;

import static nl.eldevio.tom.data.JsonUtil.getJsonElement;
import static nl.eldevio.tom.data.JsonUtil.getJsonObject;

public class LocationDeserializer {

    /**
     * The input must be a JSON object, because getAsJsonObject is called without a guard.
     */
    public static DirectionsModel deserialize(JsonElement jsonElement) {

        final JsonObject jsonObject = jsonElement.getAsJsonObject();

        final DirectionsModel model = new DirectionsModel();

        final JsonElement routes = getJsonElement(jsonObject, "routes");
        if(routes != null) {

            final JsonArray routesArray = routes.getAsJsonArray();
            if(routesArray.size() > 0) {

                // Only routes[0] and then legs[0] are used; any further routes or legs are
                // ignored.
                final JsonElement legs = getJsonElement(routesArray.get(0).getAsJsonObject(), "legs");
                final JsonArray legsArray = legs.isJsonArray() && !legs.isJsonNull() ? legs.getAsJsonArray() : null;
                if(legsArray != null && legsArray.size() > 0) {
                    JsonObject legObject = legsArray.get(0) != null && !legsArray.get(0).isJsonNull() ? legsArray.get(0).getAsJsonObject() : null;
                    // A JSON-null first leg returns the still-empty model early.
                    if(legObject == null) {
                        return model;
                    }

                    final JsonObject distanceObject = getJsonObject(legObject, "distance");
                    if(distanceObject != null) {
                        final JsonElement value = getJsonElement(distanceObject, "value");
                        if(value != null) {
                            // Read as an int, so e.g. "distance": {"value": 1530} gives 1530
                            // meters; duration.value is handled the same way into seconds.
                            model.setDistanceMeters(value.getAsInt());
                        }
                    }

                    final JsonObject durationObject = getJsonObject(legObject, "duration");
                    if(durationObject != null) {
                        final JsonElement value = getJsonElement(durationObject, "value");
                        if(value != null) {
                            model.setDurationSeconds(value.getAsInt());
                        }
                    }
                }
            }
        }
        return model;
    }
}
