/*
 * Checks how StationDataMapper turns a station's per-litre difference into an amount for a given
 * number of litres. It also covers the grey fallback for a station with no price and the cluster
 * labels chosen from the signs of the cheapest and dearest differences. The station helper gives
 * every station the same colour code.
 */
package nl.eldevio.tom.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import nl.eldevio.tom.TestSupport;
import nl.eldevio.tom.data.models.ClusterModel;
import nl.eldevio.tom.data.models.StationModel;
import nl.eldevio.tom.data.translations.TranslationsRepository;
import nl.eldevio.tom.ui.list.StationListAdapterImpl;
import nl.eldevio.tom.ui.list.StationViewHolder;
import nl.eldevio.tom.ui.list.models.StationListRowViewModel;
import nl.eldevio.tom.ui.map.mvp.ClusterViewModel;
import nl.jip.benzineapp.R;

/** Saving, loss and no price, as the map, list, detail and cluster models carry them. */
@RunWith(RobolectricTestRunner.class)
public class StationDataMapperTest {

    @Test
    public void belowAverageIsASavingAboveIsALossBothTimesTheLitres() {
        // Worked number: a difference of -0.05 over 40 litres gives -2.0. The sign stays in
        // price(), while the title shows the amount without a sign, in the Dutch format with a
        // comma.
        StationListRowViewModel saving = StationDataMapper.mapToStationListModel(station("s", 1.90, -0.05), null, 40);
        assertTrue(saving.isBeneficial());
        assertEquals(-2.0, saving.price(), 1e-9);
        assertEquals("€ 2,00", saving.title());
        assertEquals(-2.0, StationDataMapper.mapToViewModel(station("s", 1.90, -0.05), 40).price(), 1e-9);

        // 0.03 over 50 litres gives 1.5 and counts as a loss; for this row the colour is the
        // station's own colour code, parsed.
        StationListRowViewModel loss = StationDataMapper.mapToStationListModel(station("l", 2.10, 0.03), null, 50);
        assertFalse(loss.isBeneficial());
        assertEquals(1.5, loss.price(), 1e-9);
        assertEquals("€ 1,50", loss.title());
        assertEquals(Color.parseColor("#2E7D32"), loss.priceColor());
    }

    @Test
    public void withoutAPriceTheStationIsGreyAndItsRowSaysSo() {
        // A price of 0 means no price here: all three models turn grey, whatever the station's
        // colour code.
        StationModel noPrice = station("n", 0, 0);
        assertEquals(Color.GRAY, StationDataMapper.mapToBaseStationModel(noPrice).color());
        assertEquals(Color.GRAY, StationDataMapper.mapToViewModel(noPrice, 50).priceColor());
        StationListRowViewModel row = StationDataMapper.mapToStationListModel(noPrice, null, 50);
        assertEquals(Color.GRAY, row.priceColor());

        // The row is bound through the real adapter and view holder, so the test checks the texts
        // actually shown, with the no-price text looked up in the app's translations.
        TranslationsRepository texts = TestSupport.component().translationsrepository();
        StationViewHolder holder = new StationListAdapterImpl(texts).createViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        holder.bind(row);
        assertEquals(texts.get("TOM_NoPrice"), ((TextView) holder.itemView.findViewById(R.id.station_price)).getText().toString());
        assertEquals("", ((TextView) holder.itemView.findViewById(R.id.station_price_benefit)).getText().toString());
    }

    @Test
    public void aClusterNamesItsCheapestAndDearestStationBySignAndShowsTheirDifferenceTimesTheLitres() {
        // A saving and a loss: each label follows its own side's sign, and each amount is the size
        // of that difference times 50 litres, so 0.10 × 50 = 5.0 and 0.04 × 50 = 2.0, both
        // positive.
        ClusterViewModel mixed = cluster(-0.10, 0.04);
        assertEquals("TOM_BiggestSavingsTitleLabel", mixed.getMinStationLabel());
        assertEquals("TOM_BiggestLossesTitleLabel", mixed.getMaxStationLabel());
        assertEquals(5.0, mixed.getMinStationPrice(), 1e-9);
        assertEquals(2.0, mixed.getMaxStationPrice(), 1e-9);
        // When both are losses, the cheapest is the smallest loss; when both are savings, the
        // dearest is the smallest saving.
        assertEquals("TOM_SmallestLossesTitleLabel", cluster(0.02, 0.10).getMinStationLabel());
        assertEquals("TOM_SmallestSavingsTitleLabel", cluster(-0.10, -0.02).getMaxStationLabel());
    }

    private static ClusterViewModel cluster(double cheapest, double dearest) {
        ClusterModel cluster = new ClusterModel();
        cluster.setMinPriceStation(station("min", 1.9, cheapest));
        cluster.setMaxPriceStation(station("max", 2.1, dearest));
        return StationDataMapper.mapToClusterViewModels(List.of(cluster), 50).get(0);
    }

    private static StationModel station(String id, double price, double difference) {
        StationModel station = new StationModel();
        station.setId(id);
        station.setPrice(price);
        station.setPriceDistance(difference);
        station.setColor("#2E7D32");
        return station;
    }
}
