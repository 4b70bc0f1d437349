/*
 * Shows stations in a vertical RecyclerView that is fed by the presenter's default station stream.
 * The injected presenter, adapter and translations come from a list component that is built with
 * this fragment as its ListView. They must be in place before onCreateView, which wires the
 * adapter and asks the subclass for its tabs. onViewCreated starts the default subscription, and
 * each emission replaces the adapter's rows. The subscription is kept in a protected field that
 * subclasses also use, and it is released in onDestroy. Tapping a row opens that station's
 * details.
 */
package nl.eldevio.tom.ui.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import javax.inject.Inject;

import nl.jip.benzineapp.R;
import nl.eldevio.tom.NavigationControllerImpl;
import nl.eldevio.tom.app.di.AppComponent;
import nl.eldevio.tom.custom.TextualTabBarView;
import nl.eldevio.tom.data.translations.TranslationsRepository;
import nl.eldevio.tom.ui.base.BaseFragment;
import nl.eldevio.tom.ui.list.di.DaggerListComponent;
import nl.eldevio.tom.ui.list.di.ListModule;
import nl.eldevio.tom.ui.list.models.StationListRowViewModel;
import nl.eldevio.tom.ui.list.mpv.ListPresenter;
import nl.eldevio.tom.ui.list.mpv.ListView;

import rx.Subscription;
import rx.functions.Action1;

public abstract class BaseListFragment extends BaseFragment implements ListView, OnStationSelectedListener {
    @Inject
    TranslationsRepository translationsRepository;
    @Inject
    ListPresenter presenter;
    @Inject
    StationListAdapter stationListAdapter;
    @BindView(R.id.list_tabbar)
    TextualTabBarView topTabBar;
    @BindView(R.id.stations_list_recyclerview)
    RecyclerView recyclerView;
    /**
     * Holds the default-stream subscription; subclasses unsubscribe it when they switch to another
     * stream, and the guard below then allows a new subscription.
     */
    protected Subscription viewModelDefaultDisposable;

    @Override
    public void initDependencies(AppComponent appComponent) {
        DaggerListComponent.builder().appComponent(appComponent).listModule(new ListModule(this)).build().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_stations_list, container, false);
        ButterKnife.bind(this, view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        // The listener is set before the adapter is attached because each row holder keeps the
        // listener it was given when it was created.
        stationListAdapter.setOnStationSelectedListener(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(stationListAdapter);
        // Must run after ButterKnife.bind, since subclasses add tabs to the bound topTabBar.
        setTopTabBarTabs();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        subscribeToStationChangesDefault();
    }

    protected abstract void setTopTabBarTabs();

    protected void subscribeToStationChangesDefault() {
        // Subscribes only if there is no live subscription, so repeated calls don't stack
        // subscribers or deliver each list twice.
        if (this.viewModelDefaultDisposable == null || this.viewModelDefaultDisposable.isUnsubscribed()) {
            this.viewModelDefaultDisposable = this.presenter.onSubscribe(new Action1<List<StationListRowViewModel>>() {
                public void call(List<StationListRowViewModel> stationsList) {
                    BaseListFragment.this.stationListAdapter.setStations(stationsList);
                    // Jumps back to the top only when there is at least one row to show.
                    if (!stationsList.isEmpty()) {
                        BaseListFragment.this.recyclerView.scrollToPosition(0);
                    }
                    // setStations only swaps the adapter's data, so this call is what makes the
                    // list redraw.
                    BaseListFragment.this.stationListAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    public void onDestroy() {
        // The subscription is null if the view was never created.
        if (this.viewModelDefaultDisposable != null) {
            this.viewModelDefaultDisposable.unsubscribe();
        }
        super.onDestroy();
    }

    public void onStationSelected(String stationId, LatLng stationLocation) {
        // A null id is ignored, and the location argument is not used.
        if (stationId != null) {
            NavigationControllerImpl.getInstance().launchStationDetails(getActivity(), stationId);
        }
    }

    /**
     * When the flag is false, the settings error is silently ignored.
     */
    public void onLocationSettingsError(boolean shouldShowSettingsResolution, Status status) {
        if (shouldShowSettingsResolution) {
            startResolution(status);
        }
    }

    public void resetLocationSubscribtion() {
    }
}
