/*
 * Builds the map screen's object graph and injects its presenter into a BaseMapFragment. The
 * builder takes a MapModule and the app-level component, and both are required. initialize then
 * chains the providers so that the presenter gets the map view, the map interactor, the station
 * repository and the location interactor. The repositories and the location interactor are fetched
 * from the app component. Nothing is created until inject first asks for the presenter.
 */
package nl.eldevio.tom.ui.map.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.eldevio.tom.app.di.AppComponent;
import nl.eldevio.tom.data.filter.FilterRepository;
import nl.eldevio.tom.data.repositories.StationRepository;
import nl.eldevio.tom.location.LocationInteractor;
import nl.eldevio.tom.ui.map.BaseMapFragment;
import nl.eldevio.tom.ui.map.BaseMapFragment_MembersInjector;
import nl.eldevio.tom.ui.map.mvp.MapPresenter;
import nl.eldevio.tom.ui.map.mvp.MapPresenterImpl;
import nl.eldevio.tom.ui.map.mvp.MapPresenterImpl_Factory;
import nl.eldevio.tom.ui.map.mvp.MapView;
import nl.eldevio.tom.ui.map.mvp.StationMapInteractor;
import nl.eldevio.tom.ui.map.mvp.StationMapinteractorImpl;
import nl.eldevio.tom.ui.map.mvp.StationMapinteractorImpl_Factory;

public final class DaggerMapComponent implements MapComponent {
  private Provider<LocationInteractor> locationinteractorProvider;

  private Provider<StationRepository> stationrepositoryProvider;

  private Provider<FilterRepository> filterrepositoryProvider;

  private Provider<StationMapinteractorImpl> stationMapinteractorImplProvider;

  private Provider<StationMapInteractor> providesMapInteractorProvider;

  private Provider<MapView> provideViewProvider;

  private Provider<MapPresenterImpl> mapPresenterImplProvider;

  private Provider<MapPresenter> providePresenterProvider;

  /**
   * Reachable only through Builder.build, which has already checked both arguments.
   */
  private DaggerMapComponent(MapModule mapModuleParam, AppComponent appComponentParam) {
    initialize(mapModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final MapModule mapModuleParam, final AppComponent appComponentParam) {
    // Fields are assigned in dependency order. Each must be set before it is passed on, because a
    // factory receives the field's value at that moment and a later assignment would not reach it.
    // The view, map interactor and presenter providers are wrapped in DoubleCheck, so each object
    // is made once per component and then reused.
    this.provideViewProvider = DoubleCheck.provider(MapModule_ProvideViewFactory.create(mapModuleParam));
    this.stationrepositoryProvider = new StationRepositoryProvider(appComponentParam);
    this.filterrepositoryProvider = new FilterRepositoryProvider(appComponentParam);
    // Unscoped, so each get builds a new StationMapinteractorImpl; it is only asked for through
    // the scoped map interactor provider below, so it runs once.
    this.stationMapinteractorImplProvider = StationMapinteractorImpl_Factory.create(stationrepositoryProvider, filterrepositoryProvider);
    this.providesMapInteractorProvider = DoubleCheck.provider(MapModule_ProvidesMapInteractorFactory.create(mapModuleParam, stationMapinteractorImplProvider));
    this.locationinteractorProvider = new LocationInteractorProvider(appComponentParam);
    this.mapPresenterImplProvider = MapPresenterImpl_Factory.create(provideViewProvider, providesMapInteractorProvider, stationrepositoryProvider, locationinteractorProvider);
    this.providePresenterProvider = DoubleCheck.provider(MapModule_ProvidePresenterFactory.create(mapModuleParam, mapPresenterImplProvider));
  }

  @Override
  public void inject(BaseMapFragment baseMapFragment) {
    injectBaseMapFragment(baseMapFragment);
  }

  /**
   * Only the presenter is set. The first call creates it, and later calls, even for another
   * fragment, receive the same instance.
   */
  private BaseMapFragment injectBaseMapFragment(BaseMapFragment instance) {
    BaseMapFragment_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private MapModule mapModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder mapModule(MapModule mapModule) {
      // A null argument is rejected here with a NullPointerException rather than at build time.
      this.mapModule = Preconditions.checkNotNull(mapModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public MapComponent build() {
      // An unset module or component fails here with an IllegalStateException naming the missing
      // type.
      if (mapModule == null) {
        throw new IllegalStateException(MapModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMapComponent(mapModule, appComponent);
    }
  }

  /**
   * Each of the three adapters below forwards get to one app component method on every call, with
   * no caching, and turns a null result into a NullPointerException.
   */
  private static class LocationInteractorProvider implements Provider<LocationInteractor> {
    private final AppComponent appComponent;

    LocationInteractorProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public LocationInteractor get() {
      return Preconditions.checkNotNull(appComponent.locationinteractor(), "Cannot return null from a non-@Nullable component method");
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
