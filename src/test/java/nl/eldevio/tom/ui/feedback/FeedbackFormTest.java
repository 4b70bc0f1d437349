/*
 * Drives the feedback form through Robolectric as a user would. It picks a subject in the spinner,
 * fills the text fields and presses send through the send helper, then reads the dialog texts and
 * the JSON bodies the test backend received. One test checks the two validation dialogs and then a
 * send tied to a station. The other sends general feedback while the backend is stopped, then
 * sends again once the backend is fetched anew. Both tests wait for the success dialog held in
 * SENT.
 */
package nl.eldevio.tom.ui.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import nl.eldevio.tom.TestSupport;
import nl.eldevio.tom.network.di.NetworkModule;
import nl.eldevio.tom.ui.ScreenSupport;
import nl.jip.benzineapp.R;

/** The feedback form, for a station and in general. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackFormTest {
    /**
     * The success dialog's title, message and button text, compared as one list so that a partly
     * changed dialog still fails.
     */
    private static final List<String> SENT = Arrays.asList("Verstuurd", "Bedankt, we gaan ermee aan de slag.", "OK");

    /** Station feedback: the empty subject and empty text dialogs, then a send that reaches the backend and closes on OK. */
    @Test
    public void stationFeedbackIsCheckedThenSentWithTheStationAndClosesAfterTheSuccessDialog() {
        TestSupport.startApp();
        FeedbackFormActivity form = Robolectric.buildActivity(FeedbackFormActivity.class,
                FeedbackFormActivity.getCallingIntent(RuntimeEnvironment.getApplication(), "2101")).setup().get();
        // The backend may already hold feedback from earlier work, so the count taken before
        // sending is the index at which this test's body will appear.
        int before = TestSupport.backend().feedback().size();

        send(form);
        // With nothing typed and the spinner still at its first entry, the subject check fires
        // before the text check.
        assertEquals(Arrays.asList("Niet verstuurd", "Kies wat er niet klopt.", "OK"), ScreenSupport.dialogTexts());
        ((Spinner) form.findViewById(R.id.form_spinner)).setSelection(1);
        send(form);
        assertEquals(Arrays.asList("Niet verstuurd", "Vul een toelichting in.", "OK"), ScreenSupport.dialogTexts());
        ((EditText) form.findViewById(R.id.form_reaction)).setText("Diesel is 1,79");
        ((EditText) form.findViewById(R.id.form_name)).setText("Anna");
        ((EditText) form.findViewById(R.id.form_email)).setText("anna@example.org");
        send(form);

        // The send completes asynchronously, so the test polls for the success dialog instead of
        // asserting right after the click.
        TestSupport.waitUntil("the success dialog", () -> ScreenSupport.dialogTexts().equals(SENT));
        JsonObject body = TestSupport.backend().feedback().get(before);
        assertEquals("De prijs klopt niet", body.get("title").getAsString());
        assertEquals("2101", body.get("vendor_id").getAsString());
        // The sent body is the typed text followed by ". ", two newlines, a space and the API user
        // agent.
        assertEquals("Diesel is 1,79. \n\n " + NetworkModule.API_USER_AGENT, body.get("body").getAsString());
        assertEquals("Anna", body.get("client_name").getAsString());
        assertEquals("anna@example.org", body.get("client_email").getAsString());
        ScreenSupport.click(ScreenSupport.dialog().getWindow().getDecorView(), "OK");
        // Only pressing OK on the success dialog closes the form.
        assertTrue(form.isFinishing());
    }

    /** General feedback with the backend down shows the error dialog; a later send, with the backend up again, goes out. */
    @Test
    public void generalFeedbackFailingWhileTheBackendIsDownCanBeSentAgainLater() {
        TestSupport.startApp();
        FeedbackFormActivity form = Robolectric.buildActivity(FeedbackFormActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FeedbackFormActivity.class)).setup().get();
        ((Spinner) form.findViewById(R.id.form_spinner)).setSelection(2);
        ((EditText) form.findViewById(R.id.form_reaction)).setText("Graag een donkere modus");
        // Stopping the backend before the send makes the request fail and brings up the error
        // dialog.
        TestSupport.stopBackend();

        send(form);
        TestSupport.waitUntil("the error dialog", () -> ScreenSupport.dialogTexts().equals(
                Arrays.asList("Niet verstuurd", "Je melding kon niet worden verstuurd. Probeer het later opnieuw.", "OK")));
        ScreenSupport.click(ScreenSupport.dialog().getWindow().getDecorView(), "OK");
        // OK on the error dialog leaves the form open with its input kept, so the same send can be
        // tried again.
        assertFalse(form.isFinishing());
        // Fetching the backend again brings it back up before the second send.
        TestSupport.backend();
        send(form);

        TestSupport.waitUntil("the success dialog", () -> ScreenSupport.dialogTexts().equals(SENT));
        // Index 0 is read here, so this relies on the backend fetched again above holding only
        // this send.
        JsonObject body = TestSupport.backend().feedback().get(0);
        assertEquals("Suggestie", body.get("title").getAsString());
        // General feedback, started without a station, sends no vendor_id field at all.
        assertFalse(body.has("vendor_id"));
    }

    private static void send(FeedbackFormActivity form) {
        View button = form.findViewById(R.id.feedback_form_send_btn);
        button.performClick();
        // The idle call lets the looper handle the click before the caller inspects dialogs.
        TestSupport.idle(10);
    }
}
