package nl.eldevio.tom.notificare;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import nl.eldevio.tom.ui.main.MainActivity;

import re.notifica.Notificare;
import re.notifica.app.DefaultIntentReceiver;
import re.notifica.model.NotificareAction;
import re.notifica.model.NotificareNotification;

/**
 * Main intent receiver class for receiving notifications from Notificare service.
 */
public class NotificareReceiver extends DefaultIntentReceiver {
    private static final String TAG = NotificareReceiver.class.getSimpleName();

    /**
     * Called when the Notificare SDK is ready for handling notifications and interactions.
     */
    @Override public void onReady() {
        // Notifications are enabled every time the SDK is ready. Location updates are re-enabled
        // only when the SDK already reports them as on, so this never switches location on for the
        // first time.
        Notificare.shared().enableNotifications();
        if (Notificare.shared().isLocationUpdatesEnabled()) {
            Notificare.shared().enableLocationUpdates();
        }
    }

    @Override
    public void onNotificationOpened(NotificareNotification notification, String inboxId, NotificareAction action,
                                     CharSequence response) {
        // Handle consuming of the action in the app.
        // If consumed, track the notification open, else, just let DefaultIntentReceiver handle it.
        if (notification.hasKnownType() && notification.getType().equals(NotificareNotification.TYPE_ALERT)) {
            // Only alert notifications whose action target is a recognised app action are consumed
            // here. A null action or target short-circuits before the target is read, and falls
            // through to the default handling.
            if (action == null || action.getTarget() == null || !onConsumeAction(action.getTarget())) {
                super.onNotificationOpened(notification, inboxId, action, response);
            } else {
                // A consumed action bypasses the default open handling, so the open is recorded
                // here instead.
                logNotificationOpened(notification.getNotificationId(), inboxId);
            }
        } else {
            super.onNotificationOpened(notification, inboxId, action, response);
        }
    }

    /**
     * Matches by prefix, so "showDetail(12)" counts. Returns true only for the two known prefixes,
     * and by then the activity has already been started.
     */
    private boolean onConsumeAction(String target) {
        if (target.startsWith("showCallout")) {
            actionShowCallout(target);
            return true;
        } else if (target.startsWith("showDetail")) {
            actionShowDetail(target);
            return true;
        }
        return false;
    }

    /**
     * The open is logged both as influenced and as a direct open. The inbox item is marked only
     * when an inbox id was supplied.
     */
    private void logNotificationOpened(String notificationId, String inboxId) {
        Notificare.shared().getEventLogger().logOpenNotificationInfluenced(notificationId);
        Notificare.shared().getEventLogger().logOpenNotification(notificationId);
        if (inboxId != null) {
            Notificare.shared().getInboxManager().markItemLocal(inboxId);
        }

        // The notification is cancelled only when auto-cancel is on.
        if (Notificare.shared().getAutoCancel()) {
            Notificare.shared().cancelNotification(notificationId);
        }
    }

    /**
     * @param notification the notification opened
     * @param handled whether the SDK handled the open
     */
    @Override public void onNotificationOpenRegistered(NotificareNotification notification, Boolean handled) {
        String message = "Notification with type " + notification.getType() + " was opened, handled by SDK: " + handled;

        super.onNotificationOpenRegistered(notification, handled);
    }

    /**
     * Called when the user clicks on a URL.
     * @param url the URL that was clicked
     * @param extras extras sent with the intent, may hold the Notification object.
     */
    @Override public void onUrlClicked(Uri url, Bundle extras) {
        String message = "URL was clicked: " + url;

        NotificareNotification notification = extras.getParcelable("re.notifica.intent.extra.Notification");
        if (notification != null) {
            message = "URL was clicked for \"" + notification.getMessage() + "\"";
        }

        super.onUrlClicked(url, extras);
    }

    /**
     * Called when the user clicks on another kind of action URL.
     * @param url the URL that was clicked
     */
    @Override public void onActionReceived(Uri url) {
        // Catch all unconsumed URIs and try to handle them here.
        if (!onConsumeAction(url.toString())) {
            // Only URIs whose full string matches neither known prefix reach the default handler.
            super.onActionReceived(url);
        }
    }

    private void actionStartActivity(Intent intent) {
        // NEW_TASK is required because the activity is started from the application context, not
        // from an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Notificare.shared().getApplicationContext().startActivity(intent);

        // Send a broadcast to close dialogs, such as the status bar.
        Notificare.shared().getApplicationContext().sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
    }

    /**
     * Strips every occurrence of the prefix and every parenthesis, e.g. extractId("showDetail",
     * "showDetail(123)") gives "123".
     */
    private String extractId(String base, String target) {
        return target.replace(base, "").replace("(","").replace(")","");
    }

    private void actionShowCallout(String target) {
        String stationId = extractId("showCallout", target);

        actionStartActivity(MainActivity.getCallingIntent(Notificare.shared().getApplicationContext(), stationId));
    }

    private void actionShowDetail(String target) {
        String locationId = extractId("showDetail", target);

        actionStartActivity(MainActivity.getCallingIntentForDetail(Notificare.shared().getApplicationContext(), locationId));
    }
}
