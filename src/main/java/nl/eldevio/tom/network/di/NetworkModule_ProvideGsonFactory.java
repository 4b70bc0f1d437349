/*
 * Adapts NetworkModule.provideGson to a Provider. Every get calls the module and nothing is
 * cached, so whether callers share one Gson depends on the module.
 */
package nl.eldevio.tom.network.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import com.google.gson.Gson;

/**
 * Hands out the module's shared Gson on every get.
 */
public final class NetworkModule_ProvideGsonFactory implements Provider<Gson> {
  private final NetworkModule module;

  public NetworkModule_ProvideGsonFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static NetworkModule_ProvideGsonFactory create(NetworkModule module) {
    return new NetworkModule_ProvideGsonFactory(module);
  }

  /**
   * A null Gson from the module raises a NullPointerException with the message below.
   */
  public static Gson provideGson(NetworkModule instance) {
    return Preconditions.checkNotNull(instance.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
