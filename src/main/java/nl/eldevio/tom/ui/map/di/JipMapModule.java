/*
 * Supplies the StationInfoWindowInteractor, building a new one from the station and filter
 * repositories on each call.
 */
package nl.eldevio.tom.ui.map.di;

import nl.eldevio.tom.data.filter.FilterRepository;
import nl.eldevio.tom.data.repositories.StationRepository;
import nl.eldevio.tom.ui.map.mvp.StationInfoWindowInteractor;

public class JipMapModule {
	StationInfoWindowInteractor providesStationInfoWindowInteractor(StationRepository stationRepository, FilterRepository filterRepository) {
		return new StationInfoWindowInteractor(stationRepository, filterRepository);
	}
}
