/*
 * Adapts HomeModule.providePresenter into a Provider. Each get asks the interactor provider for an
 * interactor and routes it through the static providePresenter, which rejects a null presenter.
 */
package nl.eldevio.tom.ui.home.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.eldevio.tom.ui.home.HomeInteractor;
import nl.eldevio.tom.ui.home.mvp.HomePresenter;

public final class HomeModule_ProvidePresenterFactory implements Provider {
    private final HomeModule module;

    private final Provider<HomeInteractor> interactorProvider;

    public HomeModule_ProvidePresenterFactory(
            HomeModule module,
            Provider<HomeInteractor> interactorProvider) {
        this.module = module;
        this.interactorProvider = interactorProvider;
    }

    /**
     * Whether the interactor is shared depends on the provider given to create; the component
     * passes a DoubleCheck-wrapped one.
     */
    @Override
    public HomePresenter get() {
        return providePresenter(module, interactorProvider.get());
    }

    public static HomeModule_ProvidePresenterFactory create(
            HomeModule module,
            Provider<HomeInteractor> interactorProvider) {
        return new HomeModule_ProvidePresenterFactory(module, interactorProvider);
    }

    /**
     * A null return from the module throws a NullPointerException with the message here.
     */
    public static HomePresenter providePresenter(HomeModule instance, HomeInteractor interactor) {
        return Preconditions.checkNotNull(
                instance.providePresenter(interactor),
                "Cannot return null from a non-@Nullable @Provides method");
    }

}
