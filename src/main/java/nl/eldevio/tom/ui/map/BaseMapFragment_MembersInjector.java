/*
 * Writes the map presenter straight into a BaseMapFragment's presenter field, with no null check.
 */
package nl.eldevio.tom.ui.map;

import nl.eldevio.tom.ui.map.mvp.MapPresenter;

public final class BaseMapFragment_MembersInjector {
  public static void injectPresenter(BaseMapFragment instance, MapPresenter presenter) {
    instance.presenter = presenter;
  }
}
