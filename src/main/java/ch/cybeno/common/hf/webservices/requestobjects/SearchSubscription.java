/*
 * Search subscription as sent to the service. It holds search criteria and display information on
 * top of the IDs, status and dates in SearchSubscriptionBase. A constructor converts the
 * ch.cybeno.immoapp.webservices variant field by field and leaves fields unset when the source has
 * no value. equalsWithObject compares two subscriptions only by their criteria and ignores status,
 * IDs and information.
 */
package ch.cybeno.common.hf.webservices.requestobjects;

import android.text.TextUtils;

import ch.cybeno.framework.helpers.JsonHelper;

import java.io.Serializable;

/**
 * Repräsentiert ein gespeichertes Suchabo.
 */
public class SearchSubscription extends SearchSubscriptionBase implements Serializable {
    private static final transient long serialVersionUID = 1L;

    private SearchCriteria SearchCriteria;
    private SearchSubscriptionInformation Information;

    public SearchSubscription() {}

    public SearchSubscription(ch.cybeno.immoapp.webservices.SearchSubscription searchSubscription) {
        if (searchSubscription.SearchCriteria != null) {
            this.SearchCriteria = new SearchCriteria(searchSubscription.SearchCriteria);
        }

        if (searchSubscription.Information != null) {
            // Information is copied by a Gson round trip: it is serialized to JSON and read back
            // as SearchSubscriptionInformation. Only fields whose JSON keys match on both sides
            // carry over.
            String informationString = JsonHelper.getInstance().getGson().toJson(searchSubscription.Information);
            this.Information = JsonHelper.getInstance().getGson().fromJson(informationString, SearchSubscriptionInformation.class);
        }

        if (!TextUtils.isEmpty(searchSubscription.SearchSubscriptionActivityGID)) {
            setSearchSubscriptionActivityGID(searchSubscription.SearchSubscriptionActivityGID);
        }

        if (!TextUtils.isEmpty(searchSubscription.SearchSubscriptionMobileGID)) {
            setSearchSubscriptionMobileGID(searchSubscription.SearchSubscriptionMobileGID);
        }
        // The textual status maps to the base class's integer codes, which match
        // SearchSubscriptionStatus: Active becomes 0, Inactive 1, Deleted 2. Any other text leaves
        // Status null, and getSearchSubscriptionStatus then reports Active.
        if (searchSubscription.Status != null) {
            if (searchSubscription.Status.equals("Active")) {
                setStatus(0);
            } else if (searchSubscription.Status.equals("Inactive")) {
                setStatus(1);
            } else if (searchSubscription.Status.equals("Deleted")) {
                setStatus(2);
            }
        }
        // MobileStatus is copied without any check, unlike the fields around it.
        setMobileStatus(searchSubscription.MobileStatus);

        if (!TextUtils.isEmpty(searchSubscription.MobileMessage)) {
            setMobileMessage(searchSubscription.MobileMessage);
        }

        if (searchSubscription.CreateDate != null) {
            setCreateDate(searchSubscription.CreateDate);
        }
    }

    public SearchCriteria getSearchCriteria() {
        return SearchCriteria;
    }

    public void setSearchCriteria(SearchCriteria searchCriteria) {
        SearchCriteria = searchCriteria;
    }

    public SearchSubscriptionInformation getInformation() {
        return Information;
    }

    public void setInformation(SearchSubscriptionInformation information) {
        Information = information;
    }

    /**
     * Returns false when either side has no criteria, even when both lack them; otherwise it
     * defers to SearchCriteria.equalsWithObject. The argument must not be null once this side has
     * criteria.
     */
    public boolean equalsWithObject(SearchSubscription secondSearchSubscription) {
        if (getSearchCriteria() == null) {
            return false;
        }
        if (secondSearchSubscription.getSearchCriteria() == null) {
            return false;
        }

        return getSearchCriteria().equalsWithObject(secondSearchSubscription.getSearchCriteria());
    }
}
