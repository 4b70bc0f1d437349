/*
 * Adapts FeedbackFormModule.provideView to a Provider. Each get returns the module's stored view
 * and throws NullPointerException if the module holds null.
 */
package nl.eldevio.tom.ui.feedback.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.eldevio.tom.ui.feedback.mvp.FeedbackFormView;

public final class FeedbackFormModule_ProvideViewFactory implements Provider<FeedbackFormView> {
  private final FeedbackFormModule module;

  public FeedbackFormModule_ProvideViewFactory(FeedbackFormModule module) {
    this.module = module;
  }

  @Override
  public FeedbackFormView get() {
    return provideView(module);
  }

  public static FeedbackFormModule_ProvideViewFactory create(FeedbackFormModule module) {
    return new FeedbackFormModule_ProvideViewFactory(module);
  }

  public static FeedbackFormView provideView(FeedbackFormModule instance) {
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
