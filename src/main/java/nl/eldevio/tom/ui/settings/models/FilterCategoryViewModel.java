/*
 * Carries one filter category row as plain fields, set and read through accessors, with no checks
 * or derived values. Nothing ties amountSelected or currentValue to the items in allFilters, so
 * whoever fills the model must keep them consistent.
 */
package nl.eldevio.tom.ui.settings.models;

import java.util.List;

/**
 * One settings row: a filter category with its values and the labels that describe its selection.
 */
public class FilterCategoryViewModel {
    private String id;
    /**
     * The category's selectable values, stored exactly as given with no copy, so later changes the
     * caller makes to the list show through.
     */
    private List<FilterItemView> allFilters;
    private String name;
    private String currentValue;
    private boolean multiSelect;
    /**
     * Stored separately from allFilters and never recounted here, so it changes only through its
     * setter.
     */
    private int amountSelected;
    private boolean active;
    private String allValuesLabel;
    private String valueLabel;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<FilterItemView> getAllFilters() {
        return allFilters;
    }

    public void setAllFilters(List<FilterItemView> allFilters) {
        this.allFilters = allFilters;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCurrentValue() {
        return currentValue;
    }

    public void setCurrentValue(String currentValue) {
        this.currentValue = currentValue;
    }

    public boolean isMultiSelect() {
        return multiSelect;
    }

    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }

    public int getAmountSelected() {
        return amountSelected;
    }

    public void setAmountSelected(int amountSelected) {
        this.amountSelected = amountSelected;
    }

    /**
     * Only a setter exists for active, and no method in this class reads it.
     */
    public void setActive(boolean active) {
        this.active = active;
    }

    public String getAllValuesLabel() {
        return allValuesLabel;
    }

    public void setAllValuesLabel(String allValuesLabel) {
        this.allValuesLabel = allValuesLabel;
    }

    public String getValueLabel() {
        return valueLabel;
    }

    public void setValueLabel(String valueLabel) {
        this.valueLabel = valueLabel;
    }
}
