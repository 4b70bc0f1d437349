/*
 * Realm-persisted FilterValue whose id is stored in the value field. FilterCategoryModel creates
 * these as copies of plain filter values so that they can be held in its RealmList.
 */
package nl.eldevio.tom.data.filter;

import io.realm.RealmObject;

public class FilterValueModel extends RealmObject implements FilterValue{
    private String name;
    /**
     * Returned by getId; FilterModel compares the station column against it with equalTo.
     */
    private String value;
    private boolean active;

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getId() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    private boolean selected;

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public boolean isActive() {
        return active;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
