/*
 * Adds a price tab (0) and a distance tab (1) to the station list. The price tab uses the
 * presenter's default stream. The distance tab uses a separate distance stream and needs location
 * permission first. Subscribing to either stream unsubscribes the other, so each switch leaves
 * only one of them live. Each switch also asks the presenter for a refresh, passing whether the
 * list should be sorted by distance. A permission denial or a location settings error moves the
 * selection back to the price tab.
 */
package nl.eldevio.tom.ui.list;

import com.google.android.gms.common.api.Status;

import java.util.List;

import nl.eldevio.tom.custom.TextualTabBarView;
import nl.eldevio.tom.ui.base.BaseFragment;
import nl.eldevio.tom.ui.list.models.StationListRowViewModel;

import rx.Subscription;
import rx.functions.Action1;

public class JipListFragment extends BaseListFragment implements TextualTabBarView.TextualTabBarClickListener {
    /**
     * Subscription to the distance stream; it is cleared when the price tab is chosen again and in
     * onDestroy.
     */
    private Subscription viewModelDistanceDisposable;

    protected void setTopTabBarTabs() {
        this.topTabBar.addTab(this.translationsRepository.get("TOM_ListPriceButton"), 0);
        this.topTabBar.addTab(this.translationsRepository.get("TOM_ListDistanceButton"), 1);
        // Preselects the price tab to match the default subscription that onViewCreated starts.
        this.topTabBar.setSelected(0);
        this.topTabBar.setTabClickListener(this);
    }

    public void onTabSelected(int position) {
        if (position == 0) {
            // The subscribe call does nothing if the default subscription is still live, but it
            // also unsubscribes the distance stream.
            subscribeToStationChangesDefault();
            this.presenter.requestListUpdate(false);
        } else if (position == 1) {
            checkLocationPermission(new BaseFragment.LocationPermissionListener() {
                public void onLocationPermissionGranted() {
                    JipListFragment.this.subscribeStationChangesDistance();
                    JipListFragment.this.presenter.requestListUpdate(true);
                }

                public void onLocationPermissionDenied() {
                    // A denial only moves the bar's selection back to price; it does not subscribe
                    // to anything here.
                    JipListFragment.this.topTabBar.setSelected(0);
                }
            });
        }
    }

    /**
     * Each time the page becomes visible, it reloads the list for the selected tab. It loads by
     * distance only when tab 1 is selected. Before its view exists (the pager may show it first)
     * there is no tab to read, and the list comes with the default subscription.
     */
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && this.topTabBar != null) {
            // Tab 1 gives true; tab 0, or any other value, gives false.
            boolean byDistance = true;
            if (this.topTabBar.getSelected() != 1) {
                byDistance = false;
            }
            this.presenter.requestListUpdate(byDistance);
        }
    }

    public void onDestroy() {
        // super releases the default subscription; the distance one is released here.
        super.onDestroy();
        if (this.viewModelDistanceDisposable != null) {
            this.viewModelDistanceDisposable.unsubscribe();
        }
    }

    protected void subscribeToStationChangesDefault() {
        super.subscribeToStationChangesDefault();
        // The default subscription is made first, then the distance one is cut, so the adapter
        // keeps getting lists from exactly one stream.
        if (this.viewModelDistanceDisposable != null) {
            this.viewModelDistanceDisposable.unsubscribe();
        }
    }

    private void subscribeStationChangesDistance() {
        if (this.viewModelDistanceDisposable == null || this.viewModelDistanceDisposable.isUnsubscribed()) {
            this.viewModelDistanceDisposable = this.presenter.onSubscribeForDistance(new Action1<List<StationListRowViewModel>>() {
                public void call(List<StationListRowViewModel> stationsList) {
                    JipListFragment.this.stationListAdapter.setStations(stationsList);
                    if (!stationsList.isEmpty()) {
                        JipListFragment.this.recyclerView.scrollToPosition(0);
                    }
                    JipListFragment.this.stationListAdapter.notifyDataSetChanged();
                }
            });
        }
        // Cutting the default subscription lets the guard in subscribeToStationChangesDefault make
        // a new one when the price tab is picked again.
        if (this.viewModelDefaultDisposable != null) {
            this.viewModelDefaultDisposable.unsubscribe();
        }
    }

    public void onLocationSettingsError(boolean shouldShowSettingsResolution, Status status) {
        if (shouldShowSettingsResolution) {
            // Unlike the base class, this also switches back to the price tab before showing the
            // settings resolution.
            this.topTabBar.setSelected(0);
            startResolution(status);
        }
    }
}
