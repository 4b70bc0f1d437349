/*
 * Hosts the main screen: a pager of map, list, optional settings and about pages kept in step with
 * a tab bar and a shared toolbar with search. onCreate builds the tabs and pages from the
 * presenter, then reads one-shot navigation extras set by the static intent builders to focus a
 * station or location, open a detail screen, or switch tab. Tab taps, back presses and navigation
 * call setCurrentItem, and the pager reports the new page to onPageSelected, which sets toolbar
 * buttons, closes search and informs the presenter. A search sends its query through the
 * presenter, keeps one live subscription, and moves the map camera to the place it finds.
 */
package nl.eldevio.tom.ui.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import butterknife.BindView
import butterknife.ButterKnife

import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.libraries.places.api.model.Place

import javax.inject.Inject

import nl.jip.benzineapp.R
import nl.eldevio.tom.NavigationControllerImpl
import nl.eldevio.tom.app.Analytics
import nl.eldevio.tom.app.di.AppComponent
import nl.eldevio.tom.custom.BaseToolbarView
import nl.eldevio.tom.custom.TabBarView
import nl.eldevio.tom.custom.ToolbarView
import nl.eldevio.tom.custom.adapters.FragmentAdapter
import nl.eldevio.tom.data.translations.TranslationsRepository
import nl.eldevio.tom.ui.base.BaseActivity
import nl.eldevio.tom.ui.inbox.InboxActivity
import nl.eldevio.tom.ui.main.di.DaggerMainActivityComponent
import nl.eldevio.tom.ui.main.di.MainActivityModule
import nl.eldevio.tom.ui.main.mvp.MainActivityPresenter
import nl.eldevio.tom.ui.main.mvp.MainView
import nl.eldevio.tom.utils.Utils

import rx.Subscription
import rx.functions.Action1

open class MainActivity : BaseActivity(), MainView, ViewPager.OnPageChangeListener, TabBarView.TabBarClickListener {

    @Inject lateinit var presenter: MainActivityPresenter
    @Inject lateinit var translationsRepository: TranslationsRepository
    @Inject lateinit var analytics: Analytics

    @BindView(R.id.base_toolbar) lateinit var toolbar: BaseToolbarView
    @BindView(R.id.base_tabbar) lateinit var tabBar: TabBarView
    @BindView(R.id.base_viewpager) lateinit var viewpager: ViewPager

    /**
     * Subscription for the latest search; null until the first search, replaced on each new query
     * and cancelled in onDestroy.
     */
    private var querySubscription: Subscription? = null

    companion object {
        private const val NAVIGATE_STATION_KEY = "MainActivity.extra_station_id"
        private const val NAVIGATE_LOCATION_KEY = "MainActivity.extra_location_id"
        private const val NAVIGATE_TO_TAB_KEY = "MainActivity.extra_tab_position"
        private const val NAVIGATE_TO_DETAIL_KEY = "MainActivity.extra_station_navigate_detail"
        private const val NAVIGATE_TO_HOWTO_KEY = "MainActivity.extra_station_navigate_howto"

        /**
         * Request codes matched in onActivityResult; results with any other code go to the
         * superclass.
         */
        private const val REQUEST_CHECK_GOOGLE_PLAY_SERVICES = 1292
        private const val REQUEST_CHECK_LOCATION_CODE = 10002
        private const val NAVIGATE_DETAIL_PAGE = 10003

        @JvmStatic
        fun getCallingIntent(context: Context?, stationId: String?): Intent {
            return Intent(context, getMainClass()).putExtra(NAVIGATE_STATION_KEY, stationId)
        }

        @JvmStatic
        fun getCallingIntentForLocation(context: Context?, locationId: String?): Intent {
            return Intent(context, getMainClass()).putExtra(NAVIGATE_LOCATION_KEY, locationId)
        }

        @JvmStatic
        fun getCallingIntentTab(context: Context?, tabPosition: Int): Intent {
            return Intent(context, getMainClass()).putExtra(NAVIGATE_TO_TAB_KEY, tabPosition)
        }

        @JvmStatic
        fun getCallingIntentHowTo(context: Context?): Intent {
            // Tab 3 is the about tab as added in onCreate; the how-to flag is read after the tab
            // extra, so the about page is selected and then told to open its how-to section.
            return getCallingIntentTab(context, 3).putExtra(NAVIGATE_TO_HOWTO_KEY, true)
        }

        @JvmStatic
        fun getCallingIntentForDetail(context: Context?, locationId: String?): Intent {
            return Intent(context, getMainClass()).putExtra(NAVIGATE_LOCATION_KEY, locationId)
                    .putExtra(NAVIGATE_TO_DETAIL_KEY, true)
        }

        // Uses the first direct subclass of MainActivity found on the call stack, if any
        private fun getMainClass(): Class<*> {
            return try {
                // Frames are searched from the outermost caller inward. Because map loads a class
                // for every frame before find runs, one failing Class.forName ends the search and
                // the catch falls back to MainActivity.
                Thread.currentThread().stackTrace.reversed()
                        .map {
                            Class.forName(it.className)
                        }.find {
                            MainActivity::class.java == it.superclass
                        } ?: MainActivity::class.java
            } catch (e: Exception) {
                MainActivity::class.java
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter must already be injected here, since it supplies the layout before any
        // view exists.
        setContentView(presenter.getMainActivityLayoutId())
        // Must run after setContentView and before the toolbar, tab bar or pager fields are read,
        // or those lateinit fields throw.
        ButterKnife.bind(this)

        initToolbar()
        initUnreadCounter()
        presenter.init()

        tabBar.setTabBarClickListener(this)
        tabBar.addTab(translationsRepository.get("TOM_TabBarMapLabel"), presenter.getTabBarMapIconResourceId(), 0)
        tabBar.addTab(translationsRepository.get("TOM_TabBarListLabel"), presenter.getTabBarListIconResourceId(), 1)

        // Pages are added in tab order, so a tab index is also a pager position: 0 map, 1 list, 2
        // settings, 3 about.
        val adapter = FragmentAdapter(supportFragmentManager)

        adapter.addFragment(presenter.provideMapFragment())
        adapter.addFragment(presenter.provideListFragment())

        tabBar.addTab(translationsRepository.get("TOM_TabBarSettingsLabel"), R.drawable.ic_tabbar_settings, 2)
        presenter.provideSettingsFragment()?.let {
            adapter.addFragment(it)
        }

        tabBar.addTab(translationsRepository.get("TOM_TabBarAboutLabel"), presenter.getTabBarAboutIconResourceId() , 3)
        adapter.addFragment(presenter.provideAboutFragment())

        viewpager.adapter = adapter
        viewpager.addOnPageChangeListener(this)
        // Keeping every page off-screen alive means no fragment is destroyed while the user
        // switches tabs.
        viewpager.offscreenPageLimit = adapter.count
        // Called directly so the tab bar, toolbar and presenter are set up for the first page,
        // which gets no page-change callback of its own.
        onPageSelected(viewpager.currentItem)

        // Get navigation command
        val intent = intent
        intent?.let {
            // The extra is read only if present, and apply removes it whatever its value. The flag
            // then picks between opening a detail screen and focusing the map in both the location
            // and the station branches below.
            val isNavigateToDetail = intent.hasExtra(NAVIGATE_TO_DETAIL_KEY)
                    && intent.getBooleanExtra(NAVIGATE_TO_DETAIL_KEY, false).apply {
                intent.removeExtra(NAVIGATE_TO_DETAIL_KEY)
            }

            // Example: extras {location "L1", detail true} call launchStationDetailsOnLocation
            // with "L1"; without the detail flag, navigateToLocation focuses "L1" on the map and
            // switches to tab 0.
            if (intent.hasExtra(NAVIGATE_LOCATION_KEY)) {
                val locationId = intent.getStringExtra(NAVIGATE_LOCATION_KEY)
                // Each extra is removed after it is read, so a later read of this intent object
                // does not repeat the navigation.
                intent.removeExtra(NAVIGATE_LOCATION_KEY)

                locationId?.let {
                    if (isNavigateToDetail) {
                        NavigationControllerImpl.getInstance().launchStationDetailsOnLocation(this, it)
                    } else {
                        navigateToLocation(it)
                    }
                }
            }

            // If both a location and a station are present, both run in this order, so the station
            // is the last thing focused.
            if (intent.hasExtra(NAVIGATE_STATION_KEY)) {
                val stationId = intent.getStringExtra(NAVIGATE_STATION_KEY)
                intent.removeExtra(NAVIGATE_STATION_KEY)

                stationId?.let {
                    if (isNavigateToDetail) {
                        NavigationControllerImpl.getInstance().launchStationDetails(this, it)
                    } else {
                        navigateToStation(it)
                    }
                }
            }

            if (intent.hasExtra(NAVIGATE_TO_TAB_KEY)) {
                val tabPosition = intent.getIntExtra(NAVIGATE_TO_TAB_KEY, 0)
                // Positions outside 0..3 are ignored, but the extra is still removed below.
                if (tabPosition in 0..3) {
                    onTabSelected(tabPosition)
                }
                intent.removeExtra(NAVIGATE_TO_TAB_KEY)
            }

            if (intent.hasExtra(NAVIGATE_TO_HOWTO_KEY)) {
                val navigate = intent.getBooleanExtra(NAVIGATE_TO_HOWTO_KEY, false)
                if (navigate) presenter.provideAboutFragment().setNavigateHowTo()
                intent.removeExtra(NAVIGATE_TO_HOWTO_KEY)
            }
        }
    }

    override fun initDependencies(appComponent: AppComponent) {
        DaggerMainActivityComponent
                .builder()
                .appComponent(appComponent)
                .mainActivityModule(MainActivityModule(this))
                .build()
                .inject(this)
    }

    override fun onResume() {
        super.onResume()
        sendScreenToGa(viewpager.currentItem)
    }

    override fun onDestroy() {
        querySubscription?.unsubscribe()
        super.onDestroy()
    }

    /**
     * Open so a subclass can replace the inbox button. The cast throws if the layout's toolbar is
     * not a ToolbarView.
     */
    protected open fun initUnreadCounter() {
        (toolbar as ToolbarView).apply {
            leftButtonState = ToolbarView.LeftButtonState.INBOX
            setInboxClickedListener { startActivity(Intent(this@MainActivity, InboxActivity::class.java)) }
        }
    }

    /**
     * The search action hides the keyboard and closes the search bar after the query is sent.
     * Returning true only for IME_ACTION_SEARCH leaves other editor actions to the default
     * handling.
     */
    protected open fun initToolbar() {
        toolbar.setSearchHintText(translationsRepository.get("TOM_SearchLabel"))

        toolbar.setOnSearchEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    val query = toolbar.getSearchQuery()
                    getLocationForQuery(query)
                    Utils.hideKeyboard(this@MainActivity)
                    toolbar.toggleSearchBar()
                    return true
                }

                return false
            }
        })

        toolbar.setOnBackButtonListener(View.OnClickListener {
            this.finish()
        })

        toolbar.setOnSearchBtnListener(View.OnClickListener {
            // The keyboard is hidden only when the bar is open, that is, when this toggle is about
            // to close it.
            if (toolbar.getSearchBarVisibility() == View.VISIBLE) Utils.hideKeyboard(this)
            toolbar.toggleSearchBar()
        })

        toolbar.setOnSearchEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    val query = toolbar.getSearchQuery()
                    getLocationForQuery(query)
                    Utils.hideKeyboard(this@MainActivity)
                    toolbar.toggleSearchBar()
                    return true
                }

                return false
            }
        })
    }

    private fun getLocationForQuery(query: String) {
        // Cancelling the previous subscription means only the latest query's result can move the
        // camera.
        querySubscription?.unsubscribe()
        querySubscription = presenter.getLocationForQuery(query, Action1<Place> { place ->
            presenter.provideMapFragment().run {
                // A place with a viewport moves the camera to fit those bounds; otherwise the
                // camera moves to its single lat/lng with a zoom.
                place.viewport?.let {
                    moveCameraToLocation(it)
                } ?: moveCameraToLocationWithZoom(place.latLng)
            }
        })
    }

    /**
     * Open for subclasses. Selecting tab 0 does not close the search bar, unlike tabs 1 to 3.
     */
    open fun navigateToStation(stationId: String) {
        presenter.provideMapFragment().navigateToStation(stationId)
        onTabSelected(0)
        sendScreenToGa(0)
    }

    private fun navigateToLocation(locationId: String) {
        presenter.provideMapFragment().navigateToLocation(locationId)
        onTabSelected(0)
        sendScreenToGa(0)
    }

    /**
     * MainView callback; shows a dialog whose title, message and button text come from the
     * translations repository.
     */
    override fun onPlacesNotFound() {
        MaterialDialog.Builder(this)
                .title(translationsRepository.get("TOM_SearchNoResultsAlertTitle"))
                .content(translationsRepository.get("TOM_SearchNoResultsAlertMessage"))
                .positiveText(translationsRepository.get("TOM_SearchNoResultsAlertButton"))
                .show()
    }

    override fun setOnBackVisibility(visibility: Int) {
        toolbar.setOnBackButtonVisibility(visibility)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // Runs on every scroll step, so any swipe between pages closes the search bar.
        toolbar.hideSearchBar()
    }

    /**
     * Reached from swipes, from setCurrentItem calls in onTabSelected and onBackPressed, and once
     * directly from onCreate.
     */
    override fun onPageSelected(position: Int) {
        tabBar.setSelected(position)
        toolbar.resetToolbar()
        presenter.setPageSelected(position)

        Utils.hideKeyboard(this)

        // Map (0) shows menu, filter and search; list (1) shows only menu; any other page hides
        // all three. Pages without search also close an open search bar and its keyboard.
        when (position) {
            0 -> {
                toolbar.setMenuBtnVisibility(View.VISIBLE)
                toolbar.setFilterBtnVisibility(View.VISIBLE)
                toolbar.setSearchBtnVisibility(View.VISIBLE)
            }
            1 -> {
                toolbar.setFilterBtnVisibility(View.GONE)
                toolbar.setMenuBtnVisibility(View.VISIBLE)
                toolbar.setSearchBtnVisibility(View.GONE)

                if (toolbar.getSearchBarVisibility() == View.VISIBLE) {
                    Utils.hideKeyboard(this)
                    toolbar.toggleSearchBar()
                }
            }
            else -> {
                toolbar.setFilterBtnVisibility(View.GONE)
                toolbar.setMenuBtnVisibility(View.GONE)
                toolbar.setSearchBtnVisibility(View.GONE)

                if (toolbar.getSearchBarVisibility() == View.VISIBLE) {
                    Utils.hideKeyboard(this)
                    toolbar.toggleSearchBar()
                }
            }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {}

    /**
     * Positions outside 0..3 do nothing. Animated setCurrentItem lets the pager's listener call
     * onPageSelected, which applies the toolbar changes.
     */
    override fun onTabSelected(position: Int) {
        when (position) {
            0 -> viewpager.setCurrentItem(0, true)
            1 -> {
                viewpager.setCurrentItem(1, true)
                resetSearchBar()
            }
            2 -> {
                viewpager.setCurrentItem(2, true)
                resetSearchBar()
            }
            3 -> {
                viewpager.setCurrentItem(3, true)
                resetSearchBar()
            }
        }
    }

    private fun resetSearchBar() {
        if (toolbar.getSearchBarVisibility() == View.VISIBLE) toolbar.toggleSearchBar()
    }

    /**
     * Maps a pager position to an analytics screen name; positions outside 0..3 send nothing.
     */
    private fun sendScreenToGa(position: Int) {
        when (position) {
            0 -> analytics.sendScreenToGa(this, "map")
            1 -> analytics.sendScreenToGa(this, "station-list")
            2 -> analytics.sendScreenToGa(this, "settings")
            3 -> analytics.sendScreenToGa(this, "about")
        }
    }

    open fun resetList() {
        presenter.provideListFragment().resetLocationSubscribtion()
    }

    /**
     * Back first closes an open search bar, then returns to the map page, and only on the map page
     * falls through to the default behavior.
     */
    override fun onBackPressed() {
        when {
            toolbar.getSearchBarVisibility() == View.VISIBLE -> toolbar.toggleSearchBar()
            viewpager.currentItem != 0 -> viewpager.setCurrentItem(0, true)
            else -> super.onBackPressed()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when(requestCode) {
            REQUEST_CHECK_GOOGLE_PLAY_SERVICES -> {
                if (resultCode == RESULT_OK) {
                    onGooglePlayServicesExist()
                } else {
                    onGooglePlayServicesNotFound()
                }
            }
            REQUEST_CHECK_LOCATION_CODE -> {
                if (resultCode == RESULT_OK) {
                    // When the location request code comes back with RESULT_OK, the map fragment
                    // is asked for the current location with flags false and true.
                    presenter.provideMapFragment().getMyLocation(false, true)
                }
            }
            NAVIGATE_DETAIL_PAGE -> {
                // A detail screen that returns a station id focuses that station on the map and
                // switches to the map tab.
                if (resultCode == RESULT_OK && data != null) {
                    if (data.hasExtra(NAVIGATE_STATION_KEY)) {
                        val stationId = data.getStringExtra(NAVIGATE_STATION_KEY)
                        stationId?.let { navigateToStation(it) }
                    }
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun onGooglePlayServicesExist() {}

    private fun onGooglePlayServicesNotFound() {}
}
