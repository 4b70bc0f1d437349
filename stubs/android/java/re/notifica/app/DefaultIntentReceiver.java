// Stand-in for Notificare's push SDK (re.notifica), not served by the registry and backed by a service
// that pushes to devices: the receiver of the SDK's events. Notificare sends them as explicit broadcasts to
// the class given to setIntentReceiver; onReceive hands each to its method.
package re.notifica.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import re.notifica.Notificare;
import re.notifica.model.NotificareAction;
import re.notifica.model.NotificareNotification;
import re.notifica.util.Log;

public class DefaultIntentReceiver extends BroadcastReceiver {

    private static final String TAG = "DefaultIntentReceiver";

    public static final String ACTION_READY = "re.notifica.intent.action.Ready";
    public static final String ACTION_NOTIFICATION_OPENED = "re.notifica.intent.action.NotificationOpened";
    public static final String ACTION_ACTION_RECEIVED = "re.notifica.intent.action.ActionReceived";
    public static final String EXTRA_NOTIFICATION = "re.notifica.intent.extra.Notification";
    public static final String EXTRA_ACTION = "re.notifica.intent.extra.Action";
    public static final String EXTRA_INBOX_ITEM_ID = "re.notifica.intent.extra.InboxItemId";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = String.valueOf(intent.getAction());
        switch (action) {
            case ACTION_READY:
                onReady();
                break;
            case ACTION_NOTIFICATION_OPENED:
                onNotificationOpened(intent.getParcelableExtra(EXTRA_NOTIFICATION),
                        intent.getStringExtra(EXTRA_INBOX_ITEM_ID), intent.getParcelableExtra(EXTRA_ACTION), null);
                break;
            case ACTION_ACTION_RECEIVED:
                onActionReceived(intent.getData());
                break;
            default:
                Log.w(TAG, "unknown action " + action);
        }
    }

    /** The SDK has started. */
    public void onReady() {
        Log.i(TAG, "ready");
    }

    /**
     * The user opened a notification (from the status bar or the inbox). The SDK would show it in its own
     * screen; this stand-in has none, so it records the open, marks the inbox item read and reports the open
     * as not handled.
     */
    public void onNotificationOpened(NotificareNotification notification, String inboxItemId, NotificareAction action,
                                     CharSequence response) {
        Notificare.shared().getEventLogger().logOpenNotification(notification.getNotificationId());
        if (inboxItemId != null) {
            Notificare.shared().getInboxManager().markItemLocal(inboxItemId);
        }
        onNotificationOpenRegistered(notification, false);
    }

    public void onNotificationOpenRegistered(NotificareNotification notification, Boolean handled) {
        Log.i(TAG, "notification " + notification.getNotificationId() + " opened, handled: " + handled);
    }

    /** A URL in a notification was clicked; extras hold the notification. */
    public void onUrlClicked(Uri url, Bundle extras) {
        view(url);
    }

    /** An action URL was opened. */
    public void onActionReceived(Uri url) {
        view(url);
    }

    private void view(Uri url) {
        Context context = Notificare.shared().getApplicationContext();
        Intent intent = new Intent(Intent.ACTION_VIEW, url).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            Log.w(TAG, "nothing opens " + url);
        }
    }
}
