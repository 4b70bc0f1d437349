/*
 * Starts the app, builds MainActivity and switches to the about tab by clicking the fourth child
 * of the tab bar. It then compares the about panel's texts and its bottom buttons' texts with
 * fixed lists, in order. Each button is clicked by its visible text, and next checks the activity
 * it started. Two buttons open WebviewActivity with backend page URLs, two open
 * TextualDetailActivity with a content key, and the feedback button opens FeedbackFormActivity
 * without a station id.
 */
package nl.eldevio.tom.ui.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import nl.eldevio.tom.TestSupport;
import nl.eldevio.tom.ui.ScreenSupport;
import nl.eldevio.tom.ui.feedback.FeedbackFormActivity;
import nl.eldevio.tom.ui.info.TextualDetailActivity;
import nl.eldevio.tom.ui.main.MainActivity;
import nl.eldevio.tom.ui.webview.WebviewActivity;
import nl.jip.benzineapp.R;

/** The about tab of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {
    @Test
    public void aboutTabShowsItsTextsAndItsButtonsOpenWebPagesTextScreensAndTheFeedbackForm() {
        TestSupport.startApp();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.base_tabbar)).getChildAt(3).performClick();
        // Idling lets the tab switch settle before views are looked up.
        TestSupport.idle(10);
        // The holder's parent serves as the click root, so texts in both the textual holder and
        // the button holder can be found.
        View about = (View) main.findViewById(R.id.about_textual_view_holder).getParent();

        assertEquals(Arrays.asList("Slim tanken", "Vind het voordeligste tankstation bij jou in de buurt.", "Volg ons", "Aanmelden"),
                TestSupport.visibleTexts(main.findViewById(R.id.about_textual_view_holder)));
        assertEquals(Arrays.asList("Over ons", "Over de app", "Geef een reactie"),
                TestSupport.visibleTexts(main.findViewById(R.id.about_bottom_button_holder)));

        ScreenSupport.click(about, "Volg ons");
        assertEquals("http://127.0.0.1:18089/pages/facebook.html", next(main, WebviewActivity.class).getStringExtra("WebviewActivity.extra.url"));
        ScreenSupport.click(about, "Aanmelden");
        assertEquals("http://127.0.0.1:18089/pages/signup.html", next(main, WebviewActivity.class).getStringExtra("WebviewActivity.extra.url"));
        ScreenSupport.click(about, "Over ons");
        // The extra carries a content key, not the text shown.
        assertEquals("TOM_AboutDetailContent", next(main, TextualDetailActivity.class).getStringExtra("TextualDetailActivity.text_extra"));
        ScreenSupport.click(about, "Over de app");
        assertEquals("TOM_AppDetailContent", next(main, TextualDetailActivity.class).getStringExtra("TextualDetailActivity.text_extra"));
        ScreenSupport.click(about, "Geef een reactie");
        // Opened from the about tab, the feedback form gets no station id.
        assertFalse(next(main, FeedbackFormActivity.class).hasExtra("extra_station_id"));
    }

    /**
     * Each call takes and removes the next started intent from main, so clicks and checks must
     * alternate in this order.
     */
    private static Intent next(MainActivity main, Class<?> screen) {
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
