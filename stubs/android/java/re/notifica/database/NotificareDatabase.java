// Stand-in for Notificare's push SDK (re.notifica), not served by the registry and backed by a service
// that pushes to devices: the SDK's inbox database, held in memory (see InboxItemDao).
package re.notifica.database;

import android.content.Context;

import re.notifica.database.dao.InboxItemDao;

public class NotificareDatabase {

    private static NotificareDatabase instance;

    private final Context context;
    private final InboxItemDao inboxItemDao = new InboxItemDao();

    private NotificareDatabase(Context context) {
        this.context = context;
    }

    /**
     * One database per application: a new application (each test starts one) gets an empty one.
     */
    public static synchronized NotificareDatabase getInstance(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.context != application) {
            instance = new NotificareDatabase(application);
        }
        return instance;
    }

    public InboxItemDao inboxItemDao() {
        return inboxItemDao;
    }
}
