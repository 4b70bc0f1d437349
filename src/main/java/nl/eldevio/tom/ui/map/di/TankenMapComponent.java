/*
 * Declares the one injection entry point for JipMapFragment, which DaggerTankenMapComponent
 * implements.
 */
package nl.eldevio.tom.ui.map.di;

import nl.eldevio.tom.ui.map.JipMapFragment;

public interface TankenMapComponent {
    void inject(JipMapFragment fragment);
}
