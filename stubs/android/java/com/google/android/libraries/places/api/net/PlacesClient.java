// Stand-in for the Places SDK's PlacesClient (Places answers from Google's servers, which this
// build cannot reach): answers from /places/gazetteer.json on the class path, a list of Dutch
// cities and towns, on a background thread as a server would; listeners run on the main thread.
package com.google.android.libraries.places.api.net;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.RectangularBounds;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class PlacesClient {
    /** Places' status code for an unknown place id. */
    private static final int NOT_FOUND = 9011;
    private static final Executor SERVER = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "places-stand-in");
        thread.setDaemon(true);
        return thread;
    });
    private static List<Place> gazetteer;

    public PlacesClient() {
    }

    /**
     * The places whose name contains the query (ignoring case) and whose centre lies inside the
     * location bias, if one is set; names that start with the query come first. A blank query
     * matches nothing.
     */
    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        return answer(() -> {
            String query = request.query.trim().toLowerCase(Locale.ROOT);
            List<Place> found = new ArrayList<>();
            for (Place place : gazetteer()) {
                if (!query.isEmpty() && place.getName().toLowerCase(Locale.ROOT).contains(query)
                        && inside(place.getLatLng(), request.locationBias)) {
                    found.add(place);
                }
            }
            found.sort(Comparator.comparing(place -> !place.getName().toLowerCase(Locale.ROOT).startsWith(query)));
            List<AutocompletePrediction> predictions = new ArrayList<>();
            for (Place place : found) {
                predictions.add(new AutocompletePrediction(place.getId()));
            }
            return new FindAutocompletePredictionsResponse(predictions);
        });
    }

    /** The place with the id, holding only the requested fields; fails with NOT_FOUND for an unknown id. */
    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        return answer(() -> {
            for (Place place : gazetteer()) {
                if (place.getId().equals(request.placeId)) {
                    List<Place.Field> fields = request.placeFields;
                    return new FetchPlaceResponse(new Place(
                            fields.contains(Place.Field.ID) ? place.getId() : null,
                            fields.contains(Place.Field.NAME) ? place.getName() : null,
                            fields.contains(Place.Field.LAT_LNG) ? place.getLatLng() : null,
                            fields.contains(Place.Field.VIEWPORT) ? place.getViewport() : null));
                }
            }
            throw new ApiException(new Status(NOT_FOUND, "NOT_FOUND: no place with id " + request.placeId));
        });
    }

    /** Does the work on the background thread and completes the task with its answer. */
    private static <T> Task<T> answer(Callable<T> work) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        SERVER.execute(() -> {
            try {
                source.setResult(work.call());
            } catch (Exception e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }

    private static boolean inside(LatLng point, RectangularBounds bounds) {
        return bounds == null
                || (point.latitude >= bounds.getSouthwest().latitude && point.latitude <= bounds.getNortheast().latitude
                && point.longitude >= bounds.getSouthwest().longitude && point.longitude <= bounds.getNortheast().longitude);
    }

    /** Read once, on the server thread. Its "places": {"id", "name", "lat", "lng", "southwest": [lat, lng], "northeast": [lat, lng]}. */
    private static List<Place> gazetteer() throws Exception {
        if (gazetteer == null) {
            JSONArray entries;
            try (InputStream in = PlacesClient.class.getResourceAsStream("/places/gazetteer.json")) {
                entries = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("places");
            }
            List<Place> places = new ArrayList<>();
            for (int i = 0; i < entries.length(); i++) {
                JSONObject entry = entries.getJSONObject(i);
                JSONArray southwest = entry.getJSONArray("southwest");
                JSONArray northeast = entry.getJSONArray("northeast");
                places.add(new Place(entry.getString("id"), entry.getString("name"),
                        new LatLng(entry.getDouble("lat"), entry.getDouble("lng")),
                        new LatLngBounds(new LatLng(southwest.getDouble(0), southwest.getDouble(1)),
                                new LatLng(northeast.getDouble(0), northeast.getDouble(1)))));
            }
            gazetteer = places;
        }
        return gazetteer;
    }
}
