/*
 * Persisted filter holding the list of filter categories and a cloud-update flag. getFilterQuery
 * turns the selected values into equality conditions on the station query it is given. Values
 * within one category are joined with or, and each later category runs the query built so far and
 * filters its results, so categories combine as and.
 */
package nl.eldevio.tom.data.filter;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.annotations.PrimaryKey;

import nl.eldevio.tom.data.models.StationModel;

public class FilterModel extends RealmObject implements Filter {

    @PrimaryKey
    private int staticId;

    private RealmList<FilterCategoryModel> filters;

    private boolean isCloudUpdateRequired;

    /**
     * Every instance gets primary key 1, so Realm holds at most one stored filter, and a new
     * filter starts out needing a cloud update.
     */
    public FilterModel() {
        staticId = 1;
        this.isCloudUpdateRequired = true;
    }

    public void setCategories(RealmList<FilterCategoryModel> filters) {
        this.filters = filters;
    }

    @Override
    public RealmQuery<StationModel> getFilterQuery(RealmQuery<StationModel> stationsQuery) {
        return getFilterQuery(stationsQuery, true);
    }

    /**
     * Skips categories that are null, not marked as station filters, or without a column. Example:
     * brand with A and B selected, then fuel with X selected, gives brand==A or brand==B, and then
     * fuel==X applied to those results.
     */
    public RealmQuery<StationModel> getFilterQuery(RealmQuery<StationModel> stationsQuery, boolean singleSelectFilter) {
        boolean isFirstFilterCategory = true;
        if (filters != null && filters.size() > 0) {
            for (int i = 0, filterSize = filters.size(); i < filterSize; i++) {
                if (filters.get(i) == null || !filters.get(i).isUseAsStationFilter() || filters.get(i).getColumnName() == null || filters.get(i).getFilterValues() == null) {
                    continue;
                }
                // every further category narrows down the results of the previous ones
                if (!isFirstFilterCategory) {
                    // findAll().where() fixes the earlier conditions into a result set, so the or
                    // calls below cannot merge with them.
                    stationsQuery = stationsQuery.findAll().where();
                }
                // A category with no selected value adds no condition and leaves the results as
                // they are.
                boolean firstValue = true;
                for (FilterValue filterValue : filters.get(i).getFilterValueModelsRealmList()) {
                    if (filterValue.isSelected()) {
                        if (!firstValue) {
                            stationsQuery.or();
                        }
                        stationsQuery.equalTo(filters.get(i).getColumnName(), filterValue.getId());
                        firstValue = false;
                    }
                }

                isFirstFilterCategory = false;
            }
        }
        return stationsQuery;
    }

    @Override
    public boolean isCloudUpdateRequired() {
        return isCloudUpdateRequired;
    }

    @Override
    public void setCloudUpdateRequired(boolean cloudUpdateRequired) {
        isCloudUpdateRequired = cloudUpdateRequired;
    }


}
