package nl.eldevio.tom;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import nl.eldevio.tom.navigationcontroller.NavigationController;
import nl.eldevio.tom.ui.details.JipStationDetailActivity;
import nl.eldevio.tom.ui.home.HomeActivity;
import nl.eldevio.tom.ui.onboarding.JipOnBoardingActivity;

/**
 * The app's navigation. Station details are started for a result: their Map button hands a station
 * back to MainActivity (its request code 10003).
 */
public class NavigationControllerImpl extends NavigationController {
    private static final int NAVIGATE_DETAIL_PAGE = 10003;

    private static final NavigationControllerImpl INSTANCE = new NavigationControllerImpl();

    public static NavigationControllerImpl getInstance() {
        return INSTANCE;
    }

    /**
     * Onboarding asks for the location permission, so it follows the splash until that is granted;
     * after that the home screen does.
     */
    public void proceedFromSplash(Activity activity) {
        boolean hasLocationPermission = ContextCompat.checkSelfPermission(activity,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        Class<?> next = hasLocationPermission ? HomeActivity.class : JipOnBoardingActivity.class;
        activity.startActivity(new Intent(activity, next));
        activity.finish();
    }

    public void launchStationDetails(Activity activity, String stationId) {
        activity.startActivityForResult(JipStationDetailActivity.getCallingIntent(activity, stationId), NAVIGATE_DETAIL_PAGE);
    }

    public void launchStationDetailsOnLocation(Activity activity, String locationId) {
        activity.startActivityForResult(JipStationDetailActivity.getCallingIntentForDetail(activity, locationId), NAVIGATE_DETAIL_PAGE);
    }
}
