/*
 * Retrofit endpoint that fetches ad details with a GET on "details", sending the whole request as
 * one string in the requestObject query parameter.
 */
package ch.cybeno.common.hf.webservices.interfaces;

import ch.cybeno.common.hf.webservices.responseobjects.DetailResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface DetailsInterface {
    @GET("details")
    Call<DetailResponse> getDetails(@Query("requestObject") String requestObject);
}
