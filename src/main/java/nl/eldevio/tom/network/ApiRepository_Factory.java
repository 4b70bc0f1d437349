/*
 * Provides ApiRepository instances. get() creates a repository with the no-argument constructor,
 * then assigns its five fields through ApiRepository_MembersInjector, drawing a fresh value from
 * each provider on every call. create wraps the five providers in a factory. newInstance returns a
 * repository whose fields stay null until they are injected.
 */
package nl.eldevio.tom.network;

import javax.inject.Provider;

public final class ApiRepository_Factory implements Provider<ApiRepository> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<GoogleApiService> googleApiServiceProvider;

  private final Provider<String> apiAppNameProvider;

  private final Provider<String> mapsApiKeyProvider;

  private final Provider<String> resourceStringProvider;

  public ApiRepository_Factory(
      Provider<ApiService> apiServiceProvider,
      Provider<GoogleApiService> googleApiServiceProvider,
      Provider<String> apiAppNameProvider,
      Provider<String> mapsApiKeyProvider,
      Provider<String> resourceStringProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.googleApiServiceProvider = googleApiServiceProvider;
    this.apiAppNameProvider = apiAppNameProvider;
    this.mapsApiKeyProvider = mapsApiKeyProvider;
    this.resourceStringProvider = resourceStringProvider;
  }

  @Override
  public ApiRepository get() {
    ApiRepository instance = newInstance();
    ApiRepository_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    ApiRepository_MembersInjector.injectGoogleApiService(instance, googleApiServiceProvider.get());
    ApiRepository_MembersInjector.injectApiAppName(instance, apiAppNameProvider.get());
    ApiRepository_MembersInjector.injectMapsApiKey(instance, mapsApiKeyProvider.get());
    ApiRepository_MembersInjector.injectResourceString(instance, resourceStringProvider.get());
    return instance;
  }

  public static ApiRepository_Factory create(
      Provider<ApiService> apiServiceProvider,
      Provider<GoogleApiService> googleApiServiceProvider,
      Provider<String> apiAppNameProvider,
      Provider<String> mapsApiKeyProvider,
      Provider<String> resourceStringProvider) {
    return new ApiRepository_Factory(apiServiceProvider, googleApiServiceProvider, apiAppNameProvider, mapsApiKeyProvider, resourceStringProvider);
  }

  /**
   * The repository returned here has no dependencies set; calling its methods before injection
   * fails on the null fields.
   */
  public static ApiRepository newInstance() {
    return new ApiRepository();
  }
}
