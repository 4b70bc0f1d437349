/*
 * Supplies the custom info window shown above a station marker. One view, inflated in the
 * constructor, is refilled and returned for every marker. The marker's data holds the station id,
 * and the interactor turns that id into a colour, a label key, a logo URL and a price. The view is
 * then tinted, labelled, given the logo and shows the price on the flip clock. The logo loads
 * asynchronously, so once a freshly fetched image arrives the adapter asks the marker to show its
 * window again.
 */
package nl.eldevio.tom.ui.map;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
import nl.eldevio.tom.ui.map.models.StationInfoWindowData;
import nl.eldevio.tom.ui.map.mvp.StationInfoWindowInteractor;
import nl.eldevio.tom.utils.Utils;
import nl.eldevio.tom.utils.ViewUtils;

public final class StationInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

    private final StationInfoWindowInteractor infoWindowInteractor;
    private final Context context;
    private final View infoView;
    private final View background;
    private final ImageView triangle;
    private final TextView label;
    private final ImageView iconImage;
    private final DigitalFlipClock digitalFlipClock;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that built
     * the adapter.
     */
    private final Handler handler = new Handler();
    private TranslationsRepository translationRepository;

    public StationInfoWindowAdapter(Context context, StationInfoWindowInteractor infoWindowInteractor, TranslationsRepository translationRepository) {
        this.context = context;
        this.infoView = LayoutInflater.from(context).inflate(R.layout.layout_info_window, null);
        this.infoWindowInteractor = infoWindowInteractor;
        this.translationRepository = translationRepository;
        background = infoView.findViewById(R.id.info_view_wrapper);
        label =  infoView.findViewById(R.id.info_view_text_price);
        triangle =  infoView.findViewById(R.id.popup_triangle);
        iconImage =  infoView.findViewById(R.id.info_view_image);
        digitalFlipClock = infoView.findViewById(R.id.info_view_dfc);
    }

    @Override
    public View getInfoWindow(final Marker marker) {
        String stationId = (String) marker.getData();
        // With no station id, or no data for it, the view is returned as it is and still shows
        // whatever the last filled-in station left in it.
        if (stationId == null || stationId.isEmpty()) {
            return infoView;
        }
        StationInfoWindowData stationInfoWindowData = infoWindowInteractor.getInfoWindowDataForStation(stationId);
        if (stationInfoWindowData == null) {
            return infoView;
        }
        Drawable background = this.background.getBackground();
        ViewUtils.getTintDrawable(background, stationInfoWindowData.color());
        this.background.setBackground(background);
        triangle.setColorFilter(stationInfoWindowData.color());
        triangle.setVisibility(View.VISIBLE);
        label.setText(translationRepository.get(stationInfoWindowData.labelKey()));

        RequestOptions options = new RequestOptions()
                .fitCenter()
                .placeholder(R.drawable.ic_brand_placeholder);
        // The placeholder shows while the logo loads. Both listener callbacks return false, which
        // lets Glide set the result on the image view as usual.
        RequestBuilder<Drawable> logoRequest = Glide.with(context)
                .load(stationInfoWindowData.logoUrl()).apply(options);
        logoRequest.transition(DrawableTransitionOptions.withCrossFade());
        logoRequest.listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,  DataSource dataSource, boolean isFirstResource) {
                // Re-show the info window so the freshly loaded logo gets rendered
                if (dataSource != DataSource.MEMORY_CACHE) {
                    // A map info window is drawn once as a still image, so a logo fetched from
                    // network or disk appears only after showInfoWindow redraws it. That redraw is
                    // served from the memory cache, so it does not post again.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            marker.showInfoWindow();
                        }
                    });
                }
                return false;
            }
        });
        logoRequest.into(iconImage);

        Locale locale = Utils.getLocale();
        // A price of 1.859 formats to "1.86", and %5s then left-pads it to five characters, "
        // 1.86"; 12.5 stays "12.50". The locale picks the decimal sign.
        String priceStr = String.format(locale, "%.2f", stationInfoWindowData.price() );
        priceStr = String.format(locale, "%5s", priceStr);
        // A price of exactly zero shows the empty-price text instead.
        if (stationInfoWindowData.price() == 0.0) {
            priceStr = context.getString(R.string.empty_price);
        }

        digitalFlipClock.setText(priceStr);

        return infoView;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }
}
