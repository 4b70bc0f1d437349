/*
 * Adapts HomeModule.provideInteractor into a Provider. The constructor stores the module and two
 * repository providers. Each get pulls one HomeRepository and one FilterRepository and passes them
 * through the static provideInteractor, which rejects a null result.
 */
package nl.eldevio.tom.ui.home.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.eldevio.tom.data.filter.FilterRepository;
import nl.eldevio.tom.data.statistics.HomeRepository;
import nl.eldevio.tom.ui.home.HomeInteractor;

public final class HomeModule_ProvideInteractorFactory implements Provider {
    private final HomeModule module;

    private final Provider<HomeRepository> homeRepositoryProvider;

    private final Provider<FilterRepository> filterRepositoryProvider;

    public HomeModule_ProvideInteractorFactory(
            HomeModule module,
            Provider<HomeRepository> homeRepositoryProvider,
            Provider<FilterRepository> filterRepositoryProvider) {
        this.module = module;
        this.homeRepositoryProvider = homeRepositoryProvider;
        this.filterRepositoryProvider = filterRepositoryProvider;
    }

    /**
     * Every call fetches the repositories again and builds a new interactor. Reuse only comes from
     * a caller such as DoubleCheck wrapping this factory.
     */
    @Override
    public HomeInteractor get() {
        return provideInteractor(
                module,
                homeRepositoryProvider.get(),
                filterRepositoryProvider.get());
    }

    /**
     * Only forwards to the constructor; it does not check its arguments, so a null provider fails
     * later, at get.
     */
    public static HomeModule_ProvideInteractorFactory create(
            HomeModule module,
            Provider<HomeRepository> homeRepositoryProvider,
            Provider<FilterRepository> filterRepositoryProvider) {
        return new HomeModule_ProvideInteractorFactory(
                module,
                homeRepositoryProvider,
                filterRepositoryProvider);
    }

    /**
     * If the module returns null, checkNotNull throws a NullPointerException carrying the message,
     * instead of passing null on to the presenter.
     */
    public static HomeInteractor provideInteractor(
            HomeModule instance,
            HomeRepository homeRepository,
            FilterRepository filterRepository) {
        return Preconditions.checkNotNull(
                instance.provideInteractor(homeRepository, filterRepository),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
