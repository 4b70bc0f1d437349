/*
 * Exercises the app component's real FilterRepositoryImpl against the test backend. Setup starts a
 * filter load and polls the main looper until three categories exist, because the load finishes
 * asynchronously. The first test follows the selection and the cloud-update flag through
 * updateCategory calls. The second writes stations to the default Realm and runs the repository's
 * query over them.
 */
package nl.eldevio.tom.data.impl;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import io.realm.Realm;
import io.realm.RealmList;
import nl.eldevio.tom.TestSupport;
import nl.eldevio.tom.data.filter.Filter;
import nl.eldevio.tom.data.filter.FilterCategoryModel;
import nl.eldevio.tom.data.filter.FilterModel;
import nl.eldevio.tom.data.filter.FilterValue;
import nl.eldevio.tom.data.filter.FilterValueModel;
import nl.eldevio.tom.data.models.BrandModel;
import nl.eldevio.tom.data.models.StationModel;

/** The filter selection (product, brands, quantity) and the station query built from it. */
@RunWith(RobolectricTestRunner.class)
public class FilterRepositoryImplTest {
    private FilterRepositoryImpl filters;

    @Before
    public void loadFilters() {
        TestSupport.backend();
        filters = (FilterRepositoryImpl) TestSupport.component().filterrepository();
        filters.updateAllFilters();
        // Later steps read the categories, so they must wait for all three; the polling fails the
        // test after 15 seconds if the load never completes.
        TestSupport.waitUntil("the filter categories", () -> filters.getFilterCategories().size() == 3);
    }

    @Test
    public void theSelectionStartsAtTheFirstProductFiftyLitresAndAllBrandsAndOnlyAQuantityChangeStaysLocal() {
        // The defaults are product 1 as both value and id, 50 as the quantity, and no brand ids,
        // which the second test shows matching every brand.
        assertEquals(Integer.valueOf(1), filters.getSelectedValue("productId"));
        assertEquals(List.of("1"), filters.getSelectedIds("productId"));
        assertEquals(Integer.valueOf(50), filters.getSelectedValue("quantity"));
        assertEquals(List.of(), filters.getSelectedIds("brand.id"));
        List<Boolean> cloudUpdates = new ArrayList<>();
        // The test expects one emission before any update, which skip(1) drops, leaving one
        // recorded flag per updateCategory call below.
        filters.getFilterObservable().skip(1).subscribe(filter -> cloudUpdates.add(filter.isCloudUpdateRequired()));

        filters.updateCategory("productId", new String[]{"3"});
        filters.updateCategory("brand.id", new String[]{"2", "6"});
        assertEquals(Set.of("2", "6"), Set.copyOf(filters.getSelectedIds("brand.id")));
        // A new brand selection replaces the previous one rather than adding to it, so only 4
        // remains.
        filters.updateCategory("brand.id", new String[]{"4"});
        filters.updateCategory("quantity", new String[]{"20"});

        assertEquals(List.of("3"), filters.getSelectedIds("productId"));
        assertEquals(Integer.valueOf(3), filters.getSelectedValue("productId"));
        assertEquals(List.of("4"), filters.getSelectedIds("brand.id"));
        assertEquals(Integer.valueOf(20), filters.getSelectedValue("quantity"));
        // The product change and both brand changes ask for a cloud update; only the quantity
        // change stays local.
        assertEquals(List.of(true, true, true, false), cloudUpdates);
    }

    @Test
    public void theStationQueryOrsTheSelectedBrandsAndAndsStationFilterCategories() {
        Realm.getDefaultInstance().executeTransaction(realm -> realm.insertOrUpdate(List.of(station("a", "1", "Amsterdam"),
                station("b", "2", "Utrecht"), station("c", "1", "Utrecht"), station("d", "3", "Utrecht"))));
        // With no brands chosen and product 1 selected, all four stations, each of product 2,
        // still match, so this query does not filter on product.
        assertEquals(Set.of("a", "b", "c", "d"), stationIds(filters.getFilter()));

        filters.updateCategory("productId", new String[]{"2"});
        filters.updateCategory("brand.id", new String[]{"1", "2"});
        // Brands 1 and 2 are ORed, so d, of brand 3, drops out.
        assertEquals(Set.of("a", "b", "c"), stationIds(filters.getFilter()));

        // A hand-built filter reuses the repository's brand category with its selection of 1 and 2
        // and adds a city category marked as a station filter. ANDing the two leaves only the
        // Utrecht stations of those brands.
        FilterModel brandsInUtrecht = new FilterModel();
        FilterCategoryModel city = new FilterCategoryModel();
        city.setStationColumnName("city");
        city.setUseAsStationFilter(true);
        FilterValueModel utrecht = new FilterValueModel();
        utrecht.setValue("Utrecht");
        utrecht.setSelected(true);
        city.setFilterValues(List.<FilterValue>of(utrecht));
        RealmList<FilterCategoryModel> categories = new RealmList<>();
        categories.add(filters.getFilterCategoryById("brand.id"));
        categories.add(city);
        brandsInUtrecht.setCategories(categories);
        assertEquals(Set.of("b", "c"), stationIds(brandsInUtrecht));
    }

    private static StationModel station(String id, String brandId, String city) {
        BrandModel brand = new BrandModel();
        brand.setId(brandId);
        StationModel station = new StationModel();
        station.setId(id);
        station.setBrandModel(brand);
        station.setCity(city);
        station.setProductId(2);
        return station;
    }

    private static Set<String> stationIds(Filter filter) {
        return filter.getFilterQuery(Realm.getDefaultInstance().where(StationModel.class)).findAll().stream()
                .map(StationModel::getId).collect(Collectors.toSet());
    }
}
