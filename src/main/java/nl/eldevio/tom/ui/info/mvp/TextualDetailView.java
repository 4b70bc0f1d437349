/*
 * View contract for the textual detail screen; it declares no methods.
 */
package nl.eldevio.tom.ui.info.mvp;

public interface TextualDetailView {
}
