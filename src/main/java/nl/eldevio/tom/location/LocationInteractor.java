/*
 * Wraps Play services location and Places callbacks as RxJava observables.
 * goodEnoughQuicklyOrNothingObservable turns the fused provider's last known location into a
 * subject. getDirections chains that location into ApiRepository.getDirections, then stamps the
 * selected product id from FilterRepository onto each result. getLocationForQuery runs a Places
 * autocomplete query and fetches the coordinates and viewport of the first prediction. The Play
 * Task listeners push into subjects, so results arrive after the method has returned, and none of
 * these observables signals completion on success.
 */
package nl.eldevio.tom.location;

import android.content.Context;
import android.location.Location;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.Arrays;
import java.util.List;

import nl.eldevio.tom.data.filter.FilterRepository;
import nl.eldevio.tom.data.models.DirectionsModel;
import nl.eldevio.tom.network.ApiRepository;
import nl.eldevio.tom.utils.maps.MapUtils;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

public class LocationInteractor {
    /**
     * Source of the directions request that getDirections chains after the location lookup.
     */
    ApiRepository apiRepository;

    /**
     * Read once per directions result for the currently selected "productId" filter value.
     */
    FilterRepository filterRepository;

    /**
     * Only its last known location is read; no updates are requested through it.
     */
    private FusedLocationProviderClient locationProviderClient;

    /**
     * Used twice per query: once for autocomplete predictions and once to fetch the chosen place.
     */
    private PlacesClient placesClient;

    public LocationInteractor(Context context, ApiRepository apiRepository, FilterRepository filterRepository, FusedLocationProviderClient locationProviderClient, PlacesClient placesClient) {
        this.apiRepository = apiRepository;

        this.filterRepository = filterRepository;

        this.locationProviderClient = locationProviderClient;
        this.placesClient = placesClient;

        LocationRequest locationRequest =  LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setNumUpdates(1);
        locationRequest.setInterval(100);
    }

    /* Get the location. Location might be null. */
    public Observable<Location> goodEnoughQuicklyOrNothingObservable(boolean showProgressSpinner) {
        // A BehaviorSubject keeps the outcome, so a caller that subscribes after the task completed
        // (as getDirections does on the io scheduler) still gets it.
        final BehaviorSubject<Location> locationObservable = BehaviorSubject.create();

        // The listener runs once, when the Task finishes, which is after the subject has been
        // returned to the caller.
        locationProviderClient.getLastLocation()
                .addOnCompleteListener(task -> {
                    // Success emits the last known location, which may be null, and never
                    // completes. Failure, as without the location permission, is an error.
                    if(task.isSuccessful()) {
                        locationObservable.onNext(task.getResult());
                    } else {
                        locationObservable.onError(task.getException());
                    }
                });

        return locationObservable;
    }

    /**
     * Resolves free text to a single place: an autocomplete biased toward
     * MapUtils.LAT_LNG_BOUNDS_NETHERLANDS, then a fetch of the top prediction. Errors reach the
     * subscriber as PlaceNotFoundException, for an empty prediction list or an ApiException at
     * either step.
     */
    public Observable<Place> getLocationForQuery(String query) {
        // A PublishSubject does not replay, so late subscribers miss the place; Task listeners
        // added without an executor run on the main thread, so a subscriber attached in the same
        // main-thread call is in time.
        PublishSubject<Place> placePublishSubject = PublishSubject.create();

        // A fresh token per call gives this autocomplete request its own session.
        AutocompleteSessionToken autocompleteSessionToken = AutocompleteSessionToken.newInstance();

        // The bounds are a bias, not a restriction: predictions outside them may still be
        // returned.
        FindAutocompletePredictionsRequest request = FindAutocompletePredictionsRequest.builder()
                .setLocationBias(RectangularBounds.newInstance(
                        MapUtils.LAT_LNG_BOUNDS_NETHERLANDS))
                .setSessionToken(autocompleteSessionToken)
                .setQuery(query)
                .build();

        placesClient.findAutocompletePredictions(request)
                .addOnSuccessListener((response) -> {
                    List<AutocompletePrediction> predictions = response.getAutocompletePredictions();

                    // An empty list ends the stream with an error instead of leaving the
                    // subscriber waiting.
                    if(predictions.isEmpty()) {
                        placePublishSubject.onError(new PlaceNotFoundException());
                    } else {
                        // Only LAT_LNG and VIEWPORT are requested, which limits the fields
                        // populated on the returned Place.
                        List<Place.Field> placeFields = Arrays.asList(Place.Field.LAT_LNG, Place.Field.VIEWPORT);
                        // Takes the first prediction, the top-ranked match in the response.
                        FetchPlaceRequest placeRequest = FetchPlaceRequest.builder(predictions.get(0).getPlaceId(), placeFields)
                                .build();

                        placesClient.fetchPlace(placeRequest)
                                .addOnSuccessListener((responsePlace) -> {
                                    Place place = responsePlace.getPlace();

                                    // Emits the place without completing the subject.
                                    placePublishSubject.onNext(place);

                                    String logLocation = "Place found: " + place.getName();
                                })
                                .addOnFailureListener((exceptionPlace) -> {
                                    if (exceptionPlace instanceof ApiException) {
                                        placePublishSubject.onError(new PlaceNotFoundException());
                                    }
                                });
                    }
                })
                .addOnFailureListener((e) -> {
                    e.printStackTrace();
                    // An ApiException becomes PlaceNotFoundException, so callers see the same
                    // error type as for an empty result.
                    if (e instanceof ApiException) {
                        placePublishSubject.onError(new PlaceNotFoundException());
                    }
                });

        return placePublishSubject;
    }

    /**
     * Finds driving directions from the last known location to destination. A location failure is
     * logged and replaced by null through onErrorReturn. A null location maps to
     * Observable.empty(), so no request is made. After a failure the stream completes empty; after
     * a null fix it emits nothing and stays open, because the location subject never completes.
     */
    public Observable<DirectionsModel> getDirections(final LatLng destination) {
        return this.goodEnoughQuicklyOrNothingObservable(true)
                .onErrorReturn(new Func1<Throwable, Location>() {
                    @Override
                    public Location call(Throwable throwable) {
                        throwable.printStackTrace();
                        // Returning null routes a failure into the same skip path as a missing fix
                        // instead of propagating the error.
                        return null;
                    }

                }).flatMap(new Func1<Location, Observable<DirectionsModel>>() {
                    @Override
                    public Observable<DirectionsModel> call(Location location) {
                        if (location == null) {
                            return Observable.empty();
                        }

                        // ApiRepository.getDirections formats these as "lat,lng" strings for
                        // origin and destination.
                        return apiRepository.getDirections(location.getLatitude(), location.getLongitude(), destination.latitude, destination.longitude);
                    }
                })
                .map(new Func1<DirectionsModel, DirectionsModel>() {
                    @Override
                    public DirectionsModel call(DirectionsModel directionsModel) {

                        // The cast throws ClassCastException if a non-Integer is stored under
                        // "productId", which ends the stream with an error; a missing value leaves
                        // the model's product id unchanged.
                        Integer productId = (Integer) filterRepository.getSelectedValue("productId");
                        if (productId != null) {
                            directionsModel.setProductId(productId);
                        }

                        return directionsModel;
                    }
                })
                .subscribeOn(Schedulers.io());
    }
}
