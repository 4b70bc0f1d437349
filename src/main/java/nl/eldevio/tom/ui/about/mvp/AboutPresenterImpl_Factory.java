/*
 * Creates AboutPresenterImpl instances for injection. Each get() asks the view provider for a view
 * and builds a new presenter around it, with no caching of its own.
 */
package nl.eldevio.tom.ui.about.mvp;

import javax.inject.Provider;

public final class AboutPresenterImpl_Factory implements Provider<AboutPresenterImpl> {
  private final Provider<AboutView> viewProvider;

  public AboutPresenterImpl_Factory(Provider<AboutView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public AboutPresenterImpl get() {
    return newInstance(viewProvider.get());
  }

  public static AboutPresenterImpl_Factory create(Provider<AboutView> viewProvider) {
    return new AboutPresenterImpl_Factory(viewProvider);
  }

  public static AboutPresenterImpl newInstance(AboutView view) {
    return new AboutPresenterImpl(view);
  }
}
