/*
 * Error signalling that a place query found no usable match.
 */
package nl.eldevio.tom.location;

public class PlaceNotFoundException extends Throwable {
}
