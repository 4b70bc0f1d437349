/*
 * Supplies the "apiAppName" string by calling the module's method on each get(); the static helper
 * wraps that call in a null check, so a null name given to the module's constructor throws
 * NullPointerException here.
 */
package nl.eldevio.tom.network.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideApiAppNameFactory implements Provider<String> {
  private final NetworkModule module;

  public NetworkModule_ProvideApiAppNameFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideApiAppName(module);
  }

  public static NetworkModule_ProvideApiAppNameFactory create(NetworkModule module) {
    return new NetworkModule_ProvideApiAppNameFactory(module);
  }

  public static String provideApiAppName(NetworkModule instance) {
    return Preconditions.checkNotNull(instance.provideApiAppName(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
