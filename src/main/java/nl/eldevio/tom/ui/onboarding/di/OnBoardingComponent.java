/*
 * Declares the single injection entry point that fills an OnBoardingActivity's dependencies.
 */
package nl.eldevio.tom.ui.onboarding.di;

import nl.eldevio.tom.ui.onboarding.OnBoardingActivity;

public interface OnBoardingComponent {
  void inject(OnBoardingActivity activity);
}
