/*
 * Provides ProductRepositoryImpl through the javax.inject Provider interface. Each get call asks
 * the stored ApiRepository provider for a value and passes it to the constructor, so each call
 * builds a new repository.
 */
package nl.eldevio.tom.data.impl;

import javax.inject.Provider;

import nl.eldevio.tom.network.ApiRepository;

public final class ProductRepositoryImpl_Factory implements Provider<ProductRepositoryImpl> {
  private final Provider<ApiRepository> apiRepositoryProvider;

  public ProductRepositoryImpl_Factory(Provider<ApiRepository> apiRepositoryProvider) {
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  @Override
  public ProductRepositoryImpl get() {
    return newInstance(apiRepositoryProvider.get());
  }

  public static ProductRepositoryImpl_Factory create(Provider<ApiRepository> apiRepositoryProvider) {
    return new ProductRepositoryImpl_Factory(apiRepositoryProvider);
  }

  public static ProductRepositoryImpl newInstance(ApiRepository apiRepository) {
    return new ProductRepositoryImpl(apiRepository);
  }
}
