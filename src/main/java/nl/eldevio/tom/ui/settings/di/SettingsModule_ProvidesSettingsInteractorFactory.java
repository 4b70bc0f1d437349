/*
 * Provider that builds a SettingsInteractor through SettingsModule.providesSettingsInteractor.
 * Each get fetches the FilterRepository from repositoryProvider and gets a new interactor. Reuse
 * comes only from the caller's caching, as with DoubleCheck in DaggerSettingsComponent.
 */
package nl.eldevio.tom.ui.settings.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.eldevio.tom.data.filter.FilterRepository;
import nl.eldevio.tom.ui.settings.mvp.SettingsInteractor;

public final class SettingsModule_ProvidesSettingsInteractorFactory implements Provider<SettingsInteractor> {
  private final SettingsModule module;

  private final Provider<FilterRepository> repositoryProvider;

  public SettingsModule_ProvidesSettingsInteractorFactory(
      SettingsModule module, Provider<FilterRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SettingsInteractor get() {
    return providesSettingsInteractor(module, repositoryProvider.get());
  }

  public static SettingsModule_ProvidesSettingsInteractorFactory create(SettingsModule module, Provider<FilterRepository> repositoryProvider) {
    return new SettingsModule_ProvidesSettingsInteractorFactory(module, repositoryProvider);
  }

  public static SettingsInteractor providesSettingsInteractor(SettingsModule instance, FilterRepository filterRepository) {
    // A null interactor from the module is rejected here with NullPointerException.
    return Preconditions.checkNotNull(instance.providesSettingsInteractor(filterRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
