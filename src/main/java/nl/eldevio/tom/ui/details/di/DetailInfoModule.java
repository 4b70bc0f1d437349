/*
 * Holds the station detail view given at construction. It maps the interactor and presenter
 * implementations to their interfaces by returning each argument unchanged. The component reaches
 * these methods through its factory classes.
 */
package nl.eldevio.tom.ui.details.di;

import nl.eldevio.tom.ui.details.mvp.StationDetailInteractor;
import nl.eldevio.tom.ui.details.mvp.StationDetailInteractorImpl;
import nl.eldevio.tom.ui.details.mvp.StationDetailPresenter;
import nl.eldevio.tom.ui.details.mvp.StationDetailPresenterImpl;
import nl.eldevio.tom.ui.details.mvp.StationDetailView;

public class DetailInfoModule {

    private final StationDetailView view;

    /**
     * A null view is accepted here, but it fails when the view is first provided.
     */
    public DetailInfoModule(StationDetailView view) {
        this.view = view;
    }

    public StationDetailView provideView() {
        return this.view;
    }

    public StationDetailPresenter providePresenter(StationDetailPresenterImpl presenterImpl) {
        return presenterImpl;
    }

    public StationDetailInteractor providesMapInteractor(StationDetailInteractorImpl interactorImpl) {
        return interactorImpl;
    }
}
