/*
 * Fetches app settings synchronously, saves them through SettingsHelper and returns them, or
 * returns null when the request fails.
 */
package ch.cybeno.common.hf.webservices;

import android.util.Log;

import ch.cybeno.common.hf.helpers.SettingsHelper;
import ch.cybeno.common.hf.webservices.interfaces.SettingsInterface;
import ch.cybeno.common.hf.webservices.requestobjects.SettingsRequest;
import ch.cybeno.common.hf.webservices.responseobjects.SettingsResponse;
import ch.cybeno.framework.helpers.JsonHelper;

import com.google.gson.Gson;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

public class SettingsWebservice extends HFWebServiceBase
{
	SettingsInterface mService = getRetrofitInstance().create(SettingsInterface.class);

	public SettingsWebservice()
	{
		super();
	}

	public SettingsResponse getSettings()
	{
		Call<SettingsResponse> call = mService.getSettings(getRequestObjectSettings());

		try
		{
			// execute blocks the calling thread until the reply arrives, so on Android this must
			// run off the main thread.
			Response<SettingsResponse> response = call.execute();
			if (response.body() != null)
			{
				SettingsResponse settingsResponse = response.body();
				// A reply the backend marks unsuccessful is neither saved nor returned.
				if (!settingsResponse.isSuccess())
				{
					return null;
				}
				SettingsHelper.saveSettings(settingsResponse);
				Log.d("Response", JsonHelper.getInstance().getGson().toJson(settingsResponse));
				return settingsResponse;
			}
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}

		// Reached on a missing body or an IOException; both give the caller null.
		return null;
	}

	private String getRequestObjectSettings()
	{
		Gson gson = JsonHelper.getInstance().getGson();
		SettingsRequest settingsRequest = new SettingsRequest();

		return gson.toJson(settingsRequest);
	}
}
