/*
 * Builds the objects for the opening-hours screen from an OpeningHoursModule and an AppComponent,
 * and fills the injected fields of an OpeningHoursActivity. Builder.build checks that both inputs
 * were given. The constructor keeps the AppComponent and calls initialize, which wires providers
 * in dependency order: view, API repository, interactor, presenter implementation, then presenter.
 * Each inject call asks the AppComponent again for translations and analytics, and takes the
 * presenter from its cached provider.
 */
package nl.eldevio.tom.ui.openingHours.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.eldevio.tom.app.Analytics;
import nl.eldevio.tom.app.di.AppComponent;
import nl.eldevio.tom.data.translations.TranslationsRepository;
import nl.eldevio.tom.network.ApiRepository;
import nl.eldevio.tom.ui.openingHours.OpeningHoursActivity;
import nl.eldevio.tom.ui.openingHours.OpeningHoursActivity_MembersInjector;
import nl.eldevio.tom.ui.openingHours.mvp.OpeningHoursInteractor;
import nl.eldevio.tom.ui.openingHours.mvp.OpeningHoursPresenter;
import nl.eldevio.tom.ui.openingHours.mvp.OpeningHoursPresenterImpl;
import nl.eldevio.tom.ui.openingHours.mvp.OpeningHoursPresenterImpl_Factory;
import nl.eldevio.tom.ui.openingHours.mvp.OpeningHoursView;

public final class DaggerOpeningHoursComponent implements OpeningHoursComponent {
  /**
   * This provider is not wrapped in DoubleCheck, so each get builds a new
   * OpeningHoursPresenterImpl; only the cache on providePresenterProvider keeps one presenter per
   * component.
   */
  private Provider<OpeningHoursPresenterImpl> openingHoursPresenterImplProvider;

  private Provider<ApiRepository> provideApiRepositoryProvider;

  private Provider<OpeningHoursPresenter> providePresenterProvider;

  private Provider<OpeningHoursView> provideViewProvider;

  private Provider<OpeningHoursInteractor> providesMapInteractorProvider;

  private final AppComponent appComponent;

  private DaggerOpeningHoursComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // DoubleCheck caches the first value it gets. So the view, interactor and presenter are each
    // made once per component instance and shared by every later get.
    this.provideViewProvider = DoubleCheck.provider(OpeningHoursModule_ProvideViewFactory.create(builder.openingHoursModule));
    // Wraps the AppComponent method as a Provider so the interactor factory can take it. It is not
    // cached, but it is only read when the cached interactor is first built.
    this.provideApiRepositoryProvider = new nl_eldevio_tom_app_di_AppComponent_provideApiRepository(builder.appComponent);
    this.providesMapInteractorProvider =
        DoubleCheck.provider(
            OpeningHoursModule_ProvidesMapInteractorFactory.create(builder.openingHoursModule, provideApiRepositoryProvider));
    // Order matters here: create stores the provider objects it is given, so provideViewProvider
    // and providesMapInteractorProvider must be assigned before this line, or the factory would
    // hold nulls.
    this.openingHoursPresenterImplProvider =
        OpeningHoursPresenterImpl_Factory.create(provideViewProvider, providesMapInteractorProvider);
    this.providePresenterProvider =
        DoubleCheck.provider(
            OpeningHoursModule_ProvidePresenterFactory.create(
                builder.openingHoursModule, openingHoursPresenterImplProvider));
  }

  @Override
  public void inject(OpeningHoursActivity openingHoursActivity) {
    injectOpeningHoursActivity(openingHoursActivity);
  }

  private OpeningHoursActivity injectOpeningHoursActivity(
      OpeningHoursActivity instance) {
    // checkNotNull throws NullPointerException with this message if the AppComponent returns null,
    // so a missing binding fails during injection and not later in the activity.
    TranslationsRepository translationsRepository =
        Preconditions.checkNotNull(
            appComponent.translationsrepository(),
            "Cannot return null from a non-@Nullable component method");
    OpeningHoursActivity_MembersInjector.injectTranslationRepository(
        instance, translationsRepository);
    Analytics analytics =
        Preconditions.checkNotNull(
            appComponent.analytics(), "Cannot return null from a non-@Nullable component method");
    OpeningHoursActivity_MembersInjector.injectAnalytics(instance, analytics);
    // Because providePresenterProvider caches, two activities injected through the same component
    // get the same presenter instance.
    OpeningHoursActivity_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  private static class nl_eldevio_tom_app_di_AppComponent_provideApiRepository
      implements Provider<ApiRepository> {
    private final AppComponent appComponent;

    nl_eldevio_tom_app_di_AppComponent_provideApiRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ApiRepository get() {
      return Preconditions.checkNotNull(
          appComponent.provideApiRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private OpeningHoursModule openingHoursModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder openingHoursModule(OpeningHoursModule openingHoursModule) {
      this.openingHoursModule = Preconditions.checkNotNull(openingHoursModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public OpeningHoursComponent build() {
      // The setters already reject null, so these checks only catch a setter that was never
      // called.
      if (openingHoursModule == null) {
        throw new IllegalStateException(OpeningHoursModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOpeningHoursComponent(this);
    }
  }
}
