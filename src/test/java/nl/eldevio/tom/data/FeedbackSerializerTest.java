package nl.eldevio.tom.data;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import nl.eldevio.tom.ui.details.models.OpeningDaysDataModel;
import nl.eldevio.tom.ui.details.models.OpeningHoursDataModel;

/** The bodies of the feedback and opening-hours posts. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackSerializerTest {
    /** The reaction comes first, then the user agent; no reaction leaves its place empty. */
    @Test
    public void feedbackBodyIsTheReactionThenTheUserAgent() {
        assertEquals("Prijs klopt niet. \n\n agent/1.0", FeedbackSerializer.serializeFeedback("agent/1.0", "Prijs klopt niet"));
        assertEquals(". \n\n agent/1.0", FeedbackSerializer.serializeFeedback("agent/1.0", null));
    }

    /** One line per day Monday to Sunday: days without a range stay empty, the last range for a day wins, days outside 0–6 are ignored. */
    @Test
    public void openingHoursBodyHasOneLinePerWeekday() {
        OpeningDaysDataModel days = new OpeningDaysDataModel();
        days.setOpeningHours(Arrays.asList(
                new OpeningHoursDataModel(Arrays.asList(0, 2, 6), "08:00", "18:00"),
                new OpeningHoursDataModel(Arrays.asList(2, 7, -1), "09:00", "17:30")));

        assertEquals("Maandag: 08:00 - 18:00\nDinsdag: \nWoensdag: 09:00 - 17:30\nDonderdag:  \nVrijdag: \nZaterdag: \nZondag: 08:00 - 18:00\n\nagent/1.0",
                FeedbackSerializer.serializeOpeningHours("agent/1.0", days));
    }
}
