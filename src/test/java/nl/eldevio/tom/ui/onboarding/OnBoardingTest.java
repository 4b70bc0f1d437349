/*
 * Builds the onboarding activity from the intent that TestSupport.startApp returns and steps
 * through its pager with each page's own button and the shared previous and next buttons. The page
 * position is read in three ways: the pager's current item, the previous button's visibility, and
 * the x of the indicator's filled dot, found by drawing the indicator onto a shadow canvas.
 * Robolectric only records a permission request, so the test grants the permission and calls
 * onRequestPermissionsResult itself. It then draws frames so the page change settles. The last
 * page's button must start the main activity and finish onboarding.
 */
package nl.eldevio.tom.ui.onboarding;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.viewpagerindicator.CirclePageIndicator;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCanvas;

import nl.eldevio.tom.TestSupport;
import nl.eldevio.tom.ui.main.MainActivity;
import nl.eldevio.tom.utils.SharedPreferencesUtil;
import nl.jip.benzineapp.R;

/** Job 3: onboarding's permission pages, paging buttons and page indicator. */
@RunWith(RobolectricTestRunner.class)
public class OnBoardingTest {
    /**
     * startApp turns the first-run flag off (SplashTest checks this); setting it back keeps the
     * next test starting as a first run.
     */
    @After
    public void tearDown() {
        SharedPreferencesUtil.setFirstRun(true);
    }

    @Test
    public void locationButtonAsksThePermissionThenTheNotificationButtonOpensMain() {
        TestSupport.backend();
        Intent onboarding = TestSupport.startApp();
        JipOnBoardingActivity activity = Robolectric.buildActivity(JipOnBoardingActivity.class, onboarding).setup().get();
        ViewPager pager = activity.findViewById(R.id.permission_layout_viewpager);
        CirclePageIndicator indicator = activity.findViewById(R.id.permission_layout_bottom_indicator);
        View previous = activity.findViewById(R.id.permission_layout__bottom_btn_previous);
        // Dot position on page 0, the baseline for the later comparisons.
        float firstDot = filledDotX(indicator);
        // On the first page there is nothing to go back to, so previous is hidden but still takes
        // up its space.
        assertEquals(View.INVISIBLE, previous.getVisibility());

        pageButton(pager, "Tankstations in de buurt").performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The same code is passed back unchanged in the result call below.
        assertEquals(88, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, request.requestedPermissions);
        // Asking alone must not move the pager on; only the granted result does.
        assertEquals(0, pager.getCurrentItem());
        // Granting before the callback means any permission check inside it sees the grant.
        TestSupport.grantLocationPermission();
        activity.onRequestPermissionsResult(88, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        drawFrames(activity);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.VISIBLE, previous.getVisibility());
        // A later page's dot sits further right than the first page's dot.
        assertTrue(filledDotX(indicator) > firstDot);

        previous.performClick();
        drawFrames(activity);
        assertEquals(0, pager.getCurrentItem());
        assertEquals(View.INVISIBLE, previous.getVisibility());
        // Back on page 0, the dot returns to exactly the same x, with no tolerance.
        assertEquals(firstDot, filledDotX(indicator), 0);
        activity.findViewById(R.id.permission_layout__bottom_btn_next).performClick();
        drawFrames(activity);
        assertEquals(1, pager.getCurrentItem());

        pageButton(pager, "Blijf op de hoogte").performClick();
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Exact equality, so any flag beyond these two fails the test.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, main.getFlags());
        assertTrue(activity.isFinishing());
    }

    /** Lets the pager's page change animate: Robolectric draws no frames by itself. */
    private static void drawFrames(JipOnBoardingActivity activity) {
        View window = activity.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888));
        // Three rounds of a 300 ms idle followed by a draw, about 900 ms in all, for the page
        // change to finish.
        for (int frame = 0; frame < 3; frame++) {
            TestSupport.idle(300);
            window.draw(canvas);
        }
    }

    private static View pageButton(ViewPager pager, String title) {
        // Matches pages by title rather than by index, because a ViewPager's children need not
        // follow page order; only pages the pager has already created can be found.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (title.equals(((TextView) page.findViewById(R.id.permission_page_layout_title)).getText().toString())) {
                return page.findViewById(R.id.permission_page_layout_btn);
            }
        }
        // An unknown title fails the test with that title in the message.
        throw new AssertionError("no page " + title);
    }

    /** Where the indicator draws its filled dot, the current page's. */
    private static float filledDotX(CirclePageIndicator indicator) {
        // Uses a fresh canvas on each call, so the shadow's history holds only this one draw.
        Canvas canvas = new Canvas(Bitmap.createBitmap(indicator.getWidth(), indicator.getHeight(), Bitmap.Config.ARGB_8888));
        indicator.draw(canvas);
        ShadowCanvas shadow = Shadow.extract(canvas);
        float x = Float.NaN;
        // Keeps the last circle drawn in the fill colour and stays NaN when there is none.
        for (int i = 0; i < shadow.getCirclePaintHistoryCount(); i++) {
            if (shadow.getDrawnCircle(i).paint.getColor() == indicator.getFillColor()) {
                x = shadow.getDrawnCircle(i).centerX;
            }
        }
        return x;
    }
}
