/*
 * Validates feedback form input, posts it through the interactor and reports the outcome to the
 * view. A waitingForResponse flag drops repeat sends while a post is pending. The flag is set just
 * before subscribing and cleared in renderResponseBody on success, error or null input. The
 * station id sent is whatever setStationId last stored, or null if it was never called.
 */
package nl.eldevio.tom.ui.feedback.mvp;

import javax.inject.Inject;

import rx.functions.Action1;

public class FeedbackFormPresenterImpl implements FeedbackFormPresenter{
    private String stationId;
    private FeedbackFormView view;
    private boolean waitingForResponse;
    private FeedbackFormInteractor feedbackFormInteractor;

    @Inject
    public FeedbackFormPresenterImpl(FeedbackFormView view,
                                     FeedbackFormInteractor feedbackFormInteractor){
        this.view = view;
        this.feedbackFormInteractor = feedbackFormInteractor;
    }

    @Override
    public void sendFeedback(String email, String name, String subject, String reaction) {
        // Any null field is reported to the view as a failed send rather than as a specific field
        // error.
        if(subject == null || reaction == null || email == null || name == null){
            renderResponseBody(false);
            return;
        }

        // Subject is checked before reaction, so when both are empty only the subject error is
        // shown.
        if(subject.isEmpty()){
            view.showEmptySubjectError();
            return;
        }
        if(reaction.isEmpty()){
            view.showEmptyReactionError();
            return;
        }
        // Checked after validation, so invalid input still shows its errors while a post is
        // pending, but a valid repeat is silently ignored.
        if(waitingForResponse)
                return;

        this.waitingForResponse = true;

        // Both the result and error paths end in renderResponseBody, so the flag is cleared
        // however the Observable finishes. An error is shown as false.
        feedbackFormInteractor.postFeedback(email, name, stationId, subject, reaction)
                .subscribe(new Action1<Boolean>() {
                               @Override
                               public void call(Boolean feedbackIsSent) {
                                   renderResponseBody(feedbackIsSent);
                               }
                           }, new Action1<Throwable>() {
                               @Override
                               public void call(Throwable throwable) {
                                   renderResponseBody(false);
                               }
                           }
                );
    }

    @Override
    public void setStationId(String stationId){
        this.stationId = stationId;
    }

    /**
     * Clears the pending flag before notifying the view, so a sendFeedback triggered from the
     * view's callback is not dropped.
     */
    private void renderResponseBody(Boolean feedbackIsSent) {
            this.waitingForResponse = false;
            view.onFeedbackSend(feedbackIsSent);
    }
}
