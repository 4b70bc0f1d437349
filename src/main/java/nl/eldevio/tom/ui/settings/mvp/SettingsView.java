/*
 * Callbacks the presenter uses to show a category as a multi-choice or single-choice list.
 */
package nl.eldevio.tom.ui.settings.mvp;

import nl.eldevio.tom.ui.settings.models.FilterCategoryViewModel;

public interface SettingsView {
  void onCategoryListProvided(FilterCategoryViewModel filterCategory);
  void onCategorySingleChoiceListProvided(FilterCategoryViewModel filterCategoryViewModel);
}
