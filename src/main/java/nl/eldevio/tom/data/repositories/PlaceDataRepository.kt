/*
 * Implements PlaceRepository around a Places SDK client and declares no members.
 */
package nl.eldevio.tom.data.repositories

import com.google.android.libraries.places.api.net.PlacesClient

class PlaceDataRepository(
    private val placesClient: PlacesClient,
): PlaceRepository {
}
