/*
 * Mutable bean describing one map cluster: its position plus display data for two stations, one
 * under the min prefix and one under the max prefix. Each station has an id, logo, label, price
 * and color. All fields start at Java defaults (null strings, zero numbers) and change only
 * through setters, so a reader must not assume any of them was set.
 */
package nl.eldevio.tom.ui.map.mvp;

public class ClusterViewModel {

    private double latitude;

    private double longitude;

    /**
     * Ids of the two stations the cluster presents. Each id shares its prefix with the logo,
     * label, price and color fields that describe the same station.
     */
    private String minStationId;

    private String maxStationId;


    private String minStationLogo;
    private String minStationLabel;
    /**
     * Stored and returned exactly as given; no unit or rounding is applied here.
     */
    private double minStationPrice;
    /**
     * Plain int color value; nothing here checks its format.
     */
    private int minStationColor;

    private String maxStationLogo;
    private String maxStationLabel;
    private double maxStationPrice;
    private int maxStationColor;

    /**
     * Leaves every field at its default, so a cluster at latitude and longitude 0 may simply be
     * unset.
     */
    public ClusterViewModel() {
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getMinStationLogo() {
        return minStationLogo;
    }

    public void setMinStationLogo(String minStationLogo) {
        this.minStationLogo = minStationLogo;
    }

    public String getMaxStationLogo() {
        return maxStationLogo;
    }

    public void setMaxStationLogo(String maxStationLogo) {
        this.maxStationLogo = maxStationLogo;
    }

    public double getMinStationPrice() {
        return minStationPrice;
    }

    public void setMinStationPrice(double minStationPrice) {
        this.minStationPrice = minStationPrice;
    }

    public String getMinStationLabel() {
        return minStationLabel;
    }

    public void setMinStationLabel(String minStationLabel) {
        this.minStationLabel = minStationLabel;
    }

    public double getMaxStationPrice() {
        return maxStationPrice;
    }

    public void setMaxStationPrice(double maxStationPrice) {
        this.maxStationPrice = maxStationPrice;
    }

    public String getMaxStationLabel() {
        return maxStationLabel;
    }

    public void setMaxStationLabel(String maxStationLabel) {
        this.maxStationLabel = maxStationLabel;
    }

    public String getMinStationId() {
        return minStationId;
    }

    public void setMinStationId(String minStationId) {
        this.minStationId = minStationId;
    }

    public String getMaxStationId() {
        return maxStationId;
    }

    public void setMaxStationId(String maxStationId) {
        this.maxStationId = maxStationId;
    }

    public int getMinStationColor() {
        return minStationColor;
    }

    public void setMinStationColor(int minStationColor) {
        this.minStationColor = minStationColor;
    }

    public int getMaxStationColor() {
        return maxStationColor;
    }

    public void setMaxStationColor(int maxStationColor) {
        this.maxStationColor = maxStationColor;
    }
}
