/*
 * Immutable value holder for one station marker on the map. The constructor stores eight fields
 * once and rejects only a null id; the accessors return them unchanged. equals and hashCode
 * compare the same eight fields, so two instances built from equal inputs are interchangeable in
 * sets and as map keys. toString prints every field in declaration order.
 */
package nl.eldevio.tom.ui.map.models;

final class AutoValue_MapStationViewModel extends MapStationViewModel {

  private final String id;
  private final String name;
  private final double latitude;
  private final double longitude;
  private final int color;
  private final int extraIcon;
  private final boolean isAffiliated;
  private final double price;

  AutoValue_MapStationViewModel(
      String id,
      String name,
      double latitude,
      double longitude,
      int color,
      int extraIcon,
      boolean isAffiliated,
      double price) {
    // Only id is required. name may be null, and equals and hashCode handle that by treating two
    // null names as equal.
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    this.name = name;
    this.latitude = latitude;
    this.longitude = longitude;
    this.color = color;
    this.extraIcon = extraIcon;
    this.isAffiliated = isAffiliated;
    this.price = price;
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
  public double latitude() {
    return latitude;
  }

  @Override
  public double longitude() {
    return longitude;
  }

  @Override
  public int color() {
    return color;
  }

  @Override
  public int extraIcon() {
    return extraIcon;
  }

  @Override
  public boolean isAffiliated() {
    return isAffiliated;
  }

  @Override
  public double price() {
    return price;
  }

  @Override
  public String toString() {
    return "MapStationViewModel{"
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "latitude=" + latitude + ", "
        + "longitude=" + longitude + ", "
        + "color=" + color + ", "
        + "extraIcon=" + extraIcon + ", "
        + "isAffiliated=" + isAffiliated + ", "
        + "price=" + price
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any MapStationViewModel implementation and reads the other side through its
    // accessors, not its fields.
    if (o instanceof MapStationViewModel) {
      MapStationViewModel that = (MapStationViewModel) o;
      // Doubles are compared by bit pattern, so NaN equals NaN but 0.0 and -0.0 differ, which
      // matches how hashCode folds them.
      return (this.id.equals(that.id()))
           && ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()))
           && (Double.doubleToLongBits(this.latitude) == Double.doubleToLongBits(that.latitude()))
           && (Double.doubleToLongBits(this.longitude) == Double.doubleToLongBits(that.longitude()))
           && (this.color == that.color())
           && (this.extraIcon == that.extraIcon())
           && (this.isAffiliated == that.isAffiliated())
           && (Double.doubleToLongBits(this.price) == Double.doubleToLongBits(that.price()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is mixed in by multiplying by the prime 1000003 and then XOR-ing that field's
    // hash. A double contributes its 64 bits folded to 32 as high XOR low. The boolean adds 1231
    // or 1237, as Boolean.hashCode does. Overflow simply wraps.
    int h = 1;
    h *= 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    h ^= (name == null) ? 0 : this.name.hashCode();
    h *= 1000003;
    h ^= (int) ((Double.doubleToLongBits(this.latitude) >>> 32) ^ Double.doubleToLongBits(this.latitude));
    h *= 1000003;
    h ^= (int) ((Double.doubleToLongBits(this.longitude) >>> 32) ^ Double.doubleToLongBits(this.longitude));
    h *= 1000003;
    h ^= color;
    h *= 1000003;
    h ^= extraIcon;
    h *= 1000003;
    h ^= isAffiliated ? 1231 : 1237;
    h *= 1000003;
    h ^= (int) ((Double.doubleToLongBits(this.price) >>> 32) ^ Double.doubleToLongBits(this.price));
    return h;
  }

}
