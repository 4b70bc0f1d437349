/*
 * Immutable day-and-hours pair whose equality, hash and text form cover both fields; day must be
 * non-null, hours may be null.
 */
package nl.eldevio.tom.ui.details.models;

final class AutoValue_BusinessHoursViewModel extends BusinessHoursViewModel {

  private final String day;
  private final String hours;

  AutoValue_BusinessHoursViewModel(
      String day,
      String hours) {
    // Only day is null-checked, which is why equals and hashCode below call day methods directly
    // but guard hours.
    if (day == null) {
      throw new NullPointerException("Null day");
    }
    this.day = day;
    this.hours = hours;
  }

  @Override
  public String day() {
    return day;
  }

  @Override
  public String hours() {
    return hours;
  }

  @Override
  public String toString() {
    return "BusinessHoursViewModel{"
        + "day=" + day + ", "
        + "hours=" + hours
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BusinessHoursViewModel) {
      BusinessHoursViewModel that = (BusinessHoursViewModel) o;
      return (this.day.equals(that.day()))
           && ((this.hours == null) ? (that.hours() == null) : this.hours.equals(that.hours()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= day.hashCode();
    h$ *= 1000003;
    // A null hours mixes in 0, matching equals, where two null hours compare equal.
    h$ ^= (hours == null) ? 0 : hours.hashCode();
    return h$;
  }

}
