/*
 * Provides StationRepositoryImpl through the javax.inject Provider interface, using four stored
 * providers, one for each constructor argument. get asks each provider for a value in the
 * constructor's order (filter, API, brand, product) and builds a new instance on every call.
 * create wraps the given providers in a new factory.
 */
package nl.eldevio.tom.data.impl;

import javax.inject.Provider;

import nl.eldevio.tom.data.filter.FilterRepository;
import nl.eldevio.tom.data.repositories.BrandRepository;
import nl.eldevio.tom.data.repositories.ProductRepository;
import nl.eldevio.tom.network.ApiRepository;

public final class StationRepositoryImpl_Factory implements Provider<StationRepositoryImpl> {
  private final Provider<FilterRepository> filterRepositoryProvider;

  private final Provider<ApiRepository> apiRepositoryProvider;

  private final Provider<BrandRepository> brandRepositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  public StationRepositoryImpl_Factory(
      Provider<FilterRepository> filterRepositoryProvider,
      Provider<ApiRepository> apiRepositoryProvider,
      Provider<BrandRepository> brandRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider) {
    this.filterRepositoryProvider = filterRepositoryProvider;
    this.apiRepositoryProvider = apiRepositoryProvider;
    this.brandRepositoryProvider = brandRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
  }

  @Override
  public StationRepositoryImpl get() {
    // Every get call requests all four dependencies again, so whether instances are shared depends
    // entirely on the providers passed in.
    return new StationRepositoryImpl(
        filterRepositoryProvider.get(),
        apiRepositoryProvider.get(),
        brandRepositoryProvider.get(),
        productRepositoryProvider.get());
  }

  public static StationRepositoryImpl_Factory create(
      Provider<FilterRepository> filterRepositoryProvider,
      Provider<ApiRepository> apiRepositoryProvider,
      Provider<BrandRepository> brandRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider) {
    return new StationRepositoryImpl_Factory(
        filterRepositoryProvider,
        apiRepositoryProvider,
        brandRepositoryProvider,
        productRepositoryProvider);
  }

  /**
   * Unlike get, this takes already resolved values, so a repository can be built without Provider
   * wrappers.
   */
  public static StationRepositoryImpl newInstance(
      FilterRepository filterRepository,
      ApiRepository apiRepository,
      BrandRepository brandRepository,
      ProductRepository productRepository) {
    return new StationRepositoryImpl(
        filterRepository, apiRepository, brandRepository, productRepository);
  }
}
