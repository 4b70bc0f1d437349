/*
 * Builds one station's info window data synchronously from the station repository and the selected
 * quantity filter. Returns null when the repository has no station for the id.
 */
package nl.eldevio.tom.ui.map.mvp;

import nl.eldevio.tom.data.filter.FilterRepository;
import nl.eldevio.tom.data.models.BrandModel;
import nl.eldevio.tom.data.models.StationModel;
import nl.eldevio.tom.data.repositories.StationRepository;
import nl.eldevio.tom.ui.map.models.StationInfoWindowData;
import nl.eldevio.tom.utils.ViewUtils;

public class StationInfoWindowInteractor {
    private final StationRepository stationRepository;
    private final FilterRepository filterRepository;

    public StationInfoWindowInteractor(StationRepository stationRepository,
                                       FilterRepository filterRepository) {
        this.stationRepository = stationRepository;
        this.filterRepository = filterRepository;
    }

    public StationInfoWindowData getInfoWindowDataForStation(String id) {
        StationModel stationModel = stationRepository.getStationSynchronous(id);
        Integer qantity = filterRepository.getSelectedValue("quantity");

        // With no quantity selected, 50 is used as the multiplier.
        if (qantity == null) {
            qantity = 50;
        }

        if (stationModel == null) {
            return null;
        }
        int color = ViewUtils.parseColor(stationModel.getColor());
        BrandModel brandModel = stationModel.getBrandModel();
        String logoUrl = null;
        if (brandModel != null) {
            logoUrl = brandModel.getLogoUrl();
        }
        // Price distance times quantity gives the total difference. For example, a distance of
        // 0.04 at quantity 50 gives 2.0, which selects the loss label. A negative result selects
        // the savings label, and exactly zero keeps the no-price label.
        double priceDifference = stationModel.getPriceDistance() * qantity;
        String label = "TOM_NoPrice";
        if (priceDifference > 0) {
            label = "TOM_BiggestLossesTitleLabel";
        } else if (priceDifference < 0) {
            label = "TOM_SavingsTitleLabel";
        }
        // Math.abs drops the sign, so only the label tells whether the amount is a loss or a
        // saving.
        return StationInfoWindowData.create(color, logoUrl, Math.abs(priceDifference), label);
    }
}
