/*
 * Adapts AppModule.providesFusedLocationProviderClient to a Provider. Each get fetches a Context
 * from contextProvider, and the module then asks LocationServices for a client with it. Nothing is
 * cached, so each call asks LocationServices anew.
 */
package nl.eldevio.tom.app.di;

import android.content.Context;
import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Hands out the AppModule's FusedLocationProviderClient binding, built from the wrapped provider on every get.
 */
public final class AppModule_ProvidesFusedLocationProviderClientFactory implements Provider<FusedLocationProviderClient> {
    private final AppModule module;

    /**
     * Whatever Context this yields goes straight to LocationServices; the module does not check or
     * convert it.
     */
    private final Provider<Context> contextProvider;

    public AppModule_ProvidesFusedLocationProviderClientFactory(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public FusedLocationProviderClient get() {
        return providesFusedLocationProviderClient(module, contextProvider.get());
    }

    public static AppModule_ProvidesFusedLocationProviderClientFactory create(AppModule module, Provider<Context> contextProvider) {
        return new AppModule_ProvidesFusedLocationProviderClientFactory(module, contextProvider);
    }

    /**
     * A null client from the module becomes a NullPointerException with the message below, rather
     * than a null handed to the caller.
     */
    public static FusedLocationProviderClient providesFusedLocationProviderClient(AppModule instance, Context context) {
        return Preconditions.checkNotNull(instance.providesFusedLocationProviderClient(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
