/*
 * Supplies the "mapsApiKey" string on each get() by calling the module; a null key passed to the
 * module's constructor throws NullPointerException here instead of being injected.
 */
package nl.eldevio.tom.network.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideMapsApiKeyFactory implements Provider<String> {
  private final NetworkModule module;

  public NetworkModule_ProvideMapsApiKeyFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideMapsApiKey(module);
  }

  public static NetworkModule_ProvideMapsApiKeyFactory create(NetworkModule module) {
    return new NetworkModule_ProvideMapsApiKeyFactory(module);
  }

  public static String provideMapsApiKey(NetworkModule instance) {
    return Preconditions.checkNotNull(instance.provideMapsApiKey(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
