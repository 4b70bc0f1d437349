/*
 * Holds the MapView given at construction. Binds the presenter and interactor interfaces to their
 * implementations by returning the argument unchanged.
 */
package nl.eldevio.tom.ui.map.di;

import nl.eldevio.tom.ui.map.mvp.MapPresenter;
import nl.eldevio.tom.ui.map.mvp.MapPresenterImpl;
import nl.eldevio.tom.ui.map.mvp.MapView;
import nl.eldevio.tom.ui.map.mvp.StationMapInteractor;
import nl.eldevio.tom.ui.map.mvp.StationMapinteractorImpl;

public class MapModule {

    /**
     * Not null-checked here. MapModule_ProvideViewFactory throws NullPointerException on its first
     * get if this is null.
     */
    private final MapView view;

    public MapModule(MapView view) {
        this.view = view;
    }

    public MapView provideView(){
        return view;
    }

    public MapPresenter providePresenter(MapPresenterImpl presenter){
        return presenter;
    }

    public StationMapInteractor providesMapInteractor(StationMapinteractorImpl stationMapinteractor) {
        return stationMapinteractor;
    }

}
