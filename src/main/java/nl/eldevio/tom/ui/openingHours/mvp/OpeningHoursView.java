/*
 * Callback through which the presenter reports whether the opening hours were sent.
 */
package nl.eldevio.tom.ui.openingHours.mvp;

public interface OpeningHoursView {
	void onOpeningHoursSent(Boolean success);
}
