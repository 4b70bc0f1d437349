/*
 * Builds the object graph for MainActivity from a MainActivityModule and an AppComponent, both
 * required by Builder. Each inject call creates a new MainActivityPresenterImpl from the app's
 * LocationInteractor, sets its view from the module, and passes it through the module's
 * providePresenter. It then fills the activity's presenter, analytics and translations repository
 * in that order. The module's view provider is created once and cached, so every presenter from
 * one component gets the same MainView.
 */
package nl.eldevio.tom.ui.main.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.eldevio.tom.app.Analytics;
import nl.eldevio.tom.app.di.AppComponent;
import nl.eldevio.tom.data.translations.TranslationsRepository;
import nl.eldevio.tom.location.LocationInteractor;
import nl.eldevio.tom.ui.main.MainActivity;
import nl.eldevio.tom.ui.main.MainActivity_MembersInjector;
import nl.eldevio.tom.ui.main.mvp.MainActivityPresenter;
import nl.eldevio.tom.ui.main.mvp.MainActivityPresenterImpl;
import nl.eldevio.tom.ui.main.mvp.MainActivityPresenterImpl_Factory;
import nl.eldevio.tom.ui.main.mvp.MainActivityPresenterImpl_MembersInjector;
import nl.eldevio.tom.ui.main.mvp.MainView;

@SuppressWarnings("unchecked")
public final class DaggerMainActivityComponent implements MainActivityComponent {
  private final AppComponent appComponent;

  private final MainActivityModule mainActivityModule;

  /**
   * Set in the constructor through initialize, so it exists before any inject call.
   */
  private Provider<MainView> provideViewProvider;

  private DaggerMainActivityComponent(MainActivityModule mainActivityModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    this.mainActivityModule = mainActivityModuleParam;
    initialize(mainActivityModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private MainActivityPresenterImpl mainActivityPresenterImpl() {
    // A null LocationInteractor from the app component throws NullPointerException with this
    // message and stops presenter creation.
    LocationInteractor locationInteractor = Preconditions.checkNotNull(appComponent.locationinteractor(), "Cannot return null from a non-@Nullable component method");
    MainActivityPresenterImpl instance = MainActivityPresenterImpl_Factory.newInstance(locationInteractor);
    // The view is set after construction because the constructor takes only the
    // LocationInteractor.
    injectMainActivityPresenterImpl(instance);
    return instance;
  }

  private MainActivityPresenter mainActivityPresenter() {
    // Nothing is cached here, so injecting the same activity twice gives it a different presenter
    // each time.
    return MainActivityModule_ProvidePresenterFactory.providePresenter(mainActivityModule, mainActivityPresenterImpl());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final MainActivityModule mainActivityModuleParam,
      final AppComponent appComponentParam) {
    // DoubleCheck memoizes the factory, so the module's view is read on the first get and reused
    // afterwards.
    this.provideViewProvider = DoubleCheck.provider(MainActivityModule_ProvideViewFactory.create(mainActivityModuleParam));
  }

  @Override
  public void inject(MainActivity activity) {
    injectMainActivity(activity);
  }

  private MainActivityPresenterImpl injectMainActivityPresenterImpl(MainActivityPresenterImpl instance) {
    MainActivityPresenterImpl_MembersInjector.injectSetView(instance, provideViewProvider.get());
    return instance;
  }

  private MainActivity injectMainActivity(MainActivity instance) {
    // The presenter is built first; a null view or location interactor throws here, before
    // analytics or translations are set.
    MainActivity_MembersInjector.injectPresenter(instance, mainActivityPresenter());
    Analytics analytics = Preconditions.checkNotNull(appComponent.analytics(), "Cannot return null from a non-@Nullable component method");
    MainActivity_MembersInjector.injectAnalytics(instance, analytics);
    TranslationsRepository translationsRepository = Preconditions.checkNotNull(appComponent.translationsrepository(), "Cannot return null from a non-@Nullable component method");
    MainActivity_MembersInjector.injectTranslationsRepository(instance, translationsRepository);
    return instance;
  }

  public static final class Builder {
    private MainActivityModule mainActivityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder mainActivityModule(MainActivityModule mainActivityModule) {
      this.mainActivityModule = Preconditions.checkNotNull(mainActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public MainActivityComponent build() {
      // Each check throws IllegalStateException naming the missing type if its builder setter was
      // never called.
      Preconditions.checkBuilderRequirement(mainActivityModule, MainActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerMainActivityComponent(mainActivityModule, appComponent);
    }
  }
}
