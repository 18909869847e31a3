/*
 * Sends the supported-portals request through a Retrofit service built by the base class, either
 * blocking for the result or handing it to a callback.
 */
package ch.cybeno.common.hf.webservices;

import android.util.Log;

import ch.cybeno.common.hf.helpers.SupportedPortalsHelper;
import ch.cybeno.common.hf.webservices.interfaces.SupportedPortalsInterface;
import ch.cybeno.common.hf.webservices.requestobjects.SupportedPortalsRequest;
import ch.cybeno.common.hf.webservices.responseobjects.SupportedPortalsResponse;
import ch.cybeno.framework.helpers.JsonHelper;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SupportedPortalsWebservice extends HFWebServiceBase {

    SupportedPortalsInterface mService;

    public SupportedPortalsWebservice() {
        mService = getRetrofitInstance().create(SupportedPortalsInterface.class);
    }

    /**
     * Blocks on execute until the server answers, which is why the helper calls it from a worker
     * thread. A response is saved and returned only when it has a body and reports success. In
     * every other case, including an IOException, it returns null, which the helper treats as a
     * signal to use the stored copy.
     */
    public  SupportedPortalsResponse getSupportedPortals() {
        Call<SupportedPortalsResponse> call = mService.getSupportedPortals(getRequestObjectSupportedPortals());
        try {
            Response<SupportedPortalsResponse> response = call.execute();
            if(response.body() != null) {
                SupportedPortalsResponse supportedPortalsResponse = response.body();
                if (supportedPortalsResponse.isSuccess()) {
                    SupportedPortalsHelper.saveSupportedPortal(supportedPortalsResponse);
                    Log.d("Response", JsonHelper.getInstance().getGson().toJson(supportedPortalsResponse));
                    return supportedPortalsResponse;
                }
            }
        } catch (IOException ioException) {
            ioException.printStackTrace();
        }
        return null;
    }

    /**
     * Serializes a new request object into the JSON string the service method takes; the logged
     * object is a separate instance from the one sent.
     */
    private String getRequestObjectSupportedPortals() {
        SupportedPortalsRequest req = new SupportedPortalsRequest();
        Log.d("Request", JsonHelper.getInstance().getGson().toJson(req));
        return JsonHelper.getInstance().getGson().toJson(new SupportedPortalsRequest());
    }

    /**
     * Asynchronous variant: Retrofit hands the raw response to the callback, and unlike the
     * blocking method it saves nothing.
     */
    public void getSupportedPortals (Callback<SupportedPortalsResponse> callback) {
        Call<SupportedPortalsResponse> call = mService.getSupportedPortals(getRequestObjectSupportedPortals());
        call.enqueue(callback);
    }
}
