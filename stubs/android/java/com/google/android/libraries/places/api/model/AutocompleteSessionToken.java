// Stand-in for the Places SDK's AutocompleteSessionToken (Places answers from Google's servers,
// which this build cannot reach): groups the requests of one search; the gazetteer ignores it.
package com.google.android.libraries.places.api.model;

public final class AutocompleteSessionToken {
    private AutocompleteSessionToken() {
    }

    public static AutocompleteSessionToken newInstance() {
        return new AutocompleteSessionToken();
    }
}
