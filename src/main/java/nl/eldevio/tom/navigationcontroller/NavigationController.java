/*
 * Static helpers that build an Intent for one screen, usually through that activity's
 * getCallingIntent, and start it from whatever Context they are given, so code outside activities
 * can navigate. initiateRoute hands off to an external maps app instead of an in-app screen.
 * launchMainClearStack is the one instance method, so calling it needs an instance of a concrete
 * subclass.
 */
package nl.eldevio.tom.navigationcontroller;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import nl.eldevio.tom.ui.feedback.FeedbackFormActivity;
import nl.eldevio.tom.ui.info.TextualDetailActivity;
import nl.eldevio.tom.ui.main.MainActivity;
import nl.eldevio.tom.ui.openingHours.OpeningHoursActivity;
import nl.eldevio.tom.ui.webview.WebviewActivity;

/**
 * Class used to navigate also from non Activities
 */
public abstract class NavigationController {

    public static void launchMain(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    /**
     * NEW_TASK lets a non-Activity context start it; CLEAR_TOP finishes any activities above an
     * existing MainActivity in that task.
     */
    public void launchMainClearStack(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    public static void launchMapWithStation(Context context, String stationId) {
        context.startActivity(MainActivity.getCallingIntent(context, stationId));
    }

    public static void launchFeedbackForm(Context context) {
        context.startActivity(new Intent(context, FeedbackFormActivity.class));
    }

    /**
     * Overload that opens the form for one station id.
     */
    public static void launchFeedbackForm(Context context, String stationId) {
        context.startActivity(FeedbackFormActivity.getCallingIntent(context, stationId));
    }

    public static void launchWebview(Context context, String url) {
        context.startActivity(WebviewActivity.getCallingIntent(context, url));
    }

    public static void launchTextualDetail(Context context, String locationAddress, String locationDescription) {
        context.startActivity(TextualDetailActivity.getCallingIntent(context, locationAddress, locationDescription));
    }

    /**
     * Builds a maps URL from the current position to lat,lng; for example 52.37, 4.89 gives
     * "...saddr=My+Location&daddr=52.37,4.89". Double concatenation always uses a dot whatever the
     * locale, and the %s format passes the string through unchanged.
     */
    public static void initiateRoute(Context context, double lat, double lng) {
        String url = "http://maps.google.com/maps?saddr=" +
                "My+Location" +
                "&daddr=" +
                String.format("%s", lat + "," + lng);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));


        // Starts only if some installed app can view the URL; otherwise nothing happens, which
        // avoids ActivityNotFoundException.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }

    public static void launchOpeningHours(Context context, String locationId) {
        context.startActivity(OpeningHoursActivity.getCallingIntent(context, locationId));
    }

}
