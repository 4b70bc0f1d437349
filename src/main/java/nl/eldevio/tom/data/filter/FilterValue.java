/*
 * One choice within a filter category: its display name, id, and selected and active flags.
 */
package nl.eldevio.tom.data.filter;

public interface FilterValue {
    String getName();

    String getId();

    boolean isSelected();

    boolean isActive();
}
