/*
 * Opens the opening-hours screen for station 2101 and fills in its ranges the way a user would:
 * tapping day buttons, picking times in a TimePickerDialog, adding ranges and swiping them away.
 * The children of the ranges container are the ranges in order, so the helpers address a range by
 * its index. Each test notes the backend's feedback count before acting and compares against it
 * afterwards, so feedback from earlier tests does not matter. Refusals are checked through the
 * texts of the dialog they show. A send is checked through the body the backend received.
 */
package nl.eldevio.tom.ui.openingHours;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import nl.eldevio.tom.TestSupport;
import nl.eldevio.tom.custom.DayButtonView;
import nl.eldevio.tom.network.di.NetworkModule;
import nl.eldevio.tom.ui.ScreenSupport;
import nl.jip.benzineapp.R;

/** Sending a station's opening hours. */
@RunWith(RobolectricTestRunner.class)
public class OpeningHoursTest {
    /** An incomplete range refuses both a new range and the send. */
    @Test
    public void anIncompleteRangeRefusesAddingAnotherAndSending() {
        OpeningHoursActivity screen = open();
        // Counting first makes the final check independent of earlier feedback.
        int before = TestSupport.backend().feedback().size();
        // A day but no times, so this range is incomplete.
        day(range(screen, 0), R.id.btn_monday);

        screen.findViewById(R.id.opening_hours_add_btn).performClick();
        assertEquals(Arrays.asList("Ongeldige tijden", "Kies voor elke reeks minstens één dag en vul de openings- en sluitingstijd in.", "OK"), ScreenSupport.dialogTexts());
        // The refused add leaves a single range.
        assertEquals(1, ranges(screen).getChildCount());
        screen.findViewById(R.id.opening_hours_send_btn).performClick();
        // The send shows a different dialog: the incomplete range counts as no opening hours at
        // all.
        assertEquals(Arrays.asList("Geen openingstijden", "Voeg eerst openingstijden toe.", "OK"), ScreenSupport.dialogTexts());
        // Half a second for any send in flight to reach the backend before the count is compared.
        TestSupport.idle(500);
        assertEquals(before, TestSupport.backend().feedback().size());
    }

    /** Two ranges with days and times, a third swiped away, then sent to the backend as feedback for the station. */
    @Test
    public void completeRangesAreSentAsFeedbackForTheStation() {
        OpeningHoursActivity screen = open();
        int before = TestSupport.backend().feedback().size();
        View weekdays = range(screen, 0);
        for (int day : new int[] {R.id.btn_monday, R.id.btn_tuesday, R.id.btn_wednesday, R.id.btn_thursday, R.id.btn_friday}) {
            day(weekdays, day);
        }
        time(weekdays, R.id.layout_time_picker_from, 6, 0);
        time(weekdays, R.id.layout_time_picker_until, 22, 0);
        screen.findViewById(R.id.opening_hours_add_btn).performClick();
        View weekend = range(screen, 1);
        // Monday, already in the weekday range, stays off here after a tap, while Saturday turns
        // on.
        assertFalse(day(weekend, R.id.btn_monday).isWeekDayActive());
        assertTrue(day(weekend, R.id.btn_saturday).isWeekDayActive());
        time(weekend, R.id.layout_time_picker_from, 8, 0);
        // 20:05 checks that minutes are written with two digits.
        time(weekend, R.id.layout_time_picker_until, 20, 5);
        screen.findViewById(R.id.opening_hours_add_btn).performClick();
        View third = range(screen, 2);
        // The third range holds only Sunday and has no times.
        day(third, R.id.btn_sunday);

        // Both ranges are swiped, but only the third must disappear; the weekday range stays.
        ScreenSupport.swipeRight(weekdays);
        ScreenSupport.swipeRight(third);
        TestSupport.waitUntil("the third range to go", () -> third.getVisibility() == View.GONE);
        assertTrue(weekdays.isShown());
        // With the third range gone, a tap on Sunday in the weekend range turns it on, so that
        // range covers Saturday and Sunday.
        assertTrue(day(weekend, R.id.btn_sunday).isWeekDayActive());
        screen.findViewById(R.id.opening_hours_send_btn).performClick();

        TestSupport.waitUntil("the success dialog", () -> ScreenSupport.dialogTexts().equals(
                Arrays.asList("Verstuurd", "Bedankt, we gaan ermee aan de slag.", "OK")));
        // Index before is the first feedback sent after this test started.
        JsonObject sent = TestSupport.backend().feedback().get(before);
        assertEquals("Doorgegeven openingstijden", sent.get("title").getAsString());
        assertEquals("2101", sent.get("vendor_id").getAsString());
        // One line per day in week order, each showing its range's times, then an empty line and
        // the API user agent.
        assertEquals("Maandag: 06:00 - 22:00\nDinsdag: 06:00 - 22:00\nWoensdag: 06:00 - 22:00\nDonderdag: 06:00 - 22:00 \n"
                + "Vrijdag: 06:00 - 22:00\nZaterdag: 08:00 - 20:05\nZondag: 08:00 - 20:05\n\n" + NetworkModule.API_USER_AGENT,
                sent.get("body").getAsString());
    }

    private static OpeningHoursActivity open() {
        TestSupport.startApp();
        // Needs startApp first; the intent carries the station id that comes back as vendor_id.
        return Robolectric.buildActivity(OpeningHoursActivity.class,
                OpeningHoursActivity.getCallingIntent(RuntimeEnvironment.getApplication(), "2101")).setup().get();
    }

    private static ViewGroup ranges(OpeningHoursActivity screen) {
        return screen.findViewById(R.id.opening_hours_picker_layout);
    }

    private static View range(OpeningHoursActivity screen, int index) {
        return ranges(screen).getChildAt(index);
    }

    private static DayButtonView day(View range, int id) {
        // Taps the day's text child rather than the DayButtonView itself, and returns the view so
        // the caller can read its state after the tap.
        DayButtonView day = range.findViewById(id);
        ScreenSupport.tap(day.findViewById(R.id.day_text));
        return day;
    }

    private static void time(View range, int picker, int hour, int minute) {
        ScreenSupport.tap(range.findViewById(picker));
        // The tap must have opened a TimePickerDialog, or the cast fails.
        TimePickerDialog dialog = (TimePickerDialog) ScreenSupport.dialog();
        dialog.updateTime(hour, minute);
        // Confirming with the positive button is what hands the time to the range.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }
}
