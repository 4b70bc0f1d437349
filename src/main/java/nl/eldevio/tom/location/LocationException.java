package nl.eldevio.tom.location;

import com.google.android.gms.common.api.Status;

import lombok.Getter;

/**
 * Carries a Play services Status; Lombok generates getStatus() for it.
 */
public class LocationException extends Throwable {
    @Getter
    private Status status;

}
