package nl.eldevio.tom.location;

import com.google.android.gms.common.api.Status;

/**
 * Carries a Play services Status.
 */
public class LocationException extends Throwable {
    private Status status;

    public Status getStatus() {
        return status;
    }
}
