/*
 * Declares the injection entry point for StationDetailActivity.
 */
package nl.eldevio.tom.ui.details.di;

import nl.eldevio.tom.ui.details.StationDetailActivity;

public interface DetailInfoComponent {
  void inject(StationDetailActivity stationDetailActivity);
}
