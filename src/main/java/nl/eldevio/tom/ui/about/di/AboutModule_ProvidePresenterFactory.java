/*
 * Adapts AboutModule.providePresenter to a Provider. Each get() pulls an AboutPresenterImpl from
 * the wrapped provider and passes it through the module. A null result is rejected by
 * Preconditions.checkNotNull, which throws a NullPointerException.
 */
package nl.eldevio.tom.ui.about.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.eldevio.tom.ui.about.mvp.AboutPresenter;
import nl.eldevio.tom.ui.about.mvp.AboutPresenterImpl;

public final class AboutModule_ProvidePresenterFactory implements Provider<AboutPresenter> {
  private final AboutModule module;

  private final Provider<AboutPresenterImpl> presenterProvider;

  public AboutModule_ProvidePresenterFactory(AboutModule module,
      Provider<AboutPresenterImpl> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public AboutPresenter get() {
    // No caching happens here. DaggerAboutComponent wraps this factory in DoubleCheck, so the
    // presenter is built once per component.
    return providePresenter(module, presenterProvider.get());
  }

  public static AboutModule_ProvidePresenterFactory create(AboutModule module,
      Provider<AboutPresenterImpl> presenterProvider) {
    return new AboutModule_ProvidePresenterFactory(module, presenterProvider);
  }

  public static AboutPresenter providePresenter(AboutModule instance, AboutPresenterImpl presenter) {
    return Preconditions.checkNotNull(instance.providePresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
