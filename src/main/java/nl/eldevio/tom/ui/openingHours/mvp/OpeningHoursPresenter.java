/*
 * Presenter contract for sending opening hours for a station whose id is set beforehand.
 */
package nl.eldevio.tom.ui.openingHours.mvp;

import nl.eldevio.tom.ui.Presenter;
import nl.eldevio.tom.ui.details.models.OpeningDaysDataModel;

public interface OpeningHoursPresenter extends Presenter
{
	void sendOpeningHours(OpeningDaysDataModel openingDaysDataModel);

	void setStationId(String stationId);
}
