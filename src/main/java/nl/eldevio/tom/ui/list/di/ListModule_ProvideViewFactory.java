/*
 * Supplies the ListView held by a ListModule, checking it for null on each get().
 */
package nl.eldevio.tom.ui.list.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.eldevio.tom.ui.list.mpv.ListView;

public final class ListModule_ProvideViewFactory implements Provider<ListView>{
  private final ListModule module;

  public ListModule_ProvideViewFactory(ListModule module) {
    this.module = module;
  }

  @Override
  public ListView get() {
    return provideView(module);
  }

  public static ListModule_ProvideViewFactory create(ListModule module) {
    return new ListModule_ProvideViewFactory(module);
  }

  /**
   * A view passed to ListModule as null fails here, at first request, not when the module is
   * constructed.
   */
  public static ListView provideView(ListModule instance) {
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
