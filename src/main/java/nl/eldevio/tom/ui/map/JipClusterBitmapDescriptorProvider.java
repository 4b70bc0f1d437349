/*
 * Renders a cluster marker icon that shows the min and max station prices on colored backgrounds.
 * One layout is inflated and bound with ButterKnife in the constructor. Each getBitmapDescriptor
 * call rewrites the two text views for the given cluster and snapshots the view into a bitmap.
 * Because every call reuses the same view, each call overwrites the previous cluster's content
 * before rendering.
 */
package nl.eldevio.tom.ui.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

import nl.jip.benzineapp.R;
import nl.eldevio.tom.ui.map.mvp.ClusterViewModel;
import nl.eldevio.tom.utils.StringUtils;
import nl.eldevio.tom.utils.ViewUtils;

public class JipClusterBitmapDescriptorProvider implements BitmapDescriptorProvider.Cluster {

    /**
     * Filled by ButterKnife.bind in the constructor, through
     * JipClusterBitmapDescriptorProvider_ViewBinding.
     */
    @BindView(R.id.cluster_top_text) TextView topText;
    @BindView(R.id.cluster_bottom_text) TextView bottomText;

    private final View markerView;

    public JipClusterBitmapDescriptorProvider(Context context) {
        markerView = LayoutInflater.from(context).inflate(R.layout.layout_cluster, null, false);
        ButterKnife.bind(this, markerView);
    }

    @Override
    public BitmapDescriptor getBitmapDescriptor(ClusterViewModel cluster, int width, int height) {
        Drawable topTextBackground = topText.getBackground();
        // Each text view's own background drawable is tinted and set back. The min station color
        // goes on top and the max station color on the bottom.
        ViewUtils.getTintDrawable(topTextBackground, cluster.getMinStationColor());
        topText.setBackground(topTextBackground);

        Drawable bottomTextBackground = bottomText.getBackground();
        ViewUtils.getTintDrawable(bottomTextBackground, cluster.getMaxStationColor());
        bottomText.setBackground(bottomTextBackground);

        topText.setText(StringUtils.getFormattedPrice(cluster.getMinStationPrice()));
        bottomText.setText(StringUtils.getFormattedPrice(cluster.getMaxStationPrice()));

        // The caller's width and height decide the snapshot size passed to loadBitmapFromView, so
        // the icon size does not come from the layout.
        Bitmap clusterIconBitmap = ViewUtils.loadBitmapFromView(markerView, width, height);
        return BitmapDescriptorFactory.fromBitmap(clusterIconBitmap);
    }
}
