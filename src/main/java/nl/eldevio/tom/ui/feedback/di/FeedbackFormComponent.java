/*
 * Dagger component for the feedback screen, combining AppComponent's exposed bindings with
 * FeedbackFormModule to inject FeedbackFormActivity.
 */
package nl.eldevio.tom.ui.feedback.di;

import dagger.Component;
import nl.eldevio.tom.app.di.AppComponent;
import nl.eldevio.tom.ui.feedback.FeedbackFormActivity;

@Component(
        dependencies = AppComponent.class,
        modules = {FeedbackFormModule.class}
)
public interface FeedbackFormComponent {

    void inject(FeedbackFormActivity activity);
}
