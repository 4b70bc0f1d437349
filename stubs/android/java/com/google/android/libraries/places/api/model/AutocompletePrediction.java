// Stand-in for the Places SDK's AutocompletePrediction (Places answers from Google's servers, which
// this build cannot reach): one place that matches a query.
package com.google.android.libraries.places.api.model;

public final class AutocompletePrediction {
    private final String placeId;

    public AutocompletePrediction(String placeId) {
        this.placeId = placeId;
    }

    public String getPlaceId() {
        return placeId;
    }
}
