/*
 * Contract for the main screen's presenter. Default methods supply the layout and tab icon
 * resource ids. Implementations provide the tab fragments, react to page changes and look up a
 * place for a search query.
 */
package nl.eldevio.tom.ui.main.mvp

import com.google.android.libraries.places.api.model.Place

import nl.jip.benzineapp.R
import nl.eldevio.tom.ui.about.BaseAboutFragment
import nl.eldevio.tom.ui.list.BaseListFragment
import nl.eldevio.tom.ui.map.BaseMapFragment
import nl.eldevio.tom.ui.settings.BaseSettingsFragment

import rx.Subscription
import rx.functions.Action1

interface MainActivityPresenter {

    fun getMainActivityLayoutId(): Int = R.layout.activity_main

    fun getTabBarMapIconResourceId(): Int = R.drawable.ic_tabbar_map

    fun getTabBarListIconResourceId(): Int = R.drawable.ic_tabbar_list

    fun getTabBarAboutIconResourceId(): Int = R.drawable.ic_tabbar_about

    fun init()

    fun provideMapFragment(): BaseMapFragment

    fun provideListFragment(): BaseListFragment

    fun provideSettingsFragment(): BaseSettingsFragment

    fun provideAboutFragment(): BaseAboutFragment

    fun setPageSelected(position: Int)

    /**
     * The place reaches the consumer asynchronously; the returned Subscription lets the caller
     * cancel the lookup.
     */
    fun getLocationForQuery(query: String, consumer: Action1<Place>): Subscription
}
