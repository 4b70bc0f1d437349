/*
 * Declares no methods; it only types the view that HomeModule hands to each presenter.
 */
package nl.eldevio.tom.ui.home.mvp;

public interface HomeView {

}
