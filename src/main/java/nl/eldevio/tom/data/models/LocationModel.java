package nl.eldevio.tom.data.models;

/**
 * A location as the backend names it (deep links, pushes): the station and carwash behind it.
 */
public class LocationModel {
    private String stationId;
    private String carwashId;

    public String getStationId() {
        return stationId;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public void setCarwashId(String carwashId) {
        this.carwashId = carwashId;
    }
}
