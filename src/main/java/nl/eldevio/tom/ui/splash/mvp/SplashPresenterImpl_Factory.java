/*
 * Constructs SplashPresenterImpl from four repository providers. The constructor and create() only
 * store the providers, so none of them is called until get(). Each get() asks every provider for a
 * value again and builds a new presenter, so this class never reuses an instance. The static
 * newInstance performs the same construction from values that are already resolved.
 */
package nl.eldevio.tom.ui.splash.mvp;

import javax.inject.Provider;

import nl.eldevio.tom.data.filter.FilterRepository;
import nl.eldevio.tom.data.repositories.StationRepository;
import nl.eldevio.tom.data.translations.TranslationsRepository;
import nl.eldevio.tom.network.ApiRepository;

public final class SplashPresenterImpl_Factory implements Provider {
  private final Provider<ApiRepository> apiRepositoryProvider;

  private final Provider<TranslationsRepository> translationsRepositoryProvider;

  private final Provider<FilterRepository> filterRepositoryProvider;

  private final Provider<StationRepository> stationRepositoryProvider;

  public SplashPresenterImpl_Factory(
      Provider<ApiRepository> apiRepositoryProvider,
      Provider<TranslationsRepository> translationsRepositoryProvider,
      Provider<FilterRepository> filterRepositoryProvider,
      Provider<StationRepository> stationRepositoryProvider) {
    this.apiRepositoryProvider = apiRepositoryProvider;
    this.translationsRepositoryProvider = translationsRepositoryProvider;
    this.filterRepositoryProvider = filterRepositoryProvider;
    this.stationRepositoryProvider = stationRepositoryProvider;
  }

  /**
   * Providers are called in constructor-argument order: api, translations, filter, then station.
   * If one of them throws, the build is abandoned before any presenter exists.
   */
  @Override
  public SplashPresenterImpl get() {
    return new SplashPresenterImpl(
        apiRepositoryProvider.get(),
        translationsRepositoryProvider.get(),
        filterRepositoryProvider.get(),
        stationRepositoryProvider.get());
  }

  /**
   * Static creator used by the component. The stored references must be non-null by the time get()
   * runs, because a null provider fails only then, with NullPointerException.
   */
  public static SplashPresenterImpl_Factory create(
      Provider<ApiRepository> apiRepositoryProvider,
      Provider<TranslationsRepository> translationsRepositoryProvider,
      Provider<FilterRepository> filterRepositoryProvider,
      Provider<StationRepository> stationRepositoryProvider) {
    return new SplashPresenterImpl_Factory(
        apiRepositoryProvider,
        translationsRepositoryProvider,
        filterRepositoryProvider,
        stationRepositoryProvider);
  }

  /** Proxies {@link SplashPresenterImpl#SplashPresenterImpl(ApiRepository, TranslationsRepository, FilterRepository, StationRepository)}. */
  public static SplashPresenterImpl newInstance(
      ApiRepository apiRepository,
      TranslationsRepository translationsRepository,
      FilterRepository filterRepository,
      StationRepository stationRepository) {
    // Skips the providers entirely and uses the given repositories directly.
    return new SplashPresenterImpl(
      apiRepository, translationsRepository, filterRepository, stationRepository);
  }
}
