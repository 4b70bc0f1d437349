/*
 * Supplies a ListPresenter by getting a ListPresenterImpl from the wrapped provider and passing it
 * through the module's providePresenter binding, which returns it unchanged; there is no caching
 * at this level.
 */
package nl.eldevio.tom.ui.list.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.eldevio.tom.ui.list.mpv.ListPresenter;
import nl.eldevio.tom.ui.list.mvp.ListPresenterImpl;

public final class ListModule_ProvidePresenterFactory implements Provider<ListPresenter>{
  private final ListModule module;

  private final Provider<ListPresenterImpl> presenterProvider;

  public ListModule_ProvidePresenterFactory(
      ListModule module, Provider<ListPresenterImpl> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ListPresenter get() {
    return providePresenter(module, presenterProvider.get());
  }

  public static ListModule_ProvidePresenterFactory create(
      ListModule module, Provider<ListPresenterImpl> presenterProvider) {
    return new ListModule_ProvidePresenterFactory(module, presenterProvider);
  }

  /**
   * Throws NullPointerException with the given message when the binding returns null; being
   * static, it can be called without a factory instance.
   */
  public static ListPresenter providePresenter(
      ListModule instance, ListPresenterImpl presenter) {
    return Preconditions.checkNotNull(instance.providePresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
