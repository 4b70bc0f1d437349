/*
 * Drives a two-page onboarding pager: a location-permission page first, then a notification page.
 * The next button, or a page's own button, advances the pager; on the last page it opens the main
 * screen with a cleared stack and closes this activity. The location page asks for fine location
 * at runtime unless it is already granted. A grant, reported through request code 88, moves to the
 * next page. Subclasses supply both page icons. The injected fields must be set before onCreate
 * builds the pager, because building it reads translations.
 */
package nl.eldevio.tom.ui.onboarding;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.viewpagerindicator.CirclePageIndicator;

import javax.inject.Inject;

import nl.jip.benzineapp.R;
import nl.eldevio.tom.NavigationControllerImpl;
import nl.eldevio.tom.app.Analytics;
import nl.eldevio.tom.app.di.AppComponent;
import nl.eldevio.tom.data.translations.TranslationsRepository;
import nl.eldevio.tom.ui.base.BaseActivity;
import nl.eldevio.tom.ui.onboarding.di.DaggerOnBoardingComponent;
import nl.eldevio.tom.ui.onboarding.di.OnBoardingModule;
import nl.eldevio.tom.ui.onboarding.mvp.OnBoardingPresenter;
import nl.eldevio.tom.ui.onboarding.mvp.OnBoardingView;

public abstract class OnBoardingActivity extends BaseActivity implements OnBoardingView {

	/**
	 * Drawable resource id shown as the notification page image.
	 */
	protected abstract int provideNotificationIcon();

	protected abstract int provideLocationIcon();


	@Inject
	OnBoardingPresenter presenter;

	@Inject
	TranslationsRepository translationsRepository;

	@Inject
	Analytics analytics;

	private ViewPager viewPager;
	private CirclePageIndicator pageIndicator;
	private RelativeLayout previousBtn;
	private RelativeLayout nextBtn;

	/**
	 * With the two pages added here the last index is 1, so pressing next on the notification page
	 * leaves onboarding instead of scrolling. This needs the adapter set in initializeViewpager.
	 */
	protected void onNextPagerPage() {
		final int lastPageIndex = viewPager.getAdapter().getCount() - 1;
		if (viewPager.getCurrentItem() == lastPageIndex) {
			onContinueToNextActivity();
		} else {
			viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
		}
	}

	/**
	 * Does nothing on page 0, matching the hidden previous button there.
	 */
	protected void onPreviousPagerPage() {
		if (viewPager.getCurrentItem() != 0) {
			viewPager.setCurrentItem(viewPager.getCurrentItem() - 1, true);
		}
	}


	/**
	 * If permission is already granted, no dialog is shown and the pager just advances. Otherwise
	 * the result arrives later in onRequestPermissionsResult.
	 */
	protected View.OnClickListener onClickGrandLocationPermission = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (hasLocationPermission()) {
				onNextPagerPage();
			} else {
				requestLocationPermission();
			}
		}
	};

	@Override
	public void initDependencies(AppComponent appComponent) {
		// Passes this activity to the module and fills the presenter, translations and analytics
		// fields.
		DaggerOnBoardingComponent.builder()
				.appComponent(appComponent)
				.onBoardingModule(new OnBoardingModule(this))
				.build()
				.inject(this);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStatusBarTransparent(ContextCompat.getColor(this, R.color.colorTertiaryLight));
		setContentView(R.layout.permission_layout);
		initializeViewpager();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Runs on every start, so coming back from the background reports the screen again.
		analytics.sendScreenToGa(this, "permissions");
	}

	protected void initializeViewpager() {

		viewPager = findViewById(R.id.permission_layout_viewpager);
		pageIndicator = findViewById(R.id.permission_layout_bottom_indicator);
		previousBtn = findViewById(R.id.permission_layout__bottom_btn_previous);
		nextBtn = findViewById(R.id.permission_layout__bottom_btn_next);

		// Pages appear in the order models are added, so location comes before notification.
		final OnBoardingAdapter adapter = new OnBoardingAdapter(this);

		final OnBoardingAdapter.ViewModel locationPermission = new OnBoardingAdapter.ViewModel();
		locationPermission.withImage(provideLocationIcon());
		locationPermission.withTitle(translationsRepository.get("TOM_LocationHeadLabel"));
		locationPermission.withSubTitle(translationsRepository.get("TOM_LocationSubLabel"));
		locationPermission.withButtonText(translationsRepository.get("TOM_LocationButton"));
		locationPermission.withClickListener(onClickGrandLocationPermission);


		final OnBoardingAdapter.ViewModel notificationPermission = new OnBoardingAdapter.ViewModel();
		notificationPermission.withImage(provideNotificationIcon());
		notificationPermission.withTitle(translationsRepository.get("TOM_NotificationHeadLabel"));
		notificationPermission.withSubTitle(translationsRepository.get("TOM_NotificationSubLabel"));
		notificationPermission.withButtonText(translationsRepository.get("TOM_NotificationButton"));
		// The notification page only advances; it makes no runtime permission request.
		notificationPermission.withClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onNextPagerPage();
			}
		});


		adapter.addViewModel(locationPermission);
		adapter.addViewModel(notificationPermission);
		viewPager.setAdapter(adapter);

		// The first page has no previous page.
		previousBtn.setVisibility(View.INVISIBLE);

		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrollStateChanged(int state) {
			}

			@Override
			public void onPageScrolled(int position, float positionOffset,
									   int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				// INVISIBLE rather than GONE keeps the button's space, so the layout does not
				// shift between pages.
				if (position > 0) {
					previousBtn.setVisibility(View.VISIBLE);
				} else {
					previousBtn.setVisibility(View.INVISIBLE);
				}
			}
		});
		// Attached after setAdapter so the indicator sees a pager that already has its pages.
		pageIndicator.setViewPager(viewPager);

		nextBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onNextPagerPage();
			}
		});

		previousBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onPreviousPagerPage();
			}
		});
	}

	protected boolean hasLocationPermission() {
		return ContextCompat.checkSelfPermission(this,
				Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
		switch (requestCode) {
			// Must match the request code passed in requestLocationPermission.
			case 88: {
				// An empty result array, as when the request is interrupted, counts as a denial.
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					onLocationPermissionGranted();
				} else {
					onLocationPermissionDenied();
				}
				break;
			}
		}
	}

	protected void requestLocationPermission() {
		if (!hasLocationPermission()) {
			// The code 88 must stay equal to the case handled in onRequestPermissionsResult.
			ActivityCompat.requestPermissions(this,
					new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
					88);
		}
	}

	/**
	 * Moves from the location page to the notification page.
	 */
	protected void onLocationPermissionGranted() {
		onNextPagerPage();
	}

	protected void onContinueToNextActivity() {
		// Calling finish after the launch keeps onboarding out of the back stack.
		NavigationControllerImpl.getInstance().launchMainClearStack(this);
		finish();
	}

	/**
	 * Left empty, so a denial keeps the user on the location page; subclasses may override it.
	 */
	protected void onLocationPermissionDenied() {
	}

}
