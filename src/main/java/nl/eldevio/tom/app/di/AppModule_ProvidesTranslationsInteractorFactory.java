/*
 * Supplies a TranslationsRepository for the dependency graph: each get call pulls a
 * TranslationRepositoryImpl from the wrapped provider, passes it through the module's
 * providesTranslationsInteractor method and hands that same instance back as the repository.
 */
package nl.eldevio.tom.app.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.eldevio.tom.data.translations.TranslationRepositoryImpl;
import nl.eldevio.tom.data.translations.TranslationsRepository;

public final class AppModule_ProvidesTranslationsInteractorFactory implements Provider {
    private final AppModule module;

    /**
     * Gives the concrete repository on each get; in DaggerAppComponent this is a DoubleCheck
     * provider, so it is the same cached instance every time.
     */
    private final Provider<TranslationRepositoryImpl> translationInteractorProvider;

    public AppModule_ProvidesTranslationsInteractorFactory(AppModule module, Provider<TranslationRepositoryImpl> translationInteractorProvider) {
        this.module = module;
        this.translationInteractorProvider = translationInteractorProvider;
    }

    @Override
    public TranslationsRepository get() {
        return providesTranslationsInteractor(this.module, this.translationInteractorProvider.get());
    }

    public static AppModule_ProvidesTranslationsInteractorFactory create(AppModule module, Provider<TranslationRepositoryImpl> translationInteractorProvider) {
        return new AppModule_ProvidesTranslationsInteractorFactory(module, translationInteractorProvider);
    }

    /**
     * The module method is called but its return value is dropped, and the argument itself is
     * returned, so a null from the inner provider fails the check with the given message.
     */
    public static TranslationsRepository providesTranslationsInteractor(AppModule instance, TranslationRepositoryImpl translationInteractor) {
        instance.providesTranslationsInteractor(translationInteractor);
        Preconditions.checkNotNull(translationInteractor, "Cannot return null from a non-@Nullable @Provides method");
        return translationInteractor;
    }
}
