/*
 * Adapts OpeningHoursModule.providePresenter to a Provider: get pulls an OpeningHoursPresenterImpl
 * from the given provider, passes it through the module method and rejects a null result. The
 * static create builds the factory. The static providePresenter makes the same checked call with
 * an implementation already in hand.
 */
package nl.eldevio.tom.ui.openingHours.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.eldevio.tom.ui.openingHours.mvp.OpeningHoursPresenter;
import nl.eldevio.tom.ui.openingHours.mvp.OpeningHoursPresenterImpl;

public final class OpeningHoursModule_ProvidePresenterFactory
    implements Provider<OpeningHoursPresenter> {
  private final OpeningHoursModule module;

  private final Provider<OpeningHoursPresenterImpl> presenterProvider;

  public OpeningHoursModule_ProvidePresenterFactory(
      OpeningHoursModule module, Provider<OpeningHoursPresenterImpl> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public OpeningHoursPresenter get() {
    // presenterProvider.get runs on every call, and this factory caches nothing. Any reuse comes
    // from how the caller wraps it, as DaggerOpeningHoursComponent does with DoubleCheck.
    return Preconditions.checkNotNull(
        module.providePresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OpeningHoursModule_ProvidePresenterFactory create(
      OpeningHoursModule module, Provider<OpeningHoursPresenterImpl> presenterProvider) {
    return new OpeningHoursModule_ProvidePresenterFactory(module, presenterProvider);
  }

  public static OpeningHoursPresenter providePresenter(
      OpeningHoursModule instance, OpeningHoursPresenterImpl presenter) {
    return Preconditions.checkNotNull(
        instance.providePresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
