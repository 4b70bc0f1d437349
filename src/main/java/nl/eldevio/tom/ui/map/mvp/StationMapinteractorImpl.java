/*
 * Maps cluster models from the station repository into cluster view models for the map screen. The
 * one-shot zoom fetch and the continuing filter stream both go through the same mapping step. That
 * step reads the selected "quantity" filter and uses 50 when none is selected. The last zoom level
 * is kept in mutable state on this instance.
 */
package nl.eldevio.tom.ui.map.mvp;

import java.util.List;

import javax.inject.Inject;

import nl.eldevio.tom.data.StationDataMapper;
import nl.eldevio.tom.data.filter.FilterRepository;
import nl.eldevio.tom.data.models.ClusterModel;
import nl.eldevio.tom.data.repositories.StationRepository;

import rx.Observable;
import rx.functions.Func1;

public class StationMapinteractorImpl extends StationMapInteractor {

	/**
	 * Starts at -1, so the first real zoom level, such as 0 or higher, always differs by more than
	 * 0.5 and gets recorded.
	 */
	protected float previousZoomLevel = -1;

	@Inject
	public StationMapinteractorImpl(StationRepository stationRepository, FilterRepository filterRepository) {
		super(stationRepository, filterRepository);
	}

	@Override
	public Observable<List<ClusterViewModel>> fetchClusters(final float zoomLevel) {

		// Records the zoom only after a change of more than half a level: from 10 to 10.4 keeps
		// 10, while 10 to 10.6 stores 10.6. The fetch below runs on every call either way.
		if (Math.abs(zoomLevel - previousZoomLevel) > 0.5) {
			previousZoomLevel = zoomLevel;
		}

		return stationRepository.fetchClusters(zoomLevel).map(new Func1<List<ClusterModel>, List<ClusterViewModel>>() {
			@Override
			public List<ClusterViewModel> call(List<ClusterModel> clusterModels) {
				// The filter is read each time a list is emitted, not when subscribing, so every
				// emission uses the selection current at that moment.
				Integer filter = filterRepository.getSelectedValue("quantity");
				return StationDataMapper.mapToClusterViewModels(clusterModels, filter != null ? filter : 50);
			}
		});
	}

	@Override
	public Observable<List<ClusterViewModel>> getClusterFilterObservable() {
		return stationRepository.getClusterFilterObservable().map(new Func1<List<ClusterModel>, List<ClusterViewModel>>() {
			@Override
			public List<ClusterViewModel> call(List<ClusterModel> clusterModels) {
				Integer filter = filterRepository.getSelectedValue("quantity");
				return StationDataMapper.mapToClusterViewModels(clusterModels, filter != null ? filter : 50);
			}
		});
	}
}
