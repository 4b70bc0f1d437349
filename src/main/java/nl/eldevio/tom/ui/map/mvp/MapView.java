/*
 * Callback through which the presenter reports location settings errors to the map screen.
 */
package nl.eldevio.tom.ui.map.mvp;

import com.google.android.gms.common.api.Status;

public interface MapView {

    void onLocationSettingsError(boolean shouldFetchAutoUpdate, boolean isIntendedOnSettings, Status status);

}
