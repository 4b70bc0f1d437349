/*
 * Presenter for the About screen that only stores its injected view.
 */
package nl.eldevio.tom.ui.about.mvp;

import javax.inject.Inject;

public class AboutPresenterImpl implements AboutPresenter {

    private AboutView view;

    @Inject
    public AboutPresenterImpl(AboutView view) {
        this.view = view;
    }

}
