/*
 * Carries a product id with a route distance in meters and a duration in seconds, and turns the
 * duration into short text. It is a plain object, not a Realm object.
 */
package nl.eldevio.tom.data.models;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public class DirectionsModel {
    private int productId;
    private double distanceMeters;
    private double durationSeconds;

    DecimalFormat df;

    public DirectionsModel() {
        // Allows at most one fractional digit. CEILING rounds toward positive infinity, so 2.31
        // would format as "2.4".
        df = new DecimalFormat("#.#");
        df.setRoundingMode(RoundingMode.CEILING);
    }

    public double getDistanceMeters() {
        return distanceMeters;
    }

    public void setDistanceMeters(double distanceMeters) {
        this.distanceMeters = distanceMeters;
    }

    public void setDurationSeconds(double durationSeconds) {
        this.durationSeconds = durationSeconds;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    /**
     * Shows whole hours, then the remaining minutes, truncated: 5400 s gives "1 uur 30", 90 s
     * gives "1", 30 s gives "0", and zero or a negative value gives "".
     */
    public String getFormatedDuration() {
        if(durationSeconds >= 3600.0) {
            return String.format("%d uur %d", (int)(durationSeconds / 3600.0), (int)((durationSeconds % 3600.0) / 60));
        } else if(durationSeconds > 0){
            return String.format("%d", (int)((durationSeconds % 3600.0) / 60));
        } else {
            return "";
        }
    }
}
