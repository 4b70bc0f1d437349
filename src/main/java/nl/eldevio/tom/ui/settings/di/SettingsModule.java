/*
 * Supplies the settings bindings. These are the SettingsView fixed at construction, a new
 * SettingsInteractor over the filter repository on each call, and SettingsPresenterImpl bound as
 * SettingsPresenter. Since the view is fixed, one module serves one view.
 */
package nl.eldevio.tom.ui.settings.di;

import dagger.Module;
import dagger.Provides;

import nl.eldevio.tom.data.filter.FilterRepository;
import nl.eldevio.tom.ui.settings.mvp.SettingsInteractor;
import nl.eldevio.tom.ui.settings.mvp.SettingsPresenter;
import nl.eldevio.tom.ui.settings.mvp.SettingsPresenterImpl;
import nl.eldevio.tom.ui.settings.mvp.SettingsView;

@Module
public class SettingsModule {

    private final SettingsView view;

    public SettingsModule(SettingsView view) {
        this.view = view;
    }

    @Provides
    public SettingsView provideView() {
        return view;
    }

    @Provides
    public SettingsInteractor providesSettingsInteractor(FilterRepository filterRepository) {
        return new SettingsInteractor(filterRepository);
    }

    @Provides
    public SettingsPresenter providePresenter(SettingsPresenterImpl presenter) {
        return presenter;
    }

}
