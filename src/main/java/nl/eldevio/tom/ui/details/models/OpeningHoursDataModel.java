/*
 * Holds a list of integer days with from and to strings. All three are set once in the constructor
 * and exposed only through getters, and the list is kept as passed.
 */
package nl.eldevio.tom.ui.details.models;

import java.util.List;

public class OpeningHoursDataModel {

    private List<Integer> days;
    private String from;
    private String to;

    public OpeningHoursDataModel(List<Integer> days, String from, String to) {
        this.days = days;
        this.from = from;
        this.to = to;
    }

    public List<Integer> getDays() {
        return days;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }
}
