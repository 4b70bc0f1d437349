/*
 * The About screen's presenter type, adding nothing to Presenter.
 */
package nl.eldevio.tom.ui.about.mvp;

import nl.eldevio.tom.ui.Presenter;

public interface AboutPresenter extends Presenter {

}
