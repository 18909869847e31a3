package ch.cybeno.common.hf.webservices.requestobjects

import ch.cybeno.framework.webservices.requestobjects.MobileApiRequestBase

import com.google.gson.annotations.SerializedName

/**
 * This is the request object for searching
 * a result list from a Saved Search Subscription Guid .
 *
 */

class ResultListSsgRequest(@field:SerializedName("SearchSubscriptionGuid")
                           val searchSubscriptionGuid: String) : MobileApiRequestBase()
