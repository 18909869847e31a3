/*
 * Request body for the search subscription sync PUT. It adds the subscription list to the fields
 * of the base request. The list starts empty rather than null.
 */
package ch.cybeno.common.hf.webservices.requestobjects;

import java.util.ArrayList;
import java.util.List;

public class SynchronizeSearchSubscriptionListRequest extends SynchronizeSearchSubscriptionListRequestBase {

    /**
     * Die Suchabos, die synchronisiert werden sollen.
     */
    private List<SearchSubscription> searchSubscriptionList = new ArrayList<>();

    public List<SearchSubscription> getSearchSubscriptionList() {
        return searchSubscriptionList;
    }

    /**
     * Replaces the list. Passing null here undoes the empty default.
     */
    public void setSearchSubscriptionList(List<SearchSubscription> searchSubscriptionList) {
        this.searchSubscriptionList = searchSubscriptionList;
    }
}
