/*
 * Registers the device's push token with the backend by sending it asynchronously, then relays the
 * result to the caller's Retrofit callback.
 */
package ch.cybeno.common.hf.webservices;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import ch.cybeno.common.hf.helpers.FcmTokenHelper;
import ch.cybeno.common.hf.webservices.interfaces.PushNotificationInterface;
import ch.cybeno.common.hf.webservices.requestobjects.UpdateNotificationTokenRequest;
import ch.cybeno.common.hf.webservices.responseobjects.ResultListResponse;
import ch.cybeno.common.hf.webservices.responseobjects.UpdateNotificationTokenResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PushNotificationWebService extends HFWebServiceBase
{

	PushNotificationInterface mService = getRetrofitInstance().create(PushNotificationInterface.class);
	Call<UpdateNotificationTokenResponse> call;

	public void updateToken(String token, Callback<ResultListResponse> callback)
	{
		// A null or empty token returns at once, and the callback is never invoked.
		if (TextUtils.isEmpty(token))
			return;

		UpdateNotificationTokenRequest updateNotificationTokenRequest = new UpdateNotificationTokenRequest();
		updateNotificationTokenRequest.setToken(token);
		// The same token value fills both the token field and the FCM registration id field of the
		// request.
		updateNotificationTokenRequest.setFcmRegistrationID(token);
		// The sandbox flag is read from FcmTokenHelper each time a request is built.
		updateNotificationTokenRequest.setSandbox(FcmTokenHelper.getInstance().isSandBox());
		updateNotificationTokenRequest.setSupportedActions(3);
		Call<ResultListResponse> update = mService.updateToken("application/json", updateNotificationTokenRequest);

		// The wrapper forwards both outcomes unchanged and only adds the null check, so callers
		// may pass null when they do not need the result.
		update.enqueue(new retrofit2.Callback<ResultListResponse>()
		{
			@Override
			public void onResponse(@NonNull Call<ResultListResponse> call, @NonNull Response<ResultListResponse> response)
			{
				if (callback != null)
				{
					callback.onResponse(call, response);
				}
			}

			@Override
			public void onFailure(@NonNull Call<ResultListResponse> call, @NonNull Throwable t)
			{
				if (callback != null)
				{
					callback.onFailure(call, t);
				}
			}
		});
	}
}
