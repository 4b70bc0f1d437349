/*
 * Provides the "authenticated" OkHttpClient by delegating to the module and rejecting a null
 * result with NullPointerException.
 */
package nl.eldevio.tom.network.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideAuthenticatedOkHttpClientFactory implements Provider<OkHttpClient> {
  private final NetworkModule module;

  public NetworkModule_ProvideAuthenticatedOkHttpClientFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    // Nothing is cached here: each call asks the module to build a new client, so any reuse must
    // come from whatever holds this provider.
    return provideAuthenticatedOkHttpClient(module);
  }

  public static NetworkModule_ProvideAuthenticatedOkHttpClientFactory create(NetworkModule module) {
    return new NetworkModule_ProvideAuthenticatedOkHttpClientFactory(module);
  }

  public static OkHttpClient provideAuthenticatedOkHttpClient(NetworkModule instance) {
    return Preconditions.checkNotNull(instance.provideAuthenticatedOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
