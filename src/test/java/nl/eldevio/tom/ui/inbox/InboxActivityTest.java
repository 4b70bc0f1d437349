/*
 * Tests the push inbox through the Notificare library. Helpers either receive a push as the app
 * would or build inbox items directly. The tests then watch the inbox manager, the main screen's
 * toolbar counter and the inbox list. The gesture helper sends raw touch events to the list, so
 * swipes and taps pass through the same touch handling as a finger, and assertLaidOutApart checks
 * each row's geometry. Opening an item leads from the inbox to a MainActivity started from the
 * application context, and from there to the station's detail screen.
 */
package nl.eldevio.tom.ui.inbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

import nl.eldevio.tom.TestSupport;
import nl.eldevio.tom.custom.ToolbarView;
import nl.eldevio.tom.ui.main.MainActivity;
import nl.eldevio.tom.ui.main.MainScreen;
import nl.jip.benzineapp.R;
import re.notifica.Notificare;
import re.notifica.NotificareCallback;
import re.notifica.NotificareError;
import re.notifica.NotificareInboxManager;
import re.notifica.model.NotificareAction;
import re.notifica.model.NotificareInboxItem;
import re.notifica.model.NotificareNotification;

@RunWith(RobolectricTestRunner.class)
public class InboxActivityTest {
    @Before
    public void setUp() {
        TestSupport.backend();
    }

    /**
     * Receives a push with a single "Bekijk" action. Its target string, such as showCallout(2108),
     * decides what opening the item does. Returns the inbox item the push became.
     */
    private static NotificareInboxItem push(String id, String title, String message, String target) {
        return Notificare.shared().receivePush(new NotificareNotification(id, NotificareNotification.TYPE_ALERT, title,
                message, Collections.singletonList(new NotificareAction("Bekijk", target))));
    }

    /**
     * Builds an inbox item without receiving a push. A null itemId stands for an item kept on the
     * device only, as the next test uses it.
     */
    private static NotificareInboxItem item(String itemId, String notificationId, Date timestamp) {
        return new NotificareInboxItem(itemId, new NotificareNotification(notificationId, NotificareNotification.TYPE_ALERT,
                "Prijsdaling", "Diesel is goedkoper", Collections.emptyList()), timestamp, null, false);
    }

    /** Two items of the same moment are both kept; an item kept on the device alone is removed, and the removal reported. */
    @Test
    public void itemsOfOneMomentAreBothKeptAndADeviceOnlyItemIsRemovedAndReported() {
        TestSupport.startApp();
        NotificareInboxManager inbox = Notificare.shared().getInboxManager();
        Date now = new Date();
        // Both items share the same Date, so the inbox must not treat equal timestamps as one
        // item.
        inbox.addItem(item("a", "n5", now));
        inbox.addItem(item("b", "n6", now));
        // This item is one minute older and has no item id.
        NotificareInboxItem deviceOnly = item(null, "n7", new Date(now.getTime() - 60_000));
        inbox.addItem(deviceOnly);
        // Adding items may finish asynchronously, so the size is polled.
        TestSupport.waitUntil("3 items", () -> inbox.getItems().size() == 3);

        // An array lets the callback write the flag, which stays false until onSuccess reports
        // true.
        boolean[] removed = {false};
        inbox.removeItem(deviceOnly, new NotificareCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                removed[0] = result;
            }

            // Errors are ignored here, so a failed removal leaves the flag false and the wait
            // below cannot succeed.
            @Override
            public void onError(NotificareError e) {
            }
        });

        // The wait needs both the reported success and the list shrunk to two items.
        TestSupport.waitUntil("the removal", () -> removed[0] && inbox.getItems().size() == 2);
    }

    /** A finger gesture on the list, from (x, y) by dx, in a few moves. */
    private static void gesture(View view, float x, float y, float dx) {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Sends up to five moves, 20 ms apart, each a fifth further along. From x=100 with dx=-50
        // they land at 90, 80, 70, 60 and 50. With dx 0 no move is sent, so the gesture is a tap.
        for (int i = 1; i <= 5 && dx != 0; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 20, MotionEvent.ACTION_MOVE, x + dx * i / 5, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 120, MotionEvent.ACTION_UP, x + dx, y, 0));
        // Idling after the up event lets the swipe or tap take effect before the caller asserts.
        TestSupport.idle(500);
    }

    /** A row as wide as the list: its title, cut at its end only, stops before the date; the message lies below both. */
    private static void assertLaidOutApart(RecyclerView list, View row) {
        View title = row.findViewById(R.id.title);
        View date = row.findViewById(R.id.date);
        View message = row.findViewById(R.id.description);
        assertEquals(list.getWidth(), row.getWidth());
        // A title may be GONE, as for the push sent without one. Otherwise it must start inside
        // the row and end at or before the date's left edge.
        assertTrue(title.getVisibility() == View.GONE || title.getLeft() >= 0 && title.getRight() <= date.getLeft());
        assertTrue(message.getTop() >= date.getBottom() && (title.getVisibility() == View.GONE || message.getTop() >= title.getBottom()));
    }

    /** Job: pushed items are counted on the main screen, listed in the inbox, deleted by swipe, opened to their detail. */
    @Test
    public void pushedItemsAreCountedListedDeletedBySwipeAndOpenedToTheirStation() {
        TestSupport.startApp();
        push("n3", "Nieuw: Velox Ugchelen heeft vandaag de laagste dieselprijs van de hele regio", "Kijk snel", "showCallout(2108)");
        // This push has no title and a message long enough for two lines, which exercises the
        // layout check below.
        push("n4", null, "Zonder titel: een bericht dat lang genoeg is voor twee regels tekst in de inbox", "showCallout(2108)");
        NotificareInboxItem detail = push("n1", "Prijsdaling", "Diesel is goedkoper bij Overtoom", "showDetail(7302)");
        NotificareInboxItem callout = push("n2", "Nieuw station", "Welkom in Zaandam", "showCallout(2108)");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ToolbarView toolbar = (ToolbarView) main.getToolbar();
        // All four pushes are unread, so the toolbar counter must be shown with the text 4.
        TestSupport.waitUntil("4 unread", () -> toolbar.inboxCounter.isShown() && toolbar.inboxCounter.getText().toString().equals("4"));

        toolbar.inboxFrame.performClick();
        // Clicking the inbox frame makes main start an activity, and follow builds InboxActivity
        // from that intent.
        InboxActivity inbox = (InboxActivity) MainScreen.follow(TestSupport.waitForStartedActivity(main));
        RecyclerView list = inbox.findViewById(R.id.recyclerView);
        TestSupport.waitUntil("4 rows", () -> list.getChildCount() == 4);
        for (int i = 0; i < 4; i++) {
            assertLaidOutApart(list, list.getChildAt(i));
        }
        SimpleDateFormat date = new SimpleDateFormat("d MMMM yyyy", Locale.getDefault());
        // The newest item comes first: n2, received last, is row 0 and n1 is row 1. Each row's
        // visible texts begin with the delete button's label "Verwijderen".
        assertEquals(Arrays.asList("Verwijderen", "Nieuw station", date.format(callout.getTimestamp()), "Welkom in Zaandam"),
                TestSupport.visibleTexts(list.getChildAt(0)));
        assertEquals(Arrays.asList("Verwijderen", "Prijsdaling", date.format(detail.getTimestamp()), "Diesel is goedkoper bij Overtoom"),
                TestSupport.visibleTexts(list.getChildAt(1)));

        View row = list.getChildAt(0);
        TextView delete = row.findViewById(R.id.delete);
        // Swipes left from 10 px inside the row's right edge by the delete button's width, to
        // reveal the button.
        gesture(list, row.getWidth() - 10, row.getY() + row.getHeight() / 2f, -delete.getWidth());
        // The content must slide by exactly that width, within half a pixel.
        assertEquals(-delete.getWidth(), row.findViewById(R.id.content).getTranslationX(), 0.5f);
        // A tap (dx 0) at the middle of the revealed delete button removes the row.
        gesture(list, row.getWidth() - delete.getWidth() / 2f, row.getY() + row.getHeight() / 2f, 0);
        // With the callout row gone, the Prijsdaling row moves to the top.
        TestSupport.waitUntil("3 rows", () -> list.getChildCount() == 3 && TestSupport.visibleTexts(list.getChildAt(0)).contains("Prijsdaling"));
        TestSupport.waitUntil("3 unread", () -> toolbar.inboxCounter.getText().toString().equals("3"));

        View content = list.getChildAt(0).findViewById(R.id.content);
        // Taps the centre of the Prijsdaling row. Its showDetail(7302) action makes the app start
        // MainActivity from the application context, and that activity in turn starts the detail
        // screen showing Overtoom 301.
        gesture(list, content.getWidth() / 2f, list.getChildAt(0).getY() + content.getHeight() / 2f, 0);
        MainActivity fromPush = (MainActivity) MainScreen.follow(MainScreen.nextStartedFromApp());
        MainScreen.waitForDetailShowing(MainScreen.follow(TestSupport.waitForStartedActivity(fromPush)), "Overtoom 301");
    }
}
