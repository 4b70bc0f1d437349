/*
 * Converts station and cluster data models into the view models for the detail screen, the map
 * markers, the map clusters and the list rows. Each public method reads one model and builds its
 * view model in one pass. The private helpers hold the shared rules for the extra marker icon, the
 * address line and today's opening hours. Prices per litre are scaled by the litres argument where
 * one is given, and a station whose price is 0 gets the color code "invalid" instead of its own
 * color.
 */
package nl.eldevio.tom.data;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import nl.jip.benzineapp.R;
import nl.eldevio.tom.data.models.BrandModel;
import nl.eldevio.tom.data.models.ClusterModel;
import nl.eldevio.tom.data.models.OpeningHoursModel;
import nl.eldevio.tom.data.models.StationModel;
import nl.eldevio.tom.ui.details.models.BusinessHoursViewModel;
import nl.eldevio.tom.ui.details.models.StationDetailViewModel;
import nl.eldevio.tom.ui.list.models.StationListRowViewModel;
import nl.eldevio.tom.ui.map.models.MapStationViewModel;
import nl.eldevio.tom.ui.map.mvp.ClusterViewModel;
import nl.eldevio.tom.utils.StringUtils;
import nl.eldevio.tom.utils.ViewUtils;

public class StationDataMapper {

    /**
     * A null station yields the empty detail model. When the station has opening hours, the list
     * holds seven entries from Monday to Sunday and today's entry is set; without them the list
     * stays empty and today's entry is null. Price and fluctuation are multiplied by litres, so a
     * priceDistance of -0.05 with 40 litres gives -2.0.
     */
    @SuppressWarnings("ConstantConditions")
    public static StationDetailViewModel mapToViewModel(StationModel station, int litres) {
        if (station == null) {
            return StationDetailViewModel.empty();
        }

        List<BusinessHoursViewModel> openingHours = new ArrayList<>();
        BusinessHoursViewModel selectedDayOpeningHours = null;

        final OpeningHoursModel stationOpeningHours = station.getOpeningHours();

        // A null or empty day string falls back to "TOM_UnknownTimes", so a day given as "" shows
        // that label rather than a blank.
        if (stationOpeningHours != null) {

            // Mapping open hours
            openingHours.add(BusinessHoursViewModel.create(
                    "TOM_DetailMondayLabel",
                    stationOpeningHours.getMonday() != null && !stationOpeningHours.getMonday().isEmpty() ?
                            stationOpeningHours.getMonday() : "TOM_UnknownTimes"));

            openingHours.add(BusinessHoursViewModel.create(
                    "TOM_DetailTuesdayLabel",
                    stationOpeningHours.getTuesday() != null && !stationOpeningHours.getTuesday().isEmpty() ?
                            stationOpeningHours.getTuesday() : "TOM_UnknownTimes"));

            openingHours.add(BusinessHoursViewModel.create(
                    "TOM_DetailWednesdayLabel",
                    stationOpeningHours.getWednesday() != null && !stationOpeningHours.getWednesday().isEmpty() ?
                            stationOpeningHours.getWednesday() : "TOM_UnknownTimes"));

            openingHours.add(BusinessHoursViewModel.create(
                    "TOM_DetailThursdayLabel",
                    stationOpeningHours.getThursday() != null && !stationOpeningHours.getThursday().isEmpty() ?
                            stationOpeningHours.getThursday() : "TOM_UnknownTimes"));

            openingHours.add(BusinessHoursViewModel.create(
                    "TOM_DetailFridayLabel",
                    stationOpeningHours.getFriday() != null && !stationOpeningHours.getFriday().isEmpty() ?
                            stationOpeningHours.getFriday() : "TOM_UnknownTimes"));

            openingHours.add(BusinessHoursViewModel.create(
                    "TOM_DetailSaturdayLabel",
                    stationOpeningHours.getSaturday() != null && !stationOpeningHours.getSaturday().isEmpty() ?
                            stationOpeningHours.getSaturday() : "TOM_UnknownTimes"));

            openingHours.add(BusinessHoursViewModel.create(
                    "TOM_DetailSundayLabel",
                    stationOpeningHours.getSunday() != null && !stationOpeningHours.getSunday().isEmpty() ?
                            stationOpeningHours.getSunday() : "TOM_UnknownTimes"));

            // Getting selected day hours
            selectedDayOpeningHours = getTodayModel(stationOpeningHours);
        }

        String brandLogoUrl = station.getBrandModel() != null ? station.getBrandModel().getLogoUrl() : null;

        // A price of 0 replaces the station color with "invalid" before ViewUtils.parseColor; map
        // markers and list rows use the same rule.
        String colorCode = station.getPrice() == 0 ? "invalid" : station.getColor();

        return StationDetailViewModel.create(
                station.getId(), // id
                station.getBrandModel() != null ? station.getBrandModel().getName() : "", // Brand name
                station.isShowName() ? station.getName() : "", // Station name
                station.isIndependant(), // Is independent
                station.isHighway(), // Is highway
                station.isManned(), // Is manned
                formatAddress(station), //Address
                station.getLatitude(), //latitude
                station.getLongitude(), //longitude
                ViewUtils.parseColor(colorCode),//color
                getExtraIcon(station), // extra icon
                brandLogoUrl, // brand image url
                openingHours, // business hours
                selectedDayOpeningHours, // selected business hours
                null,
                "",
                "formatted date",
                null,
                station.getPriceDistance() * litres, // price
                station.getPriceFluctuation() * litres // fluctuation
        );
    }

    /**
     * Takes today's day from Calendar.getInstance, in the device's default time zone and locale,
     * and applies the same day-string rule under the "TOM_Today" label. DAY_OF_WEEK is always one
     * of the seven cases, so the result is never null; stationOpeningHours must not be null.
     */
    private static BusinessHoursViewModel getTodayModel(OpeningHoursModel stationOpeningHours) {
        BusinessHoursViewModel selectedDayOpeningHours = null;
        Calendar calendar = Calendar.getInstance();
        int dayOfTheWeek = calendar.get(Calendar.DAY_OF_WEEK);

        switch (dayOfTheWeek) {
            case Calendar.MONDAY:
                selectedDayOpeningHours = BusinessHoursViewModel.create(
                        "TOM_Today",
                        stationOpeningHours.getMonday() != null && !stationOpeningHours.getMonday().isEmpty() ?
                                stationOpeningHours.getMonday() : "TOM_UnknownTimes");
                break;
            case Calendar.TUESDAY:
                selectedDayOpeningHours = BusinessHoursViewModel.create(
                        "TOM_Today",
                        stationOpeningHours.getTuesday() != null && !stationOpeningHours.getTuesday().isEmpty() ?
                                stationOpeningHours.getTuesday() : "TOM_UnknownTimes");
                break;
            case Calendar.WEDNESDAY:
                selectedDayOpeningHours = BusinessHoursViewModel.create(
                        "TOM_Today",
                        stationOpeningHours.getWednesday() != null && !stationOpeningHours.getWednesday().isEmpty() ?
                                stationOpeningHours.getWednesday() : "TOM_UnknownTimes");
                break;
            case Calendar.THURSDAY:
                selectedDayOpeningHours = BusinessHoursViewModel.create(
                        "TOM_Today",
                        stationOpeningHours.getThursday() != null && !stationOpeningHours.getThursday().isEmpty() ?
                                stationOpeningHours.getThursday() : "TOM_UnknownTimes");
                break;
            case Calendar.FRIDAY:
                selectedDayOpeningHours = BusinessHoursViewModel.create(
                        "TOM_Today",
                        stationOpeningHours.getFriday() != null && !stationOpeningHours.getFriday().isEmpty() ?
                                stationOpeningHours.getFriday() : "TOM_UnknownTimes");
                break;
            case Calendar.SATURDAY:
                selectedDayOpeningHours = BusinessHoursViewModel.create(
                        "TOM_Today",
                        stationOpeningHours.getSaturday() != null && !stationOpeningHours.getSaturday().isEmpty() ?
                                stationOpeningHours.getSaturday() : "TOM_UnknownTimes");
                break;
            case Calendar.SUNDAY:
                selectedDayOpeningHours = BusinessHoursViewModel.create(
                        "TOM_Today",
                        stationOpeningHours.getSunday() != null && !stationOpeningHours.getSunday().isEmpty() ?
                                stationOpeningHours.getSunday() : "TOM_UnknownTimes");
                break;
        }
        return selectedDayOpeningHours;
    }

    /**
     * Joins street, number and city. "Main", "12" and "Town" give "Main 12, Town"; street and city
     * without a number give "Main Town"; a number without a street is dropped; with no parts the
     * result is an empty string.
     */
    private static String formatAddress(StationModel station) {
        StringBuilder address = new StringBuilder();
        address.setLength(0);

        if (station.getStreet() != null) {
            address.append(station.getStreet()).append(" ");
            if (station.getNumber() != null) {
                address.append(station.getNumber()).append(", ");
            }
        }

        if (station.getCity() != null) {
            address.append(station.getCity());
        }

        return address.toString();
    }

    /**
     * Map markers get the raw price, not scaled by litres; the station must not be null.
     */
    public static MapStationViewModel mapToBaseStationModel(StationModel station) {
        String colorCode = station.getPrice() == 0 ? "invalid" : station.getColor();
        return MapStationViewModel.create(
                // Id
                station.getId(),
                // Station name
                station.isShowName() ? station.getName() : "",
                // Geolocation
                station.getLatitude(), station.getLongitude(),
                // Color
                ViewUtils.parseColor(colorCode),
                // Extra icon
                getExtraIcon(station),
                // Affiliated
                station.getAffiliated(),
                // Price
                station.getPrice());
    }

    /**
     * Only the coordinates are set unless both the minimum and the maximum station exist. In that
     * case each side gets a label, a price, an id, a color and, when a brand is present, a logo.
     */
    public static ClusterViewModel mapToClusterViewModel(ClusterModel clusterModel, int litres) {
        ClusterViewModel clusterViewModel = new ClusterViewModel();
        clusterViewModel.setLatitude(clusterModel.getLatitude());
        clusterViewModel.setLongitude(clusterModel.getLongitude());

        StationModel minStationModel = clusterModel.getMinPriceStation();
        StationModel maxStationModel = clusterModel.getMaxPriceStation();

        if (minStationModel != null && maxStationModel != null) {
            clusterViewModel.setMinStationLabel(getKeyForMinStation(minStationModel.getPriceDistance(), maxStationModel.getPriceDistance()));
            // The price is stored as an absolute value times litres, so the sign survives only in
            // the label: -0.04 over 30 litres is stored as 1.2.
            clusterViewModel.setMinStationPrice(Math.abs(minStationModel.getPriceDistance()) * litres);
            clusterViewModel.setMinStationId(minStationModel.getId());
            // Cluster colors come straight from the station color, without the price-0 "invalid"
            // rule used by the other mappers.
            clusterViewModel.setMinStationColor(ViewUtils.parseColor(minStationModel.getColor()));
            BrandModel minStationBrand = minStationModel.getBrandModel();
            if (minStationBrand != null) {
                clusterViewModel.setMinStationLogo(minStationBrand.getLogoUrl());
            }

            clusterViewModel.setMaxStationLabel(getKeyForMaxStation(minStationModel.getPriceDistance(), maxStationModel.getPriceDistance()));
            clusterViewModel.setMaxStationPrice(Math.abs(maxStationModel.getPriceDistance()) * litres);
            clusterViewModel.setMaxStationId(maxStationModel.getId());
            clusterViewModel.setMaxStationColor(ViewUtils.parseColor(maxStationModel.getColor()));
            BrandModel maxStationBrand = maxStationModel.getBrandModel();
            if (maxStationBrand != null) {
                clusterViewModel.setMaxStationLogo(maxStationBrand.getLogoUrl());
            }

        }

        return clusterViewModel;
    }

    public static List<ClusterViewModel> mapToClusterViewModels(List<ClusterModel> clusters, int litres) {
        // Null input gives null; otherwise the result holds one view model per cluster, in the
        // same order.
        if (clusters == null) {
            return null;
        }

        List<ClusterViewModel> viewModels = new ArrayList<>(clusters.size());
        for (ClusterModel clusterModel : clusters) {
            ClusterViewModel viewModel = mapToClusterViewModel(clusterModel, litres);
            viewModels.add(viewModel);
        }
        return viewModels;
    }

    /**
     * Independent takes precedence: a station that is both independent and multinational gets the
     * independent icon; -1 means no extra icon.
     */
    private static int getExtraIcon(StationModel stationModel) {
        return stationModel.isIndependant() ? R.drawable.ic_marker_icon_indep : (stationModel.getMultinational() ? R.drawable.ic_marker_icon_mult : -1);
    }

    public static StationListRowViewModel mapToStationListModel(StationModel station, LatLng currentLocation, int litres) {
        String brandImageUrl = station.getBrandModel() != null ? station.getBrandModel().getLogoUrl() : null;
        String brandName = station.getBrandModel() != null ? station.getBrandModel().getName() : "";
        // Distance stays 0 when there is no current location or when the station's latitude or
        // longitude is exactly 0.
        float distance = 0f;
        if (currentLocation != null && station.getLongitude() != 0 && station.getLatitude() != 0) {
            // Location.distanceBetween writes the distance in meters to index 0 and may also fill
            // the initial and final bearings at indices 1 and 2, hence three slots.
            float[] res = new float[3];
            Location.distanceBetween(currentLocation.latitude, currentLocation.longitude, station.getLatitude(), station.getLongitude(), res);
            distance = res[0];
        }
        String colorCode = station.getPrice() == 0 ? "invalid" : station.getColor();
        // A negative price distance marks a saving. The formatted price drops the sign, so
        // isSaving tells savings from losses, while the numeric price argument stays signed.
        final boolean isSaving = station.getPriceDistance() < 0;

        return StationListRowViewModel.create(
                station.getId()
                , StringUtils.getFormattedPrice(Math.abs(station.getPriceDistance() * litres))
                , null
                , brandName
                , brandImageUrl
                , station.getPriceDistance() * litres
                , distance
                , ViewUtils.parseColor(colorCode)
                , getExtraIcon(station)
                , isSaving);
    }

    /**
     * The minimum station is labelled as the smallest loss only when both ends are positive;
     * otherwise it is labelled as the biggest saving. Min 0.03 and max 0.08 give smallest losses;
     * min -0.02 with max 0.05, or a minimum of 0, give biggest savings.
     */
    public static String getKeyForMinStation(double price, double maxPriceDouble) {
        if (price > 0 && maxPriceDouble > 0) {
            return "TOM_SmallestLossesTitleLabel";
        } else {
            return "TOM_BiggestSavingsTitleLabel";
        }
    }


    /**
     * The maximum station is labelled as the smallest saving only when both ends are negative;
     * otherwise it is labelled as the biggest loss. Min -0.08 and max -0.02 give smallest savings;
     * min -0.02 and max 0.05 give biggest losses.
     */
    public static String getKeyForMaxStation(double minPriceDouble, double price) {
        if (price < 0 && minPriceDouble < 0) {
            return "TOM_SmallestSavingsTitleLabel";
        } else {
            return "TOM_BiggestLossesTitleLabel";
        }
    }
}
