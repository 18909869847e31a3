/*
 * A saved search. It adds to the inherited identity and status fields its SearchCriteria, a
 * last-view date, a count of new ads and notification settings.
 */
package ch.cybeno.immoapp.webservices;

import java.io.Serializable;

public class SearchSubscription extends SearchSubscriptionBase implements Serializable {

    private static final transient long serialVersionUID = 1L;

    public SearchCriteria SearchCriteria;

    public String LastViewDate;

    public int NewAdCount;

    public SearchSubscriptionInformation Information;

    public Object WindowsNotificationInformation;
}
