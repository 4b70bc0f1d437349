/*
 * Declares an injection entry point for BaseMapFragment instances.
 */
package nl.eldevio.tom.ui.map.di;

import nl.eldevio.tom.ui.map.BaseMapFragment;

public interface MapComponent {
    void inject(BaseMapFragment baseMapFragment);
}
