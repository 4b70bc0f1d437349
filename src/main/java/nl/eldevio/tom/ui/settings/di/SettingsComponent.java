/*
 * Declares the settings graph: SettingsModule bindings plus AppComponent's exposed objects, with
 * BaseSettingsFragment as its single injection target.
 */
package nl.eldevio.tom.ui.settings.di;

import dagger.Component;

import nl.eldevio.tom.app.di.AppComponent;
import nl.eldevio.tom.ui.settings.BaseSettingsFragment;

@Component(
    modules = {
        SettingsModule.class
    },
    dependencies = {
        AppComponent.class,
    }
)
public interface SettingsComponent {

    void inject(BaseSettingsFragment settingsFragment);

}
