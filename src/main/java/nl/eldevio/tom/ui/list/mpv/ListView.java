/*
 * Lets the list screen report a location-settings failure and whether it is resolvable.
 */
package nl.eldevio.tom.ui.list.mpv;

import com.google.android.gms.common.api.Status;

public interface ListView {

    void onLocationSettingsError(boolean resolvable, Status status);
}
