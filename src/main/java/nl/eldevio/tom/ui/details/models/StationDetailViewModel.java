/*
 * Abstract contract for a station's detail data plus three factories. The full create forwards all
 * 26 values in order to the concrete immutable class. The short create supplies defaults for the
 * last six values and delegates to the full one, and empty builds a placeholder through the short
 * create. Every instance made by these factories therefore passes the constructor's null checks on
 * id, brandName, stationName, formattedAddress and strategyPrice.
 */
package nl.eldevio.tom.ui.details.models;

import android.graphics.Color;

import java.util.List;

import nl.eldevio.tom.data.models.StrategyPrice;

public abstract class StationDetailViewModel {

    public abstract String id();

    public abstract String brandName();

    public abstract String stationName();

    public abstract boolean independent();

    public abstract boolean isHighway();

    public abstract boolean isManned();

    public abstract String formattedAddress();

    public abstract double latitude();

    public abstract double longitude();

    public abstract int priceColor();

    public abstract int extraIcon();

    public abstract String logoUrl();

    /**
     * May be null, since empty() passes null, so code iterating it must handle that case.
     */
    public abstract List<BusinessHoursViewModel> businessHoursList();

    public abstract BusinessHoursViewModel businessHoursToday();

    public abstract String formattedWashingMethods();

    public abstract String updateDateKey();

    public abstract String updateDate();

    public abstract String stationTypeInfo();

    public abstract double price();

    public abstract double fluctuation();

    public abstract boolean isStrategyPrice();

    /**
     * Non-null for instances made by create, because the constructor rejects null.
     */
    public abstract StrategyPrice strategyPrice();

    /**
     * Boxed so it can be null; the short create passes null.
     */
    public abstract Integer strategyColor();

    public abstract boolean isAffiliated();

    public abstract String todayHourKey();

    public abstract String lastUpdateSubTitle();

    /**
     * Form without strategy data. The openingHours argument becomes the businessHoursList field.
     * Its defaults satisfy the mandatory strategyPrice check, so only the first 20 arguments can
     * make construction fail.
     */
    public static StationDetailViewModel create(String id,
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
                                                List<BusinessHoursViewModel> openingHours,
                                                BusinessHoursViewModel businessHoursToday,
                                                String formattedWashingMethods,
                                                String updateDateKey,
                                                String updateDate,
                                                String stationTypeInfo,
                                                double price,
                                                double fluctuation) {
        // The literal false for isAffiliated is boxed into the full overload's Boolean parameter.
        return create(id, brandName, stationName, independent, isHighway, isManned, formattedAddress,
                latitude, longitude, priceColor, extraIcon, logoUrl, openingHours, businessHoursToday,
                formattedWashingMethods, updateDateKey, updateDate, stationTypeInfo, price, fluctuation,
                false, StrategyPrice.UNKNOWN, null, false, null, null);
    }

    /**
     * isAffiliated is a Boolean here but a boolean in the constructor. Passing null therefore
     * throws NullPointerException on unboxing, before any of the constructor's own field checks
     * run.
     */
    public static StationDetailViewModel create(String id,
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
                                                List<BusinessHoursViewModel> openingHours,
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
                                                Boolean isAffiliated,
                                                String todayHourKey,
                                                String lastUpdateSubTitle) {

        // Arguments are passed by position, and the openingHours parameter fills
        // businessHoursList. Runs of same-typed values such as the Strings and doubles would still
        // compile if swapped, so this order must stay aligned with the constructor.
        return new AutoValue_StationDetailViewModel(id,
                brandName,
                stationName,
                independent,
                isHighway,
                isManned,
                formattedAddress,
                latitude,
                longitude,
                priceColor,
                extraIcon,
                logoUrl,
                openingHours,
                businessHoursToday,
                formattedWashingMethods,
                updateDateKey,
                updateDate,
                stationTypeInfo,
                price,
                fluctuation,
                isStrategyPrice,
                strategyPrice,
                strategyColor,
                isAffiliated,
                todayHourKey,
                lastUpdateSubTitle);
    }

    /**
     * Placeholder instance built through the short create. Empty strings pass the non-null checks
     * on id, brandName, stationName and formattedAddress, and the short create supplies
     * StrategyPrice.UNKNOWN. The hours list, today's hours and washing methods are null. The int
     * zeros for latitude, longitude, price and fluctuation widen to 0.0.
     */
    public static StationDetailViewModel empty() {
        return create("",
                "",
                "",
                false,
                false,
                false,
                "",
                0,
                0,
                Color.BLACK,
                Color.WHITE,
                "",
                null,
                null,
                null,
                "",
                "",
                "",
                0,0);
    }

}
