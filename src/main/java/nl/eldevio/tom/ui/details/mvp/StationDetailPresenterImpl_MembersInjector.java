/*
 * Assigns the view to an already built presenter by writing its package-private view field
 * directly.
 */
package nl.eldevio.tom.ui.details.mvp;

public final class StationDetailPresenterImpl_MembersInjector {
  public static void injectView(
      StationDetailPresenterImpl instance, StationDetailView view) {
    instance.view = view;
  }
}
