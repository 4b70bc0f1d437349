/*
 * Immutable holder for one set of home-screen fuel statistics, built by
 * ProductStatisticsViewModel.create. The constructor stores nine values and rejects a null
 * fuelAmount or product, while the two station ids may be null. equals and hashCode use the same
 * nine values, so equal instances hash alike. toString lists the values in declaration order.
 */
package nl.eldevio.tom.ui.home;

import java.util.Objects;

final class AutoValue_ProductStatisticsViewModel extends ProductStatisticsViewModel {

  private final double nationalPrice;
  private final double stationsChanged;
  private final double minStationPrice;
  /**
   * May be null when the statistics had no cheapest station, so equals and hashCode test it for
   * null before use.
   */
  private final String minStationId;
  private final double maxStationPrice;
  /**
   * May be null in the same way as minStationId.
   */
  private final String maxStationId;
  private final long lastUpdated;
  private final String fuelAmount;
  private final String product;

  AutoValue_ProductStatisticsViewModel(
      double nationalPrice,
      double stationsChanged,
      double minStationPrice,
      String minStationId,
      double maxStationPrice,
      String maxStationId,
      long lastUpdated,
      String fuelAmount,
      String product) {
    this.nationalPrice = nationalPrice;
    this.stationsChanged = stationsChanged;
    this.minStationPrice = minStationPrice;
    this.minStationId = minStationId;
    this.maxStationPrice = maxStationPrice;
    this.maxStationId = maxStationId;
    this.lastUpdated = lastUpdated;
    // Only fuelAmount and product are checked, so passing null for either throws
    // NullPointerException with this message and no instance is created.
    Objects.requireNonNull(fuelAmount, "Null fuelAmount");
    this.fuelAmount = fuelAmount;
    Objects.requireNonNull(product, "Null product");
    this.product = product;
  }

  @Override
  public double nationalPrice() {
    return nationalPrice;
  }

  @Override
  public double stationsChanged() {
    return stationsChanged;
  }

  @Override
  public double minStationPrice() {
    return minStationPrice;
  }

  @Override
  public String minStationId() {
    return minStationId;
  }

  @Override
  public double maxStationPrice() {
    return maxStationPrice;
  }

  @Override
  public String maxStationId() {
    return maxStationId;
  }

  @Override
  public long lastUpdated() {
    return lastUpdated;
  }

  @Override
  public String fuelAmount() {
    return fuelAmount;
  }

  @Override
  public String product() {
    return product;
  }

  @Override
  public String toString() {
    return "ProductStatisticsViewModel{"
        + "nationalPrice=" + nationalPrice() + ", "
        + "stationsChanged=" + stationsChanged() + ", "
        + "minStationPrice=" + minStationPrice() + ", "
        + "minStationId=" + minStationId() + ", "
        + "maxStationPrice=" + maxStationPrice() + ", "
        + "maxStationId=" + maxStationId() + ", "
        + "lastUpdated=" + lastUpdated() + ", "
        + "fuelAmount=" + fuelAmount() + ", "
        + "product=" + product()
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any ProductStatisticsViewModel can compare equal, because the values are read through
    // accessors rather than this class's fields.
    if (o instanceof ProductStatisticsViewModel) {
      ProductStatisticsViewModel that = (ProductStatisticsViewModel) o;
      // Doubles are compared by bit pattern, so NaN equals NaN while 0.0 and -0.0 differ. hashCode
      // hashes the same bits, which keeps the two methods consistent.
      return (Double.doubleToLongBits(this.nationalPrice()) == Double.doubleToLongBits(that.nationalPrice()))
           && (Double.doubleToLongBits(this.stationsChanged()) == Double.doubleToLongBits(that.stationsChanged()))
           && (Double.doubleToLongBits(this.minStationPrice()) == Double.doubleToLongBits(that.minStationPrice()))
           && ((this.minStationId() == null) ? (that.minStationId() == null) : this.minStationId().equals(that.minStationId()))
           && (Double.doubleToLongBits(this.maxStationPrice()) == Double.doubleToLongBits(that.maxStationPrice()))
           && ((this.maxStationId() == null) ? (that.maxStationId() == null) : this.maxStationId().equals(that.maxStationId()))
           && (this.lastUpdated() == that.lastUpdated())
           && (this.fuelAmount().equals(that.fuelAmount()))
           && (this.product().equals(that.product()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each value in turn is mixed in by multiplying by 1000003 and then xoring, in the same order
    // equals checks them. Each long or double bit pattern is folded to an int by xoring its high
    // 32 bits into its low ones. A null station id adds 0.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (int) ((Double.doubleToLongBits(this.nationalPrice()) >>> 32) ^ Double.doubleToLongBits(this.nationalPrice()));
    h$ *= 1000003;
    h$ ^= (int) ((Double.doubleToLongBits(this.stationsChanged()) >>> 32) ^ Double.doubleToLongBits(this.stationsChanged()));
    h$ *= 1000003;
    h$ ^= (int) ((Double.doubleToLongBits(this.minStationPrice()) >>> 32) ^ Double.doubleToLongBits(this.minStationPrice()));
    h$ *= 1000003;
    h$ ^= (minStationId() == null) ? 0 : this.minStationId().hashCode();
    h$ *= 1000003;
    h$ ^= (int) ((Double.doubleToLongBits(this.maxStationPrice()) >>> 32) ^ Double.doubleToLongBits(this.maxStationPrice()));
    h$ *= 1000003;
    h$ ^= (maxStationId() == null) ? 0 : this.maxStationId().hashCode();
    h$ *= 1000003;
    h$ ^= (int) ((this.lastUpdated() >>> 32) ^ this.lastUpdated());
    h$ *= 1000003;
    h$ ^= this.fuelAmount().hashCode();
    h$ *= 1000003;
    h$ ^= this.product().hashCode();
    return h$;
  }

}
