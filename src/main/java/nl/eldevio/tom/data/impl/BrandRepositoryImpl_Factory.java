/*
 * Dependency-injection provider for BrandRepositoryImpl: each get call takes an ApiRepository from
 * the wrapped provider and builds a new repository with it. The static create and newInstance
 * methods let injection code either get a factory or construct a repository directly.
 */
package nl.eldevio.tom.data.impl;

import javax.inject.Provider;

import nl.eldevio.tom.network.ApiRepository;

public final class BrandRepositoryImpl_Factory implements Provider<BrandRepositoryImpl> {
  private final Provider<ApiRepository> apiRepositoryProvider;

  public BrandRepositoryImpl_Factory(Provider<ApiRepository> apiRepositoryProvider) {  
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  @Override
  public BrandRepositoryImpl get() {  
    return newInstance(apiRepositoryProvider.get());
  }

  public static BrandRepositoryImpl_Factory create(Provider<ApiRepository> apiRepositoryProvider) {  
    return new BrandRepositoryImpl_Factory(apiRepositoryProvider);
  }

  public static BrandRepositoryImpl newInstance(ApiRepository apiRepository) {
    return new BrandRepositoryImpl(apiRepository);
  }
}
