/*
 * Adapts AppModule.provideAnalytics to a Provider. The module constructs an Analytics on every
 * call and nothing is cached here, so each get returns a new instance.
 */
package nl.eldevio.tom.app.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.eldevio.tom.app.Analytics;

/**
 * Hands out the AppModule's Analytics binding.
 */
public final class AppModule_ProvideAnalyticsFactory implements Provider<Analytics> {
    private final AppModule module;

    public AppModule_ProvideAnalyticsFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Analytics get() {
        return provideAnalytics(module);
    }

    public static AppModule_ProvideAnalyticsFactory create(AppModule module) {
        return new AppModule_ProvideAnalyticsFactory(module);
    }

    /**
     * This static form runs the binding without a factory instance. A null from the module raises
     * a NullPointerException carrying the message.
     */
    public static Analytics provideAnalytics(AppModule instance) {
        return Preconditions.checkNotNull(instance.provideAnalytics(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
