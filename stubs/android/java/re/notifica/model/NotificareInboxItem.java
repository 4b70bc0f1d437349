// Stand-in for Notificare's push SDK (re.notifica), not served by the registry and backed by a service
// that pushes to devices: an inbox item, the stored trace of a push.
package re.notifica.model;

import java.util.Date;
import java.util.Objects;

public class NotificareInboxItem {

    private final String itemId;
    private final NotificareNotification notification;
    private final Date timestamp;
    private final Date expires;
    private boolean status;

    /**
     * @param expires when the item leaves the inbox, or null if it stays
     * @param status true once the item has been opened (read)
     */
    public NotificareInboxItem(String itemId, NotificareNotification notification, Date timestamp, Date expires,
                               boolean status) {
        this.itemId = itemId;
        this.notification = notification;
        this.timestamp = timestamp;
        this.expires = expires;
        this.status = status;
    }

    public String getItemId() {
        return itemId;
    }

    public NotificareNotification getNotification() {
        return notification;
    }

    public String getTitle() {
        return notification.getTitle();
    }

    public String getMessage() {
        return notification.getMessage();
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public Date getExpires() {
        return expires;
    }

    public boolean getStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NotificareInboxItem && Objects.equals(itemId, ((NotificareInboxItem) o).itemId);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(itemId);
    }
}
