/*
 * Dagger component that combines AppModule and NetworkModule in singleton scope. Each method
 * exposes one binding by return type, so dependent components can read it from the app's component
 * instead of declaring the modules again.
 */
package nl.eldevio.tom.app.di;

import android.content.Context;

import javax.inject.Singleton;

import dagger.Component;
import nl.eldevio.tom.app.Analytics;
import nl.eldevio.tom.data.filter.FilterRepository;
import nl.eldevio.tom.data.repositories.StationRepository;
import nl.eldevio.tom.data.statistics.HomeRepository;
import nl.eldevio.tom.data.translations.TranslationsRepository;
import nl.eldevio.tom.location.LocationInteractor;
import nl.eldevio.tom.network.ApiRepository;
import nl.eldevio.tom.network.di.NetworkModule;

/**
 * Application-wide bindings that the screen components take from the app.
 */
@Singleton
@Component(modules = {AppModule.class, NetworkModule.class})
public interface AppComponent {
    // Resolved by AppModule.provideContext, which returns the Application given to the module.
    Context provideContext();

    // Bound in AppModule to the injected StationRepositoryImpl, so one instance is kept per
    // component.
    StationRepository stationrepository();

    Analytics analytics();

    LocationInteractor locationinteractor();

    TranslationsRepository translationsrepository();

    FilterRepository filterrepository();

    ApiRepository provideApiRepository();

    HomeRepository provideHomeRepository();
}
