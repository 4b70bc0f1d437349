/*
 * Adapts AppModule.providesPlacesClient to a Provider. Each get fetches a Context and the module
 * passes it to Places.createClient. Nothing is cached here, so every get calls createClient again.
 */
package nl.eldevio.tom.app.di;

import android.content.Context;
import com.google.android.libraries.places.api.net.PlacesClient;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Hands out the AppModule's PlacesClient binding, built from the wrapped provider on every get.
 */
public final class AppModule_ProvidesPlacesClientFactory implements Provider<PlacesClient> {
    private final AppModule module;

    /**
     * Supplies the Context for createClient; it is fetched again on each get.
     */
    private final Provider<Context> contextProvider;

    public AppModule_ProvidesPlacesClientFactory(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public PlacesClient get() {
        return providesPlacesClient(module, contextProvider.get());
    }

    public static AppModule_ProvidesPlacesClientFactory create(AppModule module, Provider<Context> contextProvider) {
        return new AppModule_ProvidesPlacesClientFactory(module, contextProvider);
    }

    /**
     * A null PlacesClient from the module raises a NullPointerException with the message below.
     */
    public static PlacesClient providesPlacesClient(AppModule instance, Context context) {
        return Preconditions.checkNotNull(instance.providesPlacesClient(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
