package ch.cybeno.immoapp.data.contactadvertiser.source.remote.retrofit

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Url

interface RetrofitRemoteAdSourceClickRepository {
    @GET
    // This method is used to record the ad source click by request URL
    suspend fun recordAdSourceClick(
        @Url url: String
    ): ResponseBody
}
