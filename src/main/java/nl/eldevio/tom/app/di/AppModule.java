/*
 * Binds the app's repository interfaces to their implementations and builds the location, places
 * and analytics services. The Application passed to the constructor is the Context that the
 * Context-based bindings start from. Each interface binding takes its implementation as a
 * parameter from the graph and returns it unchanged, so the Impl types are built by Dagger, not
 * here. The services that wrap another object are built here by hand.
 */
package nl.eldevio.tom.app.di;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.net.PlacesClient;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import nl.eldevio.tom.app.Analytics;
import nl.eldevio.tom.data.filter.FilterRepository;
import nl.eldevio.tom.data.impl.BrandRepositoryImpl;
import nl.eldevio.tom.data.impl.FilterRepositoryImpl;
import nl.eldevio.tom.data.impl.ProductRepositoryImpl;
import nl.eldevio.tom.data.impl.StationRepositoryImpl;
import nl.eldevio.tom.data.repositories.BrandRepository;
import nl.eldevio.tom.data.repositories.PlaceDataRepository;
import nl.eldevio.tom.data.repositories.PlaceRepository;
import nl.eldevio.tom.data.repositories.ProductRepository;
import nl.eldevio.tom.data.repositories.StationRepository;
import nl.eldevio.tom.data.statistics.HomeRepository;
import nl.eldevio.tom.data.translations.TranslationRepositoryImpl;
import nl.eldevio.tom.data.translations.TranslationsRepository;
import nl.eldevio.tom.location.LocationInteractor;
import nl.eldevio.tom.network.ApiRepository;

/**
 * Dagger module for the application-wide repositories and services. Places must be initialized
 * (by the application) before a PlacesClient is provided.
 */
@Module
public class AppModule {
    /**
     * Held for the module's lifetime and handed out as the Context, so singletons that keep it are
     * tied to the application, not to a screen.
     */
    private final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    @Provides
    @Singleton
    Context provideContext() {
        return application;
    }

    @Provides
    @Singleton
    BrandRepository providesBrandRepository(BrandRepositoryImpl brandRepository) {
        return brandRepository;
    }

    @Provides
    @Singleton
    ProductRepository providesProductRepository(ProductRepositoryImpl productRepository) {
        return productRepository;
    }

    @Provides
    @Singleton
    FilterRepository providecFilterRepository(FilterRepositoryImpl filterRepository) {
        return filterRepository;
    }

    @Provides
    @Singleton
    StationRepository providesStationRepository(StationRepositoryImpl stationRepository) {
        return stationRepository;
    }

    /**
     * Constructed here because Analytics takes no arguments; the scope keeps one instance for the
     * component.
     */
    @Provides
    @Singleton
    Analytics provideAnalytics() {
        return new Analytics();
    }

    /**
     * Unscoped, so each injection point gets a client fetched anew; the singleton
     * LocationInteractor receives one when it is first built and keeps it.
     */
    @Provides
    FusedLocationProviderClient providesFusedLocationProviderClient(Context context) {
        return LocationServices.getFusedLocationProviderClient(context);
    }

    /**
     * Unscoped, so each request creates a new client; LocationInteractor and PlaceDataRepository,
     * both singletons, each hold their own.
     */
    @Provides
    PlacesClient providesPlacesClient(Context context) {
        return Places.createClient(context);
    }

    /**
     * Built by hand with all five collaborators; its FilterRepository is the scoped
     * FilterRepositoryImpl bound above, so both share one filter state.
     */
    @Provides
    @Singleton
    LocationInteractor providesLocationInteractor(Context context, ApiRepository apiRepository, FilterRepository filterRepository,
                                                  FusedLocationProviderClient locationProviderClient, PlacesClient placesClient) {
        return new LocationInteractor(context, apiRepository, filterRepository, locationProviderClient, placesClient);
    }

    @Provides
    @Singleton
    TranslationsRepository providesTranslationsInteractor(TranslationRepositoryImpl translationInteractor) {
        return translationInteractor;
    }

    /**
     * A new HomeRepository wraps the ApiRepository; the scope makes that happen once per
     * component.
     */
    @Provides
    @Singleton
    HomeRepository providesHomeRepository(ApiRepository apiRepository) {
        return new HomeRepository(apiRepository);
    }

    /**
     * Backed by PlaceDataRepository over an unscoped PlacesClient; the scope keeps that first
     * client for the component's life.
     */
    @Provides
    @Singleton
    PlaceRepository providesPlaceRepository(PlacesClient placesClient) {
        return new PlaceDataRepository(placesClient);
    }
}
