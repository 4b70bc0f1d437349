package nl.eldevio.tom.ui.details.models;

import java.util.List;

/**
 * The opening hours a user reports for one station: its ranges, the station and the app's user
 * agent.
 */
public class OpeningDaysDataModel {
    private List<OpeningHoursDataModel> openingHours;
    private String vendorId;
    private String appString;

    public List<OpeningHoursDataModel> getOpeningHours() {
        return openingHours;
    }

    public void setOpeningHours(List<OpeningHoursDataModel> openingHours) {
        this.openingHours = openingHours;
    }

    public String getVendorId() {
        return vendorId;
    }

    public void setVendorId(String vendorId) {
        this.vendorId = vendorId;
    }

    public void setAppString(String appString) {
        this.appString = appString;
    }
}
