/*
 * Builds the object graph for the station list screen and fills a BaseListFragment's injected
 * members. The Builder collects a ListModule, which carries the list view, and an AppComponent,
 * which supplies app-wide repositories and the location interactor. build() passes both to the
 * private constructor, whose initialize() wires a chain of providers. Providers wrapped with
 * DoubleCheck keep their first result, so one component instance hands the same presenter, view,
 * interactor and adapter to every fragment it injects. inject() reads the translations repository
 * straight from the app component and takes the presenter and adapter from the cached providers.
 */
package nl.eldevio.tom.ui.list.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.eldevio.tom.app.di.AppComponent;
import nl.eldevio.tom.data.filter.FilterRepository;
import nl.eldevio.tom.data.repositories.StationRepository;
import nl.eldevio.tom.data.translations.TranslationsRepository;
import nl.eldevio.tom.location.LocationInteractor;
import nl.eldevio.tom.ui.list.BaseListFragment;
import nl.eldevio.tom.ui.list.BaseListFragment_MembersInjector;
import nl.eldevio.tom.ui.list.StationListAdapter;
import nl.eldevio.tom.ui.list.mpv.ListPresenter;
import nl.eldevio.tom.ui.list.mpv.ListView;
import nl.eldevio.tom.ui.list.mpv.StationListInteractor;
import nl.eldevio.tom.ui.list.mvp.ListPresenterImpl;
import nl.eldevio.tom.ui.list.mvp.ListPresenterImpl_Factory;
import nl.eldevio.tom.ui.list.mvp.StationListInteractorImpl;
import nl.eldevio.tom.ui.list.mvp.StationListInteractorImpl_Factory;

public final class DaggerListComponent implements ListComponent {
  private Provider<StationListAdapter> providesStationListAdapterProvider;

  private Provider<ListView> provideViewProvider;

  /**
   * Not wrapped in DoubleCheck; only providesMapInteractorProvider, which wraps it, keeps a single
   * interactor.
   */
  private Provider<StationListInteractorImpl> stationListInteractorImplProvider;

  private Provider<StationListInteractor> providesMapInteractorProvider;

  private Provider<StationRepository> stationRepositoryProvider;

  private Provider<LocationInteractor> locationInteractorProvider;

  private Provider<FilterRepository> filterRepositoryProvider;

  private Provider<ListPresenterImpl> listPresenterImplProvider;

  private Provider<ListPresenter> providePresenterProvider;

  private Provider<TranslationsRepository> translationsRepositoryProvider;

  /**
   * Kept for injectBaseListFragment(), which reads the translations repository directly from it
   * rather than through translationsRepositoryProvider.
   */
  private final AppComponent appComponent;

  /**
   * Private, so instances come only from Builder.build(), which has already rejected a null module
   * or app component.
   */
  private DaggerListComponent(ListModule listModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(listModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: the presenter factory receives providesMapInteractorProvider and
   * provideViewProvider, so both must be assigned before it is created, or it would be handed null
   * providers. The assignments inside the argument lists set the fields while the factories are
   * being built.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ListModule listModuleParam, final AppComponent appComponentParam) {
    // Three thin providers read the station repository, location interactor and filter repository
    // from the app component on each get(); the interactor factory takes them, and DoubleCheck
    // over the module factory keeps the first StationListInteractor.
    this.providesMapInteractorProvider = DoubleCheck.provider(ListModule_ProvidesMapInteractorFactory.create(listModuleParam, stationListInteractorImplProvider =
        StationListInteractorImpl_Factory.create(
            (this.stationRepositoryProvider = new StationRepositoryProvider(appComponentParam)),
            (this.locationInteractorProvider = new LocationInteractorProvider(appComponentParam)),
            (this.filterRepositoryProvider = new FilterRepositoryProvider(appComponentParam)))));

    this.provideViewProvider = DoubleCheck.provider(ListModule_ProvideViewFactory.create(listModuleParam));

    // Built from the cached interactor and view, so every presenter request on this component
    // shares one interactor and one view.
    this.providePresenterProvider =
        DoubleCheck.provider(ListModule_ProvidePresenterFactory.create(listModuleParam, listPresenterImplProvider = ListPresenterImpl_Factory.create(providesMapInteractorProvider, provideViewProvider)));

    // The adapter's translations repository comes through TranslationsRepositoryProvider, which is
    // asked once, because DoubleCheck keeps the first adapter.
    this.providesStationListAdapterProvider =
        DoubleCheck.provider(ListModule_ProvidesStationListAdapterFactory.create(
            listModuleParam,
            (this.translationsRepositoryProvider =
                new TranslationsRepositoryProvider(appComponentParam))));
  }

  @Override
  public void inject(BaseListFragment baseListFragment) {
    injectBaseListFragment(baseListFragment);
  }

  /**
   * Sets the three members in a fixed order and returns the same fragment it was given; because
   * presenter and adapter come from DoubleCheck providers, a second fragment injected by this
   * component gets the same instances as the first.
   */
  private BaseListFragment injectBaseListFragment(BaseListFragment instance) {
    // Read on each injection, with the same null check the provider classes below use.
    TranslationsRepository translationsRepository = appComponent.translationsrepository();
    if (translationsRepository == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable component method");
    }
    BaseListFragment_MembersInjector.injectTranslationsRepository(instance, translationsRepository);
    BaseListFragment_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    BaseListFragment_MembersInjector.injectStationListAdapter(instance, providesStationListAdapterProvider.get());
    return instance;
  }

  /**
   * Each setter rejects null at once and build() rejects a missing value, so the component never
   * starts with a null module or app component.
   */
  public static final class Builder {
    private ListModule listModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder listModule(ListModule listModuleParam) {
      this.listModule = Preconditions.checkNotNull(listModuleParam);
      return this;
    }

    public Builder appComponent(AppComponent appComponentParam) {
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    public ListComponent build() {
      // Throws IllegalStateException naming the class when its setter was not called.
      Preconditions.checkBuilderRequirement(listModule, ListModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerListComponent(listModule, appComponent);
    }
  }

  /**
   * Asks the app component for the filter repository on every get(), with no caching of its own; a
   * null result becomes a NullPointerException instead of reaching the interactor.
   */
  private static class FilterRepositoryProvider implements Provider<FilterRepository> {
    private final AppComponent appComponent;

    FilterRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FilterRepository get() {
      FilterRepository provided = appComponent.filterrepository();
      if (provided == null) {
        throw new NullPointerException(
            "Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Same pattern as FilterRepositoryProvider, for the location interactor.
   */
  private static class LocationInteractorProvider implements Provider<LocationInteractor> {
    private final AppComponent appComponent;

    LocationInteractorProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public LocationInteractor get() {
      LocationInteractor provided = appComponent.locationinteractor();
      if (provided == null) {
        throw new NullPointerException(
            "Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Same pattern as FilterRepositoryProvider, for the station repository.
   */
  private static class StationRepositoryProvider implements Provider<StationRepository> {
    private final AppComponent appComponent;

    StationRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public StationRepository get() {
      StationRepository provided = appComponent.stationrepository();
      if (provided == null) {
        throw new NullPointerException(
            "Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Same pattern as FilterRepositoryProvider, for the translations repository used by the adapter.
   */
  private static class TranslationsRepositoryProvider implements Provider<TranslationsRepository> {
    private final AppComponent appComponent;

    TranslationsRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public TranslationsRepository get() {
      TranslationsRepository provided = appComponent.translationsrepository();
      if (provided == null) {
        throw new NullPointerException(
            "Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }
}
