// Stand-in for Notificare's push SDK (re.notifica), not served by the registry and backed by a service
// that pushes to devices. Instead of that service, receivePush/openNotification/openActionUrl
// deliver what a push (and the user's tap on it) would; the inbox API answers from the items pushed here.
package re.notifica;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import re.notifica.app.DefaultIntentReceiver;
import re.notifica.model.NotificareAction;
import re.notifica.model.NotificareInboxItem;
import re.notifica.model.NotificareNotification;
import re.notifica.util.Log;

public class Notificare {

    private static final String TAG = "Notificare";
    private static final Notificare INSTANCE = new Notificare();

    private final NotificareEventLogger eventLogger = new NotificareEventLogger();
    /** The service's side of the inbox: the items pushed to this device, newest first. */
    private final List<NotificareInboxItem> inboxItems = new ArrayList<>();
    private Context context;
    private Class<? extends DefaultIntentReceiver> intentReceiver;
    private NotificareInboxManager inboxManager;
    private boolean notificationsEnabled;
    private boolean locationUpdatesEnabled;
    private long lastTimestamp;

    public static Notificare shared() {
        return INSTANCE;
    }

    /**
     * Starts the SDK afresh for this application (empty inbox, nothing enabled). Once the main thread is
     * free it is ready: the intent receiver gets onReady, then the inbox manager.
     */
    public void launch(Application application) {
        context = application.getApplicationContext();
        inboxItems.clear();
        notificationsEnabled = false;
        locationUpdatesEnabled = false;
        NotificareInboxManager manager = new NotificareInboxManager(context);
        inboxManager = manager;
        onMain(() -> {
            send(new Intent(DefaultIntentReceiver.ACTION_READY));
            manager.onReady();
        });
    }

    public void setIntentReceiver(Class<? extends DefaultIntentReceiver> intentReceiver) {
        this.intentReceiver = intentReceiver;
    }

    public Context getApplicationContext() {
        return context;
    }

    public void enableNotifications() {
        notificationsEnabled = true;
    }

    public boolean isNotificationsEnabled() {
        return notificationsEnabled;
    }

    public boolean isLocationUpdatesEnabled() {
        return locationUpdatesEnabled;
    }

    public void enableLocationUpdates() {
        locationUpdatesEnabled = true;
    }

    public NotificareEventLogger getEventLogger() {
        return eventLogger;
    }

    public NotificareInboxManager getInboxManager() {
        return inboxManager;
    }

    public boolean getAutoCancel() {
        return true;
    }

    /** This stand-in posts no system notifications, so there is nothing to cancel. */
    public void cancelNotification(String notificationId) {
    }

    /** See cancelNotification. */
    public void cancelNotifications() {
    }

    public boolean hasServiceEnabled(String service) {
        return "inbox".equals(service);
    }

    // region Inbox requests: answered on the main thread, as a reply from the service would be.

    /**
     * A page of the items newer than since (all items if since is null). The second date is not used here.
     */
    public void fetchInboxItems(Date since, Date lastModified, int skip, int limit,
                                NotificareCallback<List<NotificareInboxItem>> callback) {
        List<NotificareInboxItem> items = new ArrayList<>();
        for (NotificareInboxItem item : inboxItems) {
            if (since == null || item.getTimestamp().after(since)) items.add(item);
        }
        int from = Math.min(skip, items.size());
        reply(callback, new ArrayList<>(items.subList(from, Math.min(from + limit, items.size()))));
    }

    public void fetchInboxItems(int skip, int limit, NotificareCallback<List<NotificareInboxItem>> callback) {
        fetchInboxItems(null, null, skip, limit, callback);
    }

    public void deleteInboxItem(String itemId, NotificareCallback<Boolean> callback) {
        if (inboxItems.removeIf(item -> Objects.equals(item.getItemId(), itemId))) {
            reply(callback, true);
        } else {
            NotificareError error = new NotificareError("inbox item " + itemId + " not found");
            onMain(() -> callback.onError(error));
        }
    }

    /** Marks every item opened. */
    public void updateAllInboxItems(NotificareCallback<Boolean> callback) {
        for (NotificareInboxItem item : inboxItems) {
            item.setStatus(true);
        }
        reply(callback, true);
    }

    public void clearInbox(NotificareCallback<Boolean> callback) {
        inboxItems.clear();
        reply(callback, true);
    }

    /**
     * The user opens an inbox item: it is marked read, and its notification goes to the receiver's
     * onNotificationOpened with the item id and the notification's first action.
     */
    public void openInboxItem(Activity activity, NotificareInboxItem item) {
        inboxManager.markItemLocal(item);
        for (NotificareInboxItem sent : inboxItems) {
            if (sent.equals(item)) sent.setStatus(true);
        }
        sendOpened(item.getNotification(), item.getItemId());
    }
    // endregion

    // region What the push service and the system would deliver. Call these on the main thread.

    public NotificareInboxItem receivePush(NotificareNotification notification) {
        return receivePush(notification, null);
    }

    /**
     * A push arrives: it becomes a new unread inbox item (kept here as the service's copy and added to the
     * inbox manager), which is returned.
     *
     * @param expires when the item leaves the inbox, or null
     */
    public NotificareInboxItem receivePush(NotificareNotification notification, Date expires) {
        // Strictly increasing, so the inbox's newest-first order is the order the pushes came in.
        lastTimestamp = Math.max(System.currentTimeMillis(), lastTimestamp + 1);
        NotificareInboxItem item = new NotificareInboxItem(UUID.randomUUID().toString(), notification,
                new Date(lastTimestamp), expires, false);
        inboxItems.add(0, item);
        inboxManager.addItem(item);
        return item;
    }

    /** The user taps the push in the status bar (with the id of its inbox item, if it was received here). */
    public void openNotification(NotificareNotification notification) {
        String inboxItemId = null;
        for (NotificareInboxItem item : inboxItems) {
            if (Objects.equals(item.getNotification().getNotificationId(), notification.getNotificationId())) {
                inboxItemId = item.getItemId();
            }
        }
        sendOpened(notification, inboxItemId);
    }

    /** The user opens an action URL: the receiver's onActionReceived. */
    public void openActionUrl(Uri url) {
        send(new Intent(DefaultIntentReceiver.ACTION_ACTION_RECEIVED).setData(url));
    }

    // endregion

    private void sendOpened(NotificareNotification notification, String inboxItemId) {
        List<NotificareAction> actions = notification.getActions();
        send(new Intent(DefaultIntentReceiver.ACTION_NOTIFICATION_OPENED)
                .putExtra(DefaultIntentReceiver.EXTRA_NOTIFICATION, notification)
                .putExtra(DefaultIntentReceiver.EXTRA_INBOX_ITEM_ID, inboxItemId)
                .putExtra(DefaultIntentReceiver.EXTRA_ACTION, actions.isEmpty() ? null : actions.get(0)));
    }

    /** An explicit broadcast to the intent receiver. */
    private void send(Intent intent) {
        if (intentReceiver == null) {
            Log.w(TAG, "no intent receiver for " + intent.getAction());
            return;
        }
        context.sendBroadcast(intent.setClass(context, intentReceiver));
    }

    static <T> void reply(NotificareCallback<T> callback, T result) {
        onMain(() -> callback.onSuccess(result));
    }

    private static void onMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
