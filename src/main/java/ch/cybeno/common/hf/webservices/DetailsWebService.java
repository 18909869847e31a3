/*
 * Starts ad-detail requests keyed by AdId and sends each one asynchronously as a JSON string.
 * Every in-flight call is kept in the calls map, so it can be cancelled on its own or together
 * with all others. A finished call removes its own entry from the map, so the map holds only
 * pending calls.
 */
package ch.cybeno.common.hf.webservices;

import androidx.annotation.NonNull;

import ch.cybeno.common.hf.webservices.interfaces.DetailsInterface;
import ch.cybeno.common.hf.webservices.interfaces.GetResultListener;
import ch.cybeno.common.hf.webservices.requestobjects.DetailRequest;
import ch.cybeno.common.hf.webservices.responseobjects.DetailResponse;
import ch.cybeno.framework.helpers.JsonHelper;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DetailsWebService extends HFWebServiceBase
{

	DetailsInterface mService = getRetrofitInstance().
			create(DetailsInterface.class);
	Call<DetailResponse> callDetails;

	public DetailsWebService()
	{
		super();
	}

	public void getDetails(final int AdId, final GetResultListener listener)
	{
		callDetails = mService.getDetails(getRequestObject(new DetailRequest(AdId)));
		// Storing under AdId replaces any earlier entry for the same ad, so cancelDetails then
		// targets only the newest call.
		calls.put(AdId, callDetails);
		callDetails.enqueue(new Callback<DetailResponse>()
		{
			@Override
			public void onResponse(@NonNull Call<DetailResponse> call, @NonNull Response<DetailResponse> response)
			{
				// The identity check stops a callback from an older request from removing a newer
				// call stored under the same AdId.
				if (calls.get(AdId) == call)
				{
					cancelDetails(AdId);
				}
				if (listener != null)
				{
					if (response.isSuccessful() && response.body() != null)
					{
						listener.onGetResultSuccess(response.body());
					}
					else
					{
						listener.onGetFailure();
					}
				}
			}

			@Override
			public void onFailure(@NonNull Call<DetailResponse> call, @NonNull Throwable throwable)
			{
				if (listener != null)
				{
					listener.onGetFailure();
				}
				if (calls.get(AdId) == call)
				{
					cancelDetails(AdId);
				}
			}
		});
	}

	public String getRequestObject(DetailRequest detailsRequest)
	{
		Gson gson = JsonHelper.getInstance().getGson();

		return gson.toJson(detailsRequest);
	}

	HashMap<Integer, Call<DetailResponse>> calls = new HashMap<>();

	public void cancelDetails(Integer AdId)
	{
		if (AdId == null)
		{
			return;
		}

		if (calls.containsKey(AdId) && !calls.get(AdId).isCanceled())
		{
			(calls.get(AdId)).cancel();
			calls.remove(AdId);
		}
	}

	public void cancelAll()
	{
		if(calls != null)
			for (Integer k: new ArrayList<>(calls.keySet()))
			{
				cancelDetails(k);
			}
	}
}
