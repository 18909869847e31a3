/*
 * Retrofit endpoint that fetches the supported portals with a GET, sending the request as one
 * string in the requestObject query parameter.
 */
package ch.cybeno.common.hf.webservices.interfaces;

import ch.cybeno.common.hf.webservices.responseobjects.SupportedPortalsResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SupportedPortalsInterface {
    @GET("supportedportals")
    Call<SupportedPortalsResponse> getSupportedPortals(@Query("requestObject") String requestObject);
}
