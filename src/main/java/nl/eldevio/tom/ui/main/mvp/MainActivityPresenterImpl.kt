/*
 * Presenter for the main screen that hands out the Jip fragment classes and sends place queries to
 * the injected LocationInteractor. Map, list and about fragments are created on first request and
 * then cached in lateinit fields, while settings is not cached. Set the view before calling init,
 * or init and the not-found callback have no effect.
 */
package nl.eldevio.tom.ui.main.mvp

import android.view.View

import com.google.android.libraries.places.api.model.Place

import javax.inject.Inject

import nl.eldevio.tom.location.LocationInteractor
import nl.eldevio.tom.location.PlaceNotFoundException
import nl.eldevio.tom.ui.about.BaseAboutFragment
import nl.eldevio.tom.ui.about.JipAboutFragment
import nl.eldevio.tom.ui.list.BaseListFragment
import nl.eldevio.tom.ui.list.JipListFragment
import nl.eldevio.tom.ui.map.BaseMapFragment
import nl.eldevio.tom.ui.map.JipMapFragment
import nl.eldevio.tom.ui.settings.BaseSettingsFragment
import nl.eldevio.tom.ui.settings.JipSettingsFragment

import rx.Subscription
import rx.functions.Action1

class MainActivityPresenterImpl @Inject constructor(private val locationInteractor: LocationInteractor) : MainActivityPresenter {

    /**
     * Assigned from outside; while it is null, init and the not-found callback do nothing.
     */
    var view: MainView? = null

    private lateinit var jipMapFragment: JipMapFragment

    private lateinit var baseListFragment: BaseListFragment
    private lateinit var baseAboutFragment: BaseAboutFragment

    override fun setPageSelected(position: Int) {
        // no-op
    }

    override fun init() {
        view?.setOnBackVisibility(View.VISIBLE)
    }

    override fun provideMapFragment(): BaseMapFragment {
        // The isInitialized check creates the fragment only on the first call, so later calls
        // return the same instance; list and about work the same way.
        if (!this::jipMapFragment.isInitialized) jipMapFragment = JipMapFragment()
        return jipMapFragment
    }

    override fun provideListFragment(): BaseListFragment {
        if (!this::baseListFragment.isInitialized) baseListFragment = JipListFragment()
        return baseListFragment
    }

    /**
     * Builds a new fragment on each call.
     */
    override fun provideSettingsFragment(): BaseSettingsFragment = JipSettingsFragment()

    override fun provideAboutFragment(): BaseAboutFragment {
        if (!this::baseAboutFragment.isInitialized) baseAboutFragment = JipAboutFragment()
        return baseAboutFragment
    }

    override fun getLocationForQuery(query: String, consumer: Action1<Place>): Subscription {
        // Every error is printed, but only a PlaceNotFoundException reaches the view; other errors
        // stop there.
        return locationInteractor.getLocationForQuery(query).subscribe(consumer, Action1 { e ->
            e.printStackTrace()
            if (e is PlaceNotFoundException) view?.onPlacesNotFound()
        })
    }

}
