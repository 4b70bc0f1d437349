/*
 * View contract for onboarding; it declares no methods.
 */
package nl.eldevio.tom.ui.onboarding.mvp;

public interface OnBoardingView {
}
