/*
 * Works the settings tab inside a real main activity. showTab switches tabs through the tab bar,
 * and choose opens a settings row's MaterialDialog, ticks an item by its text and confirms. Each
 * choice is then checked in three places: the FilterRepository's stored selection, the row texts,
 * and its effect on the map markers or the station list. The map and list checks wait, because
 * those change only after the choice. The brand test first records the station count at zoom 13 so
 * that choosing all brands again can be compared against it. One test calls
 * DialogUtils.showListDialog directly to pin the rule for lists without an all item.
 */
package nl.eldevio.tom.ui.settings;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.androidmapsextensions.GoogleMap;
import com.androidmapsextensions.Marker;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import nl.eldevio.tom.TestSupport;
import nl.eldevio.tom.custom.TabBarView;
import nl.eldevio.tom.data.filter.FilterRepository;
import nl.eldevio.tom.ui.main.MainActivity;
import nl.eldevio.tom.ui.main.MainScreen;
import nl.eldevio.tom.utils.DialogUtils;
import nl.jip.benzineapp.R;

/** The settings tab: product, brands and quantity, and their effect on the map and the list. */
@RunWith(RobolectricTestRunner.class)
public class JipSettingsFragmentTest {
    /**
     * Child indexes in the settings_options group that choose taps.
     */
    private static final int PRODUCT = 1;
    private static final int BRANDS = 2;
    private static final int QUANTITY = 3;

    @Test
    public void choosingABrandLeavesOnlyItsStationsOnTheMapAndInTheListUntilAllAreChosenAgain() {
        MainActivity main = MainScreen.open();
        GoogleMap map = MainScreen.map(main);
        MainScreen.waitForMarkers(map, MainScreen.CLUSTER);
        // Station count with every brand, compared again at the end.
        int allStations = MainScreen.zoomTo(map, new LatLng(52.37, 4.90), 13, MainScreen.STATION).size();
        ViewGroup rows = showTab(main, 2).findViewById(R.id.settings_options);
        // Default rows are Euro 95, all brands and 50 litres; the leading and trailing spaces are
        // part of the texts.
        assertEquals(List.of("Brandstof", "Euro 95 ", "Merken", " Alle merken", "Hoeveelheid tanken", "50 liter"), TestSupport.visibleTexts(rows));

        choose(rows, BRANDS, "Noordstar");
        // Noordstar is stored as brand id 2.
        assertEquals(List.of("2"), filters().getSelectedIds("brand.id"));
        // Index 3 of the visible texts is the brands row's value.
        assertEquals("Noordstar ", TestSupport.visibleTexts(rows).get(3));
        // Brand id 2 leaves stations 2102 and 2108 around this camera position.
        TestSupport.waitUntil("only Noordstar on the map", () -> stationIds(map).equals(Set.of("2102", "2108")));
        View list = showTab(main, 1).findViewById(R.id.stations_list_recyclerview);
        // The pattern keeps single capitalised words such as Noordstar and drops prices and
        // lower-case labels; the resulting set must hold only Noordstar.
        TestSupport.waitUntil("only Noordstar in the list", () -> TestSupport.visibleTexts(list).stream()
                .filter(text -> text.matches("[A-Z][a-z]+")).collect(Collectors.toSet()).equals(Set.of("Noordstar")));

        // Returns to settings before choosing again.
        showTab(main, 2);
        choose(rows, BRANDS, "Alle merken");
        // Choosing all brands clears the stored brand ids rather than listing every one.
        assertTrue(filters().getSelectedIds("brand.id").isEmpty());
        // The map is back to the count from before the filter.
        TestSupport.waitUntil("every brand on the map", () -> stationIds(map).size() == allStations);
    }

    @Test
    public void choosingAProductAndAQuantityStoresThemAndTheListShowsTheirSaving() {
        MainActivity main = MainScreen.open();
        ViewGroup rows = showTab(main, 2).findViewById(R.id.settings_options);

        choose(rows, PRODUCT, "Diesel");
        choose(rows, QUANTITY, "55");
        // Diesel is stored as product id 2, and the quantity as the number 55.
        assertEquals(Integer.valueOf(2), filters().getSelectedValue("productId"));
        assertEquals(Integer.valueOf(55), filters().getSelectedValue("quantity"));
        assertEquals(List.of("Brandstof", "Diesel ", "Merken", " Alle merken", "Hoeveelheid tanken", "55 liter"), TestSupport.visibleTexts(rows));

        RecyclerView list = showTab(main, 1).findViewById(R.id.stations_list_recyclerview);
        // Row 0 may not be bound yet, so its holder is checked for null before its texts are read;
        // the top row must show the saving € 6,05 with the word voordeel.
        TestSupport.waitUntil("the biggest diesel saving on 55 litres first", () -> list.findViewHolderForAdapterPosition(0) != null
                && TestSupport.visibleTexts(list.findViewHolderForAdapterPosition(0).itemView).containsAll(List.of("€ 6,05", "voordeel")));
    }

    /** A multi-choice list without an "All" first item keeps a choice of only its first item. */
    @Test
    public void aListWithoutAllKeepsAChoiceOfItsFirstItem() {
        MainActivity main = MainScreen.open();
        List<Integer[]> chosen = new ArrayList<>();
        // Passes no preselected items; each confirmed selection is added to chosen.
        DialogUtils.showListDialog(main, "Merken", List.of("Noordstar", "Rijnstroom"), new Integer[0], false, null, null, null, chosen::add);
        TestSupport.idle(100);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();

        // Ticks the first item, Noordstar.
        dialog.getRecyclerView().getChildAt(0).performClick();
        TestSupport.idle(100);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();

        // The confirmed selection is the index array {0}.
        assertArrayEquals(new Integer[]{0}, chosen.get(0));
    }

    /**
     * Tab 1 is the station list and tab 2 is settings; the 200 ms idle lets the pager settle, and
     * the pager is returned so callers can look up views inside it.
     */
    private static View showTab(MainActivity main, int tab) {
        ((TabBarView) main.findViewById(R.id.base_tabbar)).getChildAt(tab).performClick();
        TestSupport.idle(200);
        return main.findViewById(R.id.base_viewpager);
    }

    /** Taps the row, ticks the item in the dialog it opens and confirms. */
    private static void choose(ViewGroup rows, int row, String item) {
        // Clicks the row's child by index, which opens that row's dialog.
        rows.getChildAt(row).performClick();
        TestSupport.idle(100);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        RecyclerView items = dialog.getRecyclerView();
        // Clicks every item with a text equal to item, so duplicates would all be ticked; only
        // items the RecyclerView has laid out are searched.
        for (int i = 0; i < items.getChildCount(); i++) {
            if (TestSupport.visibleTexts(items.getChildAt(i)).contains(item)) {
                items.getChildAt(i).performClick();
            }
        }
        // Idles between steps so each click is handled before the next one.
        TestSupport.idle(100);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        TestSupport.idle(100);
    }

    private static Set<Object> stationIds(GoogleMap map) {
        // Marker data hold the station ids, compared against sets of strings.
        return MainScreen.markers(map, MainScreen.STATION).stream().map(Marker::getData).collect(Collectors.toSet());
    }

    private static FilterRepository filters() {
        return TestSupport.component().filterrepository();
    }
}
