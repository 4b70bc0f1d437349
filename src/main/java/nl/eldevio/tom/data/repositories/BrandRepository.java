package nl.eldevio.tom.data.repositories;

import java.util.List;

import nl.eldevio.tom.data.models.BrandModel;

import rx.Observable;

/**
 * Interface definition for an entity that handles brands.
 *
 */
public interface BrandRepository {

    /**
     * Delivers the brands through an Observable instead of returning them.
     */
    Observable<List<BrandModel>> fetchBrands();

    /**
     * Looks up one brand by id and returns it directly.
     */
    BrandModel getBrand(String brandId);
}
