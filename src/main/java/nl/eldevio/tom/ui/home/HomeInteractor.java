/*
 * Supplies the home screen's statistics as an Observable. It uses the stored statistics when they
 * are recent and for the selected product, and otherwise fetches from the cloud. Either way the
 * result is mapped into a view model together with the selected fuel amount and product label. The
 * filter selections are read once per call, so a later filter change takes effect only on the next
 * call.
 */
package nl.eldevio.tom.ui.home;

import nl.eldevio.tom.data.filter.FilterRepository;
import nl.eldevio.tom.data.models.StationModel;
import nl.eldevio.tom.data.statistics.HomeRepository;
import nl.eldevio.tom.data.statistics.ProductStatisticsModel;

import rx.Observable;
import rx.functions.Func1;

public class HomeInteractor {

    HomeRepository homeRepository;
    FilterRepository filterRepository;

    public HomeInteractor(HomeRepository homeRepository, FilterRepository filterRepository) {
        this.homeRepository = homeRepository;
        this.filterRepository = filterRepository;
    }

    public Observable<ProductStatisticsViewModel> getStatisticsObservable() {
        ProductStatisticsModel diskProductStatistics = homeRepository.getProductStatistics();
        // Used to work out the age of the stored statistics.
        long currentTime = System.currentTimeMillis();

        // With nothing selected, the quantity defaults to 50 and the product id to 1.
        Integer fuelAmount = filterRepository.getSelectedValue("quantity");
        fuelAmount = fuelAmount == null ? 50 : fuelAmount;
        final int fuelAmountInt = fuelAmount;
        Integer productId = filterRepository.getSelectedValue("productId");
        productId = productId == null ? 1 : productId;
        // The label goes into the view model, and creating it throws if the label is null.
        final String product = filterRepository.getSelectedLabel("productId");

        // Stored statistics are reused for up to an hour when they belong to the selected product
        long oneHour = 3600000L;
        // If the stored statistics are 40 minutes old, then 2,400,000 < 3,600,000, and for the
        // same product id they are reused. A different product id, an age of an hour or more, or
        // no stored data triggers the fetch.
        if (diskProductStatistics != null && currentTime - diskProductStatistics.getLastUpdated() < oneHour && productId.intValue() == diskProductStatistics.getProductId()) {
            return Observable
                    .just(mapToViewModel(diskProductStatistics, fuelAmountInt, product));
        } else {
            return homeRepository.fetchStatisticsFromCloud(productId.intValue()).map(new Func1<ProductStatisticsModel, ProductStatisticsViewModel>() {
                @Override
                public ProductStatisticsViewModel call(ProductStatisticsModel productStatisticsModel) {
                    return mapToViewModel(productStatisticsModel, fuelAmountInt, product);
                }
            });
        }
    }

    private ProductStatisticsViewModel mapToViewModel(ProductStatisticsModel statistics, int fuelAmount, String product) {
        StationModel minPriceStation = statistics.getMinStation();
        String minStationId = minPriceStation != null ? minPriceStation.getId() : null;
        StationModel maxPriceStation = statistics.getMaxStation();
        String maxStationId = maxPriceStation != null ? maxPriceStation.getId() : null;

        // The station's price distance is multiplied by the litres, for example -0.06 × 50 = -3.0.
        // A missing station gives 0.0.
        double minStationPriceDiff = minPriceStation != null ? minPriceStation.getPriceDistance() * fuelAmount : 0.0;
        double maxStationPriceDiff = maxPriceStation != null ? maxPriceStation.getPriceDistance() * fuelAmount : 0.0;

        // Only the cheapest-station amount is made positive: -3.0 becomes 3.0, while a
        // dearest-station amount of 0.04 × 50 = 2.0 passes through unchanged. The fuel amount is
        // passed as text, for example "50".
        return ProductStatisticsViewModel.create(statistics.getNationalPrice(), statistics.getAmountUpdated(), Math.abs(minStationPriceDiff), minStationId, maxStationPriceDiff, maxStationId, statistics.getLastUpdated(), String.valueOf(fuelAmount), product);
    }
}
