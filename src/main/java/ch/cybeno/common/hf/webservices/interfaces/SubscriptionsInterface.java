/*
 * Retrofit endpoints for search subscriptions. One PUT records when a subscription was last
 * viewed, and the other PUTs a whole subscription list for synchronization. Both take the
 * Content-Type header as an argument, so every caller must pass its value. The request object
 * becomes the serialized body, and each reply has its own response type.
 */
package ch.cybeno.common.hf.webservices.interfaces;

import ch.cybeno.common.hf.webservices.requestobjects.SetSearchSubscriptionLastViewDateRequest;
import ch.cybeno.common.hf.webservices.requestobjects.SynchronizeSearchSubscriptionListRequest;
import ch.cybeno.common.hf.webservices.responseobjects.SetSearchSubscriptionLastViewDateResponse;
import ch.cybeno.common.hf.webservices.responseobjects.SynchronizeSearchSubscriptionListResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.PUT;

public interface SubscriptionsInterface {
    @PUT("setsearchsubscriptionlastviewdate")
    Call<SetSearchSubscriptionLastViewDateResponse> setSearchSubscriptionLastViewDate(@Header("Content-Type") String contentType, @Body SetSearchSubscriptionLastViewDateRequest requestBody);

    @PUT("synchronizesearchsubscriptionlist")
    Call<SynchronizeSearchSubscriptionListResponse> synchronizeSearchSubscriptionList(@Header("Content-Type") String contentType, @Body SynchronizeSearchSubscriptionListRequest requestBody);
}
