/*
 * Presents the settings filter categories by wrapping the interactor's category stream once and
 * decorating each category with extra label strings chosen by its id, then letting callers
 * subscribe with their own callback. It also sends a tapped category to a multi-choice or
 * single-choice list on the view and forwards saved selections to the interactor.
 */
package nl.eldevio.tom.ui.settings.mvp;

import java.util.List;

import javax.inject.Inject;

import nl.eldevio.tom.data.filter.FilterRepository;
import nl.eldevio.tom.ui.settings.models.FilterCategoryViewModel;
import nl.eldevio.tom.ui.settings.models.FilterItemView;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;

public class SettingsPresenterImpl implements SettingsPresenter {

    private final FilterRepository filterRepository;
    private final SettingsView view;
    private final SettingsInteractor settingsInteractor;
    /**
     * Holds the decorated pipeline, which is built on the first getFilterCategories call and
     * reused afterwards; every call still makes a new subscription.
     */
    private Observable<List<FilterCategoryViewModel>> categories;

    @Inject
    SettingsView settingsView;

    @Inject
    public SettingsPresenterImpl(SettingsView view,
                                 FilterRepository filterRepository,
                                 SettingsInteractor settingsInteractor) {
        this.view = view;
        this.filterRepository = filterRepository;
        this.settingsInteractor = settingsInteractor;
    }

    @Override
    public Subscription getFilterCategories(Action1<List<FilterCategoryViewModel>> onNext) {
        if (categories == null) {
            categories = settingsInteractor.getFilterCategories()
                    .map(new Func1<List<FilterCategoryViewModel>, List<FilterCategoryViewModel>>() {
                        public List<FilterCategoryViewModel> call(List<FilterCategoryViewModel> cached) {

                            // Labels are set on the same view model objects that are passed on, so
                            // the list is changed in place rather than copied.
                            for (FilterCategoryViewModel category : cached) {

                                // Only these three ids get labels, and any other id passes through
                                // unchanged. Count labels are set only when more than one value is
                                // selected, the same case in which the interactor shows the
                                // category name.
                                switch (category.getId()) {
                                    case "brand.id":
                                        category.setAllValuesLabel("TOM_SettingsAllBrandsLabel");
                                        if (category.getAmountSelected() > 1) {
                                            category.setValueLabel("TOM_SettingsBrandCount");
                                        }
                                        break;
                                    case "quantity":
                                        category.setValueLabel("TOM_SettingsFuelAmountLabel");
                                        break;
                                    case "products.id":
                                        category.setAllValuesLabel("TOM_SettingsAllWashMethodsLabel");
                                        if (category.getAmountSelected() > 1) {
                                            category.setValueLabel("TOM_SettingsMethodCount");
                                        }
                                        break;
                                }
                            }
                            return cached;
                        }
                    });

        }

        // Errors are only printed, so the caller's onNext is not called for them; the returned
        // Subscription is the caller's to unsubscribe.
        return categories.subscribe(onNext, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                throwable.printStackTrace();
            }
        });
    }

    @Override
    public void getFilterItemsForCategoryWithValues(FilterCategoryViewModel filterCategory) {
        // The callback is chosen only by the category's multi-select flag.
        if (filterCategory.isMultiSelect()) {
            view.onCategoryListProvided(filterCategory);
        } else {
            view.onCategorySingleChoiceListProvided(filterCategory);
        }
    }

    @Override
    public void saveSelectedFilters(String categoryId, List<FilterItemView> selectedValues) {
        settingsInteractor.setFiltersForCategory(categoryId, selectedValues);
    }
}
