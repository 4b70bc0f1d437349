/*
 * Tests MainActivity's tab bar, pager and place search on a screen opened through MainScreen. Tab
 * clicks and direct pager moves must both change the page and the highlighted tab. highlightedTab
 * finds the highlight as the one label whose colour is unique. The search helper types into the
 * search field and fires the keyboard's search action, after which the test watches the map camera
 * or the latest dialog.
 */
package nl.eldevio.tom.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.androidmapsextensions.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import nl.eldevio.tom.TestSupport;
import nl.eldevio.tom.custom.TabBarView;
import nl.eldevio.tom.custom.adapters.FragmentAdapter;
import nl.eldevio.tom.ui.about.BaseAboutFragment;
import nl.eldevio.tom.ui.list.BaseListFragment;
import nl.eldevio.tom.ui.map.BaseMapFragment;
import nl.eldevio.tom.ui.settings.BaseSettingsFragment;
import nl.jip.benzineapp.R;

/** Main screen: the four tabs and the place search. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void tappingATabOrSwipingThePagerShowsThatPageAndHighlightsItsTab() {
        MainActivity main = MainScreen.open();
        ViewPager pager = main.findViewById(R.id.base_viewpager);
        TabBarView tabBar = main.findViewById(R.id.base_tabbar);
        FragmentAdapter pages = (FragmentAdapter) pager.getAdapter();
        Class<?>[] expected = {BaseMapFragment.class, BaseListFragment.class, BaseSettingsFragment.class, BaseAboutFragment.class};

        // The order 2, 1, 3, 0 makes every click change the page, so no tab is clicked while it is
        // already shown.
        for (int tab : new int[]{2, 1, 3, 0}) {
            tabBar.getChildAt(tab).performClick();
            TestSupport.idle(100);
            assertEquals(tab, pager.getCurrentItem());
            // Checks that the adapter's page at that position has the expected fragment class.
            assertTrue(expected[tab].isInstance(pages.getItem(tab)));
            assertEquals(tab, highlightedTab(tabBar));
        }
        // Setting the pager directly, as a swipe would, must move the highlight too.
        pager.setCurrentItem(2);
        TestSupport.idle(100);
        assertEquals(2, highlightedTab(tabBar));
        // The search button is hidden on page 2 (settings) and visible again on page 0 (map).
        assertEquals(View.GONE, main.findViewById(R.id.search_btn).getVisibility());
        pager.setCurrentItem(0);
        TestSupport.idle(100);
        assertEquals(0, highlightedTab(tabBar));
        assertEquals(View.VISIBLE, main.findViewById(R.id.search_btn).getVisibility());
    }

    @Test
    public void searchMovesTheMapToThePlaceOrSaysNothingWasFound() {
        MainActivity main = MainScreen.open();
        GoogleMap map = MainScreen.map(main);

        search(main, "utrecht");
        // The camera target must land inside a box of latitudes 52.026 to 52.142 and longitudes
        // 4.97 to 5.195.
        TestSupport.waitUntil("the camera on Utrecht", () -> {
            LatLng target = map.getCameraPosition().target;
            return target.latitude > 52.026 && target.latitude < 52.142 && target.longitude > 4.97 && target.longitude < 5.195;
        });

        search(main, "Atlantis");
        // ShadowDialog's latest dialog is polled until one has been shown.
        Dialog dialog = TestSupport.waitFor("the no-results dialog", ShadowDialog::getLatestDialog);
        assertTrue(dialog instanceof MaterialDialog);
        List<String> texts = TestSupport.visibleTexts(dialog.getWindow().getDecorView());
        // containsAll is used, so other texts in the dialog do not fail the test.
        assertTrue(texts.toString(), texts.containsAll(List.of("Geen resultaten", "Er is niets gevonden. Probeer een andere zoekterm.", "OK")));
    }

    private static void search(MainActivity main, String query) {
        main.findViewById(R.id.search_btn).performClick();
        EditText field = main.findViewById(R.id.search_city);
        // The field must be visible right after the search button click, before any text is typed.
        assertEquals(View.VISIBLE, field.getVisibility());
        field.setText(query);
        // Fires the editor action as the keyboard's search key would, rather than pressing a
        // button.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** The one tab whose label colour differs from all the others. */
    private static int highlightedTab(TabBarView tabBar) {
        List<Integer> colours = new ArrayList<>();
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            colours.add(((TextView) tabBar.getChildAt(i).findViewById(R.id.tab_bar_item_label)).getCurrentTextColor());
        }
        for (int i = 0; i < colours.size(); i++) {
            // Returns the first index whose colour occurs exactly once. Colours grey, blue, grey,
            // grey give 1. If no colour is unique, -1 is returned. With only two tabs in different
            // colours, 0 is returned.
            if (Collections.frequency(colours, colours.get(i)) == 1) {
                return i;
            }
        }
        return -1;
    }
}
