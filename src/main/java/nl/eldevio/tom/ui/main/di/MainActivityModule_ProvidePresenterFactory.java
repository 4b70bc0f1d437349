/*
 * Provider for MainActivityPresenter that delegates to MainActivityModule.providePresenter.
 * DaggerMainActivityComponent calls only the static providePresenter, passing a presenter it has
 * just built. The get path instead resolves the impl from the stored provider on every call.
 */
package nl.eldevio.tom.ui.main.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.eldevio.tom.ui.main.mvp.MainActivityPresenter;
import nl.eldevio.tom.ui.main.mvp.MainActivityPresenterImpl;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class MainActivityModule_ProvidePresenterFactory implements Provider<MainActivityPresenter> {
  private final MainActivityModule instance;

  private final Provider<MainActivityPresenterImpl> presenterImpl;

  public MainActivityModule_ProvidePresenterFactory(MainActivityModule instance,
      Provider<MainActivityPresenterImpl> presenterImpl) {
    this.instance = instance;
    this.presenterImpl = presenterImpl;
  }

  public static MainActivityPresenter providePresenter(MainActivityModule instance,
      MainActivityPresenterImpl presenterImpl) {
    // A null from the module throws NullPointerException here, so null never reaches the activity.
    return Preconditions.checkNotNull(instance.providePresenter(presenterImpl), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MainActivityPresenter get() {
    return providePresenter(instance, presenterImpl.get());
  }
}
