/*
 * Builds the About screen's object graph from an AboutModule and the app-wide AppComponent, and
 * injects it into a BaseAboutFragment. The builder requires both inputs. initialize chains the
 * view provider into the presenter-impl factory and then into the presenter provider. The view and
 * presenter providers are wrapped in DoubleCheck, so each object is created once per component.
 * inject sets the fragment's presenter from that cached provider and takes its translations
 * repository directly from the AppComponent.
 */
package nl.eldevio.tom.ui.about.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.eldevio.tom.app.di.AppComponent;
import nl.eldevio.tom.ui.about.BaseAboutFragment;
import nl.eldevio.tom.ui.about.BaseAboutFragment_MembersInjector;
import nl.eldevio.tom.ui.about.mvp.AboutPresenter;
import nl.eldevio.tom.ui.about.mvp.AboutPresenterImpl;
import nl.eldevio.tom.ui.about.mvp.AboutPresenterImpl_Factory;
import nl.eldevio.tom.ui.about.mvp.AboutView;

public final class DaggerAboutComponent implements AboutComponent {
    private final AppComponent appComponent;

    private Provider<AboutView> provideViewProvider;

    private Provider<AboutPresenter> providePresenterProvider;

    private Provider<AboutPresenterImpl> aboutPresenterImplProvider;

    private DaggerAboutComponent(AboutModule aboutModuleParam, AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
        initialize(aboutModuleParam, appComponentParam);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AboutModule aboutModuleParam, final AppComponent appComponentParam) {
        this.provideViewProvider =
                DoubleCheck.provider(AboutModule_ProvideViewFactory.create(aboutModuleParam));
        // Unscoped, so each get() would create a new impl, but the DoubleCheck around the
        // presenter provider calls it only once.
        this.aboutPresenterImplProvider = AboutPresenterImpl_Factory.create(provideViewProvider);
        this.providePresenterProvider = DoubleCheck.provider(
                AboutModule_ProvidePresenterFactory.create(aboutModuleParam,
                        aboutPresenterImplProvider));
    }

    @Override
    public void inject(BaseAboutFragment fragment) {
        injectBaseAboutFragment(fragment);
    }

    private BaseAboutFragment injectBaseAboutFragment(BaseAboutFragment instance) {
        BaseAboutFragment_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
        // Fetched from the app component on every injection, and a null repository throws instead
        // of being injected.
        BaseAboutFragment_MembersInjector.injectTranslationsRepository(instance,
                Preconditions.checkNotNull(appComponent.translationsrepository(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    public static final class Builder {
        private AboutModule aboutModule;

        private AppComponent appComponent;

        private Builder() {
        }

        public Builder aboutModule(AboutModule aboutModule) {
            this.aboutModule = Preconditions.checkNotNull(aboutModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Throws IllegalStateException if either aboutModule or appComponent was never set.
         */
        public AboutComponent build() {
            Preconditions.checkBuilderRequirement(aboutModule,
                AboutModule.class);
            Preconditions.checkBuilderRequirement(appComponent,
                AppComponent.class);
            return new DaggerAboutComponent(aboutModule, appComponent);
        }
    }
}
