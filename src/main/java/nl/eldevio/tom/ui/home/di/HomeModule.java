/*
 * Creates the home screen's interactor and presenter. The view is passed in at construction and
 * tied to every presenter made here.
 */
package nl.eldevio.tom.ui.home.di;

import nl.eldevio.tom.data.filter.FilterRepository;
import nl.eldevio.tom.data.statistics.HomeRepository;
import nl.eldevio.tom.ui.home.HomeInteractor;
import nl.eldevio.tom.ui.home.mvp.HomePresenter;
import nl.eldevio.tom.ui.home.mvp.HomeView;

public class HomeModule {

    /**
     * The same view goes to each presenter this module creates; null is not checked here.
     */
    private final HomeView view;

    public HomeModule(HomeView view) {
        this.view = view;
    }

    public HomePresenter providePresenter(HomeInteractor interactor) {
        return new HomePresenter(view, interactor);
    }

    public HomeInteractor provideInteractor(HomeRepository homeRepository, FilterRepository filterRepository) {
        return new HomeInteractor(homeRepository, filterRepository);
    }
}
