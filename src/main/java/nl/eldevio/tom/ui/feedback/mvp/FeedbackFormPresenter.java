/*
 * Presenter contract for sending the feedback form fields and recording the station the feedback
 * concerns.
 */
package nl.eldevio.tom.ui.feedback.mvp;

import nl.eldevio.tom.ui.Presenter;

public interface FeedbackFormPresenter extends Presenter {

    void sendFeedback(String email, String name, String subject, String reaction);

    void setStationId(String stationId);
}
