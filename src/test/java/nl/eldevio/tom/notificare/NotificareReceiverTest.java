/*
 * Drives the shared Notificare instance with pushes, opened notifications and action URLs, and
 * checks what the app starts in response. alert builds an alert with one "Bekijk" action whose
 * target text, such as showCallout(2103) or showDetail(7302), names what to show. Started intents
 * are followed with MainScreen helpers until the map info window or the detail screen shows the
 * expected station. Other cases check that unmatched inputs start nothing, and that a consumed
 * open is logged and clears its inbox item.
 */
package nl.eldevio.tom.notificare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;

import nl.eldevio.tom.TestSupport;
import nl.eldevio.tom.ui.details.JipStationDetailActivity;
import nl.eldevio.tom.ui.main.MainActivity;
import nl.eldevio.tom.ui.main.MainScreen;
import re.notifica.Notificare;
import re.notifica.model.NotificareAction;
import re.notifica.model.NotificareNotification;

@RunWith(RobolectricTestRunner.class)
public class NotificareReceiverTest {
    @Before
    public void setUp() {
        // Every test needs the local backend; only some also start the app.
        TestSupport.backend();
    }

    /**
     * Only the id and the action target vary; a null target gives an action without a target.
     */
    private static NotificareNotification alert(String id, String target) {
        return new NotificareNotification(id, NotificareNotification.TYPE_ALERT, "Prijsdaling", "Tanken is goedkoper",
                Collections.singletonList(new NotificareAction("Bekijk", target)));
    }

    /** Job: push ready enables notifications; an opened showCallout alert shows that station on the map. */
    @Test
    public void readyEnablesNotificationsAndShowCalloutShowsTheStationOnTheMap() {
        TestSupport.startApp();
        assertTrue(Notificare.shared().isNotificationsEnabled());

        // The open lands in MainActivity, which is followed until station 2103's info window shows
        // on the map.
        Notificare.shared().openNotification(alert("n1", "showCallout(2103)"));

        Intent started = MainScreen.nextStartedFromApp();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        MainScreen.waitForInfoWindowOf((MainActivity) MainScreen.follow(started), "2103");
    }

    /** Job: showDetail, opened as an alert or received as an action URL, opens that location's detail screen. */
    @Test
    public void showDetailOpensTheDetailScreenOfTheLocation() {
        TestSupport.startApp();
        Notificare.shared().openNotification(alert("n2", "showDetail(7302)"));
        // The detail screen is started from the followed MainActivity, not directly by the
        // receiver.
        Activity main = MainScreen.follow(MainScreen.nextStartedFromApp());
        Intent detail = TestSupport.waitForStartedActivity(main);
        assertEquals(JipStationDetailActivity.class.getName(), detail.getComponent().getClassName());
        MainScreen.waitForDetailShowing(MainScreen.follow(detail), "Overtoom 301");

        // The same target as an action URL, for location 7304, takes the same path through
        // MainActivity to its detail screen.
        Notificare.shared().openActionUrl(Uri.parse("showDetail(7304)"));
        main = MainScreen.follow(MainScreen.nextStartedFromApp());
        MainScreen.waitForDetailShowing(MainScreen.follow(TestSupport.waitForStartedActivity(main)), "Middenweg 88");
    }

    /** Rule: non-alerts, alerts without action or target, and unknown targets or action URLs start nothing. */
    @Test
    public void unconsumedOpensAndActionsStartNothing() {
        // The type is not an alert, so even a valid showDetail action is ignored.
        Notificare.shared().openNotification(new NotificareNotification("w", "re.notifica.notification.WebView", "t", "m",
                Collections.singletonList(new NotificareAction("Bekijk", "showDetail(7301)"))));
        // An alert with a null action list.
        Notificare.shared().openNotification(new NotificareNotification("a", NotificareNotification.TYPE_ALERT, "t", "m", null));
        Notificare.shared().openNotification(alert("b", null));
        // Names that merely contain a known target, such as openShowDetail or openShowCallout, do
        // not match.
        Notificare.shared().openNotification(alert("c", "openShowDetail(7301)"));
        Notificare.shared().openActionUrl(Uri.parse("openShowCallout(2101)"));
        // Idling gives any queued start a chance to happen before the check.
        TestSupport.idle(100);

        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Rule: a consumed open is logged as opened and marks its inbox item read. */
    @Test
    public void consumedOpenIsLoggedAndMarksItsInboxItemRead() {
        NotificareNotification pushed = alert("n3", "showCallout(2101)");
        Notificare.shared().receivePush(pushed);
        // receivePush adds the notification to the inbox as unread.
        TestSupport.waitUntil("1 unread", () -> Notificare.shared().getInboxManager().getUnreadCount() == 1);

        // Opening the same notification consumes it.
        Notificare.shared().openNotification(pushed);

        TestSupport.waitUntil("0 unread", () -> Notificare.shared().getInboxManager().getUnreadCount() == 0);
        // The log line takes the form "notification <id> opened" under the tag
        // NotificareEventLogger.
        assertTrue(ShadowLog.getLogsForTag("NotificareEventLogger").stream().anyMatch(log -> log.msg.equals("notification n3 opened")));
        assertEquals(MainActivity.class.getName(), MainScreen.nextStartedFromApp().getComponent().getClassName());
    }
}
