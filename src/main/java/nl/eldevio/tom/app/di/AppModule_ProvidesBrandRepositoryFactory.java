/*
 * Adapts AppModule.providesBrandRepository to a Provider. Each get first asks
 * brandRepositoryProvider for an implementation, then lets the module return it as the
 * BrandRepository interface unchanged. Any instance sharing between gets therefore comes from the
 * wrapped provider alone.
 */
package nl.eldevio.tom.app.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.eldevio.tom.data.impl.BrandRepositoryImpl;
import nl.eldevio.tom.data.repositories.BrandRepository;

/**
 * Hands out the AppModule's BrandRepository binding, built from the wrapped provider on every get.
 */
public final class AppModule_ProvidesBrandRepositoryFactory implements Provider<BrandRepository> {
    private final AppModule module;

    /**
     * Holds the provider rather than an instance, so a get can see a new BrandRepositoryImpl if
     * the provider makes one.
     */
    private final Provider<BrandRepositoryImpl> brandRepositoryProvider;

    public AppModule_ProvidesBrandRepositoryFactory(AppModule module, Provider<BrandRepositoryImpl> brandRepositoryProvider) {
        this.module = module;
        this.brandRepositoryProvider = brandRepositoryProvider;
    }

    @Override
    public BrandRepository get() {
        return providesBrandRepository(module, brandRepositoryProvider.get());
    }

    public static AppModule_ProvidesBrandRepositoryFactory create(AppModule module, Provider<BrandRepositoryImpl> brandRepositoryProvider) {
        return new AppModule_ProvidesBrandRepositoryFactory(module, brandRepositoryProvider);
    }

    /**
     * The module passes its argument straight back, so this check fails only when the provider
     * supplied null.
     */
    public static BrandRepository providesBrandRepository(AppModule instance, BrandRepositoryImpl brandRepository) {
        return Preconditions.checkNotNull(instance.providesBrandRepository(brandRepository), "Cannot return null from a non-@Nullable @Provides method");
    }
}
