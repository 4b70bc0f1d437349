/*
 * Adapts AppModule.providesHomeRepository to a Provider. Each get fetches an ApiRepository, then
 * the module wraps it in a new HomeRepository. Every get therefore creates a distinct repository,
 * and a single shared one needs caching outside this factory.
 */
package nl.eldevio.tom.app.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.eldevio.tom.data.statistics.HomeRepository;
import nl.eldevio.tom.network.ApiRepository;

/**
 * Hands out the AppModule's HomeRepository binding, built from the wrapped provider on every get.
 */
public final class AppModule_ProvidesHomeRepositoryFactory implements Provider<HomeRepository> {
    private final AppModule module;

    /**
     * Asked once per get, so the new HomeRepository wraps whatever ApiRepository the provider
     * returns at that moment.
     */
    private final Provider<ApiRepository> apiRepositoryProvider;

    public AppModule_ProvidesHomeRepositoryFactory(AppModule module, Provider<ApiRepository> apiRepositoryProvider) {
        this.module = module;
        this.apiRepositoryProvider = apiRepositoryProvider;
    }

    @Override
    public HomeRepository get() {
        return providesHomeRepository(module, apiRepositoryProvider.get());
    }

    public static AppModule_ProvidesHomeRepositoryFactory create(AppModule module, Provider<ApiRepository> apiRepositoryProvider) {
        return new AppModule_ProvidesHomeRepositoryFactory(module, apiRepositoryProvider);
    }

    /**
     * The module returns a newly constructed HomeRepository, so this null check passes for the
     * module shown.
     */
    public static HomeRepository providesHomeRepository(AppModule instance, ApiRepository apiRepository) {
        return Preconditions.checkNotNull(instance.providesHomeRepository(apiRepository), "Cannot return null from a non-@Nullable @Provides method");
    }
}
