/*
 * Supplies the MainView given at construction and exposes MainActivityPresenterImpl as
 * MainActivityPresenter. A null view is accepted here but fails with NullPointerException when a
 * presenter is built.
 */
package nl.eldevio.tom.ui.main.di;

import nl.eldevio.tom.ui.main.mvp.MainActivityPresenter;
import nl.eldevio.tom.ui.main.mvp.MainActivityPresenterImpl;
import nl.eldevio.tom.ui.main.mvp.MainView;

public class MainActivityModule {

    private final MainView view;

    public MainActivityModule(MainView view) {
        this.view = view;
    }

    public MainView provideView() {
        return view;
    }

    public MainActivityPresenter providePresenter(MainActivityPresenterImpl presenterImpl) {
        return presenterImpl;
    }
}
