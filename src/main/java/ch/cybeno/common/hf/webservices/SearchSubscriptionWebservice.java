/*
 * Talks to the search-subscription endpoints: one method synchronizes the subscription list and
 * another records when a subscription was last viewed. Each sends asynchronously and reports the
 * response body or a failure to a GetResultListener. getSearchSubcriptionsList builds a standard
 * list request from SearchSubcriptionsManager and hands it to the synchronize method. The latest
 * call of each kind is kept in a field.
 */
package ch.cybeno.common.hf.webservices;

import androidx.annotation.NonNull;

import ch.cybeno.common.hf.managers.SearchSubcriptionsManager;
import ch.cybeno.common.hf.webservices.interfaces.GetResultListener;
import ch.cybeno.common.hf.webservices.interfaces.SubscriptionsInterface;
import ch.cybeno.common.hf.webservices.requestobjects.SearchSubscriptionListResponseType;
import ch.cybeno.common.hf.webservices.requestobjects.SetSearchSubscriptionLastViewDateRequest;
import ch.cybeno.common.hf.webservices.requestobjects.SynchronizeSearchSubscriptionListRequest;
import ch.cybeno.common.hf.webservices.responseobjects.SetSearchSubscriptionLastViewDateResponse;
import ch.cybeno.common.hf.webservices.responseobjects.SynchronizeSearchSubscriptionListResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchSubscriptionWebservice extends HFWebServiceBase
{

	/**
	 * Holds only the latest synchronize call; each new request overwrites it.
	 */
	Call<SynchronizeSearchSubscriptionListResponse> call;

	public void synchronizeSearchSubscriptionList(SynchronizeSearchSubscriptionListRequest request,
			final GetResultListener listener)
	{
		// mService is declared further down, but all field initializers run during construction,
		// so it is set before any method can be called.
		call = mService.synchronizeSearchSubscriptionList("application/json", request);
		call.enqueue(new Callback<SynchronizeSearchSubscriptionListResponse>()
		{
			@Override
			public void onResponse(@NonNull Call<SynchronizeSearchSubscriptionListResponse> call,
					@NonNull Response<SynchronizeSearchSubscriptionListResponse> response)
			{
				if (listener == null)
				{
					return;
				}
				// Success needs both a 2xx status and a non-null body; anything else reaches
				// onGetFailure.
				if (response.isSuccessful() && response.body() != null)
				{
					listener.onGetResultSuccess(response.body());
				}
				else
				{
					listener.onGetFailure();
				}
			}


			@Override
			public void onFailure(@NonNull Call<SynchronizeSearchSubscriptionListResponse> call, @NonNull Throwable t)
			{
				if (listener == null)
				{
					return;
				}
				listener.onGetFailure();
			}
		});
	}

	public void getSearchSubcriptionsList(final GetResultListener listener)
	{
		// The manager supplies the base request for the Standard response type. The resulting call
		// is stored in the same call field used by direct synchronizations.
		SynchronizeSearchSubscriptionListRequest bodyRequest = SearchSubcriptionsManager.getInstance()
				.getSearchSubscriptionRequestBase(SearchSubscriptionListResponseType.Standard);
		synchronizeSearchSubscriptionList(bodyRequest, listener);
	}

	SubscriptionsInterface mService = getRetrofitInstance().create(SubscriptionsInterface.class);

	public SearchSubscriptionWebservice()
	{
		super();
	}

	Call<SetSearchSubscriptionLastViewDateResponse> callSetLastViewDate;

	public void setSearchSubscriptionLastViewDate(SetSearchSubscriptionLastViewDateRequest request,
			final GetResultListener listener)
	{
		// Like call, this field is replaced on every invocation and keeps only the newest
		// last-view-date call.
		callSetLastViewDate = mService.setSearchSubscriptionLastViewDate("application/json", request);
		callSetLastViewDate.enqueue(new Callback<SetSearchSubscriptionLastViewDateResponse>()
		{
			@Override
			public void onResponse(@NonNull Call<SetSearchSubscriptionLastViewDateResponse> call,
					@NonNull Response<SetSearchSubscriptionLastViewDateResponse> response)
			{
				if (listener == null)
					return;
				if (response.isSuccessful() && response.body() != null)
				{
					listener.onGetResultSuccess(response.body());
				}
				else
				{
					listener.onGetFailure();
				}
			}


			@Override
			public void onFailure(@NonNull Call<SetSearchSubscriptionLastViewDateResponse> call, @NonNull Throwable t)
			{

				if (listener != null)
				{
					listener.onGetFailure();
				}
			}
		});
	}
}
