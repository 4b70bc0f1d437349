/*
 * Empty presenter implementation; the onboarding component creates a fresh one for each injection.
 */
package nl.eldevio.tom.ui.onboarding.mvp;

public class OnBoardingPresenterImpl implements OnBoardingPresenter {
}
