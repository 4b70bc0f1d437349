/*
 * Callback the presenter uses to show a formatted fuel cost together with the mileage it was
 * computed from.
 */
package nl.eldevio.tom.ui.details.mvp;

public interface StationDetailView {
    void setFuelCost(String fuelCost, double kmPerLiter);
}
