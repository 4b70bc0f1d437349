/*
 * Base for fragments that injects dependencies from the application's AppComponent in onCreate and
 * handles a fine-location permission request. checkLocationPermission calls the listener at once
 * if the permission is already held. Otherwise it stores the listener and requests the permission,
 * and onRequestPermissionsResult later reports the answer to that stored listener. On a grant it
 * also turns on Notificare location updates. startResolution launches a Play services resolution
 * for a given Status.
 */
package nl.eldevio.tom.ui.base;

import android.Manifest;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.common.api.Status;

import nl.eldevio.tom.app.TomApplication;
import nl.eldevio.tom.app.di.AppComponent;

import re.notifica.Notificare;

public abstract class BaseFragment extends Fragment {

    private LocationPermissionListener permissionListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDependencies(((TomApplication) getActivity().getApplication()).getAppComponent());
    }

    public abstract void initDependencies(AppComponent appComponent);

    public void checkLocationPermission(LocationPermissionListener listener) {
        if (!hasLocationPermission()) {
            // Only the latest listener is kept, so a second request made before the first answer
            // replaces the first listener.
            permissionListener = listener;
            // Request code 69 is what onRequestPermissionsResult matches to recognise this
            // request.
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    69);
        } else {
            if (listener != null) {
                listener.onLocationPermissionGranted();
            }
        }
    }

    public boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        if (requestCode == 69) {
            // An empty result array, as returned when the request is interrupted, is treated as a
            // denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (permissionListener != null) {
                    permissionListener.onLocationPermissionGranted();
                    // Location updates are enabled only when a listener was stored, because this
                    // call sits inside the null check.
                    Notificare.shared().enableLocationUpdates();
                }
            } else {
                if (permissionListener != null) {
                    permissionListener.onLocationPermissionDenied();
                }
            }
        }
    }

    public void startResolution(Status status) {
        try {
            // Request code 10002 is delivered to the host activity's result callback, and a
            // failure to send the intent is ignored.
            status.startResolutionForResult(getActivity(), 10002);
        } catch (IntentSender.SendIntentException ignored) {
        }
    }

    public interface LocationPermissionListener {
        void onLocationPermissionGranted();
        void onLocationPermissionDenied();
    }

}
