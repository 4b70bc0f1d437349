package nl.eldevio.tom.data.repositories;

import java.util.List;

import nl.eldevio.tom.data.models.ProductModel;

import rx.Observable;

/**
 * Interface definition for an entity that handles products.
 *
 */
public interface ProductRepository {

    /**
     * Delivers all products through an Observable instead of returning them.
     */
    Observable<List<ProductModel>> fetchProducts();
}
