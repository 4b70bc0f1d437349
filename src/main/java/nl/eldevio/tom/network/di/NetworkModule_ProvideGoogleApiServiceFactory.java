/*
 * Provides GoogleApiService: get() pulls a Retrofit from the injected provider and passes it to
 * the module, which creates the service proxy. The static helper throws NullPointerException if
 * the module returns null.
 */
package nl.eldevio.tom.network.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.eldevio.tom.network.GoogleApiService;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideGoogleApiServiceFactory implements Provider<GoogleApiService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideGoogleApiServiceFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GoogleApiService get() {
    // The Retrofit is fetched from the provider on every call, and a new service proxy is created
    // each time unless the caller caches the result.
    return provideGoogleApiService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideGoogleApiServiceFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideGoogleApiServiceFactory(module, retrofitProvider);
  }

  public static GoogleApiService provideGoogleApiService(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideGoogleApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
