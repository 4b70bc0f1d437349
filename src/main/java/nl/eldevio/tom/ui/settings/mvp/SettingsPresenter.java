/*
 * Contract for the settings presenter: subscribing to category view models, routing a category to
 * the matching list view, and saving a category's selected filters.
 */
package nl.eldevio.tom.ui.settings.mvp;

import java.util.List;

import nl.eldevio.tom.ui.Presenter;
import nl.eldevio.tom.ui.settings.models.FilterCategoryViewModel;
import nl.eldevio.tom.ui.settings.models.FilterItemView;

import rx.Subscription;
import rx.functions.Action1;

public interface SettingsPresenter extends Presenter {

  Subscription getFilterCategories(Action1<List<FilterCategoryViewModel>> onNext);

  void getFilterItemsForCategoryWithValues(FilterCategoryViewModel filterCategory);

  void saveSelectedFilters(String categoryId, List<FilterItemView> selectedValues);
}
