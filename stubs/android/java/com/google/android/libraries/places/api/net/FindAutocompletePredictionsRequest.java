// Stand-in for the Places SDK's FindAutocompletePredictionsRequest (Places answers from Google's
// servers, which this build cannot reach): a query, limited to an area.
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.RectangularBounds;

public final class FindAutocompletePredictionsRequest {
    final String query;
    final RectangularBounds locationBias;

    private FindAutocompletePredictionsRequest(String query, RectangularBounds locationBias) {
        this.query = query;
        this.locationBias = locationBias;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String query;
        private RectangularBounds locationBias;

        public Builder setQuery(String query) {
            this.query = query;
            return this;
        }

        public Builder setLocationBias(RectangularBounds locationBias) {
            this.locationBias = locationBias;
            return this;
        }

        /** Accepted for the caller's sake; the gazetteer does not bill sessions. */
        public Builder setSessionToken(AutocompleteSessionToken token) {
            return this;
        }

        public FindAutocompletePredictionsRequest build() {
            return new FindAutocompletePredictionsRequest(query, locationBias);
        }
    }
}
