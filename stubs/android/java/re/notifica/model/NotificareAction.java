// Stand-in for Notificare's push SDK (re.notifica), not served by the registry and backed by a service
// that pushes to devices: an action of a notification, whose target the app interprets.
package re.notifica.model;

import android.os.Parcel;
import android.os.Parcelable;

public class NotificareAction implements Parcelable {

    private final String label;
    private final String target;

    public NotificareAction(String label, String target) {
        this.label = label;
        this.target = target;
    }

    public String getLabel() {
        return label;
    }

    public String getTarget() {
        return target;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(label);
        out.writeString(target);
    }

    public static final Creator<NotificareAction> CREATOR = new Creator<NotificareAction>() {
        @Override
        public NotificareAction createFromParcel(Parcel in) {
            return new NotificareAction(in.readString(), in.readString());
        }

        @Override
        public NotificareAction[] newArray(int size) {
            return new NotificareAction[size];
        }
    };
}
