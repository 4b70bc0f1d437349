/*
 * Builds the custom info window for a map cluster marker, with the cluster's min station in the
 * top, profit half and its max station in the bottom, loss half. One layout is inflated in the
 * constructor and rebound on every getInfoWindow call, so all markers share the same view and its
 * touch listeners. Binding sets tinted corner backgrounds, translated labels, Glide-loaded logos
 * and prices on digital flip clocks. A tap on either half reports that station's id to the
 * OnClusterClickListener. A logo load that does not come from the memory cache shows the window
 * again, so the loaded image appears.
 */
package nl.eldevio.tom.ui.map;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.androidmapsextensions.GoogleMap;
import com.androidmapsextensions.Marker;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.util.Locale;

import nl.jip.benzineapp.R;
import nl.eldevio.tom.custom.DigitalFlipClock;
import nl.eldevio.tom.data.translations.TranslationsRepository;
import nl.eldevio.tom.ui.map.mvp.ClusterViewModel;
import nl.eldevio.tom.utils.Utils;
import nl.eldevio.tom.utils.ViewUtils;

public final class ClusterInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

    private final Context context;
    private final TranslationsRepository translationsRepository;

    /**
     * The four corner shapes are loaded once. Each bound cluster tints the top-right and
     * bottom-right shapes with its own station colors, and these same instances are reused on
     * every call.
     */
    private final Drawable topLeftBackground;
    private final Drawable topRightBackground;
    private final Drawable bottomRightBackground;
    private final Drawable bottomLeftBackground;

    /**
     * Inflated without a parent, so the root's layout_ attributes are not applied. This single
     * instance is returned for every marker.
     */
    private final View clusterView;

    /**
     * Both halves use the same child ids, so each child below is looked up inside its own half,
     * not in clusterView.
     */
    private final View profitInfoView;
    private final View lossInfoView;

    private final View profitLogoBackground;
    private final ImageView profitIconImage;
    private final TextView profitText;
    private final DigitalFlipClock profitDigitalFlipClock;

    private final View lossLogoBackground;
    private final ImageView lossIconImage;
    private final TextView lossText;
    private final DigitalFlipClock lossDigitalFlipClock;

    /**
     * May be null. Every use is checked, so taps and the finished callback are skipped until
     * setListener is called.
     */
    private OnClusterClickListener listener;

    public ClusterInfoWindowAdapter(Context context, TranslationsRepository translationsRepository) {
        this.context = context;
        this.translationsRepository = translationsRepository;
        topLeftBackground = ContextCompat.getDrawable(context, R.drawable.shape_rounded_corners_white_topleft);
        topRightBackground = ContextCompat.getDrawable(context, R.drawable.shape_rounded_corners_white_topright);
        bottomRightBackground = ContextCompat.getDrawable(context, R.drawable.shape_rounded_corners_white_bottomright);
        bottomLeftBackground = ContextCompat.getDrawable(context, R.drawable.shape_rounded_corners_white_bottomleft);
        clusterView = LayoutInflater.from(context).inflate(R.layout.layout_info_window_cluster, null);

        profitInfoView = clusterView.findViewById(R.id.cluster_profit);
        lossInfoView = clusterView.findViewById(R.id.cluster_loss);

        profitLogoBackground = profitInfoView.findViewById(R.id.info_logo_background);
        profitIconImage = profitInfoView.findViewById(R.id.info_view_image);
        profitText = profitInfoView.findViewById(R.id.info_view_text_price);
        profitDigitalFlipClock = profitInfoView.findViewById(R.id.info_view_dfc);

        lossLogoBackground = lossInfoView.findViewById(R.id.info_logo_background);
        lossIconImage = lossInfoView.findViewById(R.id.info_view_image);
        lossText = lossInfoView.findViewById(R.id.info_view_text_price);
        lossDigitalFlipClock = lossInfoView.findViewById(R.id.info_view_dfc);
    }

    public void setListener(OnClusterClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // A marker whose data is not a ClusterViewModel, including null data, gets the view back
        // unchanged. It still shows the cluster bound last, or the bare layout on first use.
        Object markerData = marker.getData();
        ClusterViewModel clusterViewModel = null;
        if (markerData instanceof ClusterViewModel) {
            clusterViewModel = (ClusterViewModel) markerData;
        }

        if (clusterViewModel == null) {
            return clusterView;
        }

        // Copy for the anonymous listeners, needed because clusterViewModel is assigned twice and
        // so is not effectively final.
        final ClusterViewModel finalClusterViewModel = clusterViewModel;

        // The listeners are replaced on each call, so the ids they capture belong to the marker
        // bound most recently.
        profitInfoView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Selection fires only on ACTION_UP, so one tap selects once. Returning true for
                // every action also consumes down and move events on this half.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (listener != null) {
                        listener.onStationSelected(finalClusterViewModel.getMinStationId());
                    }
                }
                return true;
            }
        });

        // Same as the profit half, but reports the max station's id.
        lossInfoView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (listener != null) {
                        listener.onStationSelected(finalClusterViewModel.getMaxStationId());
                    }
                }
                return true;
            }
        });


        // Notify the listener that the info window view has been set up
        if (listener != null) {
            // The view passed here does not yet hold this cluster's backgrounds, texts or logos;
            // those are applied below.
            listener.onInfoWindowFinished(clusterView, marker);
        }

        // One locale serves both prices, so the two halves use the same decimal separator.
        Locale locale = Utils.getLocale();

        profitLogoBackground.setBackground(topLeftBackground);
        // The shared top-right drawable goes to getTintDrawable with the min station color. The
        // same instance is then set as this half's background.
        ViewUtils.getTintDrawable(topRightBackground, clusterViewModel.getMinStationColor());
        profitInfoView.setBackground(topRightBackground);
        // The station label is used as a key into the translations repository, not shown as it is.
        profitText.setText(translationsRepository.get(clusterViewModel.getMinStationLabel()));

        // fitCenter scales the logo to fit the image view without cropping, and the placeholder
        // shows while the load runs.
        RequestOptions options = new RequestOptions()
                .fitCenter()
                .placeholder(R.drawable.ic_brand_placeholder);

        RequestBuilder<Drawable> minStationLogoRequest = Glide.with(context)
                .load(clusterViewModel.getMinStationLogo())
                .apply(options);

        minStationLogoRequest.transition(DrawableTransitionOptions.withCrossFade());
        minStationLogoRequest.listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // Returning false leaves failure handling to Glide's default behavior on the
                // target.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // A load from disk or network finishes after the window has been drawn, so the
                // window is shown again to pick up the logo. The repeated getInfoWindow normally
                // gets the logo from the memory cache, which skips this branch and stops a refresh
                // loop.
                if (dataSource != DataSource.MEMORY_CACHE) {
                    // Posted instead of called directly, so the re-show runs on this thread's
                    // looper after Glide has finished setting the image.
                    new Handler().post(marker::showInfoWindow);
                }
                // Returning false lets Glide still put the drawable into the image view.
                return false;
            }
        });

        minStationLogoRequest.into(profitIconImage);

        // With a dot decimal locale, 1.859 becomes "1.86", and "%5s" pads that on the left to "
        // 1.86". Prices below 10 and those up to 99.99 both fill five flip-clock characters, and
        // longer strings are not cut.
        String minStationPriceText = String.format(locale, "%.2f", clusterViewModel.getMinStationPrice());
        minStationPriceText = String.format(locale, "%5s", minStationPriceText);
        profitDigitalFlipClock.setText(minStationPriceText);

        lossLogoBackground.setBackground(bottomLeftBackground);
        // Same tinting step as the top half, using the bottom-right shape and the max station
        // color.
        ViewUtils.getTintDrawable(bottomRightBackground, clusterViewModel.getMaxStationColor());
        lossInfoView.setBackground(bottomRightBackground);
        lossText.setText(translationsRepository.get(clusterViewModel.getMaxStationLabel()));

        options = new RequestOptions()
                .fitCenter()
                .placeholder(R.drawable.ic_brand_placeholder);

        RequestBuilder<Drawable> maxStationLogoRequest = Glide.with(context)
                .load(clusterViewModel.getMaxStationLogo())
                .apply(options);

        maxStationLogoRequest.transition(DrawableTransitionOptions.withCrossFade());
        maxStationLogoRequest.listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // Same re-show rule as for the min station logo.
                if (dataSource != DataSource.MEMORY_CACHE) {
                    new Handler().post(marker::showInfoWindow);
                }
                return false;
            }
        });

        maxStationLogoRequest.into(lossIconImage);

        String maxStationPriceText = String.format(locale, "%.2f", clusterViewModel.getMaxStationPrice());
        maxStationPriceText = String.format(locale, "%5s", maxStationPriceText);
        lossDigitalFlipClock.setText(maxStationPriceText);

        return clusterView;
    }

    /**
     * getInfoWindow always returns a view, so the map does not fall back to this method's default
     * contents.
     */
    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    /**
     * Callbacks for a tap on either half, which receives that station's id, and for each binding
     * pass, which receives the shared view and the marker.
     */
    public interface OnClusterClickListener {
        void onStationSelected(String stationId);
        void onInfoWindowFinished(View view, Marker marker);
    }
}
