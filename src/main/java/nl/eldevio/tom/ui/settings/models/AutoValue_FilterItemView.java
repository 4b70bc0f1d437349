/*
 * Immutable value holding a filter's id, optional name and two flags, with equality, hashing and a
 * readable string form all built from those four fields.
 */
package nl.eldevio.tom.ui.settings.models;

import java.util.Objects;

final class AutoValue_FilterItemView extends FilterItemView {

  private final String id;

  private final String name;

  private final boolean isSelected;

  private final boolean isActive;

  AutoValue_FilterItemView(
      String id,
      String name,
      boolean isSelected,
      boolean isActive) {
    // Id is mandatory, so equals and hashCode can dereference it directly; name may be null.
    Objects.requireNonNull(id, "Null id");
    this.id = id;
    this.name = name;
    this.isSelected = isSelected;
    this.isActive = isActive;
  }

  @Override
  public String id() {
    return id;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public boolean isSelected() {
    return isSelected;
  }

  @Override
  public boolean isActive() {
    return isActive;
  }

  @Override
  public String toString() {
    return "FilterItemView{"
         + "id=" + id + ", "
         + "name=" + name + ", "
         + "isSelected=" + isSelected + ", "
         + "isActive=" + isActive
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any FilterItemView is a match candidate and its fields are read through the accessors, so
    // instances of another subclass compare equal when all four values match.
    if (o instanceof FilterItemView) {
      FilterItemView that = (FilterItemView) o;
      return (this.id.equals(that.id()))
           && ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()))
           && (this.isSelected == that.isSelected())
           && (this.isActive == that.isActive());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Each field is mixed in by multiplying by 1000003 and then XOR-ing its hash; booleans
    // contribute 1231 or 1237, and a null name contributes 0.
    h *= 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    h ^= (name == null) ? 0 : name.hashCode();
    h *= 1000003;
    h ^= isSelected ? 1231 : 1237;
    h *= 1000003;
    h ^= isActive ? 1231 : 1237;
    return h;
  }

}
