/*
 * Maps station JSON into StationModel objects. deserialize fills one model from many optional
 * keys, including nested location, address, price, price strategy and opening hours, and accepts
 * alternative key names for id, price and distance. deserializeList runs each array item through
 * deserialize and keeps only stations that have coordinates and a brand id. deserializeLocation
 * separately extracts station and carwash ids from a vendors object.
 */
package nl.eldevio.tom.data.deserializers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

import nl.eldevio.tom.data.models.BrandModel;
import nl.eldevio.tom.data.models.LocationModel;
import nl.eldevio.tom.data.models.OpeningHoursModel;
import nl.eldevio.tom.data.models.ProductModel;
import nl.eldevio.tom.data.models.StationModel;

import static nl.eldevio.tom.data.JsonUtil.getJsonElement;
import static nl.eldevio.tom.data.JsonUtil.getJsonObject;

public class StationDeserializer {

    /**
     * The input must be a JSON array or getAsJsonArray throws. An empty array gives an empty list,
     * and the stations that are kept stay in array order.
     */
    public static List<StationModel> deserializeList(JsonElement jsonElement) throws JsonParseException {

        final List<StationModel> list = new ArrayList<>();

        final JsonArray array = jsonElement.getAsJsonArray();
        if(array != null && !array.isJsonNull() && array.size() != 0) {
            for(JsonElement item : array) {
                // JSON-null entries are skipped here, before deserialize would fail on
                // getAsJsonObject.
                if(item == null || item.isJsonNull()) {
                    continue;
                }

                final StationModel stationModel = deserialize(item);
                // A station is dropped if its latitude or longitude equals exactly 0, if it has no
                // brand, or if its brand id is null or empty. For example, a station whose only
                // brand data is "brand_id": "" gets a BrandModel with an empty id and is dropped,
                // and so is one at latitude 0.0.
                if(stationModel.getLatitude() == 0 || stationModel.getLongitude() == 0 || stationModel.getBrandModel() == null ||
                        stationModel.getBrandModel().getId() == null || stationModel.getBrandModel().getId().isEmpty()) {
                    continue;
                }

                list.add(stationModel);
            }
        }

        return list;
    }

    /**
     * The input must be a JSON object. Every key is optional, and a missing one leaves the model's
     * default.
     */
    public static StationModel deserialize(JsonElement jsonElement) throws JsonParseException {
        final StationModel model = new StationModel();

        final JsonObject jsonObject = jsonElement.getAsJsonObject();

        final JsonElement idJson = getJsonElement(jsonObject, "id");
        if(idJson != null) {
            model.setId(idJson.getAsString());
        } else {
            final JsonElement stationIdJson = getJsonElement(jsonObject, "station_id");
            if(stationIdJson != null) {
                model.setId(stationIdJson.getAsString());
            }
        }

        final JsonElement nameJson = getJsonElement(jsonObject, "name");
        if(nameJson != null) {
            model.setName(nameJson.getAsString());
        }

        final JsonElement showNameJson = getJsonElement(jsonObject, "show_name");
        if(showNameJson != null) {
            model.setShowName(showNameJson.getAsBoolean());
        }

        final JsonElement brandIdJson = getJsonElement(jsonObject, "brand_id");
        final JsonObject brandObjectJson = getJsonObject(jsonObject, "brand");
        // A full "brand" object wins over "brand_id". With only "brand_id", the brand model
        // carries just its id, so name, logo and active flag stay at their defaults.
        if(brandObjectJson != null) {
            final BrandModel brandModel = BrandDeserializer.deserialize(brandObjectJson);
            model.setBrandModel(brandModel);
        } else if(brandIdJson != null) {
            final BrandModel brandModel = new BrandModel();
            brandModel.setId(brandIdJson.getAsString());
            model.setBrandModel(brandModel);
        }

        final JsonObject locationJson = getJsonObject(jsonObject, "location");
        // Coordinates and address parts are read only from inside "location"; top-level latitude
        // or address keys are not looked at.
        if(locationJson != null) {

            final JsonElement latitudeJson = getJsonElement(locationJson, "latitude");
            if(latitudeJson != null) {
                model.setLatitude(latitudeJson.getAsDouble());
            }

            final JsonElement longitudeJson = getJsonElement(locationJson, "longitude");
            if(longitudeJson != null) {
                model.setLongitude(longitudeJson.getAsDouble());
            }

            final JsonObject addressJson = getJsonObject(locationJson, "address");
            if(addressJson != null) {
                final JsonElement cityJson = getJsonElement(addressJson, "city");
                if(cityJson != null) {
                    model.setCity(cityJson.getAsString());
                }

                final JsonElement zipJson = getJsonElement(addressJson, "zip");
                if(zipJson != null) {
                    model.setZip(zipJson.getAsString());
                }

                final JsonElement streetJson = getJsonElement(addressJson, "street");
                if(streetJson != null) {
                    model.setStreet(streetJson.getAsString());
                }

                final JsonElement numberJson = getJsonElement(addressJson, "number");
                if(numberJson != null) {
                    model.setNumber(numberJson.getAsString());
                }

                final JsonElement suffixJson = getJsonElement(addressJson, "suffix");
                if(suffixJson != null) {
                    model.setSuffix(suffixJson.getAsString());
                }
            }
        }

        final JsonElement phoneJson = getJsonElement(jsonObject, "phonenumber");
        if(phoneJson != null) {
            model.setPhone(phoneJson.getAsString());
        }

        final JsonElement isMannedJson = getJsonElement(jsonObject, "is_manned");
        if(isMannedJson != null) {
            model.setManned(isMannedJson.getAsBoolean());
        }

        final JsonElement isHighwayJson = getJsonElement(jsonObject, "is_highway");
        if(isHighwayJson != null) {
            model.setHighway(isHighwayJson.getAsBoolean());
        }

        final JsonElement isIndependantJson = getJsonElement(jsonObject, "is_independent");
        if(isIndependantJson != null) {
            model.setIndependant(isIndependantJson.getAsBoolean());
        }

        final JsonElement isMultinationalJson = getJsonElement(jsonObject, "is_multinational");
        if(isMultinationalJson != null) {
            model.setMultinational(isMultinationalJson.getAsBoolean());
        }

        final JsonElement isAffiliatedJson = getJsonElement(jsonObject, "is_affiliated");
        if(isAffiliatedJson != null) {
            model.setAffiliated(isAffiliatedJson.getAsBoolean());
        }

        final JsonElement priceDisplayMethodJson = getJsonElement(jsonObject, "price_display_method");
        if(priceDisplayMethodJson != null) {
            model.setPriceDisplayMethod(priceDisplayMethodJson.getAsString());
        }

        final JsonElement productsJson = getJsonElement(jsonObject, "product_ids");
        // The value must be an array or getAsJsonArray throws. Each id becomes a bare ProductModel
        // holding only that id.
        if(productsJson != null) {
            final JsonArray productsArray = productsJson.getAsJsonArray();
            final RealmList<ProductModel> products = new RealmList<>();
            for(JsonElement item : productsArray) {
                // Only Java nulls are skipped. Each other item is read with getAsString, so
                // numeric ids arrive as strings: [3, 5] gives products "3" and "5".
                if(item == null) {
                    continue;
                }

                final ProductModel productModel = new ProductModel();
                productModel.setId(item.getAsString());
                products.add(productModel);
            }
            model.setProducts(products);
        }

        final JsonElement colorJson = getJsonElement(jsonObject, "color");
        if(colorJson != null) {
            model.setStationColor(colorJson.getAsString());
        }

        final JsonObject priceStrategyJson = getJsonObject(jsonObject, "price_strategy");
        if(priceStrategyJson != null) {

            final JsonElement strategyJson = getJsonElement(priceStrategyJson, "strategy");
            if(strategyJson != null) {
                // The strategy text is stored as priceCompared, and the strategy's own color goes
                // to strategyColor. Both are kept apart from the top-level "color" stored as
                // stationColor.
                model.setPriceCompared(strategyJson.getAsString());
            }

            final JsonElement colorStrategyJson = getJsonElement(priceStrategyJson, "color");
            if(colorStrategyJson != null) {
                model.setStrategyColor(colorStrategyJson.getAsString());
            }

            final JsonElement dateJson = getJsonElement(priceStrategyJson, "date");
            if(dateJson != null) {
                model.setStrategyDate(dateJson.getAsString());
            }
        }

        final JsonObject priceObject = getJsonObject(jsonObject, "price");
        if(priceObject != null) {
            final JsonElement price = getJsonElement(priceObject, "price");
            // "price" takes precedence; "latest_price" is used only when "price" is absent.
            if(price != null) {
                model.setPrice(price.getAsDouble());
            } else {
                final JsonElement latestPriceJson = getJsonElement(priceObject, "latest_price");
                if(latestPriceJson != null) {
                    model.setPrice(latestPriceJson.getAsDouble());
                }
            }

            final JsonElement productId = getJsonElement(priceObject, "product_id");
            if(productId != null) {
                // Unlike the string ids from "product_ids", this product id is read as an int.
                model.setProductId(productId.getAsInt());
            }

            final JsonElement distance = getJsonElement(priceObject, "average_distance");
            // "average_distance" takes precedence over "price_distance"; both fill the same
            // priceDistance field.
            if(distance != null) {
                model.setPriceDistance(distance.getAsDouble());
            } else {
                final JsonElement distanceJson = getJsonElement(priceObject, "price_distance");
                if(distanceJson != null) {
                    model.setPriceDistance(distanceJson.getAsDouble());
                }
            }

            final JsonElement stdDev = getJsonElement(priceObject, "std_dev");
            if(stdDev != null) {
                model.setPriceFluctuation(stdDev.getAsDouble());
            }

            final JsonElement colorPriceJson = getJsonElement(priceObject, "color");
            if(colorPriceJson != null) {
                // The one price color string fills both color and priceColor.
                model.setColor(colorPriceJson.getAsString());
                model.setPriceColor(colorPriceJson.getAsString());
            }

            final JsonElement dateJson = getJsonElement(priceObject, "date");
            if(dateJson != null) {
                model.setLastUpdated(dateJson.getAsString());
            }
        }

        final JsonObject openingHoursJson = getJsonObject(jsonObject, "opening_hours");

        // The opening hours model is created and passed to setOpeningHours in every case, left
        // empty when "opening_hours" is missing. Each day is copied as its raw string.
        final OpeningHoursModel openingHoursModel = new OpeningHoursModel();
        if(openingHoursJson != null) {

            final JsonElement mondayJson = getJsonElement(openingHoursJson, "monday");
            if(mondayJson != null) {
                openingHoursModel.setMonday(mondayJson.getAsString());
            }

            final JsonElement tuesdayJson = getJsonElement(openingHoursJson, "tuesday");
            if(tuesdayJson != null) {
                openingHoursModel.setTuesday(tuesdayJson.getAsString());
            }

            final JsonElement wednesdayJson = getJsonElement(openingHoursJson, "wednesday");
            if(wednesdayJson != null) {
                openingHoursModel.setWednesday(wednesdayJson.getAsString());
            }

            final JsonElement thursdayJson = getJsonElement(openingHoursJson, "thursday");
            if(thursdayJson != null) {
                openingHoursModel.setThursday(thursdayJson.getAsString());
            }

            final JsonElement fridayJson = getJsonElement(openingHoursJson, "friday");
            if(fridayJson != null) {
                openingHoursModel.setFriday(fridayJson.getAsString());
            }

            final JsonElement saturdayJson = getJsonElement(openingHoursJson, "saturday");
            if(saturdayJson != null) {
                openingHoursModel.setSaturday(saturdayJson.getAsString());
            }

            final JsonElement sundayJson = getJsonElement(openingHoursJson, "sunday");
            if(sundayJson != null) {
                openingHoursModel.setSunday(sundayJson.getAsString());
            }
        }

        model.setOpeningHours(openingHoursModel);

        return model;
    }

    /**
     * Reads vendors.station.id and vendors.carwash.id into a LocationModel. Without "vendors" both
     * ids stay unset, and a missing station or carwash object gives null through extractId.
     */
    public static LocationModel deserializeLocation(JsonElement jsonElement) {

        final LocationModel model = new LocationModel();

        final JsonObject object = jsonElement.getAsJsonObject();
        if (object != null) {

            final JsonObject vendorsObject = getJsonObject(object, "vendors");
            if (vendorsObject != null) {
                model.setStationId(extractId(getJsonObject(vendorsObject, "station")));
                model.setCarwashId(extractId(getJsonObject(vendorsObject, "carwash")));
            }
        }

        return model;
    }

    /**
     * Returns the object's "id" as a string, or null when the object or its id is absent.
     */
    private static String extractId(final JsonObject object) {
        if (object != null) {
            final JsonElement json = getJsonElement(object, "id");
            if (json != null) {
                return json.getAsString();
            }
        }
        return null;
    }
}
