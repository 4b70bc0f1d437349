/*
 * Public contract for a map station's view data. Callers build instances only through create,
 * which passes its arguments straight to the final class in this package, so a null id fails there
 * with a NullPointerException.
 */
package nl.eldevio.tom.ui.map.models;

public abstract class MapStationViewModel {

    /**
     * Arguments are positional, so swapping latitude and longitude, or the two int arguments,
     * still compiles.
     */
    public static MapStationViewModel create(
            String id,
            String name,
            double latitude,
            double longitude,
            int color,
            int extraIcon,
            boolean isAffiliated,
            double price
    ) {
        return new AutoValue_MapStationViewModel(
                id,
                name,
                latitude,
                longitude,
                color,
                extraIcon,
                isAffiliated,
                price
        );
    }

    public abstract String id();

    public abstract String name();

    public abstract double latitude();

    public abstract double longitude();

    public abstract int color();

    public abstract int extraIcon();

    public abstract boolean isAffiliated();

    public abstract double price();
}
