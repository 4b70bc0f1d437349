package nl.eldevio.tom.ui.onboarding;

import nl.jip.benzineapp.R;

/**
 * The app's onboarding: the location and notification permission pages with the app's icons.
 */
public class JipOnBoardingActivity extends OnBoardingActivity {
	@Override
	protected int provideNotificationIcon() {
		return R.drawable.ic_jip_logo;
	}

	@Override
	protected int provideLocationIcon() {
		return R.drawable.ic_location_active;
	}
}
