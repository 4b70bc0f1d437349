// Stand-in for Notificare's push SDK (re.notifica), not served by the registry and backed by a service
// that pushes to devices: a notification as a push delivers it.
package re.notifica.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class NotificareNotification implements Parcelable {

    public static final String TYPE_ALERT = "re.notifica.notification.Alert";

    private final String notificationId;
    private final String type;
    private final String title;
    private final String message;
    private final List<NotificareAction> actions;

    public NotificareNotification(String notificationId, String type, String title, String message,
                                  List<NotificareAction> actions) {
        this.notificationId = notificationId;
        this.type = type;
        this.title = title;
        this.message = message;
        this.actions = actions != null ? new ArrayList<>(actions) : new ArrayList<>();
    }

    /**
     * True for the SDK's own notification types, which all share the "re.notifica.notification." prefix.
     */
    public boolean hasKnownType() {
        return type != null && type.startsWith("re.notifica.notification.");
    }

    public String getNotificationId() {
        return notificationId;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public List<NotificareAction> getActions() {
        return actions;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(notificationId);
        out.writeString(type);
        out.writeString(title);
        out.writeString(message);
        out.writeTypedList(actions);
    }

    public static final Creator<NotificareNotification> CREATOR = new Creator<NotificareNotification>() {
        @Override
        public NotificareNotification createFromParcel(Parcel in) {
            return new NotificareNotification(in.readString(), in.readString(), in.readString(), in.readString(),
                    in.createTypedArrayList(NotificareAction.CREATOR));
        }

        @Override
        public NotificareNotification[] newArray(int size) {
            return new NotificareNotification[size];
        }
    };
}
