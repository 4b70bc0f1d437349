/*
 * Realm-persisted snapshot of one product's statistics: the national price, an update count, the
 * cheapest and dearest stations, and when the snapshot was saved.
 */
package nl.eldevio.tom.data.statistics;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import nl.eldevio.tom.data.models.StationModel;

public class ProductStatisticsModel extends RealmObject {

    /**
     * The key starts at 1 and has no setter, so insertOrUpdate always overwrites the one stored
     * row. productId records which product that row currently describes.
     */
    @PrimaryKey
    private int static_id=1;

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    private int productId;
    /**
     * Epoch milliseconds set by the repository at save time. Reads compare it against a one-hour
     * freshness window.
     */
    private long lastUpdated;
    private int amountUpdated;
    private double nationalPrice;
    private StationModel minStation;
    private StationModel maxStation;

    public long getLastUpdated() {
        return this.lastUpdated;
    }

    public void setLastUpdated(long lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public int getAmountUpdated() {
        return amountUpdated;
    }

    public void setAmountUpdated(int amountUpdated) {
        this.amountUpdated = amountUpdated;
    }

    public double getNationalPrice() {
        return nationalPrice;
    }

    public void setNationalPrice(double nationalPrice) {
        this.nationalPrice = nationalPrice;
    }

    public StationModel getMinStation() {
        return minStation;
    }

    public void setMinStation(StationModel minStation) {
        this.minStation = minStation;
    }

    public StationModel getMaxStation() {
        return maxStation;
    }

    public void setMaxStation(StationModel maxStation) {
        this.maxStation = maxStation;
    }
}
