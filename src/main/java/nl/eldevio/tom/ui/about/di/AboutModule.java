/*
 * Keeps the view given at construction and hands it out on request, and exposes the injected
 * presenter implementation under the AboutPresenter interface.
 */
package nl.eldevio.tom.ui.about.di;

import nl.eldevio.tom.ui.about.mvp.AboutPresenter;
import nl.eldevio.tom.ui.about.mvp.AboutPresenterImpl;
import nl.eldevio.tom.ui.about.mvp.AboutView;

public class AboutModule {

    private final AboutView view;

    public AboutModule(AboutView view) {
        this.view = view;
    }

    public AboutView provideView() {
        return view;
    }

    public AboutPresenter providePresenter(AboutPresenterImpl presenterImpl) {
        return presenterImpl;
    }
}
