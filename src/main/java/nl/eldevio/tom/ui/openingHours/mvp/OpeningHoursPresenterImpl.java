/*
 * Sends opening hours for one station and reports the result to the view as a Boolean.
 * setStationId must be called before sendOpeningHours. The model is then stamped with that id and
 * the user agent and posted through the interactor. A flag drops repeat sends until a result or an
 * error comes back.
 */
package nl.eldevio.tom.ui.openingHours.mvp;

import android.os.Bundle;

import javax.inject.Inject;

import nl.eldevio.tom.network.di.NetworkModule;
import nl.eldevio.tom.ui.details.models.OpeningDaysDataModel;

import rx.Subscription;
import rx.functions.Action1;

public class OpeningHoursPresenterImpl implements OpeningHoursPresenter
{

	private OpeningHoursView view;
	private OpeningHoursInteractor openingHoursInteractor;

	private boolean waitingForResponse;
	private String stationId;

	@Inject
	public OpeningHoursPresenterImpl(OpeningHoursView view,
	                                 OpeningHoursInteractor openingHoursInteractor)
	{
		this.view = view;
		this.openingHoursInteractor = openingHoursInteractor;
	}

	@Override
	public void sendOpeningHours(OpeningDaysDataModel openingDaysDataModel)
	{
		// A null model or a station id that was never set reports failure to the view at once,
		// without making a request.
		if(openingDaysDataModel == null || stationId == null)
		{
			renderResponseBody(false);
			return;
		}
		openingDaysDataModel.setVendorId(stationId);
		openingDaysDataModel.setAppString(NetworkModule.API_USER_AGENT);
		// A send made while another is in flight is dropped, with no request and no callback. The
		// model has still been stamped above.
		if (waitingForResponse)
		{
			return;
		}
		waitingForResponse = true;
		Action1<Boolean> onGotBody = new Action1<Boolean>()
		{
			@Override
			public void call(Boolean responseBody)
			{
				renderResponseBody(responseBody);
			}
		};
		Action1<Throwable> onError = new Action1<Throwable>()
		{
			@Override
			public void call(Throwable t)
			{
				// Any error, from the network or elsewhere, reaches the view as a plain false.
				renderResponseBody(false);
			}
		};
		openingHoursInteractor.postOpeningHours(openingDaysDataModel)
				.subscribe(onGotBody, onError);
	}

	public Subscription getSubscription()
	{
		return null;
	}

	public Bundle onSaveState()
	{
		return null;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{

	}

	@Override
	public void setStationId(String stationId)
	{
		this.stationId = stationId;
	}

	private void renderResponseBody(Boolean result)
	{
		// The flag is cleared before the view is notified, so a send started from inside
		// onOpeningHoursSent is not dropped.
		waitingForResponse = false;
		view.onOpeningHoursSent(result);
	}
}
