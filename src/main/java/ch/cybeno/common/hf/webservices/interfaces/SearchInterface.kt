/*
 * Retrofit GET endpoints for search result counts, lists and map results. Each takes one
 * requestObject string, sent as a query parameter. Each returns a Call that does nothing until the
 * caller executes or enqueues it.
 */
package ch.cybeno.common.hf.webservices.interfaces

import ch.cybeno.common.hf.webservices.responseobjects.ResultCountResponse
import ch.cybeno.common.hf.webservices.responseobjects.ResultListFromUniversalLinksResponse
import ch.cybeno.common.hf.webservices.responseobjects.ResultListResponse
import ch.cybeno.common.hf.webservices.responseobjects.ResultMapResponse

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface SearchInterface {

    /**
     * Endpoint paths are relative, so Retrofit resolves them against its configured base URL.
     */
    @GET("resultcount")
    fun getSearchCount(
        @Query(value = "requestObject") requestObject: String
    ): Call<ResultCountResponse>


    @GET("resultlist")
    fun searchList(
        @Query(value = "requestObject") requestObject: String
    ):
            Call<ResultListResponse>


    /**
     * searchListSeo and searchListSsg share a response type that extends the list response with
     * SearchCriteria.
     */
    @GET("resultlistseo")
    fun searchListSeo(
        @Query(value = "requestObject") requestObject: String
    ):
            Call<ResultListFromUniversalLinksResponse>


    @GET("resultlistssg")
    fun searchListSsg(
        @Query(value = "requestObject") requestObject: String
    ):
            Call<ResultListFromUniversalLinksResponse>


    @GET("resultmap")
    fun searchMap(
        @Query(value = "requestObject") requestObject: String
    ): Call<ResultMapResponse>
}
