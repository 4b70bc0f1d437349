/*
 * Sets FilterRepositoryImpl's brand and product repository fields directly, one static method per
 * field; FilterRepositoryImpl_Factory calls both right after constructing an instance.
 */
package nl.eldevio.tom.data.impl;

import nl.eldevio.tom.data.repositories.BrandRepository;
import nl.eldevio.tom.data.repositories.ProductRepository;

public final class FilterRepositoryImpl_MembersInjector {
  public static void injectBrandRepository(
      FilterRepositoryImpl instance, BrandRepository brandRepository) {
    instance.brandRepository = brandRepository;
  }

  public static void injectProductRepository(
      FilterRepositoryImpl instance, ProductRepository productRepository) {
    instance.productRepository = productRepository;
  }
}
