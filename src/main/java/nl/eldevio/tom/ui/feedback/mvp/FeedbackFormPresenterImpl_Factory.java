/*
 * Creates FeedbackFormPresenterImpl instances from view and interactor providers. Each get asks
 * both providers again and builds a new presenter, holding no cache of its own, so any sharing
 * depends on how it and its providers are wrapped. newInstance is the direct constructor route
 * without Providers.
 */
package nl.eldevio.tom.ui.feedback.mvp;

import javax.inject.Provider;

public final class FeedbackFormPresenterImpl_Factory implements Provider<FeedbackFormPresenterImpl> {
  private final Provider<FeedbackFormView> viewProvider;

  private final Provider<FeedbackFormInteractor> feedbackFormInteractorProvider;

  public FeedbackFormPresenterImpl_Factory(Provider<FeedbackFormView> viewProvider,
      Provider<FeedbackFormInteractor> feedbackFormInteractorProvider) {
    this.viewProvider = viewProvider;
    this.feedbackFormInteractorProvider = feedbackFormInteractorProvider;
  }

  @Override
  public FeedbackFormPresenterImpl get() {
    // Whether the view and interactor are shared depends on the providers passed in; in the
    // component both are DoubleCheck-wrapped and return the same objects.
    return newInstance(viewProvider.get(), feedbackFormInteractorProvider.get());
  }

  public static FeedbackFormPresenterImpl_Factory create(
      Provider<FeedbackFormView> viewProvider,
      Provider<FeedbackFormInteractor> feedbackFormInteractorProvider) {
    return new FeedbackFormPresenterImpl_Factory(viewProvider, feedbackFormInteractorProvider);
  }

  public static FeedbackFormPresenterImpl newInstance(FeedbackFormView view,
      FeedbackFormInteractor feedbackFormInteractor) {
    return new FeedbackFormPresenterImpl(view, feedbackFormInteractor);
  }
}
