/*
 * Adapts AppModule.providesPlaceRepository to a Provider. Each get takes a PlacesClient from
 * placesClientProvider, and the module wraps it in a new PlaceDataRepository. Every call therefore
 * builds a separate repository, seen by callers only through the PlaceRepository interface.
 */
package nl.eldevio.tom.app.di;

import com.google.android.libraries.places.api.net.PlacesClient;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.eldevio.tom.data.repositories.PlaceRepository;

/**
 * Hands out the AppModule's PlaceRepository binding, built from the wrapped provider on every get.
 */
public final class AppModule_ProvidesPlaceRepositoryFactory implements Provider<PlaceRepository> {
    private final AppModule module;

    /**
     * Its AppModule binding is unscoped, so each get can hand a different client to the new
     * repository.
     */
    private final Provider<PlacesClient> placesClientProvider;

    public AppModule_ProvidesPlaceRepositoryFactory(AppModule module, Provider<PlacesClient> placesClientProvider) {
        this.module = module;
        this.placesClientProvider = placesClientProvider;
    }

    @Override
    public PlaceRepository get() {
        return providesPlaceRepository(module, placesClientProvider.get());
    }

    public static AppModule_ProvidesPlaceRepositoryFactory create(AppModule module, Provider<PlacesClient> placesClientProvider) {
        return new AppModule_ProvidesPlaceRepositoryFactory(module, placesClientProvider);
    }

    /**
     * The module constructs a PlaceDataRepository with new, so this check passes for the module
     * shown.
     */
    public static PlaceRepository providesPlaceRepository(AppModule instance, PlacesClient placesClient) {
        return Preconditions.checkNotNull(instance.providesPlaceRepository(placesClient), "Cannot return null from a non-@Nullable @Provides method");
    }
}
