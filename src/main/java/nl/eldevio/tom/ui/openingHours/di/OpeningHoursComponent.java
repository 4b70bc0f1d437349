/*
 * Declares a Dagger component that depends on AppComponent, uses OpeningHoursModule, and injects
 * an OpeningHoursActivity.
 */
package nl.eldevio.tom.ui.openingHours.di;

import dagger.Component;

import nl.eldevio.tom.app.di.AppComponent;
import nl.eldevio.tom.ui.openingHours.OpeningHoursActivity;

@Component(
        dependencies = AppComponent.class,
        modules = {OpeningHoursModule.class}
)
public interface OpeningHoursComponent {
    void inject(OpeningHoursActivity openingHoursActivity);

}
