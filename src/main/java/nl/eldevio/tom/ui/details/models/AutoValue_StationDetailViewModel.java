/*
 * Immutable snapshot of one station's detail data: built once from 26 values, then read through
 * accessors, compared field by field and hashed in the same field order. Five references are
 * mandatory (id, brandName, stationName, formattedAddress and strategyPrice), and the constructor
 * throws NullPointerException for any of them. Every other reference may be null, and equals,
 * hashCode and toString each handle those nulls. Doubles are compared and hashed by their bit
 * patterns, which keeps equals and hashCode consistent for every double value, NaN included.
 */
package nl.eldevio.tom.ui.details.models;

import java.util.List;

import nl.eldevio.tom.data.models.StrategyPrice;

final class AutoValue_StationDetailViewModel extends StationDetailViewModel {

  private final String id;
  private final String brandName;
  private final String stationName;
  private final boolean independent;
  private final boolean isHighway;
  private final boolean isManned;
  private final String formattedAddress;
  private final double latitude;
  private final double longitude;
  /**
   * Plain int; StationDetailViewModel.empty() fills this and extraIcon with android.graphics.Color
   * constants, and equals and hashCode use the raw int.
   */
  private final int priceColor;
  private final int extraIcon;
  private final String logoUrl;
  /**
   * Holds the very list reference passed in, so later changes to the caller's list show through
   * the accessor, equals and hashCode; null is allowed and is what empty() supplies.
   */
  private final List<BusinessHoursViewModel> businessHoursList;
  /**
   * Nullable; empty() passes null here.
   */
  private final BusinessHoursViewModel businessHoursToday;
  private final String formattedWashingMethods;
  private final String updateDateKey;
  private final String updateDate;
  private final String stationTypeInfo;
  /**
   * Price and fluctuation, like the coordinates, are primitive doubles, so they can never be null
   * and default to 0.0 in empty().
   */
  private final double price;
  private final double fluctuation;
  private final boolean isStrategyPrice;
  /**
   * Required; the short create overload supplies StrategyPrice.UNKNOWN when no strategy data is
   * given.
   */
  private final StrategyPrice strategyPrice;
  /**
   * Boxed Integer so that absence can be null; the short create overload passes null.
   */
  private final Integer strategyColor;
  private final boolean isAffiliated;
  private final String todayHourKey;
  private final String lastUpdateSubTitle;

  /**
   * Takes values positionally in field order. With eleven Strings, four doubles and five booleans
   * among them, swapping two same-typed arguments still compiles and is caught only if it moves a
   * null into a mandatory slot.
   */
  AutoValue_StationDetailViewModel(
      String id,
      String brandName,
      String stationName,
      boolean independent,
      boolean isHighway,
      boolean isManned,
      String formattedAddress,
      double latitude,
      double longitude,
      int priceColor,
      int extraIcon,
      String logoUrl,
      List<BusinessHoursViewModel> businessHoursList,
      BusinessHoursViewModel businessHoursToday,
      String formattedWashingMethods,
      String updateDateKey,
      String updateDate,
      String stationTypeInfo,
      double price,
      double fluctuation,
      boolean isStrategyPrice,
      StrategyPrice strategyPrice,
      Integer strategyColor,
      boolean isAffiliated,
      String todayHourKey,
      String lastUpdateSubTitle) {
    // Each mandatory check sits just before its assignment, so construction stops at the first
    // null in parameter order and the message names that field.
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (brandName == null) {
      throw new NullPointerException("Null brandName");
    }
    this.brandName = brandName;
    if (stationName == null) {
      throw new NullPointerException("Null stationName");
    }
    this.stationName = stationName;
    this.independent = independent;
    this.isHighway = isHighway;
    this.isManned = isManned;
    if (formattedAddress == null) {
      throw new NullPointerException("Null formattedAddress");
    }
    this.formattedAddress = formattedAddress;
    this.latitude = latitude;
    this.longitude = longitude;
    this.priceColor = priceColor;
    this.extraIcon = extraIcon;
    this.logoUrl = logoUrl;
    this.businessHoursList = businessHoursList;
    this.businessHoursToday = businessHoursToday;
    this.formattedWashingMethods = formattedWashingMethods;
    this.updateDateKey = updateDateKey;
    this.updateDate = updateDate;
    this.stationTypeInfo = stationTypeInfo;
    this.price = price;
    this.fluctuation = fluctuation;
    this.isStrategyPrice = isStrategyPrice;
    // Rejecting null here lets equals and hashCode call strategyPrice.equals and
    // strategyPrice.hashCode without a guard.
    if (strategyPrice == null) {
      throw new NullPointerException("Null strategyPrice");
    }
    this.strategyPrice = strategyPrice;
    this.strategyColor = strategyColor;
    this.isAffiliated = isAffiliated;
    this.todayHourKey = todayHourKey;
    this.lastUpdateSubTitle = lastUpdateSubTitle;
  }

  @Override
  public String id() {
    return id;
  }

  @Override
  public String brandName() {
    return brandName;
  }

  @Override
  public String stationName() {
    return stationName;
  }

  @Override
  public boolean independent() {
    return independent;
  }

  @Override
  public boolean isHighway() {
    return isHighway;
  }

  @Override
  public boolean isManned() {
    return isManned;
  }

  @Override
  public String formattedAddress() {
    return formattedAddress;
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
  public int priceColor() {
    return priceColor;
  }

  @Override
  public int extraIcon() {
    return extraIcon;
  }

  @Override
  public String logoUrl() {
    return logoUrl;
  }

  @Override
  public List<BusinessHoursViewModel> businessHoursList() {
    return businessHoursList;
  }

  @Override
  public BusinessHoursViewModel businessHoursToday() {
    return businessHoursToday;
  }

  @Override
  public String formattedWashingMethods() {
    return formattedWashingMethods;
  }

  @Override
  public String updateDateKey() {
    return updateDateKey;
  }

  @Override
  public String updateDate() {
    return updateDate;
  }

  @Override
  public String stationTypeInfo() {
    return stationTypeInfo;
  }

  @Override
  public double price() {
    return price;
  }

  @Override
  public double fluctuation() {
    return fluctuation;
  }

  @Override
  public boolean isStrategyPrice() {
    return isStrategyPrice;
  }

  @Override
  public StrategyPrice strategyPrice() {
    return strategyPrice;
  }

  @Override
  public Integer strategyColor() {
    return strategyColor;
  }

  @Override
  public boolean isAffiliated() {
    return isAffiliated;
  }

  @Override
  public String todayHourKey() {
    return todayHourKey;
  }

  @Override
  public String lastUpdateSubTitle() {
    return lastUpdateSubTitle;
  }

  @Override
  public String toString() {
    // Lists every field in declaration order. Null fields print as the text null, and the list
    // prints through its own toString.
    return "StationDetailViewModel{"
        + "id=" + id + ", "
        + "brandName=" + brandName + ", "
        + "stationName=" + stationName + ", "
        + "independent=" + independent + ", "
        + "isHighway=" + isHighway + ", "
        + "isManned=" + isManned + ", "
        + "formattedAddress=" + formattedAddress + ", "
        + "latitude=" + latitude + ", "
        + "longitude=" + longitude + ", "
        + "priceColor=" + priceColor + ", "
        + "extraIcon=" + extraIcon + ", "
        + "logoUrl=" + logoUrl + ", "
        + "businessHoursList=" + businessHoursList + ", "
        + "businessHoursToday=" + businessHoursToday + ", "
        + "formattedWashingMethods=" + formattedWashingMethods + ", "
        + "updateDateKey=" + updateDateKey + ", "
        + "updateDate=" + updateDate + ", "
        + "stationTypeInfo=" + stationTypeInfo + ", "
        + "price=" + price + ", "
        + "fluctuation=" + fluctuation + ", "
        + "isStrategyPrice=" + isStrategyPrice + ", "
        + "strategyPrice=" + strategyPrice + ", "
        + "strategyColor=" + strategyColor + ", "
        + "isAffiliated=" + isAffiliated + ", "
        + "todayHourKey=" + todayHourKey + ", "
        + "lastUpdateSubTitle=" + lastUpdateSubTitle
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    // The identity shortcut skips all 26 field comparisons.
    if (o == this) {
      return true;
    }
    if (o instanceof StationDetailViewModel) {
      StationDetailViewModel that = (StationDetailViewModel) o;
      // Accepts any StationDetailViewModel and reads the other side through its accessors, not its
      // fields. Mandatory fields call equals directly, and nullable ones treat two nulls as equal.
      // Doubles compare by doubleToLongBits, so NaN equals NaN while 0.0 and -0.0 differ. The &&
      // chain stops at the first mismatching field.
      return (this.id.equals(that.id()))
           && (this.brandName.equals(that.brandName()))
           && (this.stationName.equals(that.stationName()))
           && (this.independent == that.independent())
           && (this.isHighway == that.isHighway())
           && (this.isManned == that.isManned())
           && (this.formattedAddress.equals(that.formattedAddress()))
           && (Double.doubleToLongBits(this.latitude) == Double.doubleToLongBits(that.latitude()))
           && (Double.doubleToLongBits(this.longitude) == Double.doubleToLongBits(that.longitude()))
           && (this.priceColor == that.priceColor())
           && (this.extraIcon == that.extraIcon())
           && ((this.logoUrl == null) ? (that.logoUrl() == null) : this.logoUrl.equals(that.logoUrl()))
           && ((this.businessHoursList == null) ? (that.businessHoursList() == null) : this.businessHoursList.equals(that.businessHoursList()))
           && ((this.businessHoursToday == null) ? (that.businessHoursToday() == null) : this.businessHoursToday.equals(that.businessHoursToday()))
           && ((this.formattedWashingMethods == null) ? (that.formattedWashingMethods() == null) : this.formattedWashingMethods.equals(that.formattedWashingMethods()))
           && ((this.updateDateKey == null) ? (that.updateDateKey() == null) : this.updateDateKey.equals(that.updateDateKey()))
           && ((this.updateDate == null) ? (that.updateDate() == null) : this.updateDate.equals(that.updateDate()))
           && ((this.stationTypeInfo == null) ? (that.stationTypeInfo() == null) : this.stationTypeInfo.equals(that.stationTypeInfo()))
           && (Double.doubleToLongBits(this.price) == Double.doubleToLongBits(that.price()))
           && (Double.doubleToLongBits(this.fluctuation) == Double.doubleToLongBits(that.fluctuation()))
           && (this.isStrategyPrice == that.isStrategyPrice())
           && (this.strategyPrice.equals(that.strategyPrice()))
           && ((this.strategyColor == null) ? (that.strategyColor() == null) : this.strategyColor.equals(that.strategyColor()))
           && (this.isAffiliated == that.isAffiliated())
           && ((this.todayHourKey == null) ? (that.todayHourKey() == null) : this.todayHourKey.equals(that.todayHourKey()))
           && ((this.lastUpdateSubTitle == null) ? (that.lastUpdateSubTitle() == null) : this.lastUpdateSubTitle.equals(that.lastUpdateSubTitle()));
    }
    // Anything that is not a StationDetailViewModel is unequal, including null, since instanceof
    // is false for null.
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1. For each field in declaration order it multiplies by 1000003 and then XORs in
    // that field's hash, with int overflow wrapping silently. For example, after the first field
    // h$ is 1000003 ^ id.hashCode(). Because the steps depend on order, reordering fields changes
    // every hash.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= id.hashCode();
    h$ *= 1000003;
    h$ ^= brandName.hashCode();
    h$ *= 1000003;
    h$ ^= stationName.hashCode();
    h$ *= 1000003;
    // Booleans contribute 1231 for true and 1237 for false, the same values Boolean.hashCode uses.
    h$ ^= independent ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= isHighway ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= isManned ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= formattedAddress.hashCode();
    h$ *= 1000003;
    // Folds the 64-bit pattern into 32 bits by XORing the high half into the low half, as
    // Double.hashCode does. It works on the same bits that equals compares, so equal doubles
    // always hash alike.
    h$ ^= (int) ((Double.doubleToLongBits(latitude) >>> 32) ^ Double.doubleToLongBits(latitude));
    h$ *= 1000003;
    h$ ^= (int) ((Double.doubleToLongBits(longitude) >>> 32) ^ Double.doubleToLongBits(longitude));
    h$ *= 1000003;
    h$ ^= priceColor;
    h$ *= 1000003;
    h$ ^= extraIcon;
    h$ *= 1000003;
    // Null values of nullable fields contribute 0, matching equals, where two nulls count as
    // equal.
    h$ ^= (logoUrl == null) ? 0 : logoUrl.hashCode();
    h$ *= 1000003;
    // A list's hash depends on element order and on each BusinessHoursViewModel hash, so the same
    // hours in another order give a different hash and are also unequal.
    h$ ^= (businessHoursList == null) ? 0 : businessHoursList.hashCode();
    h$ *= 1000003;
    h$ ^= (businessHoursToday == null) ? 0 : businessHoursToday.hashCode();
    h$ *= 1000003;
    h$ ^= (formattedWashingMethods == null) ? 0 : formattedWashingMethods.hashCode();
    h$ *= 1000003;
    h$ ^= (updateDateKey == null) ? 0 : updateDateKey.hashCode();
    h$ *= 1000003;
    h$ ^= (updateDate == null) ? 0 : updateDate.hashCode();
    h$ *= 1000003;
    h$ ^= (stationTypeInfo == null) ? 0 : stationTypeInfo.hashCode();
    h$ *= 1000003;
    h$ ^= (int) ((Double.doubleToLongBits(price) >>> 32) ^ Double.doubleToLongBits(price));
    h$ *= 1000003;
    h$ ^= (int) ((Double.doubleToLongBits(fluctuation) >>> 32) ^ Double.doubleToLongBits(fluctuation));
    h$ *= 1000003;
    h$ ^= isStrategyPrice ? 1231 : 1237;
    h$ *= 1000003;
    // Needs no null guard because the constructor refuses a null strategyPrice.
    h$ ^= strategyPrice.hashCode();
    h$ *= 1000003;
    h$ ^= (strategyColor == null) ? 0 : strategyColor.hashCode();
    h$ *= 1000003;
    h$ ^= isAffiliated ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (todayHourKey == null) ? 0 : todayHourKey.hashCode();
    h$ *= 1000003;
    h$ ^= (lastUpdateSubTitle == null) ? 0 : lastUpdateSubTitle.hashCode();
    return h$;
  }

}
