/*
 * Keeps its own list of station rows and binds each row to a holder that a subclass creates. Each
 * new holder gets the click listener that is set at that moment. setStations replaces the rows but
 * does not notify the RecyclerView, so callers must call notifyDataSetChanged themselves.
 */
package nl.eldevio.tom.ui.list;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import nl.eldevio.tom.ui.list.models.StationListRowViewModel;

public abstract class StationListAdapter extends RecyclerView.Adapter<StationViewHolder> {
    /**
     * Rows are copied into this list, so clearing it does not touch the caller's list.
     */
    private final List<StationListRowViewModel> stations = new ArrayList<>();
    private OnStationSelectedListener onStationSelectedListener;

    protected abstract StationViewHolder provideStationRowViewLayout(ViewGroup parent, OnStationSelectedListener onStationSelectedListener);

    @Override
    public StationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Holders keep the listener from the time they are created; changing the listener later
        // does not affect holders that already exist.
        return this.provideStationRowViewLayout(parent, this.onStationSelectedListener);
    }

    @Override
    public void onBindViewHolder(StationViewHolder holder, int position) {
        holder.bind(this.stations.get(position));
    }

    @Override
    public int getItemCount() {
        return this.stations.size();
    }

    public void setStations(List<StationListRowViewModel> stationListRowViewModels) {
        // Clears first, so an empty input list leaves the adapter with zero rows.
        this.stations.clear();
        this.stations.addAll(stationListRowViewModels);
    }

    public void setOnStationSelectedListener(OnStationSelectedListener onStationSelectedListener) {
        this.onStationSelectedListener = onStationSelectedListener;
    }
}
