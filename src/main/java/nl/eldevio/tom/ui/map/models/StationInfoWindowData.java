/*
 * Public factory and accessor contract for info window data. create hands its four arguments to
 * the package-private concrete class, which rejects a null labelKey.
 */
package nl.eldevio.tom.ui.map.models;

public abstract class StationInfoWindowData {

    public static StationInfoWindowData create(
            int color,
            String logoUrl,
            double price,
            String labelKey
    ) {
        return new AutoValue_StationInfoWindowData(
                color,
                logoUrl,
                price,
                labelKey
        );
    }

    public abstract int color();

    public abstract String logoUrl();

    public abstract double price();

    public abstract String labelKey();
}
