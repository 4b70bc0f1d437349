/*
 * A Dagger component that fills StationDetailActivity's presenter, translations repository and
 * analytics fields. Values from the app-wide AppComponent are reached through small Provider
 * adapters. DetailInfoModule supplies the view and maps the interactor and presenter
 * implementations to their interfaces. The provider graph is built once, at construction, and each
 * inject builds a new presenter from it. Instances come only from Builder, which requires both the
 * module and the AppComponent.
 */
package nl.eldevio.tom.ui.details.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.eldevio.tom.app.Analytics;
import nl.eldevio.tom.app.di.AppComponent;
import nl.eldevio.tom.data.filter.FilterRepository;
import nl.eldevio.tom.data.repositories.StationRepository;
import nl.eldevio.tom.data.statistics.HomeRepository;
import nl.eldevio.tom.data.translations.TranslationsRepository;
import nl.eldevio.tom.location.LocationInteractor;
import nl.eldevio.tom.ui.details.StationDetailActivity;
import nl.eldevio.tom.ui.details.StationDetailActivity_MembersInjector;
import nl.eldevio.tom.ui.details.mvp.StationDetailInteractor;
import nl.eldevio.tom.ui.details.mvp.StationDetailInteractorImpl;
import nl.eldevio.tom.ui.details.mvp.StationDetailInteractorImpl_Factory;
import nl.eldevio.tom.ui.details.mvp.StationDetailPresenter;
import nl.eldevio.tom.ui.details.mvp.StationDetailPresenterImpl;
import nl.eldevio.tom.ui.details.mvp.StationDetailPresenterImpl_Factory;
import nl.eldevio.tom.ui.details.mvp.StationDetailPresenterImpl_MembersInjector;
import nl.eldevio.tom.ui.details.mvp.StationDetailView;

public final class DaggerDetailInfoComponent implements DetailInfoComponent {
  /**
   * Queried on every inject for the location interactor, translations and analytics; a null result
   * throws NullPointerException through checkNotNull.
   */
  private final AppComponent appComponent;

  /**
   * Kept for getStationDetailPresenter, which calls the module's presenter binding directly
   * instead of through a provider.
   */
  private final DetailInfoModule detailInfoModule;

  /**
   * The three repository providers ask appComponent again on each get() and cache nothing.
   */
  private Provider<StationRepository> stationrepositoryProvider;

  private Provider<FilterRepository> filterrepositoryProvider;

  private Provider<HomeRepository> provideHomeRepositoryProvider;

  private Provider<StationDetailInteractorImpl> stationDetailInteractorImplProvider;

  /**
   * Wrapped in DoubleCheck: the interactor is created on the first get(), and that same instance
   * is returned for the life of this component, across every inject call. The view provider below
   * is cached the same way.
   */
  private Provider<StationDetailInteractor> providesMapInteractorProvider;

  private Provider<StationDetailView> provideViewProvider;

  private DaggerDetailInfoComponent(DetailInfoModule detailInfoModuleParam,
      AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    this.detailInfoModule = detailInfoModuleParam;
    initialize(detailInfoModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final DetailInfoModule detailInfoModuleParam, final AppComponent appComponentParam) {
    // Order matters here. The interactor factory captures these three provider references when it
    // is created, so they must be assigned first, or it would hold nulls.
    this.stationrepositoryProvider = new StationRepositoryProvider(appComponentParam);
    this.filterrepositoryProvider = new FilterRepositoryProvider(appComponentParam);
    this.provideHomeRepositoryProvider = new HomeRepositoryProvider(appComponentParam);
    this.stationDetailInteractorImplProvider = StationDetailInteractorImpl_Factory.create(stationrepositoryProvider, filterrepositoryProvider, provideHomeRepositoryProvider);
    this.providesMapInteractorProvider = DoubleCheck.provider(DetailInfoModule_ProvidesMapInteractorFactory.create(detailInfoModuleParam, stationDetailInteractorImplProvider));
    this.provideViewProvider = DoubleCheck.provider(DetailInfoModule_ProvideViewFactory.create(detailInfoModuleParam));
  }

  @Override
  public void inject(StationDetailActivity stationDetailActivity) {
    injectStationDetailActivity(stationDetailActivity);
  }

  /**
   * Nothing is cached here: each call builds a fresh StationDetailPresenterImpl. Two inject calls
   * therefore give two presenters that share one interactor and one view.
   */
  private StationDetailPresenter getStationDetailPresenter() {
    return DetailInfoModule_ProvidePresenterFactory.providePresenter(detailInfoModule, stationDetailPresenterImpl());
  }

  private StationDetailPresenterImpl stationDetailPresenterImpl() {
    // The interactor comes from the cached provider, while the location interactor is fetched from
    // appComponent on every call and must be non-null.
    return injectStationDetailPresenterImpl(StationDetailPresenterImpl_Factory.newInstance(providesMapInteractorProvider.get(), Preconditions.checkNotNull(appComponent.locationinteractor(), "Cannot return null from a non-@Nullable component method")));
  }

  private StationDetailPresenterImpl injectStationDetailPresenterImpl(StationDetailPresenterImpl instance) {
    // The view is set after the presenter's constructor has returned, so the constructor cannot
    // see it.
    StationDetailPresenterImpl_MembersInjector.injectView(instance, provideViewProvider.get());
    return instance;
  }

  private StationDetailActivity injectStationDetailActivity(StationDetailActivity instance) {
    // The presenter is set first, then translations and analytics. If either app-level value is
    // null, the activity keeps only the fields assigned before the failure.
    StationDetailActivity_MembersInjector.injectPresenter(instance, getStationDetailPresenter());
    StationDetailActivity_MembersInjector.injectTranslationsRepository(instance, Preconditions.checkNotNull(appComponent.translationsrepository(), "Cannot return null from a non-@Nullable component method"));
    StationDetailActivity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(appComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private DetailInfoModule detailInfoModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder detailInfoModule(DetailInfoModule detailInfoModule) {
      // Each setter rejects null at once with NullPointerException.
      this.detailInfoModule = Preconditions.checkNotNull(detailInfoModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public DetailInfoComponent build() {
      // If either setter was never called, the build fails here with IllegalStateException naming
      // the missing class.
      Preconditions.checkBuilderRequirement(detailInfoModule, DetailInfoModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerDetailInfoComponent(detailInfoModule, appComponent);
    }
  }

  /**
   * Lets a factory take an AppComponent value as a Provider; each get() queries appComponent again
   * and rejects null. The two classes below follow the same pattern.
   */
  private static class HomeRepositoryProvider implements Provider<HomeRepository> {
    private final AppComponent appComponent;

    HomeRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public HomeRepository get() {
      return Preconditions.checkNotNull(appComponent.provideHomeRepository(), "Cannot return null from a non-@Nullable component method");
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
}
