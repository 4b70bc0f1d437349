/*
 * Adapts AppModule.providesStationRepository to a Provider. Each get takes a StationRepositoryImpl
 * from stationRepositoryProvider, and the module returns it unchanged as the StationRepository
 * interface. Whether two gets see the same repository is decided by that provider, not here.
 */
package nl.eldevio.tom.app.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.eldevio.tom.data.impl.StationRepositoryImpl;
import nl.eldevio.tom.data.repositories.StationRepository;

/**
 * Hands out the AppModule's StationRepository binding, built from the wrapped provider on every get.
 */
public final class AppModule_ProvidesStationRepositoryFactory implements Provider<StationRepository> {
    private final AppModule module;

    /**
     * Consulted on every get; this factory keeps no instance of its own.
     */
    private final Provider<StationRepositoryImpl> stationRepositoryProvider;

    public AppModule_ProvidesStationRepositoryFactory(AppModule module, Provider<StationRepositoryImpl> stationRepositoryProvider) {
        this.module = module;
        this.stationRepositoryProvider = stationRepositoryProvider;
    }

    @Override
    public StationRepository get() {
        return providesStationRepository(module, stationRepositoryProvider.get());
    }

    public static AppModule_ProvidesStationRepositoryFactory create(AppModule module, Provider<StationRepositoryImpl> stationRepositoryProvider) {
        return new AppModule_ProvidesStationRepositoryFactory(module, stationRepositoryProvider);
    }

    /**
     * The module returns its argument, so a NullPointerException here means the wrapped provider
     * returned null.
     */
    public static StationRepository providesStationRepository(AppModule instance, StationRepositoryImpl stationRepository) {
        return Preconditions.checkNotNull(instance.providesStationRepository(stationRepository), "Cannot return null from a non-@Nullable @Provides method");
    }
}
