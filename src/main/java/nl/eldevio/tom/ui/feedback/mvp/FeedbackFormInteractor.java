/*
 * Turns feedback form fields into a string map and posts it through ApiRepository, returning the
 * repository's Observable as is without subscribing to it.
 */
package nl.eldevio.tom.ui.feedback.mvp;

import java.util.HashMap;

import nl.eldevio.tom.data.FeedbackSerializer;
import nl.eldevio.tom.network.ApiRepository;
import nl.eldevio.tom.network.di.NetworkModule;

import rx.Observable;

public class FeedbackFormInteractor {
    private ApiRepository apiRepository;

    public FeedbackFormInteractor(ApiRepository apiRepository) {
        this.apiRepository = apiRepository;
    }

    public Observable<Boolean> postFeedback(final String email, final String name,
                                               final String stationId, final String title,
                                               final String reaction) {
        // The reaction text is not sent raw: FeedbackSerializer combines it with the API user
        // agent, and that result goes under the body key.
        String body = FeedbackSerializer.serializeFeedback(NetworkModule.API_USER_AGENT, reaction);
        final HashMap<String, String> data = new HashMap<>();
        data.put("client_email", email);
        data.put("client_name", name);
        // HashMap accepts null values, so a stationId that was never set is stored here as null.
        data.put("vendor_id", stationId);
        data.put("title", title);
        data.put("body", body);

        return apiRepository.postFeedback(data);
    }
}
