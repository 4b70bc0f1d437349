package nl.eldevio.tom.ui.about.mvp;

/**
 * Holds the view given at construction and adds no methods of its own.
 */
public class AboutPresenterImpl implements AboutPresenter {

    private AboutView view;

    public AboutPresenterImpl(AboutView view) {
        this.view = view;
    }

}
