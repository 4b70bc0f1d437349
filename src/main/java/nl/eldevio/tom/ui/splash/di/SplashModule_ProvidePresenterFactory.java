/*
 * Adapts SplashModule.providePresenter into a Provider. Each get() obtains an implementation from
 * the wrapped provider, passes it through the module and rejects a null result. Caching is left to
 * whatever wraps this factory, such as DoubleCheck in the splash component.
 */
package nl.eldevio.tom.ui.splash.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.eldevio.tom.ui.splash.mvp.SplashPresenter;
import nl.eldevio.tom.ui.splash.mvp.SplashPresenterImpl;

public final class SplashModule_ProvidePresenterFactory implements Provider {
  private final SplashModule module;

  private final Provider<SplashPresenterImpl> presenterProvider;

  public SplashModule_ProvidePresenterFactory(
      SplashModule module, Provider<SplashPresenterImpl> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public SplashPresenter get() {
    return providePresenter(module, presenterProvider.get());
  }

  public static SplashModule_ProvidePresenterFactory create(
      SplashModule module, Provider<SplashPresenterImpl> presenterProvider) {
    return new SplashModule_ProvidePresenterFactory(module, presenterProvider);
  }

  /**
   * Static, so the module method can be called without a factory instance; a null return from the
   * module throws NullPointerException with the given message.
   */
  public static SplashPresenter providePresenter(
      SplashModule instance, SplashPresenterImpl presenter) {
    return Preconditions.checkNotNull(
        instance.providePresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
