/*
 * Read-only view of one filter category: its label, the station column it filters, its values and
 * its selection flags.
 */
package nl.eldevio.tom.data.filter;

import java.util.List;

public interface FilterCategory {
    String getCategoryName();

    String getColumnName();

    List<FilterValue> getFilterValuesRealmList();

    boolean isMultiSelect();

    boolean isUseAsStationFilter();
}
