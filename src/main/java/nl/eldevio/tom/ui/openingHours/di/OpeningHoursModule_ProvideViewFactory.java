/*
 * Exposes OpeningHoursModule.provideView as a Provider and throws NullPointerException if the
 * module returns null. create builds the factory; the static method makes the same checked call on
 * a given module.
 */
package nl.eldevio.tom.ui.openingHours.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.eldevio.tom.ui.openingHours.mvp.OpeningHoursView;

public final class OpeningHoursModule_ProvideViewFactory
    implements Provider<OpeningHoursView> {
  private final OpeningHoursModule module;

  public OpeningHoursModule_ProvideViewFactory(OpeningHoursModule module) {
    this.module = module;
  }

  @Override
  public OpeningHoursView get() {
    // The module constructor accepts any view, so a module built with null makes get throw here
    // and not when the module is created.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OpeningHoursModule_ProvideViewFactory create(OpeningHoursModule module) {
    return new OpeningHoursModule_ProvideViewFactory(module);
  }

  public static OpeningHoursView provideView(OpeningHoursModule instance) {
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
