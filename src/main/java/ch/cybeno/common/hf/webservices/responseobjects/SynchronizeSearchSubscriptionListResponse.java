/*
 * Carries the search subscription list returned by a sync call. The list is private, reached only
 * through its getter and setter, and stays null until filled.
 */
package ch.cybeno.common.hf.webservices.responseobjects;

import ch.cybeno.common.hf.webservices.requestobjects.SearchSubscription;
import ch.cybeno.framework.webservices.responseobjects.MobileApiResponseBase;

import java.util.List;

public class SynchronizeSearchSubscriptionListResponse extends MobileApiResponseBase {

	private List<SearchSubscription> SearchSubscriptionList;

	public List<SearchSubscription> getSearchSubscriptionList() {
		return SearchSubscriptionList;
	}

	public void setSearchSubscriptionList(List<SearchSubscription> searchSubscriptionList) {
		SearchSubscriptionList = searchSubscriptionList;
	}
}
