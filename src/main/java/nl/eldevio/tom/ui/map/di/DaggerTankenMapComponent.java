/*
 * Builds the object graph for the map screen and injects it into a JipMapFragment. The Builder
 * collects a MapModule, an optional JipMapModule and an AppComponent. The private constructor then
 * runs initialize, which wires the providers. Repositories and the location interactor are fetched
 * from AppComponent on each get. The view, map interactor, presenter and info-window interactor
 * are each cached by DoubleCheck for the component's lifetime. Each inject call reuses the cached
 * presenter but builds two fresh info window adapters.
 */
package nl.eldevio.tom.ui.map.di;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.eldevio.tom.app.di.AppComponent;
import nl.eldevio.tom.data.filter.FilterRepository;
import nl.eldevio.tom.data.repositories.StationRepository;
import nl.eldevio.tom.data.translations.TranslationsRepository;
import nl.eldevio.tom.location.LocationInteractor;
import nl.eldevio.tom.ui.map.BaseMapFragment_MembersInjector;
import nl.eldevio.tom.ui.map.ClusterInfoWindowAdapter;
import nl.eldevio.tom.ui.map.JipMapFragment;
import nl.eldevio.tom.ui.map.JipMapFragment_MembersInjector;
import nl.eldevio.tom.ui.map.StationInfoWindowAdapter;
import nl.eldevio.tom.ui.map.mvp.MapPresenter;
import nl.eldevio.tom.ui.map.mvp.MapPresenterImpl;
import nl.eldevio.tom.ui.map.mvp.MapPresenterImpl_Factory;
import nl.eldevio.tom.ui.map.mvp.MapView;
import nl.eldevio.tom.ui.map.mvp.StationInfoWindowInteractor;
import nl.eldevio.tom.ui.map.mvp.StationMapInteractor;
import nl.eldevio.tom.ui.map.mvp.StationMapinteractorImpl;
import nl.eldevio.tom.ui.map.mvp.StationMapinteractorImpl_Factory;

public final class DaggerTankenMapComponent implements TankenMapComponent {
  /**
   * Kept after initialize because both adapter methods ask it for the context and translations on
   * every injection.
   */
  private final AppComponent appComponent;

  private Provider<MapView> provideViewProvider;

  private Provider<FilterRepository> filterRepositoryProvider;

  /**
   * Not cached: each get builds a new StationMapinteractorImpl. Only the first one, wrapped by
   * providesMapInteractorProvider, is kept.
   */
  private Provider<StationMapinteractorImpl> stationMapinteractorImplProvider;

  private Provider<StationRepository> stationRepositoryProvider;

  private Provider<StationMapInteractor> providesMapInteractorProvider;

  private Provider<LocationInteractor> locationInteractorProvider;

  private Provider<MapPresenter> providePresenterProvider;

  /**
   * Not cached either, but only providePresenterProvider calls it, and DoubleCheck makes that
   * happen once. All injections therefore share one presenter.
   */
  private Provider<MapPresenterImpl> mapPresenterImplProvider;

  private Provider<StationInfoWindowInteractor> providesStationInfoWindowInteractorProvider;

  private DaggerTankenMapComponent(
      MapModule mapModuleParam,
      JipMapModule jipMapModuleParam,
      AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(mapModuleParam, jipMapModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new adapter on each call around the shared, cached info-window interactor. A null
   * context or translations repository from AppComponent throws NullPointerException with the
   * given message.
   */
  private StationInfoWindowAdapter stationInfoWindowAdapter() {
    return new StationInfoWindowAdapter(
        Preconditions.checkNotNull(
            appComponent.provideContext(), "Cannot return null from a non-@Nullable component method"),
        providesStationInfoWindowInteractorProvider.get(),
        Preconditions.checkNotNull(
            appComponent.translationsrepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Same null checks as stationInfoWindowAdapter, but this adapter needs no interactor.
   */
  private ClusterInfoWindowAdapter clusterInfoWindowAdapter() {
    return new ClusterInfoWindowAdapter(
        Preconditions.checkNotNull(
            appComponent.provideContext(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.translationsrepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Order matters because each factory captures the provider references passed at create time. A
   * provider assigned later would be captured as null. For example, the station and filter
   * repository providers must exist before stationMapinteractorImplProvider. That provider must
   * exist before providesMapInteractorProvider, which together with the view and location
   * providers feeds mapPresenterImplProvider.
   */
  private void initialize(
      final MapModule mapModuleParam,
      final JipMapModule jipMapModuleParam,
      AppComponent appComponentParam) {
    // DoubleCheck fetches the view from MapModule on the first get and returns that same object
    // afterwards.
    this.provideViewProvider = DoubleCheck.provider(MapModule_ProvideViewFactory.create(mapModuleParam));
    // These adapters pass every get straight to AppComponent without caching, so how long
    // repositories live is decided there.
    this.stationRepositoryProvider = new AppComponentStationRepositoryProvider(appComponentParam);
    this.filterRepositoryProvider = new AppComponentFilterRepositoryProvider(appComponentParam);
    this.stationMapinteractorImplProvider =
        StationMapinteractorImpl_Factory.create(stationRepositoryProvider, filterRepositoryProvider);
    this.providesMapInteractorProvider =
        DoubleCheck.provider(
            MapModule_ProvidesMapInteractorFactory.create(
                mapModuleParam, stationMapinteractorImplProvider));
    this.locationInteractorProvider = new AppComponentLocationInteractorProvider(appComponentParam);
    this.mapPresenterImplProvider =
        MapPresenterImpl_Factory.create(
            provideViewProvider,
            providesMapInteractorProvider,
            stationRepositoryProvider,
            locationInteractorProvider);
    this.providePresenterProvider =
        DoubleCheck.provider(
            MapModule_ProvidePresenterFactory.create(mapModuleParam, mapPresenterImplProvider));
    this.providesStationInfoWindowInteractorProvider =
        DoubleCheck.provider(
            JipMapModule_ProvidesStationInfoWindowInteractorFactory.create(
                jipMapModuleParam, stationRepositoryProvider, filterRepositoryProvider));
  }

  @Override
  public void inject(JipMapFragment jipmap) {
    injectJipMapFragment(jipmap);
  }

  /**
   * The first call triggers the whole presenter chain: view, map interactor with both
   * repositories, station repository and location interactor. Later calls reuse that presenter.
   * The three injections don't depend on each other. The instance passed in is returned unchanged.
   */
  private JipMapFragment injectJipMapFragment(JipMapFragment instance) {
    BaseMapFragment_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    JipMapFragment_MembersInjector.injectInfoWindowAdapter(instance, stationInfoWindowAdapter());
    JipMapFragment_MembersInjector.injectClusterInfoWindowAdapter(
        instance, clusterInfoWindowAdapter());
    return instance;
  }

  public static final class Builder {
    private MapModule mapModule;

    private JipMapModule jipMapModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder mapModule(MapModule mapModule) {
      this.mapModule = Preconditions.checkNotNull(mapModule);
      return this;
    }

    public Builder jipMapModule(JipMapModule jipMapModule) {
      this.jipMapModule = Preconditions.checkNotNull(jipMapModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public TankenMapComponent build() {
      // Throws IllegalStateException if mapModule(...) was never called, because MapModule holds
      // the view and has no default.
      Preconditions.checkBuilderRequirement(mapModule, MapModule.class);
      // JipMapModule has no fields, so a new default instance stands in when the caller skipped
      // it.
      if (jipMapModule == null) {
        this.jipMapModule = new JipMapModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerTankenMapComponent(mapModule, jipMapModule, appComponent);
    }
  }

  /**
   * Adapts AppComponent's accessor to a Provider, querying it on every get and rejecting null with
   * NullPointerException.
   */
  private static class AppComponentLocationInteractorProvider implements Provider<LocationInteractor> {
    private final AppComponent appComponent;

    AppComponentLocationInteractorProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public LocationInteractor get() {
      return Preconditions.checkNotNull(
          appComponent.locationinteractor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern as the location adapter, for the filter repository.
   */
  private static class AppComponentFilterRepositoryProvider implements Provider<FilterRepository> {
    private final AppComponent appComponent;

    AppComponentFilterRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FilterRepository get() {
      return Preconditions.checkNotNull(
          appComponent.filterrepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern again, for the station repository. Both interactor factories and the presenter
   * factory share it.
   */
  private static class AppComponentStationRepositoryProvider implements Provider<StationRepository> {
    private final AppComponent appComponent;

    AppComponentStationRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public StationRepository get() {
      return Preconditions.checkNotNull(
          appComponent.stationrepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
