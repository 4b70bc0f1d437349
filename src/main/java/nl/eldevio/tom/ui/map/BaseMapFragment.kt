/*
 * Shows stations on a Google map hosted in a child map fragment, drawing individual station
 * markers when zoomed in and distance-ordered cluster markers when zoomed out. The map is created
 * lazily from onViewCreated or onResume. onMapReady configures it, then either fetches markers for
 * the visible region or replays a navigation request parked in stationIdOnStack or
 * locationIdOnStack before the presenter or map existed. Each camera idle calls fetchMarkers,
 * which keeps one filter stream subscribed (station or cluster) and asks the presenter for data
 * that renderStationsOnMap or renderClustersOnMap draws after clearing the map. The flags
 * isMapMoving, navigationInProgress and navigateToLocationAllowed stop location updates and marker
 * refreshes from moving the camera or replacing markers while a navigation is running.
 */
package nl.eldevio.tom.ui.map

import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import butterknife.BindDimen
import butterknife.BindView
import butterknife.ButterKnife
import com.androidmapsextensions.GoogleMap
import com.androidmapsextensions.Marker
import com.androidmapsextensions.MarkerOptions
import com.androidmapsextensions.OnMapReadyCallback
import com.androidmapsextensions.SupportMapFragment
import com.google.android.gms.common.api.Status
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import nl.jip.benzineapp.R
import nl.eldevio.tom.NavigationControllerImpl
import nl.eldevio.tom.app.di.AppComponent
import nl.eldevio.tom.custom.MapWrapperLayout
import nl.eldevio.tom.ui.base.BaseFragment
import nl.eldevio.tom.ui.main.MainActivity
import nl.eldevio.tom.ui.map.di.DaggerMapComponent
import nl.eldevio.tom.ui.map.di.MapModule
import nl.eldevio.tom.ui.map.models.MapStationViewModel
import nl.eldevio.tom.ui.map.mvp.ClusterViewModel
import nl.eldevio.tom.ui.map.mvp.MapPresenter
import nl.eldevio.tom.ui.map.mvp.MapView
import nl.eldevio.tom.utils.maps.MapUtils
import rx.Subscription
import rx.functions.Action1
import java.util.WeakHashMap

/**
 * Registers itself as the map-ready, camera-change, camera-idle and info-window-click listener;
 * createMapFragmentIfNeeded and setUpMap make those registrations.
 */
abstract class BaseMapFragment : BaseFragment(), MapView, GoogleMap.OnCameraChangeListener, OnMapReadyCallback,
        GoogleMap.OnCameraIdleListener, GoogleMap.OnInfoWindowClickListener {

    @BindView(R.id.btn_my_location)
    lateinit var myLocationBtn: ImageView

    @BindDimen(R.dimen.spacing_normal)
    @JvmField
    var spacingNormal: Int = 0

    @BindView(R.id.map_fragment)
    lateinit var mapLayout: MapWrapperLayout

    /**
     * Injected in initDependencies; navigateToStation and navigateToLocation test isInitialized on
     * it to spot calls made before injection.
     */
    lateinit var presenter: MapPresenter
    /**
     * One MarkerOptions instance is reused and mutated for every marker, so a setting a later
     * marker does not overwrite keeps the previous value, for example the anchor when a provider
     * returns null, or zIndex on clusters.
     */
    private var markerOptions: MarkerOptions? = null

    protected lateinit var googleMap: GoogleMap
    /**
     * Station markers keyed by station id, filled by addMarkerForStation and emptied on every map
     * clear; navigation looks markers up here before fetching from the presenter.
     */
    private val markers = WeakHashMap<String, Marker>()

    /**
     * Stations fetched for a navigation while the map was not ready; together with
     * stationIdOnStack they are consumed in onMapReady.
     */
    private var stationsOnStack: List<MapStationViewModel>? = null
    protected var stationIdOnStack: String? = null
    protected var locationIdOnStack: String? = null
        private set
    /**
     * Lets onLocationProvided recenter the camera once per request; the my-location button sets it
     * again.
     */
    private var requestedLocation: Boolean = true
    /**
     * While true, camera-idle refreshes and location-driven camera moves are skipped.
     */
    protected var isMapMoving = false
    /**
     * Marker whose info window onCameraIdle opens; setMarkerDelay clears it after one second, so
     * only an idle soon after a navigation shows it.
     */
    private var onCameraIdleMarker: Marker? = null
    private var selectedStation: String? = null

    private var markerDisposable: Subscription? = null
    private var stationsDisposable: Subscription? = null
    private var locationDisposable: Subscription? = null
    private var stationDetailDisposable: Subscription? = null
    private var locationDetailDisposable: Subscription? = null
    private var clusterFilterDisposable: Subscription? = null
    private var filterDisposable: Subscription? = null

    /**
     * One-shot permission for a location fix to move the camera; getCurrentLocation sets it, and
     * the first use and every camera idle clear it.
     */
    protected var navigateToLocationAllowed = false

    /**
     * True from the start of a navigation until the target marker is shown; it keeps fetchMarkers
     * from running in onMapReady and onCameraIdle.
     */
    private var navigationInProgress = false

    private var markerBitmapDescriptorProvider: BitmapDescriptorProvider.Marker? = null

    /**
     * Coroutine that adds cluster markers in batches; it is cancelled on each redraw so an older
     * batch cannot add markers to a newly cleared map.
     */
    private var clusterRenderJob: Job? = null

    private var clusterBitmapDescriptorProvider: BitmapDescriptorProvider.Cluster? = null

    /**
     * Read once in setUpMap and cached; the result is dereferenced with !! in addMarkerForStation,
     * so it must be non-null by the time stations are drawn.
     */
    protected abstract fun provideStationBitmapDescriptorProvider(): BitmapDescriptorProvider.Marker?

    protected abstract fun provideClusterBitmapDescriptorProvider(): BitmapDescriptorProvider.Cluster?

    protected abstract fun provideClusterHeight(): Int

    /**
     * Returning null leaves the anchor in the shared MarkerOptions as it was.
     */
    protected open fun provideMarkerAnchor(): Pair<Float, Float>? {
        return null
    }

    protected open fun provideClusterAnchor(): Pair<Float, Float>? {
        return null
    }

    protected abstract fun provideInfoWindowAdapter(): GoogleMap.InfoWindowAdapter?

    protected abstract fun provideClusterInfoWindowAdapter(): GoogleMap.InfoWindowAdapter?

    override fun initDependencies(appComponent: AppComponent) {
        // Builds the map component with a MapModule bound to this view and injects this fragment's
        // fields, presenter included.
        DaggerMapComponent.builder()
                .appComponent(appComponent)
                .mapModule(MapModule(this))
                .build()
                .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Pairs with presenter.onPause in onSaveInstanceState, which writes the state this call
        // reads.
        presenter.onCreate(savedInstanceState)

        navigateToLocationAllowed = false

        subscribeStationFilterChanges()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_map, container, false)
        ButterKnife.bind(this, view)

        // Clears isMapMoving and sets requestedLocation again, so the next fix recenters the
        // camera even after the user has panned.
        myLocationBtn.setOnClickListener {
            isMapMoving = false
            requestedLocation = true
            getMyLocation(false, true)
        }

        // The icon reflects permission at view creation; getMyLocation and onLocationSettingsError
        // update it later.
        if (hasLocationPermission()) {
            myLocationBtn.setImageResource(presenter.getMyLocationActiveDrawableResourceId())
        } else {
            myLocationBtn.setImageResource(presenter.getMyLocationInactiveDrawableResourceId())
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setUpMapIfNeeded only creates the map fragment while googleMap is uninitialised, so this
        // call and the one in onResume do not duplicate it.
        setUpMapIfNeeded()

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        presenter.onPause(outState)
    }

    override fun onResume() {
        super.onResume()
        setUpMapIfNeeded()

        // Replays navigation requests parked before injection; posting defers them until onResume
        // has returned.
        Handler().post(Runnable {
            if (stationIdOnStack != null) {
                navigateToStation(stationIdOnStack!!)
            }

            if (locationIdOnStack != null) {
                navigateToLocation(locationIdOnStack)
            }
        })
    }

    /**
     * Unsubscribes all seven Rx subscriptions; the cluster job belongs to lifecycleScope and ends
     * with the lifecycle.
     */
    override fun onDestroy() {
        locationDisposable?.unsubscribe()
        stationsDisposable?.unsubscribe()
        clusterFilterDisposable?.unsubscribe()
        markerDisposable?.unsubscribe()
        filterDisposable?.unsubscribe()
        locationDetailDisposable?.unsubscribe()
        stationDetailDisposable?.unsubscribe()

        super.onDestroy()
    }

    protected fun subscribeClusterFilterChanges() {
        // Subscribes only when no live cluster subscription exists, then drops the station filter
        // subscription so filter changes redraw clusters only.
        if (clusterFilterDisposable == null || clusterFilterDisposable!!.isUnsubscribed) {
            clusterFilterDisposable = presenter.onSubcribeClusters(Action1<List<ClusterViewModel>?> { this.renderClustersOnMap(it) })
        }
        filterDisposable?.unsubscribe()
    }

    /**
     * Mirror of subscribeClusterFilterChanges: keeps one live station subscription and drops the
     * cluster one.
     */
    protected open fun subscribeStationFilterChanges() {
        if (filterDisposable == null || filterDisposable!!.isUnsubscribed) {
            filterDisposable = presenter.onSubscribe(Action1<List<MapStationViewModel>?> { this.renderStationsOnMap(it) })
        }
        clusterFilterDisposable?.unsubscribe()
    }

    protected fun renderStationsOnMap(stations: List<MapStationViewModel>?) {

        // Updates that arrive before the map is ready, or null lists, are dropped without drawing.
        if (!this::googleMap.isInitialized || stations == null) return

        if (markerOptions == null) {
            markerOptions = MarkerOptions()
        }

        // Cancelled before clearing so a running cluster batch cannot add clusters on top of the
        // stations.
        clusterRenderJob?.cancel()
        googleMap.clear()
        markers.clear()

        // An empty list leaves the map empty and the previous info window adapter in place.
        if (stations.isEmpty()) return

        // Switches back to the station adapter, because renderClustersOnMap installs the cluster
        // adapter.
        googleMap.setInfoWindowAdapter(provideInfoWindowAdapter())

        for (station in stations) {
            addMarkerForStation(station)
        }

    }

    /**
     * Example: with selectedStation "A", station "B" priced 0.0 gets alpha 0.3 and priced 1.9 gets
     * 0.5, while "A" keeps alpha 1 and zIndex 2, above the others at 1.
     */
    protected fun addMarkerForStation(viewModel: MapStationViewModel): Marker {
        var alpha = 1f
        val isSelectedStation = viewModel.id() == selectedStation
        if (selectedStation != null && !isSelectedStation) {
            alpha = if (viewModel.price() == 0.0) 0.3f else 0.5f
        }

        markerOptions!!.position(LatLng(viewModel.latitude(), viewModel.longitude()))
        markerOptions!!.icon(markerBitmapDescriptorProvider!!.getBitmapDescriptor(viewModel))
        // Group 2 marks station markers; onInfoWindowClick depends on it and on data holding the
        // station id.
        markerOptions!!.clusterGroup(2)

        markerOptions!!.zIndex(if (isSelectedStation) 2f else 1f)
        markerOptions!!.data(viewModel.id())
        markerOptions!!.alpha(alpha)

        val markerAnchor = provideMarkerAnchor()
        if (markerAnchor != null) markerOptions!!.anchor(markerAnchor.first, markerAnchor.second)

        val marker = googleMap.addMarker(markerOptions)
        markers[viewModel.id()] = marker
        return marker
    }

    private fun renderClustersOnMap(clusters: List<ClusterViewModel>?) {

        if (!this::googleMap.isInitialized || clusters == null) return

        if (markerOptions == null) {
            markerOptions = MarkerOptions()
        }

        googleMap.clear()
        markers.clear()

        // hideBottomPopUp runs only when there are clusters to draw.
        if (clusters.isEmpty()) return

        hideBottomPopUp()

        googleMap.setInfoWindowAdapter(provideClusterInfoWindowAdapter())

        clusterRenderJob?.cancel()
        // launchWhenCreated suspends the coroutine while the lifecycle is below CREATED, and
        // lifecycleScope cancels it on destroy.
        clusterRenderJob = lifecycleScope.launchWhenCreated {
            // Distances are measured in metres from the camera centre at the moment rendering
            // starts.
            val location = googleMap.cameraPosition.target

            val startPoint = Location("Start").apply {
                latitude = location.latitude
                longitude = location.longitude
            }

            val distances = mutableListOf<DistanceCluster>()

            for (cluster in clusters) {
                val endPoint = Location("Destination").apply {
                    latitude = cluster.latitude
                    longitude = cluster.longitude
                }

                distances.add(DistanceCluster(startPoint.distanceTo(endPoint), cluster))
            }

            // Closest clusters first, rendered in batches of 10
            for (clusterSubList in distances.sortedBy { it.distance }.chunked(10)) {
                // Each batch's icons are built on the IO dispatcher and its markers added on Main;
                // for example, 25 clusters give batches of 10, 10 and 5, nearest first, each shown
                // as soon as its icons are ready.
                val clustersData = withContext(Dispatchers.IO) {
                    // Icons are requested square, with provideClusterHeight used for both width
                    // and height.
                    clusterSubList.fold(mutableListOf<Pair<ClusterViewModel, BitmapDescriptor>>(), { list, item ->
                        val bitmapDescriptor = clusterBitmapDescriptorProvider!!.getBitmapDescriptor(
                                item.clusterViewModel,
                                provideClusterHeight(),
                                provideClusterHeight()
                        )
                        list.also { it.add(Pair(item.clusterViewModel, bitmapDescriptor)) }
                    })
                }

                withContext(Dispatchers.Main) {
                    clustersData.forEach {
                        addMarkerForCluster(it.first, it.second)
                    }
                }
            }
        }
    }

    private fun addMarkerForCluster(cluster: ClusterViewModel, icon: BitmapDescriptor): Marker {
        markerOptions!!.position(LatLng(cluster.latitude, cluster.longitude))
        markerOptions!!.icon(icon)
        // Group 1 marks clusters, and data holds the ClusterViewModel rather than a station id, so
        // onInfoWindowClick ignores them.
        markerOptions!!.clusterGroup(1)

        markerOptions!!.alpha(1f)
        markerOptions!!.data(cluster)

        provideClusterAnchor()?.let {
            markerOptions!!.anchor(it.first, it.second)
        }

        return googleMap.addMarker(markerOptions)
    }

    private fun setUpMapIfNeeded() {
        if (!this::googleMap.isInitialized) {
            createMapFragmentIfNeeded()
        }
    }

    /**
     * Reuses the tagged map fragment after recreation; a new one is committed and executed at once
     * so it is added before getExtendedMapAsync is called.
     */
    private fun createMapFragmentIfNeeded() {
        val fragmentManager = childFragmentManager
        var mapFragment = fragmentManager.findFragmentByTag("SupportMapFragment") as SupportMapFragment?

        if (mapFragment == null) {
            mapFragment = SupportMapFragment()
            val tx = fragmentManager.beginTransaction()
            tx.add(R.id.map_fragment_holder, mapFragment, "SupportMapFragment")
            tx.commit()
            fragmentManager.executePendingTransactions()
        }

        // The map is delivered to onMapReady.
        mapFragment.getExtendedMapAsync(this)
    }

    protected open fun setUpMap() {
        googleMap.uiSettings.isTiltGesturesEnabled = false
        googleMap.uiSettings.isScrollGesturesEnabled = true
        googleMap.uiSettings.isZoomGesturesEnabled = true
        googleMap.uiSettings.isMyLocationButtonEnabled = false
        googleMap.uiSettings.isMapToolbarEnabled = false
        googleMap.setOnCameraChangeListener(this)
        googleMap.setInfoWindowAdapter(provideInfoWindowAdapter())
        googleMap.setOnCameraIdleListener(this)
        googleMap.setOnInfoWindowClickListener(this)
        googleMap.isMyLocationEnabled = hasLocationPermission()

        mapLayout.init(googleMap)

        // Sets the initial camera only when nothing is pending; the load callback checks again,
        // because a navigation may be parked meanwhile, and otherwise fits the Netherlands bounds
        // with zero padding.
        if (stationIdOnStack == null && locationIdOnStack == null && !isMapMoving)
            googleMap.setOnMapLoadedCallback {
                if (!isMapMoving
                        && stationIdOnStack == null
                        && locationIdOnStack == null
                        && hasLocationPermission())
                    getCurrentLocation(true, false)
                else
                    googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(MapUtils.LAT_LNG_BOUNDS_NETHERLANDS, 0))
            }

        // Providers are requested once and kept across map re-creations.
        if (markerBitmapDescriptorProvider == null) {
            markerBitmapDescriptorProvider = provideStationBitmapDescriptorProvider()
        }

        if (clusterBitmapDescriptorProvider == null) {
            clusterBitmapDescriptorProvider = provideClusterBitmapDescriptorProvider()
        }
    }

    override fun onCameraChange(cameraPosition: CameraPosition) {
        if (!this::googleMap.isInitialized) return
    }

    override fun onMapReady(gm: GoogleMap) {
        this.googleMap = gm
        setUpMap()

        if (this::googleMap.isInitialized) mapLayout.visibility = View.VISIBLE

        // Fetches only when no navigation is pending, since a pending navigation draws its own
        // stations.
        if (!isMapMoving
                && stationIdOnStack == null
                && locationIdOnStack == null
                && stationsOnStack == null
                && !navigationInProgress) {
            fetchMarkers()
        }
        // Pending work is handled in order: fetched stations with an id, then a bare station id,
        // then a location id.
        if (stationsOnStack != null && stationIdOnStack != null) {
            renderStationsWithInfoWindow(stationIdOnStack!!, stationsOnStack!!)
        } else if (stationIdOnStack != null) {
            navigateToStation(stationIdOnStack!!)
            stationIdOnStack = null
        } else if (locationIdOnStack != null) {
            navigateToLocation(locationIdOnStack)
            locationIdOnStack = null
        }
    }

    /**
     * Clearing navigateToLocationAllowed here stops a late location fix from moving a camera the
     * user has already settled.
     */
    override fun onCameraIdle() {
        navigateToLocationAllowed = false
        if (!isMapMoving
                && stationIdOnStack == null
                && locationIdOnStack == null
                && !navigationInProgress
        ) {
            fetchMarkers()
        }
        if (onCameraIdleMarker != null) {
            onCameraIdleMarker!!.showInfoWindow()
            onCameraIdleMarker = null
        }
    }

    open fun fetchMarkers() {
        if (!this::googleMap.isInitialized) return

        // Zoom 12 is the switch point: at zoom 13 stations in the visible bounds are fetched, at
        // zoom 9 clusters are.
        val isZoomedInEnough = googleMap.cameraPosition.zoom >= 12f

        // The previous fetch is cancelled so a slow earlier response cannot overwrite the new
        // markers.
        if (markerDisposable != null && !markerDisposable!!.isUnsubscribed) {
            markerDisposable!!.unsubscribe()
        }
        markerDisposable = null

        markerDisposable = if (isZoomedInEnough) {
            subscribeStationFilterChanges()
            presenter.fetchStations(Action1<Any?> {
                if (it != null) {
                    renderStationsOnMap(it as List<MapStationViewModel>)
                }
            }, googleMap.projection.visibleRegion.latLngBounds, googleMap.cameraPosition.zoom)
        } else {
            subscribeClusterFilterChanges()
            presenter.fetchClusters(Action1<List<ClusterViewModel>> {
                if (it != null) {
                    renderClustersOnMap(it)
                }
            }, googleMap.cameraPosition.zoom)
        }
    }

    /**
     * Only station markers open the detail screen; a null or empty id does nothing.
     */
    override fun onInfoWindowClick(marker: Marker) {
        if (marker.clusterGroup == 2) {
            val stationId = marker.data as String?
            if (stationId != null && stationId.isNotEmpty()) {
                NavigationControllerImpl.getInstance().launchStationDetails(activity, stationId)
            }
        }
    }

    /**
     * The request is skipped entirely while the camera is moving or a navigation is parked.
     */
    fun getMyLocation(shouldCheckTimeout: Boolean, showLocationSettingsDialog: Boolean) {
        if (!isMapMoving && stationIdOnStack == null && locationIdOnStack == null) {
            checkLocationPermission(object : LocationPermissionListener {
                override fun onLocationPermissionGranted() {
                    if (activity is MainActivity) {
                        val mainActivity = activity as MainActivity?
                        mainActivity!!.resetList()
                    }

                    // The active icon is set on grant, and the map's own location layer is enabled
                    // only once the map exists.
                    myLocationBtn.setImageResource(presenter.getMyLocationActiveDrawableResourceId())
                    if (this@BaseMapFragment::googleMap.isInitialized) googleMap.isMyLocationEnabled = hasLocationPermission()
                    if (!isMapMoving && stationIdOnStack == null && locationIdOnStack == null)
                        getCurrentLocation(shouldCheckTimeout, showLocationSettingsDialog)
                }

                override fun onLocationPermissionDenied() {
                    myLocationBtn.setImageResource(presenter.getMyLocationInactiveDrawableResourceId())
                }
            })
        }
    }

    /**
     * When location services are off and no resolution is asked for, the camera jumps to the
     * Netherlands at a fixed zoom of 6.9 without requesting a location.
     */
    private fun getCurrentLocation(withError: Boolean, shouldResolveError: Boolean) {
        navigateToLocationAllowed = true
        if (shouldResolveError || isLocationEnabled) {
            locationDisposable = presenter.getCurrentLocationObservable(withError, shouldResolveError, Action1<Location> { location ->
                if (this::googleMap.isInitialized) presenter.feedList(googleMap.projection.visibleRegion.latLngBounds, LatLng(location.latitude, location.longitude), 14f)
                if (this::googleMap.isInitialized && !isMapMoving && !navigationInProgress && stationIdOnStack == null && locationIdOnStack == null) {
                    if (navigateToLocationAllowed) {
                        navigateToLocationAllowed = false
                        onLocationProvided(location)
                    }
                }
            })
        } else {
            moveCameraToLocationWithZoom(MapUtils.LAT_LNG_NETHERLANDS, 6.9f)
        }
    }

    /**
     * True when the GPS or the network provider is enabled; an exception from either query counts
     * as disabled.
     */
    private val isLocationEnabled: Boolean
        get() {
            val locationManager = requireActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager
            var gpsEnabled = false
            var networkEnabled = false

            try {
                gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            } catch (ignored: Exception) {
                // Treated as disabled
            }

            try {
                networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            } catch (ignored: Exception) {
                // Treated as disabled
            }

            return gpsEnabled || networkEnabled
        }

    private fun renderStationsWithInfoWindow(stationId: String,
                                             stations: List<MapStationViewModel>) {
        // Clears the parked state before drawing so onMapReady and onResume do not replay the same
        // navigation.
        stationsOnStack = null
        stationIdOnStack = null
        renderStationsOnMap(stations)
        navigationInProgress = false
        val marker = markers[stationId]
        if (marker != null) {
            // isMapMoving stays true until the load callback, so the camera idle from this move
            // does not refetch and replace these markers; the callback then redraws the same list
            // and opens the info window.
            isMapMoving = true
            googleMap.setOnMapLoadedCallback {
                isMapMoving = false
                renderStationsOnMap(stations)
                marker.showInfoWindow()
                setMarkerDelay(marker)
            }
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(marker.position, 14f))
        }
    }

    open fun navigateToStation(id: String) {
        navigateToStation(id, false)
    }

    fun navigateToStation(id: String, doNotAnimate: Boolean) {
        // Before the fragment is created, the id waits on the stack for onResume.
        if (!this::presenter.isInitialized) { stationIdOnStack = id; return }
        // Set before any lookup so camera idles during the navigation skip fetchMarkers.
        navigationInProgress = true
        // A marker already on the map is reused; otherwise the station is fetched by id.
        val marker = markers[id]
        if (marker != null) {
            showMarkerInfoWindow(marker)
            setMarkerDelay(marker)
        } else {
            if (stationDetailDisposable != null && !stationDetailDisposable!!.isUnsubscribed) {
                stationDetailDisposable!!.unsubscribe()
            }
            stationIdOnStack = null
            stationDetailDisposable = presenter.fetchStationsById(id, Action1<List<MapStationViewModel>> { stations ->
                if (this::googleMap.isInitialized) {
                    renderStationsWithInfoWindow(id, stations)
                } else {
                    // When the map is not ready the result is parked, and onMapReady draws it with
                    // the info window.
                    stationsOnStack = stations
                    stationIdOnStack = id
                }
            })
        }
    }

    /**
     * Resolves the location id to a station id and passes it to navigateToStation; a null station
     * id is ignored.
     */
    fun navigateToLocation(locationId: String?) {
        if (!this::presenter.isInitialized) { locationIdOnStack = locationId; return }
        navigationInProgress = true
        if (locationDetailDisposable != null && !locationDetailDisposable!!.isUnsubscribed) {
            locationDetailDisposable!!.unsubscribe()
        }
        locationIdOnStack = null
        locationDetailDisposable = presenter.fetchStationIdByLocationId(locationId, Action1<String> { stationId -> if (stationId != null) navigateToStation(stationId) })
    }

    /**
     * The info window opens at once and again after the map loads at zoom 14, and setMarkerDelay
     * also lets the next camera idle open it.
     */
    protected fun showMarkerInfoWindow(marker: Marker) {
        navigationInProgress = false
        googleMap.setOnMapLoadedCallback {
            isMapMoving = false
            marker.showInfoWindow()
            setMarkerDelay(marker)
        }
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(marker.position, 14f))
        marker.showInfoWindow()
    }

    /**
     * Example: a camera idle 0.4 s after this call opens the marker's info window, while an idle
     * after 1 s finds onCameraIdleMarker already null.
     */
    private fun setMarkerDelay(marker: Marker) {
        onCameraIdleMarker = marker
        Handler().postDelayed(Runnable { onCameraIdleMarker = null }, 1000)
    }

    /**
     * Defaults to zoom 14 and does nothing before the map is ready.
     */
    fun moveCameraToLocationWithZoom(location: LatLng, zoomLevel: Float = 14f) {
        if (this::googleMap.isInitialized) {
            val cameraPosition = CameraPosition.Builder().target(location).zoom(zoomLevel).build()
            googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
        }
    }

    /**
     * Requires googleMap to be initialised, since it is used without a check.
     */
    fun moveCameraToLocation(bounds: LatLngBounds) {
        googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 0))

    }

    /**
     * Moves the camera only while requestedLocation is set, and clears it so later fixes leave the
     * camera alone.
     */
    private fun onLocationProvided(location: LatLng) {
        if (requestedLocation) {
            requestedLocation = false
            moveCameraToLocationWithZoom(location)
        }
    }

    private fun onLocationProvided(location: Location) {
        onLocationProvided(LatLng(location.latitude, location.longitude))
    }

    /**
     * The button shows inactive whenever settings fail; a resolution is started only when the
     * caller asked for one.
     */
    override fun onLocationSettingsError(withError: Boolean, shouldResolve: Boolean, status: Status) {
        // Location settings not satisfied, set button to not active
        myLocationBtn.setImageResource(presenter.getMyLocationInactiveDrawableResourceId())
        if (shouldResolve)
            startResolution(status)
    }

    /**
     * Hook that renderClustersOnMap calls before drawing clusters; the default does nothing.
     */
    protected open fun hideBottomPopUp(){

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Pairs a cluster with its distance in metres from the camera centre, used to sort clusters
     * before batching.
     */
    private data class DistanceCluster(
            val distance: Float,
            val clusterViewModel: ClusterViewModel
    )
}
