/*
 * View contract given to MainActivityPresenterImpl through setView.
 */
package nl.eldevio.tom.ui.main.mvp;

public interface MainView {
    void setOnBackVisibility(int visibility);
    void onPlacesNotFound();
}
