/*
 * Contract for the home statistics values. create returns an AutoValue_ProductStatisticsViewModel,
 * which throws NullPointerException for a null fuelAmount or product and stores everything else as
 * given.
 */
package nl.eldevio.tom.ui.home;

public abstract class ProductStatisticsViewModel {

    public static ProductStatisticsViewModel create(double nationalPrice, double stationsChanged, double minStationPrice, String minStationId,
                                             double maxStationPrice, String maxStationId, long lastUpdated, String fuelAmount, String product) {
        return new AutoValue_ProductStatisticsViewModel(nationalPrice, stationsChanged, minStationPrice, minStationId, maxStationPrice,
                maxStationId, lastUpdated, fuelAmount, product);
    }

    public abstract double nationalPrice();

    public abstract double stationsChanged();

    public abstract double minStationPrice();

    /**
     * May be null; HomeActivity then ignores clicks on the profit row.
     */
    public abstract String minStationId();

    public abstract double maxStationPrice();

    public abstract String maxStationId();

    public abstract long lastUpdated();

    public abstract String fuelAmount();

    public abstract String product();
}
