/*
 * Adapts AppModule.providesProductRepository to a Provider. Each get asks
 * productRepositoryProvider for a ProductRepositoryImpl, and the module returns it unchanged as
 * the ProductRepository interface. Sharing between gets, or its absence, comes only from the
 * wrapped provider.
 */
package nl.eldevio.tom.app.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.eldevio.tom.data.impl.ProductRepositoryImpl;
import nl.eldevio.tom.data.repositories.ProductRepository;

/**
 * Hands out the AppModule's ProductRepository binding, built from the wrapped provider on every get.
 */
public final class AppModule_ProvidesProductRepositoryFactory implements Provider<ProductRepository> {
    private final AppModule module;

    /**
     * The provider is stored, not its product, so each get reaches back to it.
     */
    private final Provider<ProductRepositoryImpl> productRepositoryProvider;

    public AppModule_ProvidesProductRepositoryFactory(AppModule module, Provider<ProductRepositoryImpl> productRepositoryProvider) {
        this.module = module;
        this.productRepositoryProvider = productRepositoryProvider;
    }

    @Override
    public ProductRepository get() {
        return providesProductRepository(module, productRepositoryProvider.get());
    }

    public static AppModule_ProvidesProductRepositoryFactory create(AppModule module, Provider<ProductRepositoryImpl> productRepositoryProvider) {
        return new AppModule_ProvidesProductRepositoryFactory(module, productRepositoryProvider);
    }

    /**
     * The module returns its argument, so this check fails only when the provider yields null.
     */
    public static ProductRepository providesProductRepository(AppModule instance, ProductRepositoryImpl productRepository) {
        return Preconditions.checkNotNull(instance.providesProductRepository(productRepository), "Cannot return null from a non-@Nullable @Provides method");
    }
}
