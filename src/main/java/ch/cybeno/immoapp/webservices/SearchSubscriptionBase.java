/*
 * Identity and status fields of a saved search, which SearchSubscription inherits.
 */
package ch.cybeno.immoapp.webservices;

import java.io.Serializable;
import java.util.Date;

public class SearchSubscriptionBase implements Serializable {

    private static final long serialVersionUID = 1L;

    public String SearchSubscriptionActivityGID;
    public String SearchSubscriptionMobileGID;
    public String Status;
    public int MobileStatus;
    public String MobileMessage;
    public Date CreateDate;

    public SearchSubscriptionBase() {
    }

    /**
     * Copy constructor that copies the six fields one by one. The Date in CreateDate is shared
     * rather than cloned, so changing it affects both objects. A null argument throws
     * NullPointerException. Passing a SearchSubscription copies only these base fields, not its
     * criteria or its information.
     */
    public SearchSubscriptionBase(SearchSubscriptionBase searchActivity) {
        this.SearchSubscriptionActivityGID = searchActivity.SearchSubscriptionActivityGID;

        this.SearchSubscriptionMobileGID = searchActivity.SearchSubscriptionMobileGID;

        this.Status = searchActivity.Status;

        this.MobileStatus = searchActivity.MobileStatus;

        this.MobileMessage = searchActivity.MobileMessage;

        this.CreateDate = searchActivity.CreateDate;

    }

}
