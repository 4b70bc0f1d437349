/*
 * Sends opening hours as a feedback post. The model is turned into a text body together with the
 * user agent, then posted through ApiRepository.postFeedback along with the vendor id and a fixed
 * title.
 */
package nl.eldevio.tom.ui.openingHours.mvp;

import java.util.HashMap;

import nl.eldevio.tom.data.FeedbackSerializer;
import nl.eldevio.tom.network.ApiRepository;
import nl.eldevio.tom.network.di.NetworkModule;
import nl.eldevio.tom.ui.details.models.OpeningDaysDataModel;

import rx.Observable;

public class OpeningHoursInteractor
{
	private ApiRepository apiRepository;

	public OpeningHoursInteractor(ApiRepository apiRepository) {this.apiRepository = apiRepository;}

	public Observable<Boolean> postOpeningHours(OpeningDaysDataModel openingDaysDataModel)
	{
		// This runs on the caller's thread before any Observable exists, so an exception from the
		// serializer is thrown here and never reaches an error callback.
		String bodyMessage = FeedbackSerializer.serializeOpeningHours(NetworkModule.API_USER_AGENT, openingDaysDataModel);

		HashMap<String, String> postMap = new HashMap<>();
		postMap.put("vendor_id", openingDaysDataModel.getVendorId());
		postMap.put("title", "Doorgegeven openingstijden");
		postMap.put("body", bodyMessage);
		return apiRepository.postFeedback(postMap);
	}
}
