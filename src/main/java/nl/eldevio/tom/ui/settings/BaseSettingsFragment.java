/*
 * Builds a settings screen as a column of filter-category rows, and opens a multi-choice or
 * single-choice dialog for a category. initDependencies injects the presenter before any view
 * exists. onCreateView binds the views, and onViewCreated subscribes to the presenter's category
 * lists; each list it emits rebuilds the rows. Tapping a row calls
 * presenter.getFilterItemsForCategoryWithValues, and the two SettingsView callbacks below build
 * the dialogs, whose results go to presenter.saveSelectedFilters. One subscription field is shared
 * between onViewCreated and onDestroyView.
 */
package nl.eldevio.tom.ui.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import nl.jip.benzineapp.R;
import nl.eldevio.tom.app.Analytics;
import nl.eldevio.tom.app.di.AppComponent;
import nl.eldevio.tom.data.translations.TranslationsRepository;
import nl.eldevio.tom.ui.base.BaseFragment;
import nl.eldevio.tom.ui.settings.di.DaggerSettingsComponent;
import nl.eldevio.tom.ui.settings.di.SettingsModule;
import nl.eldevio.tom.ui.settings.models.FilterCategoryViewModel;
import nl.eldevio.tom.ui.settings.models.FilterItemView;
import nl.eldevio.tom.ui.settings.mvp.SettingsPresenter;
import nl.eldevio.tom.ui.settings.mvp.SettingsView;
import nl.eldevio.tom.utils.DialogUtils;
import nl.eldevio.tom.utils.Strings;

import rx.Subscription;
import rx.functions.Action1;

public abstract class BaseSettingsFragment extends BaseFragment implements SettingsView {

    @Inject SettingsPresenter presenter;
    @Inject TranslationsRepository translationsRepository;
    @Inject Analytics analytics;


    @BindView(R.id.settings_image) ImageView settingsImageView;
    @BindView(R.id.settings_options) LinearLayout settingOptions;

    /**
     * Lets onViewCreated skip subscribing while a live subscription exists, and lets onDestroyView
     * cancel it.
     */
    private Subscription categoryDisposable;

    @Override
    public void initDependencies(AppComponent component) {
        // The module gets this fragment as its SettingsView, so the presenter built here talks
        // back to this instance. This must run before onViewCreated dereferences presenter.
        DaggerSettingsComponent.builder()
                .appComponent(component)
                .settingsModule(new SettingsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_settings, container, false);

        ButterKnife.bind(this, v);
        // A value of 0 means no image, and the ImageView's visibility from the layout is then left
        // as it is.
        if (provideSettingsImage() != 0) {
            settingsImageView.setImageResource(provideSettingsImage());
            settingsImageView.setVisibility(View.VISIBLE);
        }

        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A view recreated after onDestroyView finds the subscription unsubscribed, so it
        // subscribes again.
        if (categoryDisposable == null || categoryDisposable.isUnsubscribed()) {
            categoryDisposable = presenter.getFilterCategories(new Action1<List<FilterCategoryViewModel>>() {
                @Override
                public void call(List<FilterCategoryViewModel> filterCategoryViewModels) {
                    createCategoryViews(filterCategoryViewModels);
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        // Cancels before the view goes away, so later lists no longer reach createCategoryViews.
        if (categoryDisposable != null) {
            categoryDisposable.unsubscribe();
        }

        super.onDestroyView();
    }

    private void createCategoryViews(List<FilterCategoryViewModel> filterCategoryViewModelList) {
        // Skips the rebuild when the container binding has been cleared to null.
        if (settingOptions == null)
            return;

        // removeAllViews also drops the header image, so it is put back at index 0 to stay above
        // the rows. Clearing first stops repeated emissions from stacking duplicate rows.
        settingOptions.removeAllViews();
        settingOptions.addView(settingsImageView, 0);

        for (final FilterCategoryViewModel category : filterCategoryViewModelList) {

            View settingsRow = LayoutInflater.from(getActivity()).inflate(R.layout.settings_row, settingOptions, false);
            TextView labelView = settingsRow.findViewById(R.id.settings_row_label);
            TextView value = settingsRow.findViewById(R.id.settings_row_text);
            labelView.setText(translationsRepository.get(Strings.nullToEmpty(category.getName())));

            // An empty current value means no specific choice, so the all-values label is shown.
            String label = category.getCurrentValue().isEmpty() ? category.getAllValuesLabel() : category.getValueLabel();
            // Example: with 3 selected the row reads "3 " plus the translated value label. With
            // one or none it reads the current value, a space, and the label.
            value.setText(String.format("%s %s", category.getAmountSelected() > 1 ? category.getAmountSelected() : category.getCurrentValue(), translationsRepository.get(Strings.nullToEmpty(label))));
            settingsRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.getFilterItemsForCategoryWithValues(category);
                }
            });
            settingOptions.addView(settingsRow);
        }

    }

    /**
     * Dialog positions equal indices into filterItemViews. That list may begin with a synthetic
     * all-values entry, which shifts every real filter by one.
     */
    @Override
    public void onCategoryListProvided(final FilterCategoryViewModel filterCategoryViewModel) {
        final List<Integer> selectedPositions = new ArrayList<>();
        // A LinkedList lets addFirst put the synthetic entry at position 0.
        final LinkedList<FilterItemView> filterItemViews = new LinkedList<>();
        filterItemViews.addAll(filterCategoryViewModel.getAllFilters());
        boolean hasAllValuesItem = false;

        // Prepend an "all values" entry when the category has a label for it
        if (filterCategoryViewModel.getAllValuesLabel() != null) {
            filterItemViews.addFirst(FilterItemView.create("static_all_values_id", translationsRepository.get(filterCategoryViewModel.getAllValuesLabel()), false, false));
            hasAllValuesItem = true;
        }

        final List<String> itemList = new ArrayList<>(filterItemViews.size());

        for (int i = 0; i < filterItemViews.size(); i++) {
            itemList.add(filterItemViews.get(i).name());
            if (filterItemViews.get(i).isSelected()) {
                selectedPositions.add(i);
            }
        }

        // With nothing selected, the all-values entry at position 0 is preselected.
        if (selectedPositions.size() == 0 && hasAllValuesItem) {
            selectedPositions.add(0);
        }
        final String title = translationsRepository.get("TOM_SettingsClusterAlertTitle");
        final String message = translationsRepository.get("TOM_SettingsClusterAlertMessage");
        final String button = translationsRepository.get("TOM_SettingsClusterAlertButton");
        DialogUtils.showListDialog(getActivity(), translationsRepository.get(filterCategoryViewModel.getName()), itemList, selectedPositions.toArray(new Integer[selectedPositions.size()]),
                hasAllValuesItem, title, message, button, new DialogUtils.ListCallback() {

                    @Override
                    public void onListItemsSelected(Integer[] items) {
                        List<FilterItemView> selectedValues = new ArrayList<>(items.length);

                        // Positions are mapped back through filterItemViews, and the synthetic
                        // entry is dropped by its fixed id. Choosing only all-values therefore
                        // saves an empty list.
                        for (Integer i : items) {
                            FilterItemView selectedValue = filterItemViews.get(i);
                            if (!selectedValue.id().equalsIgnoreCase("static_all_values_id")) {
                                selectedValues.add(selectedValue);
                            }
                        }

                        presenter.saveSelectedFilters(filterCategoryViewModel.getId(), selectedValues);
                    }
                });
    }


    /**
     * This dialog has no synthetic entry, so dialog positions equal model indices.
     */
    @Override
    public void onCategorySingleChoiceListProvided(final FilterCategoryViewModel filterCategoryViewModel) {
        final List<FilterItemView> filterItemViews = filterCategoryViewModel.getAllFilters();
        final List<String> itemList = new ArrayList<>(filterItemViews.size());
        // Stays 0 when no item is selected; if several are selected, the last one wins.
        int selectedPosition = 0;

        for (int i = 0, size = filterItemViews.size(); i < size; i++) {
            itemList.add(filterItemViews.get(i).name());
            if (filterItemViews.get(i).isSelected()) {
                selectedPosition = i;
            }
        }

        final int initiallySelected = selectedPosition;
        DialogUtils.showSingleChoiceListDialog(getActivity(), translationsRepository.get(filterCategoryViewModel.getName()), itemList, selectedPosition, new DialogUtils.SingleChoiceCallback() {
            @Override
            public void onListItemsSelected(int selectedPosition) {
                List<FilterItemView> selected = new ArrayList<>(1);
                selected.add(filterItemViews.get(selectedPosition));

                // Re-picking the initial position saves nothing. This includes picking 0 when
                // nothing was selected before.
                if (selectedPosition != initiallySelected) {
                    presenter.saveSelectedFilters(filterCategoryViewModel.getId(), selected);
                }
            }
        });
    }

    /**
     * Returns the drawable resource id for the header image, or 0 for none.
     */
    protected abstract int provideSettingsImage();

}
