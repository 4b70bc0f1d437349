/*
 * Adapts AppModule.providecFilterRepository to a Provider. The FilterRepositoryImpl is drawn from
 * filterRepositoryProvider first and then passed through the module, which returns it unchanged.
 * Whether successive gets share one instance therefore depends entirely on that provider.
 */
package nl.eldevio.tom.app.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.eldevio.tom.data.filter.FilterRepository;
import nl.eldevio.tom.data.impl.FilterRepositoryImpl;

/**
 * Hands out the AppModule's FilterRepository binding, built from the wrapped provider on every get.
 */
public final class AppModule_ProvidecFilterRepositoryFactory implements Provider<FilterRepository> {
    private final AppModule module;

    /**
     * The factory keeps the provider, not its result, so nothing is cached here.
     */
    private final Provider<FilterRepositoryImpl> filterRepositoryProvider;

    public AppModule_ProvidecFilterRepositoryFactory(AppModule module, Provider<FilterRepositoryImpl> filterRepositoryProvider) {
        this.module = module;
        this.filterRepositoryProvider = filterRepositoryProvider;
    }

    @Override
    public FilterRepository get() {
        return providecFilterRepository(module, filterRepositoryProvider.get());
    }

    public static AppModule_ProvidecFilterRepositoryFactory create(AppModule module, Provider<FilterRepositoryImpl> filterRepositoryProvider) {
        return new AppModule_ProvidecFilterRepositoryFactory(module, filterRepositoryProvider);
    }

    /**
     * The null check guards the module's result. Because the module returns its argument, a null
     * arises only if the provider yields null.
     */
    public static FilterRepository providecFilterRepository(AppModule instance, FilterRepositoryImpl filterRepository) {
        return Preconditions.checkNotNull(instance.providecFilterRepository(filterRepository), "Cannot return null from a non-@Nullable @Provides method");
    }
}
