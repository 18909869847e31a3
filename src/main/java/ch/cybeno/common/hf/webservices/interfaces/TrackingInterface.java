/*
 * Sends a GET to a URL given on each call and returns the raw, unparsed response body.
 */
package ch.cybeno.common.hf.webservices.interfaces;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface TrackingInterface {
    @GET
    Call<ResponseBody> sendUrl(@Url String url);
}
