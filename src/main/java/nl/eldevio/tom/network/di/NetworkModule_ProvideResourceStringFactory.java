/*
 * Supplies the "resourceString" value on each get() by calling the module; the static helper
 * rejects a null value with NullPointerException, so that string must be non-null.
 */
package nl.eldevio.tom.network.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideResourceStringFactory implements Provider<String> {
  private final NetworkModule module;

  public NetworkModule_ProvideResourceStringFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideResourceString(module);
  }

  public static NetworkModule_ProvideResourceStringFactory create(NetworkModule module) {
    return new NetworkModule_ProvideResourceStringFactory(module);
  }

  public static String provideResourceString(NetworkModule instance) {
    return Preconditions.checkNotNull(instance.provideResourceString(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
