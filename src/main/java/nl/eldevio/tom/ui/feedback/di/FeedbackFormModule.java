/*
 * Supplies the feedback screen's bindings: the view given at construction, an interactor built
 * over the ApiRepository, and the presenter interface bound to its injected implementation.
 */
package nl.eldevio.tom.ui.feedback.di;

import dagger.Module;
import dagger.Provides;
import nl.eldevio.tom.network.ApiRepository;
import nl.eldevio.tom.ui.feedback.mvp.FeedbackFormInteractor;
import nl.eldevio.tom.ui.feedback.mvp.FeedbackFormPresenter;
import nl.eldevio.tom.ui.feedback.mvp.FeedbackFormPresenterImpl;
import nl.eldevio.tom.ui.feedback.mvp.FeedbackFormView;

@Module
public class FeedbackFormModule {

    /**
     * Returned unchanged on every provideView call; a null view fails at provision time in the
     * factory's null check.
     */
    private final FeedbackFormView view;

    public FeedbackFormModule(FeedbackFormView view) {
        this.view = view;
    }

    @Provides public FeedbackFormView provideView(){
        return view;
    }

    /**
     * Builds a new interactor on every call; reuse comes only from caching in the component.
     */
    @Provides
    public FeedbackFormInteractor providesMapInteractor(ApiRepository apiRepository){
        return new FeedbackFormInteractor(apiRepository);
    }


    @Provides
    public FeedbackFormPresenter providePresenter(FeedbackFormPresenterImpl presenter) {
        return presenter;
    }
}
