/*
 * Provider that builds a TranslationRepositoryImpl from an ApiRepository provider. create wraps
 * that provider, and newInstance builds a repository directly from a given ApiRepository.
 */
package nl.eldevio.tom.data.translations;

import javax.inject.Provider;

import nl.eldevio.tom.network.ApiRepository;

public final class TranslationRepositoryImpl_Factory implements Provider<TranslationRepositoryImpl> {
    private final Provider<ApiRepository> apiRepositoryProvider;

    public TranslationRepositoryImpl_Factory(Provider<ApiRepository> apiRepositoryProvider) {
        this.apiRepositoryProvider = apiRepositoryProvider;
    }

    @Override
    public TranslationRepositoryImpl get() {
        // Each call asks the provider again and returns a new repository, so this factory caches
        // nothing.
        return newInstance(apiRepositoryProvider.get());
    }

    public static TranslationRepositoryImpl_Factory create(Provider<ApiRepository> apiRepositoryProvider) {
        return new TranslationRepositoryImpl_Factory(apiRepositoryProvider);
    }

    public static TranslationRepositoryImpl newInstance(ApiRepository apiRepository) {
        return new TranslationRepositoryImpl(apiRepository);
    }
}
