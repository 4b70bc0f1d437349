/*
 * View contract for the About screen, declaring no methods.
 */
package nl.eldevio.tom.ui.about.mvp;

public interface AboutView {
}
