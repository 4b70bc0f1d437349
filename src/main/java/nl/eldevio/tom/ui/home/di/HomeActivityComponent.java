/*
 * Declares the single entry point through which a HomeActivity receives its dependencies.
 */
package nl.eldevio.tom.ui.home.di;

import nl.eldevio.tom.ui.home.HomeActivity;

public interface HomeActivityComponent {

    void inject(HomeActivity homeActivity);

}
