/*
 * Inflates a station_list_row for each new holder and gives it the savings, loss and no-price
 * labels from the translations repository. The labels are looked up again for every holder that is
 * created.
 */
package nl.eldevio.tom.ui.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import nl.jip.benzineapp.R;
import nl.eldevio.tom.data.translations.TranslationsRepository;

public class StationListAdapterImpl extends StationListAdapter {
    /**
     * Holds only the most recently created holder; earlier holders are replaced here.
     */
    private StationViewHolder stationViewHolder;
    TranslationsRepository translationsRepository;

    public StationListAdapterImpl(TranslationsRepository translationsRepository) {
        this.translationsRepository = translationsRepository;
    }

    protected StationViewHolder provideStationRowViewLayout(ViewGroup parent, OnStationSelectedListener onStationSelectedListener) {
        this.stationViewHolder = new StationViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.station_list_row, parent, false), onStationSelectedListener);
        this.stationViewHolder.setTranslations(this.translationsRepository.get("TOM_Savings"), this.translationsRepository.get("TOM_Loss"), this.translationsRepository.get("TOM_NoPrice"));
        return this.stationViewHolder;
    }
}
