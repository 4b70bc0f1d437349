// Stand-in for android-maps-extensions' GoogleMap (the extensions wrap Google Maps, whose renderer
// needs Google Play services, which does not run here): it keeps markers and the camera but draws
// no map. Camera moves take effect at once; as with a real map, the camera listeners and a pending
// map-loaded callback run afterwards on the main thread, once the map has "rendered".
package com.androidmapsextensions;

import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition camera = new CameraPosition.Builder().target(new LatLng(0, 0)).zoom(2).build();
    private FrameLayout view;
    private boolean renderPending;
    private boolean myLocationEnabled;
    private InfoWindowAdapter infoWindowAdapter;
    private OnCameraChangeListener cameraChangeListener;
    private OnCameraIdleListener cameraIdleListener;
    private OnInfoWindowClickListener infoWindowClickListener;
    private OnMapLoadedCallback mapLoadedCallback;
    private Marker infoWindowMarker;
    private View infoWindow;

    GoogleMap() {
    }

    /** Called by SupportMapFragment for each view it creates. */
    void setView(FrameLayout view) {
        this.view = view;
        infoWindowMarker = null;
        infoWindow = null;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        return marker;
    }

    /** Removes every marker and the info window. */
    public void clear() {
        markers.clear();
        hideInfoWindow();
    }

    public List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.apply(view.getWidth(), view.getHeight(), view.getResources().getDisplayMetrics().density);
        scheduleRender();
    }

    public Projection getProjection() {
        return new Projection(camera, view.getWidth(), view.getHeight(), view.getResources().getDisplayMetrics().density);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        // Only stores the flag. Google Maps throws a SecurityException when the location layer is
        // enabled without a location permission; this stub enables it with no check.
        myLocationEnabled = enabled;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    /** Called once, after the next render (the first one, or the one after a camera move). */
    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        mapLoadedCallback = callback;
    }

    /** Posts a render: the camera listeners, then the pending map-loaded callback. */
    void scheduleRender() {
        if (!renderPending) {
            renderPending = true;
            handler.post(this::render);
        }
    }

    private void render() {
        renderPending = false;
        if (infoWindow != null) {
            placeInfoWindow();
        }
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(camera);
        }
        if (cameraIdleListener != null) {
            cameraIdleListener.onCameraIdle();
        }
        OnMapLoadedCallback callback = mapLoadedCallback;
        mapLoadedCallback = null;
        if (callback != null) {
            callback.onMapLoaded();
        }
    }

    /** Asks the adapter for the window (getInfoWindow, else getInfoContents) and shows it above the marker. */
    void showInfoWindow(Marker marker) {
        View window = null;
        if (infoWindowAdapter != null) {
            window = infoWindowAdapter.getInfoWindow(marker);
            if (window == null) {
                window = infoWindowAdapter.getInfoContents(marker);
            }
        }
        hideInfoWindow();
        if (window == null) {
            return;
        }
        if (window.getParent() != null) {
            ((ViewGroup) window.getParent()).removeView(window);
        }
        window.setOnClickListener(v -> {
            if (infoWindowClickListener != null) {
                infoWindowClickListener.onInfoWindowClick(marker);
            }
        });
        infoWindowMarker = marker;
        infoWindow = window;
        // The adapter's view is added live to the map view, so it lays out, redraws and takes
        // clicks as an ordinary child. Google Maps instead draws a rendered image of that view,
        // and later changes to the view do not show.
        view.addView(window, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        placeInfoWindow();
    }

    boolean isInfoWindowShown(Marker marker) {
        return infoWindowMarker == marker;
    }

    private void hideInfoWindow() {
        if (infoWindow != null) {
            view.removeView(infoWindow);
        }
        infoWindowMarker = null;
        infoWindow = null;
    }

    /** Puts the window's bottom centre on the marker's info window anchor. */
    private void placeInfoWindow() {
        Marker marker = infoWindowMarker;
        Point point = getProjection().toScreenLocation(marker.getPosition());
        int iconWidth = marker.icon == null ? 0 : marker.icon.getBitmap().getWidth();
        int iconHeight = marker.icon == null ? 0 : marker.icon.getBitmap().getHeight();
        float x = point.x + (marker.infoWindowAnchorU - marker.anchorU) * iconWidth;
        float y = point.y + (marker.infoWindowAnchorV - marker.anchorV) * iconHeight;
        infoWindow.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) infoWindow.getLayoutParams();
        params.leftMargin = Math.round(x - infoWindow.getMeasuredWidth() / 2f);
        params.topMargin = Math.round(y - infoWindow.getMeasuredHeight());
        infoWindow.setLayoutParams(params);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }
}
