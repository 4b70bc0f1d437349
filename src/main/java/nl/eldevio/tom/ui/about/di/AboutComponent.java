/*
 * Declares the single injection entry point that fills a BaseAboutFragment's dependencies.
 */
package nl.eldevio.tom.ui.about.di;

import nl.eldevio.tom.ui.about.BaseAboutFragment;

public interface AboutComponent {
    void inject(BaseAboutFragment fragment);
}
