package nl.eldevio.tom.custom;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.androidmapsextensions.GoogleMap;
import com.androidmapsextensions.Marker;

/**
 * Layout that forwards touch events to the info window of the selected
 * marker, so that views inside the rendered info window can react to
 * touches. Touch events not handled there are dispatched as usual.
 */
public class MapWrapperLayout extends RelativeLayout  {
    /**
     * Reference to the inner map object.
     */
    private GoogleMap map;
    /**
     * Distance in pixels from the bottom of this layout to the
     * bottom of the screen
     */
    private int bottomOffsetPixels;
    /**
     * Info window that can be dispatched by marker click
     */
    private View infoWindow;
    /**
     * Vertical offset of the info window, as a factor of the marker height
     */
    private float offsetY;
    /**
     * Marker height in pixels
     */
    private int markerHeight;
    /**
     * {@link Marker} which shows info window.
     * This is needed to check if info window is visible
     */
    private Marker marker;
    /**
     * A buffer reused on every measure, so getLocationOnScreen does not allocate each time.
     */
    private int[] location;

    /**
     * Instantiates a new wrapper layout.
     */
    public MapWrapperLayout(final Context context, final AttributeSet
            attributeSet) {
        super(context, attributeSet);
    }

    public MapWrapperLayout(final Context context, final AttributeSet
            attributeSet, final int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    /**
     * Initialize this layout.
     * @param map - reference to the map wrapped inside.
     */
    public void init(final GoogleMap map) {
        this.map = map;
    }

    /**
     * offsetY is scaled by markerHeight to get the pixel gap between the marker point and the info
     * window.
     */
    public void setMarkerWithInfoWindow(Marker marker, View infoWindow, float offsetY, int markerHeight) {
        this.marker = marker;
        this.infoWindow = infoWindow;
        this.offsetY = offsetY;
        this.markerHeight = markerHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int height = 0;
        switch (heightMode) {
            case MeasureSpec.UNSPECIFIED:
                height = 0;
                break;
            case MeasureSpec.EXACTLY:
                height = heightSize;
                break;
            case MeasureSpec.AT_MOST:
                height = Math.min(getMeasuredHeight(), heightSize);
                break;
        }

        DisplayMetrics dimension = getContext().getResources().getDisplayMetrics();

        // The array is allocated once, lazily.
        if(location == null) {
            location = new int[2];
        }

        getLocationOnScreen(location);

        // Screen height minus this view's top and its height. Example: 1920 - 200 - 1600 = 120px.
        // In UNSPECIFIED mode the height is taken as zero.
        bottomOffsetPixels = dimension.heightPixels - location[1] - height;
    }

    @Override
    public boolean dispatchTouchEvent(final MotionEvent ev) {
        final boolean infoWindowVisible = (marker != null) && marker
                .isInfoWindowShown();

       if (infoWindowVisible && (map != null) && (infoWindow != null)) {
                // Get the marker position on the screen
                final Point point = map.getProjection()
                        .toScreenLocation(marker.getPosition());

                 // Example: offsetY 0.5 and markerHeight 80 give a 40px offset.
                 float offset = offsetY * markerHeight;

                // Make a copy of the MotionEvent and adjust it's location
                // so it is relative to the infoWindow left top corner
                final MotionEvent copyEv = MotionEvent.obtain(ev);
                // The window is taken as centred on the marker's x. Example: marker at x=500 with
                // a window 300 wide maps a touch at x=350 to 0.
                copyEv.offsetLocation(-point.x + infoWindow.getWidth() / 2, -point.y + infoWindow.getHeight() + bottomOffsetPixels - offset);

                // Dispatch the adjusted MotionEvent to the infoWindow, then return the copy to the pool
                boolean handled = infoWindow.dispatchTouchEvent(copyEv);
                copyEv.recycle();
                if (handled) {
                    // Touches the info window consumes never reach the map.
                    return true;
                }
            }

        // If no info window, or touch is out of view
        // then handle it in the usual way
        return super.dispatchTouchEvent(ev);
    }

}
