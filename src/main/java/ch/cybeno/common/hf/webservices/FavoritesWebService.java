/*
 * Sends a favorite-list synchronization request asynchronously and reports the body or a failure
 * to a GetResultListener. Only the most recent call is kept in sync, and that is the one cancelAll
 * and isCanceled inspect.
 */
package ch.cybeno.common.hf.webservices;

import androidx.annotation.NonNull;

import ch.cybeno.common.hf.webservices.interfaces.FavoritesInterface;
import ch.cybeno.common.hf.webservices.interfaces.GetResultListener;
import ch.cybeno.common.hf.webservices.requestobjects.SynchronizeFavoriteListRequest;
import ch.cybeno.common.hf.webservices.responseobjects.SynchronizeFavoriteListResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FavoritesWebService extends HFWebServiceBase
{
	FavoritesInterface mService = getRetrofitInstance().create(FavoritesInterface.class);
	Call<SynchronizeFavoriteListResponse> sync;

	public void synchronizeFavoriteListRequest(SynchronizeFavoriteListRequest request, final GetResultListener listener)
	{
		// A null request returns without calling the listener, so the caller gets no callback at
		// all.
		if (request == null)
			return;
		sync = mService.syncFavList("application/json", request);
		sync.enqueue(new Callback<SynchronizeFavoriteListResponse>()
		{
			@Override
			public void onResponse(@NonNull Call<SynchronizeFavoriteListResponse> call, @NonNull Response<SynchronizeFavoriteListResponse> response)
			{
				if (listener == null)
					return;
				// A non-2xx status or an empty body counts as failure, the same as a network
				// error.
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
			public void onFailure(@NonNull Call<SynchronizeFavoriteListResponse> call, @NonNull Throwable t)
			{
				if (listener != null)
				{
					listener.onGetFailure();
				}
			}
		});
	}

	public void cancelAll()
	{
		if (sync != null && !sync.isCanceled())
		{
			sync.cancel();
		}
	}

	/**
	 * Returns true when no request has been started yet, so "nothing pending" and "cancelled" look
	 * the same to callers.
	 */
	public boolean isCanceled()
	{
		if (sync != null)
		{
			return sync.isCanceled();
		}
		return true;
	}
}
