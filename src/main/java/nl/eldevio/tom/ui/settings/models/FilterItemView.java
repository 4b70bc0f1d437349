/*
 * Abstract value type for one selectable filter option; create is its only factory and returns the
 * concrete immutable implementation, which rejects a null id.
 */
package nl.eldevio.tom.ui.settings.models;

public abstract class FilterItemView {

    public static FilterItemView create(String id, String name, boolean isSelected, boolean isActive) {
        return new AutoValue_FilterItemView(id, name, isSelected, isActive);
    }

    public abstract String id();

    public abstract String name();

    public abstract boolean isSelected();

    public abstract boolean isActive();
}
