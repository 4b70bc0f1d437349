/*
 * Builds FilterRepositoryImpl objects through the javax.inject Provider interface. It uses the
 * no-argument constructor and then sets the brand and product repository fields through
 * FilterRepositoryImpl_MembersInjector. Each get call asks both stored providers for a value, so
 * every new instance receives whatever those providers return at that moment.
 */
package nl.eldevio.tom.data.impl;

import javax.inject.Provider;

import nl.eldevio.tom.data.repositories.BrandRepository;
import nl.eldevio.tom.data.repositories.ProductRepository;

public final class FilterRepositoryImpl_Factory implements Provider<FilterRepositoryImpl> {
  private final Provider<BrandRepository> brandRepositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  public FilterRepositoryImpl_Factory(
      Provider<BrandRepository> brandRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider) {
    this.brandRepositoryProvider = brandRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
  }

  @Override
  public FilterRepositoryImpl get() {
    // Both repository fields are still unset at this point; only the two inject calls that follow
    // fill them.
    FilterRepositoryImpl instance = newInstance();
    FilterRepositoryImpl_MembersInjector.injectBrandRepository(
        instance, brandRepositoryProvider.get());
    FilterRepositoryImpl_MembersInjector.injectProductRepository(
        instance, productRepositoryProvider.get());
    return instance;
  }

  public static FilterRepositoryImpl_Factory create(
      Provider<BrandRepository> brandRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider) {
    return new FilterRepositoryImpl_Factory(brandRepositoryProvider, productRepositoryProvider);
  }

  /**
   * newInstance sets no fields, so an object obtained from it alone has both repositories unset.
   */
  public static FilterRepositoryImpl newInstance() {
    return new FilterRepositoryImpl();
  }
}
