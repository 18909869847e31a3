/*
 * Retrofit endpoint that PUTs a notification token update to "updatenotificationtoken". The caller
 * supplies the Content-Type header, and the reply is read as a ResultListResponse.
 */
package ch.cybeno.common.hf.webservices.interfaces;

import ch.cybeno.common.hf.webservices.requestobjects.UpdateNotificationTokenRequest;
import ch.cybeno.common.hf.webservices.responseobjects.ResultListResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.PUT;

public interface PushNotificationInterface {
    @PUT("updatenotificationtoken")
    Call<ResultListResponse> updateToken(@Header("Content-Type") String contentType, @Body UpdateNotificationTokenRequest requestBody);
}
