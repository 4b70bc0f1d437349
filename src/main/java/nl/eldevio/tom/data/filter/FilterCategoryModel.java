/*
 * Realm-persisted filter category keyed by the station column it filters on. It keeps its values
 * in two forms: a plain FilterValue list that Realm ignores, and a persisted RealmList of
 * FilterValueModel copies. Setting the plain list rebuilds the persisted list at once. Each getter
 * falls back to whichever form is present, so either form can be filled first.
 */
package nl.eldevio.tom.data.filter;

import androidx.collection.ArrayMap;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FilterCategoryModel extends RealmObject implements FilterCategory {

    @PrimaryKey
    private String stationColumnName;
    private boolean multiSelect;
    private String categoryName;
    private boolean active;
    private boolean useAsStationFilter;
    private RealmList<FilterValueModel> filterValueModels;
    @Ignore
    private List<FilterValue> filterValues;

    public void setStationColumnName(String stationColumnName) {
            this.stationColumnName = stationColumnName;

    }

    /**
     * Rebuilds filterValueModels from the new list straight away, so after this call the persisted
     * form matches the list just set.
     */
    public void setFilterValues(List<FilterValue> filterValues) {
        this.filterValues = filterValues;
        castFilterValuesToImplementation();

    }

    public String id() {
        return stationColumnName;
    }

    @Override
    public String getColumnName() {
        return stationColumnName;
    }

    /**
     * Builds a name-to-id map from the plain list if set, otherwise from the persisted models,
     * otherwise returns an empty map; it never returns null.
     */
    public Map<String, String> getFilterValues() {
        final List<FilterValue> filterValues = new ArrayList<FilterValue>();

        if (this.filterValues != null) {
            filterValues.addAll(this.filterValues);
        } else if (filterValueModels != null) {
            filterValues.addAll(filterValueModels);
        } else {
            return new ArrayMap<String, String>();
        }

        final Map<String, String> filterValuesHashMap = new ArrayMap<String, String>(filterValues.size());
        for (int i = 0, filterValuesSize = filterValues.size(); i < filterValuesSize; i++) {
            // Duplicate names keep only the last id, for example values (A,1) and (A,2) give
            // {A=2}.
            filterValuesHashMap.put(filterValues.get(i).getName(), filterValues.get(i).getId());
        }
        return filterValuesHashMap;
    }

    @Override
    public List<FilterValue> getFilterValuesRealmList() {
        if (filterValues == null && filterValueModels != null) {
            filterValues = new ArrayList<FilterValue>(filterValueModels.size());
            filterValues.addAll(filterValueModels);

        }
        return filterValues;
    }

    /**
     * Builds the persisted list from the plain one only when the persisted list is missing; an
     * existing persisted list is returned as it is.
     */
    public RealmList<FilterValueModel> getFilterValueModelsRealmList() {
        if (filterValueModels == null && filterValues != null) {
            castFilterValuesToImplementation();
        }
        return filterValueModels;
    }

    /**
     * Replaces filterValueModels with new FilterValueModel copies of name, id, selected and
     * active; a null or empty source leaves an empty, non-null list.
     */
    private void castFilterValuesToImplementation() {
        filterValueModels = new RealmList<FilterValueModel>();
        if (filterValues != null && !filterValues.isEmpty()) {
            for (FilterValue filterValue : filterValues) {
                FilterValueModel filterValueModel = new FilterValueModel();
                filterValueModel.setName(filterValue.getName());
                filterValueModel.setValue(filterValue.getId());
                filterValueModel.setSelected(filterValue.isSelected());
                filterValueModel.setActive(filterValue.isActive());
                filterValueModels.add(filterValueModel);
            }
        }
    }

    @Override
    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    @Override
    public boolean isUseAsStationFilter() {
        return useAsStationFilter;
    }

    public void setUseAsStationFilter(boolean useAsStationFilter) {
        this.useAsStationFilter = useAsStationFilter;
    }

    @Override
    public boolean isMultiSelect() {
        return multiSelect;
    }

    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }

    public boolean isActive() {
        return active;
    }

}
