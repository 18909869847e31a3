/*
 * Retrofit endpoint that sends a favorites list with PUT to "synchronizefavoritelist". The caller
 * passes the Content-Type header value on each call, and the request object is serialized as the
 * body; the reply is read as a SynchronizeFavoriteListResponse.
 */
package ch.cybeno.common.hf.webservices.interfaces;

import ch.cybeno.common.hf.webservices.requestobjects.SynchronizeFavoriteListRequest;
import ch.cybeno.common.hf.webservices.responseobjects.SynchronizeFavoriteListResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.PUT;

public interface FavoritesInterface {
    @PUT("synchronizefavoritelist")
    Call<SynchronizeFavoriteListResponse> syncFavList(@Header("Content-Type") String contentType, @Body SynchronizeFavoriteListRequest requestBody);
}
