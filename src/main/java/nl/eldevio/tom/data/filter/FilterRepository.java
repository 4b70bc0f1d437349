/*
 * Contract for loading filter categories, storing them, and reading or changing the selection for
 * each column, with most results delivered as RxJava observables.
 */
package nl.eldevio.tom.data.filter;

import java.util.List;

import rx.Observable;

public interface FilterRepository {
    Observable<Integer> fetchFilters();

    void setFilterCategories(List<FilterCategory> filterCategories);

    void updateAllFilters();

    Observable<List<FilterCategory>> updateAllFiltersObservable();

    Observable<Filter> getFilterObservable();

    List<String> getSelectedIds(String column);

    String getSelectedLabel(String column);

    Integer getSelectedValue(String category);

    boolean isShowNotAffiliated();

    void updateCategory(String name, String[] ids);

    Observable<List<FilterCategoryModel>> getFilterCategoriesObservable();
}
