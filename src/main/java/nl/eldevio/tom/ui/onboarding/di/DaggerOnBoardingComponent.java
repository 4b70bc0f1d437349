/*
 * Builds the dependency graph for the onboarding screen and fills the fields of an
 * OnBoardingActivity. A caller gets a Builder, supplies both an OnBoardingModule and an
 * AppComponent, and calls build. inject then gives the activity three things: a presenter made
 * through the module's factory, and the translations repository and analytics object taken from
 * the app component. The component keeps no state beyond those two references.
 */
package nl.eldevio.tom.ui.onboarding.di;

import dagger.internal.Preconditions;

import nl.eldevio.tom.app.Analytics;
import nl.eldevio.tom.app.di.AppComponent;
import nl.eldevio.tom.data.translations.TranslationsRepository;
import nl.eldevio.tom.ui.onboarding.OnBoardingActivity;
import nl.eldevio.tom.ui.onboarding.OnBoardingActivity_MembersInjector;
import nl.eldevio.tom.ui.onboarding.mvp.OnBoardingPresenter;
import nl.eldevio.tom.ui.onboarding.mvp.OnBoardingPresenterImpl;

public final class DaggerOnBoardingComponent implements OnBoardingComponent {
  private final OnBoardingModule onBoardingModule;

  private final AppComponent appComponent;

  private DaggerOnBoardingComponent(OnBoardingModule onBoardingModuleParam,
      AppComponent appComponentParam) {
    this.onBoardingModule = onBoardingModuleParam;
    this.appComponent = appComponentParam;

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Makes a new OnBoardingPresenterImpl on every call and passes it through the module factory, so
   * each injected activity gets its own presenter instance.
   */
  private OnBoardingPresenter onBoardingPresenter() {
    return OnBoardingModule_ProvidePresenterFactory.providePresenter(onBoardingModule, new OnBoardingPresenterImpl());
  }

  @Override
  public void inject(OnBoardingActivity onBoardingActivity) {
    injectOnBoardingActivity(onBoardingActivity);
  }

  private OnBoardingActivity injectOnBoardingActivity(OnBoardingActivity instance) {
    OnBoardingActivity_MembersInjector.injectPresenter(instance, onBoardingPresenter());
    // Both app-level objects must be non-null; a null from the app component fails here with a
    // NullPointerException that carries the quoted message.
    OnBoardingActivity_MembersInjector.injectTranslationsRepository(instance, Preconditions.checkNotNull(appComponent.translationsrepository(), "Cannot return null from a non-@Nullable component method"));
    OnBoardingActivity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(appComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private OnBoardingModule onBoardingModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder onBoardingModule(OnBoardingModule onBoardingModule) {
      this.onBoardingModule = Preconditions.checkNotNull(onBoardingModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws an exception naming the missing class if either setter was skipped; the setters
     * already reject null arguments.
     */
    public OnBoardingComponent build() {
      Preconditions.checkBuilderRequirement(onBoardingModule, OnBoardingModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerOnBoardingComponent(onBoardingModule, appComponent);
    }
  }
}
