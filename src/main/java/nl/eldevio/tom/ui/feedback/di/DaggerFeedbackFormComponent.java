/*
 * Builds the feedback screen's object graph and injects it into a FeedbackFormActivity. The
 * Builder requires both a FeedbackFormModule and an AppComponent, then the constructor calls
 * initialize once to wire the Provider chain view → interactor → presenter. The view, interactor
 * and presenter providers are wrapped in DoubleCheck, so each object is built at most once per
 * component instance and then reused. The ApiRepository is fetched from AppComponent through a
 * small adapter. inject then hands the activity its translations repository, analytics and
 * presenter.
 */
package nl.eldevio.tom.ui.feedback.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.eldevio.tom.app.Analytics;
import nl.eldevio.tom.app.di.AppComponent;
import nl.eldevio.tom.data.translations.TranslationsRepository;
import nl.eldevio.tom.network.ApiRepository;
import nl.eldevio.tom.ui.feedback.FeedbackFormActivity;
import nl.eldevio.tom.ui.feedback.FeedbackFormActivity_MembersInjector;
import nl.eldevio.tom.ui.feedback.mvp.FeedbackFormInteractor;
import nl.eldevio.tom.ui.feedback.mvp.FeedbackFormPresenter;
import nl.eldevio.tom.ui.feedback.mvp.FeedbackFormPresenterImpl;
import nl.eldevio.tom.ui.feedback.mvp.FeedbackFormPresenterImpl_Factory;
import nl.eldevio.tom.ui.feedback.mvp.FeedbackFormView;

public final class DaggerFeedbackFormComponent implements FeedbackFormComponent {
  private Provider<ApiRepository> provideApiRepositoryProvider;

  private Provider<FeedbackFormPresenterImpl> feedbackFormPresenterImplProvider;

  private Provider<FeedbackFormView> provideViewProvider;

  private Provider<FeedbackFormInteractor> providesMapInteractorProvider;

  private Provider<FeedbackFormPresenter> providePresenterProvider;

  private final AppComponent appComponent;

  private DaggerFeedbackFormComponent(FeedbackFormModule feedbackFormModule, AppComponent appComponent) {
    this.appComponent = appComponent;
    initialize(feedbackFormModule, appComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final FeedbackFormModule feedbackFormModule, final AppComponent appComponent) {
    this.provideViewProvider = DoubleCheck.provider(FeedbackFormModule_ProvideViewFactory
        .create(feedbackFormModule));
    this.provideApiRepositoryProvider = new nl_eldevio_tom_app_di_AppComponent_provideApiRepository(appComponent);
    this.providesMapInteractorProvider = DoubleCheck.provider(FeedbackFormModule_ProvidesMapInteractorFactory
        .create(feedbackFormModule, provideApiRepositoryProvider));
    // This factory is unscoped and builds a new presenter on every get, but it is only reached
    // through the DoubleCheck wrapper below, so the component still hands out a single presenter.
    this.feedbackFormPresenterImplProvider = FeedbackFormPresenterImpl_Factory.create(provideViewProvider, providesMapInteractorProvider);
    this.providePresenterProvider = DoubleCheck.provider(FeedbackFormModule_ProvidePresenterFactory
        .create(feedbackFormModule, feedbackFormPresenterImplProvider));
  }

  @Override
  public void inject(FeedbackFormActivity activity) {
    injectFeedbackFormActivity(activity);
  }

  private FeedbackFormActivity injectFeedbackFormActivity(FeedbackFormActivity instance) {
    // Translations and analytics are read from appComponent on every inject and are not cached
    // here. A null return throws NullPointerException with this message.
    FeedbackFormActivity_MembersInjector.injectTranslationsRepository(instance, Preconditions.checkNotNull(appComponent.translationsrepository(), "Cannot return null from a non-@Nullable component method"));
    FeedbackFormActivity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(appComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
    // The presenter provider is memoized, so injecting the same component twice gives both
    // activities the same presenter.
    FeedbackFormActivity_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  /**
   * Adapts AppComponent.provideApiRepository to a Provider, so the repository is only asked for
   * when get runs. A null result is rejected.
   */
  private static class nl_eldevio_tom_app_di_AppComponent_provideApiRepository implements Provider<ApiRepository> {
    private final AppComponent appComponent;

    nl_eldevio_tom_app_di_AppComponent_provideApiRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ApiRepository get() {
      return Preconditions.checkNotNull(appComponent.provideApiRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Each setter rejects null at once. build then requires that both setters were called.
   */
  public static final class Builder {
    private FeedbackFormModule feedbackFormModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder feedbackFormModule(FeedbackFormModule feedbackFormModule) {
      this.feedbackFormModule = Preconditions.checkNotNull(feedbackFormModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * For example, builder().appComponent(c).build() with no module throws IllegalStateException
     * naming FeedbackFormModule before any wiring happens.
     */
    public FeedbackFormComponent build() {
      if (feedbackFormModule == null) {
        throw new IllegalStateException(FeedbackFormModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFeedbackFormComponent(feedbackFormModule, appComponent);
    }
  }
}
