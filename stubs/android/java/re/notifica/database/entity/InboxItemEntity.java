// Stand-in for Notificare's push SDK (re.notifica), not served by the registry and backed by a service
// that pushes to devices: a stored inbox row, a copy detached from the items the app holds.
package re.notifica.database.entity;

import java.util.Date;

import re.notifica.model.NotificareInboxItem;
import re.notifica.model.NotificareNotification;

public class InboxItemEntity {

    private final String itemId;
    private final NotificareNotification notification;
    private final Date timestamp;
    private final Date expires;
    private boolean opened;

    private InboxItemEntity(String itemId, NotificareNotification notification, Date timestamp, Date expires,
                            boolean opened) {
        this.itemId = itemId;
        this.notification = notification;
        this.timestamp = timestamp;
        this.expires = expires;
        this.opened = opened;
    }

    public static InboxItemEntity from(NotificareInboxItem item) {
        return new InboxItemEntity(item.getItemId(), item.getNotification(), item.getTimestamp(), item.getExpires(),
                item.getStatus());
    }

    public NotificareInboxItem toInboxItem() {
        return new NotificareInboxItem(itemId, notification, timestamp, expires, opened);
    }

    public String getItemId() {
        return itemId;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public Date getExpires() {
        return expires;
    }

    public boolean isOpened() {
        return opened;
    }

    public void setOpened(boolean opened) {
        this.opened = opened;
    }
}
