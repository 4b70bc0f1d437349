/*
 * Shows one station row: the price or a no-price text, an advantage word, the brand, an optional
 * extra icon, the distance and a logo loaded with Glide. Colours, text and icon values all come
 * from the row model. setTranslations should run before bind; if it doesn't, the built-in
 * advantage words are used and the no-price text is null. A tap reports the id of the station that
 * was bound last.
 */
package nl.eldevio.tom.ui.list;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.Locale;

import nl.jip.benzineapp.R;
import nl.eldevio.tom.ui.list.models.StationListRowViewModel;
import nl.eldevio.tom.utils.Strings;
import nl.eldevio.tom.utils.Utils;

public class StationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private final Context context;
    private final TextView title;
    private final TextView priceAdvantage;
    private final TextView subTitle;
    private final ImageView logoImage;
    private final ImageView extraIcon;
    private final TextView distance;
    private final OnStationSelectedListener onStationSelectedListener;
    /**
     * Fallback words used when no translation is given or a translation is null.
     */
    private String advantageString = "voordeel";
    private String disAdvantageString = "nadeel";
    private String noPriceInfoString;
    private String stationId;

    public StationViewHolder(View itemView, OnStationSelectedListener onStationSelectedListener) {
        super(itemView);
        this.context = itemView.getContext();
        this.title = itemView.findViewById(R.id.station_price);
        this.priceAdvantage = itemView.findViewById(R.id.station_price_benefit);
        this.subTitle = itemView.findViewById(R.id.station_brand_name);
        this.logoImage = itemView.findViewById(R.id.station_logo);
        this.extraIcon = itemView.findViewById(R.id.station_logo_extra);
        this.distance = itemView.findViewById(R.id.station_distance);
        this.onStationSelectedListener = onStationSelectedListener;
        itemView.setOnClickListener(this);
    }

    public void setTranslations(String advantageWord, String disAdvantageWord, String noPriceInfoString) {
        // Translations are lowercased; a null translation keeps the fallback word.
        this.advantageString = advantageWord != null ? advantageWord.toLowerCase() : "voordeel";
        this.disAdvantageString = disAdvantageWord != null ? disAdvantageWord.toLowerCase() : "nadeel";
        this.noPriceInfoString = noPriceInfoString;
    }

    public void bind(StationListRowViewModel rowModel) {
        // Stored so that onClick can report the station currently shown in this row.
        this.stationId = rowModel.id();
        String priceText = "";
        String advantageText = "";
        // A price of exactly 0 means there is no price: the row shows the no-price text and leaves
        // the advantage word empty.
        if (rowModel.price() == 0.0d) {
            priceText = this.noPriceInfoString;
        } else {
            priceText = Strings.nullToEmpty(rowModel.title());
            // The same priceColor is used for both the price text and this word.
            advantageText = rowModel.isBeneficial() ? this.advantageString : this.disAdvantageString;
        }
        this.title.setText(priceText);
        this.title.setTextColor(rowModel.priceColor());
        this.priceAdvantage.setText(advantageText);
        this.priceAdvantage.setTextColor(rowModel.priceColor());
        this.subTitle.setText(Strings.nullToEmpty(rowModel.subTitle()));
        // An extraIcon of -1 hides the icon; any other value is used as a drawable resource id.
        if (rowModel.extraIcon() == -1) {
            this.extraIcon.setVisibility(View.GONE);
        } else {
            this.extraIcon.setVisibility(View.VISIBLE);
            this.extraIcon.setImageResource(rowModel.extraIcon());
        }
        Locale locale = Utils.getLocale();
        double distanceMeters = rowModel.distance();
        String distanceString = null;
        // For example, 1500 becomes "1.50" followed by the km suffix (the separator depends on the
        // locale). Exactly 1000 takes the meters branch and becomes "1000". A value of 0 or below
        // leaves the string null, so the distance view is hidden.
        if (distanceMeters > 1000.0d) {
            if (distanceMeters != 0.0d) {
                distanceString = String.format(locale, "%.2f%s", distanceMeters / 1000.0d, this.context.getString(R.string.distance_kilometers));
            }
        } else if (distanceMeters > 0.0d && distanceMeters != 0.0d) {
            distanceString = String.format(locale, "%.0f%s", distanceMeters, this.context.getString(R.string.distance_meters));
        }
        // The distance view is hidden when there is no distance text, so a row that is reused
        // never shows the previous station's distance.
        if (distanceString != null && !distanceString.isEmpty()) {
            this.distance.setText(distanceString);
            this.distance.setVisibility(View.VISIBLE);
        } else {
            this.distance.setVisibility(View.GONE);
        }
        RequestOptions displayOptions = new RequestOptions().fitCenter().placeholder(R.drawable.ic_brand_placeholder);

        // A null logoUrl is turned into an empty string. The placeholder image stays visible while
        // the logo is loading.
        Glide.with(this.context).load(Strings.nullToEmpty(rowModel.logoUrl())).apply(displayOptions).into(this.logoImage);
    }

    public void onClick(View view) {
        // Taps are ignored before the first bind or when there is no listener, and the location is
        // always passed as null.
        if (this.onStationSelectedListener != null && this.stationId != null) {
            this.onStationSelectedListener.onStationSelected(this.stationId, null);
        }
    }
}
