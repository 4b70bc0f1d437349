/*
 * Callbacks the presenter uses to report send results and validation errors.
 */
package nl.eldevio.tom.ui.feedback.mvp;

public interface FeedbackFormView {

    void onFeedbackSend(Boolean success);

    void showEmptySubjectError();

    void showEmptyReactionError();
}
