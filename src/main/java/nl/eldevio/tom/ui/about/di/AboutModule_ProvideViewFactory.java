/*
 * Wraps AboutModule.provideView as a Provider, so get() returns the view the module was
 * constructed with.
 */
package nl.eldevio.tom.ui.about.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.eldevio.tom.ui.about.mvp.AboutView;

public final class AboutModule_ProvideViewFactory implements Provider<AboutView> {
  private final AboutModule module;

  public AboutModule_ProvideViewFactory(AboutModule module) {
    this.module = module;
  }

  @Override
  public AboutView get() {
    return provideView(module);
  }

  public static AboutModule_ProvideViewFactory create(AboutModule module) {
    return new AboutModule_ProvideViewFactory(module);
  }

  /**
   * The null check runs on each call, so a module built with a null view fails here rather than in
   * its constructor.
   */
  public static AboutView provideView(AboutModule instance) {
    return Preconditions.checkNotNull(instance.provideView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
