/*
 * Sends tracking URLs through one lazily created shared instance and returns no result to callers;
 * the outcomes are only logged.
 */
package ch.cybeno.common.hf.webservices;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import ch.cybeno.common.hf.webservices.interfaces.TrackingInterface;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TrackingWebService extends HFWebServiceBase
{

    private static TrackingWebService sInstance;
    TrackingInterface mService = getRetrofitInstance().create(TrackingInterface.class);

    private static final String TAG = "TrackingWebService";

    TrackingWebService()
    {
    }

    /**
     * synchronized stops two threads from each creating an instance on first access.
     */
    public static synchronized TrackingWebService getInstance()
    {
        if (sInstance == null)
        {
            sInstance = new TrackingWebService();
        }
        return sInstance;
    }

    /**
     * Null or empty URLs are ignored. Otherwise the call runs asynchronously and only its URL is
     * logged on response or failure, so an HTTP error status is logged the same way as a success.
     */
    public void sendTrackingUrl(final String url)
    {
        if (TextUtils.isEmpty(url))
            return;

        Call<ResponseBody> call = mService.sendUrl(url);
        call.enqueue(new Callback<ResponseBody>()
        {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response)
            {
                Log.d(TAG, "onResponse : " + url);
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t)
            {
                Log.e(TAG, "onFailure : " + url);
            }
        });
    }
}
