/*
 * Feeds hand-written JSON through StationDeserializer and checks three rules. The first is which
 * list entries survive; the second is which of two alternative field names wins; the third is how
 * absent opening hours reach the detail model. AT supplies a complete position, so each list entry
 * varies only in the field under test.
 */
package nl.eldevio.tom.data.deserializers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import nl.eldevio.tom.data.StationDataMapper;
import nl.eldevio.tom.data.models.StationModel;
import nl.eldevio.tom.ui.details.models.BusinessHoursViewModel;
import nl.eldevio.tom.ui.details.models.StationDetailViewModel;

/** How the station deserializer treats incomplete stations. */
@RunWith(RobolectricTestRunner.class)
public class StationDeserializerTest {
    private static final String AT = "\"location\":{\"latitude\":52.1,\"longitude\":5.1}";

    /** A list keeps only stations with both coordinates and a brand id, from a brand object or "brand_id". */
    @Test
    public void aListDropsStationsWithoutAPositionOrABrandId() {
        // Walkthrough: 1 is complete and stays. The null entry, 3 (no location), 4 (no longitude),
        // 5 (latitude 0, treated like a missing one) and 6, 7 and 8 (no usable brand id) are
        // dropped. 9 stays even though its price is 0.
        List<StationModel> stations = StationDeserializer.deserializeList(JsonParser.parseString("["
                + "{\"id\":\"1\",\"brand\":{\"id\":\"2\"}," + AT + "},"
                + "null,"
                + "{\"id\":\"3\",\"brand\":{\"id\":\"2\"}},"
                + "{\"id\":\"4\",\"brand\":{\"id\":\"2\"},\"location\":{\"latitude\":52.1}},"
                + "{\"id\":\"5\",\"brand\":{\"id\":\"2\"},\"location\":{\"latitude\":0,\"longitude\":5.1}},"
                + "{\"id\":\"6\"," + AT + "},"
                + "{\"id\":\"7\",\"brand\":{\"name\":\"Velox\"}," + AT + "},"
                + "{\"id\":\"8\",\"brand_id\":\"\"," + AT + "},"
                + "{\"id\":\"9\",\"brand_id\":\"5\",\"price\":{\"price\":0}," + AT + "}]"));

        assertEquals(Arrays.asList("1", "9"), stations.stream().map(StationModel::getId).collect(Collectors.toList()));
        // Station 9's brand model is built from the plain brand_id string.
        assertEquals("5", stations.get(1).getBrandModel().getId());
    }

    /** "id", a brand object, "price" and "average_distance" win; "station_id", "brand_id", "latest_price" and "price_distance" fill in when they are missing. */
    @Test
    public void missingFieldsFallBackToTheirAlternatives() {
        // Every field appears here in both forms, including an explicit price of 0 beside a
        // latest_price of 1.9.
        StationModel full = station("{\"id\":\"1\",\"station_id\":\"9\",\"brand\":{\"id\":\"2\",\"name\":\"Velox\"},\"brand_id\":\"3\","
                + "\"price\":{\"price\":0,\"latest_price\":1.9,\"average_distance\":0.1,\"price_distance\":-0.04}}");
        StationModel fallback = station("{\"station_id\":\"9\",\"brand_id\":\"3\",\"price\":{\"latest_price\":1.9,\"price_distance\":-0.04}}");

        assertEquals(Arrays.asList("1", "2", "Velox"), Arrays.asList(full.getId(), full.getBrandModel().getId(), full.getBrandModel().getName()));
        // A price of 0 that is present still wins, so the fallback depends on the key being
        // absent, not on a zero value.
        assertEquals(0, full.getPrice(), 0);
        assertEquals(0.1, full.getPriceDistance(), 0);
        // From brand_id alone, the brand model gets the id but no name.
        assertEquals(Arrays.asList("9", "3", null), Arrays.asList(fallback.getId(), fallback.getBrandModel().getId(), fallback.getBrandModel().getName()));
        assertEquals(1.9, fallback.getPrice(), 0);
        assertEquals(-0.04, fallback.getPriceDistance(), 0);
    }

    /** Missing or null opening hours still give an hours model, whose days the detail screen shows as unknown. */
    @Test
    public void missingOpeningHoursBecomeUnknownDays() {
        StationModel none = station("{\"id\":\"1\"}");
        StationModel some = station("{\"id\":\"2\",\"opening_hours\":{\"monday\":\"08:00 - 18:00\",\"tuesday\":null}}");

        // Without opening_hours the hours model still exists, so getOpeningHours() can be
        // dereferenced, and a day given as null stays null.
        assertNull(none.getOpeningHours().getMonday());
        assertEquals("08:00 - 18:00", some.getOpeningHours().getMonday());
        assertNull(some.getOpeningHours().getTuesday());
        // The detail model lists the days Monday first and turns each null day into the
        // TOM_UnknownTimes key, giving seven of them when nothing is known.
        assertEquals(Collections.nCopies(7, "TOM_UnknownTimes"), hours(StationDataMapper.mapToViewModel(none, 50)));
        assertEquals(Arrays.asList("08:00 - 18:00", "TOM_UnknownTimes"), hours(StationDataMapper.mapToViewModel(some, 50)).subList(0, 2));
    }

    private static StationModel station(String json) {
        return StationDeserializer.deserialize(JsonParser.parseString(json));
    }

    private static List<String> hours(StationDetailViewModel detail) {
        return detail.businessHoursList().stream().map(BusinessHoursViewModel::hours).collect(Collectors.toList());
    }
}
