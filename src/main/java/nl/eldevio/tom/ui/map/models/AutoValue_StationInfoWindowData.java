/*
 * Immutable holder for what a station's info window shows: a color, an optional logo URL, a price
 * and a label key. Construction rejects a null label key. equals and hashCode cover all four
 * fields and treat a null logo URL as equal only to another null.
 */
package nl.eldevio.tom.ui.map.models;

final class AutoValue_StationInfoWindowData extends StationInfoWindowData {

  private final int color;
  private final String logoUrl;
  private final double price;
  private final String labelKey;

  AutoValue_StationInfoWindowData(
      int color,
      String logoUrl,
      double price,
      String labelKey) {
    this.color = color;
    this.logoUrl = logoUrl;
    this.price = price;
    // labelKey is checked after the other fields are assigned, but a throw leaves no object
    // behind, so this order has no visible effect.
    if (labelKey == null) {
      throw new NullPointerException("Null labelKey");
    }
    this.labelKey = labelKey;
  }

  @Override
  public int color() {
    return color;
  }

  @Override
  public String logoUrl() {
    return logoUrl;
  }

  @Override
  public double price() {
    return price;
  }

  @Override
  public String labelKey() {
    return labelKey;
  }

  @Override
  public String toString() {
    return "StationInfoWindowData{"
        + "color=" + color + ", "
        + "logoUrl=" + logoUrl + ", "
        + "price=" + price + ", "
        + "labelKey=" + labelKey
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof StationInfoWindowData) {
      StationInfoWindowData that = (StationInfoWindowData) o;
      return (this.color == that.color())
           && ((this.logoUrl == null) ? (that.logoUrl() == null) : this.logoUrl.equals(that.logoUrl()))
           && (Double.doubleToLongBits(this.price) == Double.doubleToLongBits(that.price()))
           && (this.labelKey.equals(that.labelKey()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= color;
    h *= 1000003;
    h ^= (logoUrl == null) ? 0 : this.logoUrl.hashCode();
    h *= 1000003;
    // The price's 64-bit pattern is folded to 32 bits by XOR-ing its high and low halves, the same
    // rule Double.hashCode uses.
    h ^= (int) ((Double.doubleToLongBits(this.price) >>> 32) ^ Double.doubleToLongBits(this.price));
    h *= 1000003;
    h ^= labelKey.hashCode();
    return h;
  }

}
