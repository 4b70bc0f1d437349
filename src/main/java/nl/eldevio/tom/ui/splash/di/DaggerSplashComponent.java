/*
 * Builds the object graph for the splash screen. It pulls four repositories from a parent
 * AppComponent through small Provider adapters and feeds them into the presenter factory. It wraps
 * the module's presenter binding in DoubleCheck, so the component hands out one shared presenter.
 * Instances come only from builder(), which needs both a SplashModule and an AppComponent before
 * build(). Repositories are fetched from the parent when a provider's get() runs, not when the
 * component is built; inject() then fills the activity's presenter, translations repository and
 * analytics fields.
 */
package nl.eldevio.tom.ui.splash.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.eldevio.tom.app.di.AppComponent;
import nl.eldevio.tom.data.filter.FilterRepository;
import nl.eldevio.tom.data.repositories.StationRepository;
import nl.eldevio.tom.data.translations.TranslationsRepository;
import nl.eldevio.tom.network.ApiRepository;
import nl.eldevio.tom.ui.splash.BaseSplashScreenActivity;
import nl.eldevio.tom.ui.splash.BaseSplashScreenActivity_MembersInjector;
import nl.eldevio.tom.ui.splash.mvp.SplashPresenter;
import nl.eldevio.tom.ui.splash.mvp.SplashPresenterImpl;
import nl.eldevio.tom.ui.splash.mvp.SplashPresenterImpl_Factory;

public final class DaggerSplashComponent implements SplashComponent {
  private Provider<ApiRepository> provideApiRepositoryProvider;

  private Provider<TranslationsRepository> translationsrepositoryProvider;

  private Provider<FilterRepository> filterrepositoryProvider;

  private Provider<StationRepository> stationrepositoryProvider;

  private Provider<SplashPresenterImpl> splashPresenterImplProvider;

  private Provider<SplashPresenter> providePresenterProvider;

  /**
   * Kept so that injection can ask the parent directly for the translations repository and
   * analytics, outside the provider chain.
   */
  private final AppComponent appComponent;

  /**
   * Private so construction goes through Builder, which has already rejected a missing or null
   * module or parent component.
   */
  private DaggerSplashComponent(SplashModule splashModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(splashModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: the four repository providers must be assigned before
   * SplashPresenterImpl_Factory.create, because the factory stores the references it is given.
   * Swapping the lines would hand it null fields, which would fail only on the first get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final SplashModule splashModuleParam, final AppComponent appComponentParam) {
    this.provideApiRepositoryProvider = new ProvideApiRepositoryProvider(appComponentParam);
    this.translationsrepositoryProvider = new TranslationsRepositoryProvider(appComponentParam);
    this.filterrepositoryProvider = new FilterRepositoryProvider(appComponentParam);
    this.stationrepositoryProvider = new StationRepositoryProvider(appComponentParam);
    // Unscoped, so every get() on this factory builds a fresh SplashPresenterImpl with
    // repositories fetched anew from the parent.
    this.splashPresenterImplProvider = SplashPresenterImpl_Factory.create(provideApiRepositoryProvider, translationsrepositoryProvider, filterrepositoryProvider, stationrepositoryProvider);
    // DoubleCheck keeps the first presenter it creates, so repeated inject calls on this component
    // share one presenter; a new component yields a new presenter.
    this.providePresenterProvider = DoubleCheck.provider(SplashModule_ProvidePresenterFactory.create(splashModuleParam, splashPresenterImplProvider));
  }

  @Override
  public void inject(BaseSplashScreenActivity baseSplashScreenActivity) {
    injectBaseSplashScreenActivity(baseSplashScreenActivity);
  }

  /**
   * The presenter is resolved first, which builds it on the first call. The two parent lookups are
   * each null-checked, so a null from the parent throws NullPointerException with that message
   * instead of injecting null.
   */
  private BaseSplashScreenActivity injectBaseSplashScreenActivity(BaseSplashScreenActivity instance) {
    BaseSplashScreenActivity_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    BaseSplashScreenActivity_MembersInjector.injectTranslationsRepository(instance, Preconditions.checkNotNull(appComponent.translationsrepository(), "Cannot return null from a non-@Nullable component method"));
    BaseSplashScreenActivity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(appComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Adapter that defers to the parent on every get() call; the three nested providers below follow
   * the same pattern for their own repository types.
   */
  private static class ProvideApiRepositoryProvider implements Provider<ApiRepository> {
    private final AppComponent appComponent;

    ProvideApiRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ApiRepository get() {
      return Preconditions.checkNotNull(appComponent.provideApiRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class TranslationsRepositoryProvider implements Provider<TranslationsRepository> {
    private final AppComponent appComponent;

    TranslationsRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public TranslationsRepository get() {
      return Preconditions.checkNotNull(appComponent.translationsrepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class FilterRepositoryProvider implements Provider<FilterRepository> {
    private final AppComponent appComponent;

    FilterRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FilterRepository get() {
      return Preconditions.checkNotNull(appComponent.filterrepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class StationRepositoryProvider implements Provider<StationRepository> {
    private final AppComponent appComponent;

    StationRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public StationRepository get() {
      return Preconditions.checkNotNull(appComponent.stationrepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Both setters reject null at once, and build() throws IllegalStateException if either setter
   * was never called.
   */
  public static final class Builder {
    private SplashModule splashModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder splashModule(SplashModule splashModule) {
      this.splashModule = Preconditions.checkNotNull(splashModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public SplashComponent build() {
      // For example, builder().appComponent(c).build() without splashModule fails here, before any
      // provider is created.
      Preconditions.checkBuilderRequirement(splashModule, SplashModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSplashComponent(splashModule, appComponent);
    }
  }
}
