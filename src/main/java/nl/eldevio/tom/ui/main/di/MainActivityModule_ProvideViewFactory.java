/*
 * Provider that reads the MainView from a MainActivityModule and throws NullPointerException when
 * the module holds null. DaggerMainActivityComponent wraps the instance from create in
 * DoubleCheck, so get runs once per component.
 */
package nl.eldevio.tom.ui.main.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.eldevio.tom.ui.main.mvp.MainView;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class MainActivityModule_ProvideViewFactory implements Provider<MainView> {
  private final MainActivityModule module;

  public MainActivityModule_ProvideViewFactory(MainActivityModule module) {
    this.module = module;
  }

  @Override
  public MainView get() {
    // Each direct call re-reads the module; any caching comes only from the wrapper.
    return provideView(module);
  }

  public static MainActivityModule_ProvideViewFactory create(MainActivityModule module) {
    return new MainActivityModule_ProvideViewFactory(module);
  }

  public static MainView provideView(MainActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
