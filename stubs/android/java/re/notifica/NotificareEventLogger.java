// Stand-in for Notificare's push SDK (re.notifica), not served by the registry and backed by a service
// that pushes to devices: events go to the log instead of Notificare's service.
package re.notifica;

import re.notifica.util.Log;

public class NotificareEventLogger {

    private static final String TAG = "NotificareEventLogger";

    public void logOpenNotificationInfluenced(String notificationId) {
        Log.i(TAG, "notification " + notificationId + " influenced an open");
    }

    public void logOpenNotification(String notificationId) {
        logOpenNotification(notificationId, null);
    }

    /**
     * Logs the open and reports success on the main thread, as the service's reply would arrive.
     */
    public void logOpenNotification(String notificationId, NotificareCallback<Boolean> callback) {
        Log.i(TAG, "notification " + notificationId + " opened");
        if (callback != null) {
            Notificare.reply(callback, true);
        }
    }
}
