/*
 * Wires the home screen's dependencies: the Builder collects a HomeModule and an AppComponent, the
 * constructor builds a provider graph once, and inject fills a HomeActivity from it. Repository
 * providers ask the AppComponent on each request. The interactor and presenter providers are
 * wrapped in DoubleCheck, so one component instance creates each of them at most once and hands
 * the same object to every later inject call. Translations and analytics are read straight from
 * the AppComponent at inject time.
 */
package nl.eldevio.tom.ui.home.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.eldevio.tom.app.di.AppComponent;
import nl.eldevio.tom.data.filter.FilterRepository;
import nl.eldevio.tom.data.statistics.HomeRepository;
import nl.eldevio.tom.ui.home.HomeActivity;
import nl.eldevio.tom.ui.home.HomeActivity_MembersInjector;
import nl.eldevio.tom.ui.home.HomeInteractor;
import nl.eldevio.tom.ui.home.mvp.HomePresenter;

public final class DaggerHomeActivityComponent implements HomeActivityComponent {
  private Provider<HomePresenter> providePresenterProvider;

  private Provider<HomeInteractor> provideInteractorProvider;

  private Provider<HomeRepository> provideHomeRepositoryProvider;

  private Provider<FilterRepository> filterRepositoryProvider;

  /**
   * Kept because injectHomeActivity reads the translations repository and analytics directly from
   * the AppComponent instead of through providers.
   */
  private final AppComponent appComponent;

  private DaggerHomeActivityComponent(HomeModule homeModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(homeModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order matters: each factory captures the provider references at create time, so the
   * repository providers must be assigned before the interactor factory, and the interactor
   * provider before the presenter factory, or null would be captured.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final HomeModule homeModuleParam, final AppComponent appComponentParam) {
    this.provideHomeRepositoryProvider = new HomeRepositoryProvider(appComponentParam);
    this.filterRepositoryProvider = new FilterRepositoryProvider(appComponentParam);
    // DoubleCheck caches the first result, so the repositories are fetched and the interactor is
    // built only on the first get of this component.
    this.provideInteractorProvider =
        DoubleCheck.provider(
            HomeModule_ProvideInteractorFactory.create(
                homeModuleParam,
                provideHomeRepositoryProvider,
                filterRepositoryProvider));
    // Built from the cached interactor, so injecting twice with the same component gives both
    // activities the same presenter.
    this.providePresenterProvider =
        DoubleCheck.provider(
            HomeModule_ProvidePresenterFactory.create(
                homeModuleParam, provideInteractorProvider));
  }

  @Override
  public void inject(HomeActivity activity) {
    injectHomeActivity(activity);
  }

  /**
   * The presenter is resolved first, then translations and analytics. A null return from either
   * AppComponent method makes checkNotNull throw a NullPointerException with the given message
   * before the field is set.
   */
  private HomeActivity injectHomeActivity(HomeActivity instance) {
    HomeActivity_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    HomeActivity_MembersInjector.injectTranslationsRepository(
        instance, Preconditions.checkNotNull(appComponent.translationsrepository(),
                "Cannot return null from a non-@Nullable component method"));
    HomeActivity_MembersInjector.injectAnalytics(
        instance, Preconditions.checkNotNull(appComponent.analytics(),
                "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private HomeModule homeModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder homeModule(HomeModule homeModule) {
      // A null module fails here, at the setter, instead of later in build.
      this.homeModule = Preconditions.checkNotNull(homeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if homeModule or appComponent was never set, so the constructor
     * always receives both.
     */
    public HomeActivityComponent build() {
      Preconditions.checkBuilderRequirement(homeModule, HomeModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerHomeActivityComponent(homeModule, appComponent);
    }
  }

  /**
   * Does no caching of its own; caching comes from the DoubleCheck around the interactor that
   * consumes it.
   */
  private static class HomeRepositoryProvider implements Provider<HomeRepository> {
    private final AppComponent appComponent;

    HomeRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public HomeRepository get() {
      return Preconditions.checkNotNull(appComponent.provideHomeRepository(),
            "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class FilterRepositoryProvider implements Provider<FilterRepository> {
    private final AppComponent appComponent;

    FilterRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FilterRepository get() {
      return Preconditions.checkNotNull(appComponent.filterrepository(),
            "Cannot return null from a non-@Nullable component method");
    }
  }
}
