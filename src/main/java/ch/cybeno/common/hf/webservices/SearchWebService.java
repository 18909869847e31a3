/*
 * Runs property searches against SearchInterface: result lists by criteria and page, map results,
 * result counts, and lists resolved from seo or ssg strings. Each request object is serialized to
 * a JSON string with the shared Gson from JsonHelper. Criteria first pass through
 * addRulesSearchMask, which works on a copy. The latest list and map calls are kept in callList
 * and callMap so cancelSearchList and cancelSearchMap can stop them, after which their callbacks
 * stay silent toward the listener.
 */
package ch.cybeno.common.hf.webservices;

import androidx.annotation.NonNull;

import ch.cybeno.common.hf.webservices.interfaces.GetResultCountListener;
import ch.cybeno.common.hf.webservices.interfaces.GetResultListener;
import ch.cybeno.common.hf.webservices.interfaces.SearchInterface;
import ch.cybeno.common.hf.webservices.requestobjects.ResultListSeoRequest;
import ch.cybeno.common.hf.webservices.requestobjects.ResultListSsgRequest;
import ch.cybeno.common.hf.webservices.requestobjects.SearchCriteria;
import ch.cybeno.common.hf.webservices.requestobjects.SearchRequest;
import ch.cybeno.common.hf.webservices.responseobjects.ResultCountResponse;
import ch.cybeno.common.hf.webservices.responseobjects.ResultListFromUniversalLinksResponse;
import ch.cybeno.common.hf.webservices.responseobjects.ResultListResponse;
import ch.cybeno.common.hf.webservices.responseobjects.ResultMapResponse;
import ch.cybeno.framework.helpers.JsonHelper;
import ch.cybeno.immoapp.webservices.DealType;

import com.google.gson.Gson;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchWebService extends HFWebServiceBase
{
	SearchInterface mService = getRetrofitInstance().create(SearchInterface.class);
	Call<ResultListResponse> callList;
	Call<ResultMapResponse> callMap;

	@Inject
	public SearchWebService()
	{
		super();
	}

	/**
	 * Wraps the seo string in a request, serializes it, and shares the response handling with
	 * searchListSsg through universalLinksSearchList.
	 */
	public void searchListSeo(String seo, final GetResultListener listener)
	{
		ResultListSeoRequest request = new ResultListSeoRequest(seo);
		Call<ResultListFromUniversalLinksResponse> call = mService.searchListSeo(JsonHelper.getInstance().getGson()
				.toJson(request));
		universalLinksSearchList(call, listener);
	}

	public void searchListSsg(String ssg, final GetResultListener listener)
	{
		ResultListSsgRequest request = new ResultListSsgRequest(ssg);
		Call<ResultListFromUniversalLinksResponse> call = mService.searchListSsg(JsonHelper.getInstance().getGson()
				.toJson(request));
		universalLinksSearchList(call, listener);
	}

	private void universalLinksSearchList(Call<ResultListFromUniversalLinksResponse> call, final GetResultListener listener)
	{
		call.enqueue(new Callback<ResultListFromUniversalLinksResponse>()
		{
			@Override
			public void onResponse(@NonNull Call<ResultListFromUniversalLinksResponse> call, @NonNull Response<ResultListFromUniversalLinksResponse> response)
			{
				// A cancelled call reports nothing, not even a failure, so the listener sees
				// neither outcome after cancellation.
				if (listener != null && !call.isCanceled())
				{

					if (response.body() != null && response.isSuccessful())
					{
						ResultListFromUniversalLinksResponse resultListFromUniversalLinksResponse = response.body();

						listener.onGetResultSuccess(resultListFromUniversalLinksResponse);
					}
					else
					{
						listener.onGetFailure();
					}
				}
			}

			@Override
			public void onFailure(@NonNull Call<ResultListFromUniversalLinksResponse> call, @NonNull Throwable t)
			{
				if (listener != null && !call.isCanceled())
				{
					listener.onGetFailure();
				}
			}
		});
	}

	public void searchList(SearchCriteria criteria, final int page, final GetResultListener listener)
	{
		SearchRequest request = new SearchRequest();
		request.setSearchCriteria(addRulesSearchMask(criteria));
		request.setPage(page);
		// Each searchList replaces callList; the callbacks check their own call, so a cancelled
		// request reaches no listener.
		callList = mService.searchList(getRequestObjectSearchs(request));
		callList.enqueue(new Callback<ResultListResponse>()
		{
			@Override
			public void onResponse(@NonNull Call<ResultListResponse> call, @NonNull Response<ResultListResponse> response)
			{
				if (listener != null && !call.isCanceled())
				{
					if (response.body() != null && response.isSuccessful())
					{
						ResultListResponse resultListResponse = response.body();

						listener.onGetResultSuccess(resultListResponse);
					}
					else
					{
						listener.onGetFailure();
					}
				}
			}

			@Override
			public void onFailure(@NonNull Call<ResultListResponse> call, @NonNull Throwable t)
			{
				if (listener != null && !call.isCanceled())
				{
					listener.onGetFailure();
				}
			}
		});
	}

	public void getSearchCount(SearchCriteria criteria, final GetResultCountListener listener)
	{
		SearchRequest request = new SearchRequest();
		request.setSearchCriteria(addRulesSearchMask(criteria));
		// The page is fixed at 0 and the call is not stored, so neither cancelSearchList nor
		// cancelSearchMap affects it.
		request.setPage(0);
		mService.getSearchCount(getRequestObjectSearchs(request)).enqueue(new Callback<ResultCountResponse>()
		{
			@Override
			public void onResponse(@NonNull Call<ResultCountResponse> call, @NonNull Response<ResultCountResponse> response)
			{
				if (listener == null)
				{
					return;
				}

				// Only the body is checked here. Retrofit leaves the body null for a non-2xx
				// status, so such replies also end in onGetFailure.
				if (response.body() != null)
				{
					ResultCountResponse resultCountResponse = response.body();
					listener.onGetResultCountSuccess(resultCountResponse);
				}
				else
				{
					listener.onGetFailure();
				}
			}

			@Override
			public void onFailure(@NonNull Call<ResultCountResponse> call, @NonNull Throwable t)
			{
				if (listener != null)
				{
					listener.onGetFailure();
				}
			}
		});
	}

	/**
	 * Serializes any SearchRequest, whether for a list, map or count, with the shared Gson
	 * instance into the JSON string the interface methods take.
	 */
	public String getRequestObjectSearchs(SearchRequest resultListOrMapRequest)
	{
		Gson gson = JsonHelper.getInstance().getGson();

		return gson.toJson(resultListOrMapRequest);
	}

	/**
	 * Exposes the Retrofit interface so callers can make search calls that this class does not
	 * wrap.
	 */
	public SearchInterface getService()
	{
		return mService;
	}

	/**
	 * Applies two rules to the copy: for DealType.Buy petsAllowed is cleared, and for every deal
	 * type the id is cleared. For example, criteria with the Buy deal type and pets allowed set
	 * yield a copy whose petsAllowed and id are both null, while a rent-type criteria keeps
	 * petsAllowed and loses only the id.
	 */
	public static SearchCriteria addRulesSearchMask(SearchCriteria criteria)
	{
		// Deep copy through JSON so the caller's criteria stay unchanged
		String mJson = JsonHelper.getInstance().getGson().toJson(criteria);
		SearchCriteria mCriteria = JsonHelper.getInstance().getGson().fromJson(mJson, SearchCriteria.class);
		if (mCriteria.getDealType().intValue() == DealType.Buy.value())
		{
			mCriteria.setPetsAllowed(null);
		}
		mCriteria.setId(null);
		return mCriteria;
	}

	public void searchMap(SearchCriteria criteria, final GetResultListener listener)
	{
		// Unlike searchList, no page is set, so the request carries whatever page SearchRequest
		// defaults to.
		SearchRequest request = new SearchRequest();

		request.setSearchCriteria(addRulesSearchMask(criteria));
		callMap = mService.searchMap(getRequestObjectSearchs(request));
		callMap.enqueue(new Callback<ResultMapResponse>()
		{
			@Override
			public void onResponse(@NonNull Call<ResultMapResponse> call, @NonNull Response<ResultMapResponse> response)
			{
				if (listener != null && !call.isCanceled())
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
			public void onFailure(@NonNull Call<ResultMapResponse> call, @NonNull Throwable t)
			{
				if (listener != null && !call.isCanceled())
				{
					listener.onGetFailure();
				}
			}
		});
	}

	/**
	 * Cancels only the most recent map call. Because its callbacks check isCanceled, the listener
	 * hears nothing afterwards. Calling this before any map search does nothing.
	 */
	public void cancelSearchMap()
	{
		if (callMap != null)
		{
			callMap.cancel();
		}
	}

	/**
	 * Works like cancelSearchMap, but on the newest list call stored by searchList.
	 */
	public void cancelSearchList()
	{
		if (callList != null)
		{
			callList.cancel();
		}
	}
}
