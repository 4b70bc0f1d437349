/*
 * Builds the settings object graph from a SettingsModule and an AppComponent, and injects a
 * presenter, a translations repository and analytics into a BaseSettingsFragment. initialize wires
 * the providers once per component. The view, interactor and presenter bindings are wrapped in
 * DoubleCheck, so each is created on first use and then reused for the life of the component. The
 * presenter implementation's own provider is not wrapped. The filter repository, translations and
 * analytics come from AppComponent, and a null from any of them is rejected.
 */
package nl.eldevio.tom.ui.settings.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.eldevio.tom.app.Analytics;
import nl.eldevio.tom.app.di.AppComponent;
import nl.eldevio.tom.data.filter.FilterRepository;
import nl.eldevio.tom.data.translations.TranslationsRepository;
import nl.eldevio.tom.ui.settings.BaseSettingsFragment;
import nl.eldevio.tom.ui.settings.BaseSettingsFragment_MembersInjector;
import nl.eldevio.tom.ui.settings.mvp.SettingsInteractor;
import nl.eldevio.tom.ui.settings.mvp.SettingsPresenter;
import nl.eldevio.tom.ui.settings.mvp.SettingsPresenterImpl;
import nl.eldevio.tom.ui.settings.mvp.SettingsPresenterImpl_Factory;
import nl.eldevio.tom.ui.settings.mvp.SettingsView;

public final class DaggerSettingsComponent implements SettingsComponent {
  /**
   * Asks appComponent on every get, with no caching of its own.
   */
  private Provider<FilterRepository> filterrepositoryProvider;

  private Provider<SettingsView> provideViewProvider;

  private Provider<SettingsInteractor> providesSettingsInteractorProvider;

  private Provider<SettingsPresenterImpl> settingsPresenterImplProvider;

  private Provider<SettingsPresenter> providePresenterProvider;

  private final AppComponent appComponent;

  private DaggerSettingsComponent(
      SettingsModule settingsModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(settingsModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(SettingsModule settingsModuleParam, final AppComponent appComponentParam) {
    this.provideViewProvider = DoubleCheck.provider(SettingsModule_ProvideViewFactory.create(settingsModuleParam));
    this.filterrepositoryProvider = new nl_eldevio_tom_app_di_AppComponent_filterrepository(appComponentParam);
    this.providesSettingsInteractorProvider = DoubleCheck.provider(SettingsModule_ProvidesSettingsInteractorFactory.create(settingsModuleParam, filterrepositoryProvider));
    // The view provider is passed twice, so two of the implementation's four dependencies are the
    // same SettingsView.
    this.settingsPresenterImplProvider = SettingsPresenterImpl_Factory.create(provideViewProvider, filterrepositoryProvider, providesSettingsInteractorProvider, provideViewProvider);
    // Because of DoubleCheck, repeated inject calls on one component hand out a single presenter.
    this.providePresenterProvider = DoubleCheck.provider(SettingsModule_ProvidePresenterFactory.create(settingsModuleParam, settingsPresenterImplProvider));
  }

  @Override
  public void inject(BaseSettingsFragment baseSettingsFragment) {
    injectBaseSettingsFragment(baseSettingsFragment);
  }

  /**
   * The presenter comes from its cached provider. Translations and analytics are fetched from
   * appComponent again on each call.
   */
  private BaseSettingsFragment injectBaseSettingsFragment(BaseSettingsFragment instance) {
    BaseSettingsFragment_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    BaseSettingsFragment_MembersInjector.injectTranslationsRepository(instance, Preconditions.checkNotNull(appComponent.translationsrepository(), "Cannot return null from a non-@Nullable component method"));
    BaseSettingsFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(appComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private SettingsModule settingsModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder settingsModule(SettingsModule settingsModule) {
      this.settingsModule = Preconditions.checkNotNull(settingsModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Building without either input throws IllegalStateException naming the missing type. Passing
     * null to a setter throws NullPointerException earlier.
     */
    public SettingsComponent build() {
      if (settingsModule == null) {
        throw new IllegalStateException(SettingsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSettingsComponent(settingsModule, appComponent);
    }
  }

  /**
   * Adapts AppComponent.filterrepository() to a Provider, so that factories can depend on it.
   */
  private static class nl_eldevio_tom_app_di_AppComponent_filterrepository implements Provider<FilterRepository> {
    private final AppComponent appComponent;

    nl_eldevio_tom_app_di_AppComponent_filterrepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FilterRepository get() {
      return Preconditions.checkNotNull(appComponent.filterrepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
