/*
 * Tests the station list tab in MainActivity. It switches tabs by clicking tab bar children, waits
 * for the RecyclerView to fill, then reads prices, benefit labels and distances from the rows.
 * Only some rows may be attached, so rows() binds every adapter position into a fresh view holder
 * and the checks read those. isAscending then checks the order the list claims.
 */
package nl.eldevio.tom.ui.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import nl.eldevio.tom.TestSupport;
import nl.eldevio.tom.custom.TabBarView;
import nl.eldevio.tom.custom.TextualTabBarView;
import nl.eldevio.tom.ui.main.MainActivity;
import nl.eldevio.tom.ui.main.MainScreen;
import nl.jip.benzineapp.R;

/** The list tab: stations by price or by distance, a row opens its station. */
@RunWith(RobolectricTestRunner.class)
public class JipListFragmentTest {

    @Test
    public void byPriceTheBiggestSavingComesFirstAndARowOpensItsStation() {
        MainActivity main = MainScreen.open();
        ((TabBarView) main.findViewById(R.id.base_tabbar)).getChildAt(1).performClick();
        RecyclerView list = main.findViewById(R.id.stations_list_recyclerview);
        // The wait needs both a nonzero item count and attached children, so the adapter has data
        // and has laid out.
        TestSupport.waitUntil("rows", () -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);

        List<Double> differences = new ArrayList<>();
        for (View row : rows(list)) {
            // A price text such as "€ 5,80" becomes 5.80.
            double euros = Double.parseDouble(text(row, R.id.station_price).replace("€ ", "").replace(',', '.'));
            // A saving labelled "voordeel" counts as negative, so ascending order puts the biggest
            // saving first. A 5,80 saving becomes -5.80.
            differences.add(text(row, R.id.station_price_benefit).equals("voordeel") ? -euros : euros);
        }
        assertEquals(-5.80, differences.get(0), 0.001);
        assertTrue(differences.toString(), isAscending(differences));

        // Clicks the attached view at adapter position 0, which must start the detail screen for
        // station 2118.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        MainScreen.assertDetailsOpened(main, "2118");
    }

    /** Opened straight on the list tab, whose page the pager shows before the page has a view. */
    @Test
    public void openedOnTheListTabTheListShowsItsRows() {
        TestSupport.startApp();
        // This intent asks MainActivity to open on tab 1 directly.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                MainActivity.getCallingIntentTab(RuntimeEnvironment.getApplication(), 1)).setup().get();

        // The list view exists only once the pager has created the page's view, so the test waits
        // for it.
        RecyclerView list = TestSupport.waitFor("the list", () -> main.findViewById(R.id.stations_list_recyclerview));
        TestSupport.waitUntil("rows", () -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
    }

    @Test
    public void byDistanceTheNearestStationComesFirst() {
        TestSupport.grantLocationPermission();
        // The device location is set before the screen opens, so distances are measured from it.
        TestSupport.setDeviceLocation(52.0907, 5.1214);
        MainActivity main = MainScreen.open();
        ((TabBarView) main.findViewById(R.id.base_tabbar)).getChildAt(1).performClick();
        ((TextualTabBarView) main.findViewById(R.id.list_tabbar)).getChildAt(1).performClick();
        RecyclerView list = main.findViewById(R.id.stations_list_recyclerview);

        // Polls until distances are present and in order, because the sort may apply after the
        // first rows show.
        TestSupport.waitUntil("rows by distance", () -> !kilometres(list).isEmpty() && isAscending(kilometres(list)));
        assertEquals("Rijnstroom", text(rows(list).get(0), R.id.station_brand_name));
        // The nearest station must be within 0.1 km of 1.15 km.
        assertEquals(1.15, kilometres(list).get(0), 0.1);
    }

    private static List<Double> kilometres(RecyclerView list) {
        List<Double> kilometres = new ArrayList<>();
        for (View row : rows(list)) {
            // A distance text such as "1,15 km" becomes 1.15.
            kilometres.add(Double.parseDouble(text(row, R.id.station_distance).replace(" km", "").replace(',', '.')));
        }
        return kilometres;
    }

    /** Every row as the list would show it. */
    private static List<View> rows(RecyclerView list) {
        List<View> rows = new ArrayList<>();
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter) list.getAdapter();
        for (int position = 0; position < adapter.getItemCount(); position++) {
            // Every position is created as view type 0 in a new holder, so the list's own attached
            // and recycled views are left untouched.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(holder, position);
            rows.add(holder.itemView);
        }
        return rows;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Equal neighbours count as ascending, and an empty or one-element list is ascending.
     */
    private static boolean isAscending(List<Double> values) {
        for (int i = 1; i < values.size(); i++) {
            if (values.get(i) < values.get(i - 1)) {
                return false;
            }
        }
        return true;
    }
}
