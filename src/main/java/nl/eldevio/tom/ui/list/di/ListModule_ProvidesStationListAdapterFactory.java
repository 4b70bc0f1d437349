/*
 * Builds a StationListAdapter by fetching a translations repository from the wrapped provider and
 * handing it to the module, which creates a new StationListAdapterImpl from it.
 */
package nl.eldevio.tom.ui.list.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.eldevio.tom.data.translations.TranslationsRepository;
import nl.eldevio.tom.ui.list.StationListAdapter;

public final class ListModule_ProvidesStationListAdapterFactory implements Provider<StationListAdapter> {
  private final ListModule module;

  private final Provider<TranslationsRepository> translationsRepositoryProvider;

  public ListModule_ProvidesStationListAdapterFactory(
      ListModule module,
      Provider<TranslationsRepository> translationsRepositoryProvider) {
    this.module = module;
    this.translationsRepositoryProvider = translationsRepositoryProvider;
  }

  @Override
  public StationListAdapter get() {
    // Each call creates a fresh adapter; in DaggerListComponent the DoubleCheck wrapper keeps the
    // first one, so the repository provider is asked only once per component.
    return providesStationListAdapter(module, translationsRepositoryProvider.get());
  }

  public static ListModule_ProvidesStationListAdapterFactory create(
      ListModule module,
      Provider<TranslationsRepository> translationsRepositoryProvider) {
    return new ListModule_ProvidesStationListAdapterFactory(
        module, translationsRepositoryProvider);
  }

  /**
   * The module's result is checked for null before it is returned, failing with a
   * NullPointerException that carries the message.
   */
  public static StationListAdapter providesStationListAdapter(
      ListModule instance, TranslationsRepository translationsRepository) {
    return Preconditions.checkNotNull(instance.providesStationListAdapter(translationsRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
