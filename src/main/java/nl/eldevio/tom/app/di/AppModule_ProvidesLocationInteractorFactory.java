/*
 * Adapts AppModule.providesLocationInteractor to a Provider. Each get resolves all five
 * dependencies in constructor order (context, API repository, filter repository, fused location
 * client, places client), then the module constructs a new LocationInteractor from them. Nothing
 * is cached, so each get yields a distinct interactor and also draws fresh values from those
 * dependencies whose bindings are unscoped. The parameter order of the constructor, create and the
 * static method must stay aligned with AppModule's method.
 */
package nl.eldevio.tom.app.di;

import android.content.Context;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.libraries.places.api.net.PlacesClient;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.eldevio.tom.data.filter.FilterRepository;
import nl.eldevio.tom.location.LocationInteractor;
import nl.eldevio.tom.network.ApiRepository;

/**
 * Hands out the AppModule's LocationInteractor binding, built from the wrapped providers on every get.
 */
public final class AppModule_ProvidesLocationInteractorFactory implements Provider<LocationInteractor> {
    private final AppModule module;

    private final Provider<Context> contextProvider;

    private final Provider<ApiRepository> apiRepositoryProvider;

    private final Provider<FilterRepository> filterRepositoryProvider;

    /**
     * Its AppModule binding carries no scope, so each get asks for a client anew.
     */
    private final Provider<FusedLocationProviderClient> locationProviderClientProvider;

    /**
     * Also unscoped in AppModule, so each get can receive a different PlacesClient.
     */
    private final Provider<PlacesClient> placesClientProvider;

    public AppModule_ProvidesLocationInteractorFactory(AppModule module, Provider<Context> contextProvider, Provider<ApiRepository> apiRepositoryProvider, Provider<FilterRepository> filterRepositoryProvider, Provider<FusedLocationProviderClient> locationProviderClientProvider, Provider<PlacesClient> placesClientProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.apiRepositoryProvider = apiRepositoryProvider;
        this.filterRepositoryProvider = filterRepositoryProvider;
        this.locationProviderClientProvider = locationProviderClientProvider;
        this.placesClientProvider = placesClientProvider;
    }

    @Override
    public LocationInteractor get() {
        // Java evaluates the provider calls left to right, so a failure in an earlier dependency
        // stops the later ones from being fetched.
        return providesLocationInteractor(module, contextProvider.get(), apiRepositoryProvider.get(), filterRepositoryProvider.get(), locationProviderClientProvider.get(), placesClientProvider.get());
    }

    public static AppModule_ProvidesLocationInteractorFactory create(AppModule module, Provider<Context> contextProvider, Provider<ApiRepository> apiRepositoryProvider, Provider<FilterRepository> filterRepositoryProvider, Provider<FusedLocationProviderClient> locationProviderClientProvider, Provider<PlacesClient> placesClientProvider) {
        return new AppModule_ProvidesLocationInteractorFactory(module, contextProvider, apiRepositoryProvider, filterRepositoryProvider, locationProviderClientProvider, placesClientProvider);
    }

    /**
     * All five values pass through to the LocationInteractor constructor. The module always
     * returns a newly constructed interactor, so the null check passes for the module shown.
     */
    public static LocationInteractor providesLocationInteractor(AppModule instance, Context context, ApiRepository apiRepository, FilterRepository filterRepository, FusedLocationProviderClient locationProviderClient, PlacesClient placesClient) {
        return Preconditions.checkNotNull(instance.providesLocationInteractor(context, apiRepository, filterRepository, locationProviderClient, placesClient), "Cannot return null from a non-@Nullable @Provides method");
    }
}
