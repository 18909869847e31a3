package ch.cybeno.common.hf.webservices.responseobjects

import ch.cybeno.common.hf.webservices.requestobjects.SearchCriteria

import com.google.gson.annotations.SerializedName

/**
 * Response Object for [SearchInterface.searchListSeo]
 *
 */
class ResultListFromUniversalLinksResponse(
    @SerializedName("SearchCriteria")
    val searchCriteria: SearchCriteria
) : ResultListResponse()
