/*
 * Turns the repository's filter categories into view models for the settings screen and writes a
 * category's chosen filter ids back to the repository. Each list the repository observable emits
 * is mapped into a new list with one view model per category, in the same order, and the write
 * path hands an id array straight to the repository.
 */
package nl.eldevio.tom.ui.settings.mvp;

import java.util.ArrayList;
import java.util.List;

import nl.eldevio.tom.data.filter.FilterCategoryModel;
import nl.eldevio.tom.data.filter.FilterRepository;
import nl.eldevio.tom.data.filter.FilterValueModel;
import nl.eldevio.tom.ui.settings.models.FilterCategoryViewModel;
import nl.eldevio.tom.ui.settings.models.FilterItemView;

import rx.Observable;
import rx.functions.Func1;

public class SettingsInteractor {

    private final FilterRepository filterRepository;

    public SettingsInteractor(FilterRepository filterRepository) {
        this.filterRepository = filterRepository;
    }

    public Observable<List<FilterCategoryViewModel>> getFilterCategories() {
        // The mapping runs on every list the repository emits, so each emission yields freshly
        // built view models.
        return filterRepository.getFilterCategoriesObservable().map(new Func1<List<FilterCategoryModel>, List<FilterCategoryViewModel>>() {
            @Override
            public List<FilterCategoryViewModel> call(List<FilterCategoryModel> filterCategoryModels) {
                List<FilterCategoryViewModel> filterCategories = new ArrayList<>();

                for (FilterCategoryModel filterCategoryModel : filterCategoryModels) {

                    List<FilterItemView> selectedFilters = new ArrayList<>();
                    List<FilterItemView> allFilters = new ArrayList<>();

                    // Counts the selected values; it always equals selectedFilters.size(), and
                    // both feed the description chosen below.
                    int amountSelected = 0;
                    for (FilterValueModel filterValueModel : filterCategoryModel.getFilterValueModelsRealmList()) {
                        FilterItemView filterValue = FilterItemView.create(filterValueModel.getId(), filterValueModel.getName(),
                                filterValueModel.isSelected(), filterValueModel.isActive());

                        if (filterValueModel.isSelected()) {
                            amountSelected++;
                            selectedFilters.add(filterValue);
                        }

                        // Every value goes into allFilters whether or not it is selected, keeping
                        // the repository order.
                        allFilters.add(filterValue);
                    }

                    FilterCategoryViewModel categoryViewModel = new FilterCategoryViewModel();

                    String categoryDescription;
                    // Two or more selected values show the category name, exactly one shows that
                    // filter's name, and none shows an empty string. E.g. values A (selected) and
                    // B (unselected) give "A", and with both selected the description is the
                    // category name.
                    if (amountSelected > 1) {
                        categoryDescription = filterCategoryModel.getCategoryName();
                    } else if (selectedFilters.size() > 0) {
                        categoryDescription = selectedFilters.get(0).name();
                    }else {
                        categoryDescription = "";
                    }

                    categoryViewModel.setId(filterCategoryModel.id());
                    categoryViewModel.setAllFilters(allFilters);
                    categoryViewModel.setName(filterCategoryModel.getCategoryName());
                    categoryViewModel.setCurrentValue(categoryDescription);
                    categoryViewModel.setMultiSelect(filterCategoryModel.isMultiSelect());
                    categoryViewModel.setAmountSelected(amountSelected);
                    categoryViewModel.setActive(filterCategoryModel.isActive());
                    filterCategories.add(categoryViewModel);
                }

                return filterCategories;
            }
        });
    }

    public void setFiltersForCategory(String categoryId, List<FilterItemView> filters) {

        // Ids are copied in list order; an empty list yields a zero-length array for the
        // repository.
        String[] selectedFilters = new String[filters.size()];

        for (int i = 0, size = filters.size(); i < size; i++) {
            selectedFilters[i] = filters.get(i).id();
        }

        filterRepository.updateCategory(categoryId, selectedFilters);
    }
}
