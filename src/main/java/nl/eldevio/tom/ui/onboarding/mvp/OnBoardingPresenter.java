/*
 * Presenter contract for onboarding; it adds nothing beyond the base Presenter interface.
 */
package nl.eldevio.tom.ui.onboarding.mvp;

import nl.eldevio.tom.ui.Presenter;

public interface OnBoardingPresenter extends Presenter {
}
