/*
 * Builds settings presenters from four providers: the constructor takes the view, repository and
 * interactor, and the second view provider then fills the presenter's injected view field. Each
 * get call asks every provider again and constructs a new presenter, so this class shares no
 * instances.
 */
package nl.eldevio.tom.ui.settings.mvp;

import javax.inject.Provider;

import nl.eldevio.tom.data.filter.FilterRepository;

public final class SettingsPresenterImpl_Factory implements Provider<SettingsPresenterImpl> {
  private final Provider<SettingsView> settingsViewProvider;

  private final Provider<FilterRepository> filterRepositoryProvider;

  private final Provider<SettingsInteractor> settingsInteractorProvider;

  private final Provider<SettingsView> settingsViewProvider2;

  public SettingsPresenterImpl_Factory(
      Provider<SettingsView> settingsViewProvider,
      Provider<FilterRepository> filterRepositoryProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<SettingsView> settingsViewProvider2) {
    this.settingsViewProvider = settingsViewProvider;
    this.filterRepositoryProvider = filterRepositoryProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.settingsViewProvider2 = settingsViewProvider2;
  }

  @Override
  public SettingsPresenterImpl get() {
    SettingsPresenterImpl instance =
        newInstance(
            settingsViewProvider.get(),
            filterRepositoryProvider.get(),
            settingsInteractorProvider.get());
    // Field injection has to follow construction because it writes into the built instance; the
    // two view providers are separate and need not return the same object.
    SettingsPresenterImpl_MembersInjector.injectSettingsView(
        instance, settingsViewProvider2.get());
    return instance;
  }

  public static SettingsPresenterImpl_Factory create(
      Provider<SettingsView> settingsViewProvider,
      Provider<FilterRepository> filterRepositoryProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<SettingsView> settingsViewProvider2) {
    return new SettingsPresenterImpl_Factory(
        settingsViewProvider,
        filterRepositoryProvider,
        settingsInteractorProvider,
        settingsViewProvider2);
  }

  /**
   * Static helper that only calls the constructor and does no field injection, so a presenter
   * built this way has a null settingsView.
   */
  public static SettingsPresenterImpl newInstance(
      SettingsView view,
      FilterRepository filterRepository,
      SettingsInteractor settingsInteractor) {
    return new SettingsPresenterImpl(view, filterRepository, settingsInteractor);
  }
}
