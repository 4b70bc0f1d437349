/*
 * Entry point that fills a MainActivity's injected fields; DaggerMainActivityComponent implements
 * it.
 */
package nl.eldevio.tom.ui.main.di;

import nl.eldevio.tom.ui.main.MainActivity;

public interface MainActivityComponent {
    void inject(MainActivity activity);
}
