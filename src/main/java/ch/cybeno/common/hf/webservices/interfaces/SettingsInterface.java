/*
 * Retrofit endpoint that loads settings with a GET, passing the request as one string in the
 * requestObject query parameter.
 */
package ch.cybeno.common.hf.webservices.interfaces;

import ch.cybeno.common.hf.webservices.responseobjects.SettingsResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SettingsInterface {
    @GET("settings")
    Call<SettingsResponse> getSettings(@Query("requestObject") String requestObject);
}
