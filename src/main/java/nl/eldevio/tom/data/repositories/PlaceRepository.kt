/*
 * Declares an interface with no methods, which PlaceDataRepository implements.
 */
package nl.eldevio.tom.data.repositories

interface PlaceRepository {
}
