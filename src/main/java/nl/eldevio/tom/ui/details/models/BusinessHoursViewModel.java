/*
 * Day/hours pair; create returns the immutable implementation, which rejects a null day.
 */
package nl.eldevio.tom.ui.details.models;

public abstract class BusinessHoursViewModel {

    public abstract String day();

    public abstract String hours();

    public static BusinessHoursViewModel create(String day, String hours) {
        return new AutoValue_BusinessHoursViewModel(day, hours);
    }
}
