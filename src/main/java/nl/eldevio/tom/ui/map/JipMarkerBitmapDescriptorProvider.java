/*
 * Renders station map markers from one inflated layout. The background is coloured with the
 * station colour, an optional extra icon is shown or hidden, and the view is drawn to a bitmap
 * wrapped as a map descriptor. The same views are reused for every render, so each call resets
 * every part it sets before drawing. Results are kept in an LRU cache keyed by colour and icon.
 */
package nl.eldevio.tom.ui.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.collection.LruCache;
import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

import nl.jip.benzineapp.R;
import nl.eldevio.tom.ui.map.models.MapStationViewModel;
import nl.eldevio.tom.utils.ViewUtils;

public class JipMarkerBitmapDescriptorProvider implements BitmapDescriptorProvider.Marker {
    private final ImageView extraIcon;
    private final ImageView background;
    /**
     * Holds up to 512 descriptors, each entry counting as one, and drops the least recently used
     * beyond that.
     */
    private final LruCache<String, BitmapDescriptor> cache = new LruCache<>(512);
    private final View markerView;
    private final Context context;

    public JipMarkerBitmapDescriptorProvider(Context context) {
        markerView = LayoutInflater.from(context).inflate(R.layout.layout_marker_extra, null, false);
        this.context = context;
        extraIcon = markerView.findViewById(R.id.marker_extra_icon);
        background = markerView.findViewById(R.id.marker_background);
    }

    @Override
    public BitmapDescriptor getBitmapDescriptor(MapStationViewModel station) {
        // The key joins the colour int and the icon id as text, so colour -65536 with icon -1
        // gives "-65536-1".
        BitmapDescriptor cached = cache.get(station.color() + String.valueOf(station.extraIcon()));
        if (cached != null) {
            return cached;
        }
        int borderColor = station.color();
        background.setColorFilter(borderColor);
        Drawable drawable = background.getBackground();
        ViewUtils.getTintDrawable(drawable, ContextCompat.getColor(context, R.color.semitransparent_black_50));
        background.setBackground(drawable);

        // -1 means no extra icon, so the view is hidden rather than left showing the previous
        // station's icon.
        if (station.extraIcon() == -1) {
            this.extraIcon.setVisibility(View.GONE);
        } else {
            Drawable extra = ContextCompat.getDrawable(context, station.extraIcon());
            ViewUtils.getTintDrawable(extra, station.color());
            this.extraIcon.setImageDrawable(extra);
            this.extraIcon.setVisibility(View.VISIBLE);
        }
        Bitmap bitmap = ViewUtils.loadBitmapFromView(markerView);
        BitmapDescriptor descriptor = BitmapDescriptorFactory.fromBitmap(bitmap);
        cache.put(station.color() + String.valueOf(station.extraIcon()), descriptor);
        return descriptor;
    }
}
