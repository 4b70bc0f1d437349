/*
 * The constructor takes a TextualDetailView but keeps nothing from it.
 */
package nl.eldevio.tom.ui.info.di;

import nl.eldevio.tom.ui.info.mvp.TextualDetailView;

public class TextualDetailModule {
    public TextualDetailModule(TextualDetailView view) {
    }
}
