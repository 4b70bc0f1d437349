/*
 * Declares one shared exception instance, so every throw reuses one object.
 */
package nl.eldevio.tom.data.repositories

object PlaceException : Exception() {
}
