/*
 * Contract for injecting dependencies into a TextualDetailActivity.
 */
package nl.eldevio.tom.ui.info.di;

import nl.eldevio.tom.ui.info.TextualDetailActivity;

public interface TextualDetailComponent {
    void inject(TextualDetailActivity textualDetailActivity);
}
