/*
 * Identity and lifecycle fields shared by search subscriptions: activity and mobile IDs, an
 * integer status code, a mobile status and message, and the creation date. Status is a nullable
 * Integer that uses the SearchSubscriptionStatus codes. getSearchSubscriptionStatus maps it to the
 * enum. isActive, isDeleted, isInactive and isAvailable test it, and each returns false when no
 * status is set.
 */
package ch.cybeno.common.hf.webservices.requestobjects;

import ch.cybeno.common.hf.models.abstracts.AbsModel;

import java.io.Serializable;
import java.util.Date;

public class SearchSubscriptionBase extends AbsModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private String SearchSubscriptionActivityGID;
    private String SearchSubscriptionMobileGID;

    /**
     * Null means no status was received. Codes outside 0 to 2 are kept unchanged.
     */
    private Integer Status;
    private int MobileStatus;
    private String MobileMessage;

    private Date CreateDate;

    public String getSearchSubscriptionActivityGID() {
        return SearchSubscriptionActivityGID;
    }

    public void setSearchSubscriptionActivityGID(String searchSubscriptionActivityGID) {
        this.SearchSubscriptionActivityGID = searchSubscriptionActivityGID;
    }

    public String getSearchSubscriptionMobileGID() {
        return SearchSubscriptionMobileGID;
    }

    public void setSearchSubscriptionMobileGID(String searchSubscriptionMobileGID) {
        this.SearchSubscriptionMobileGID = searchSubscriptionMobileGID;
    }

    public Integer getStatus() {
        return Status;
    }

    public SearchSubscriptionStatus getSearchSubscriptionStatus() {
        if (Status != null) {
            // Status is unboxed for these comparisons, which is why the null check above is
            // needed.
            if (SearchSubscriptionStatus.Inactive.value() == Status) {
                return SearchSubscriptionStatus.Inactive;
            } else if (SearchSubscriptionStatus.Active.value() == Status) {
                return SearchSubscriptionStatus.Active;
            } else if (SearchSubscriptionStatus.Deleted.value() == Status) {
                return SearchSubscriptionStatus.Deleted;
            }
        }

        // Null and unknown codes both fall back to Active. For example, Status 7 returns Active
        // here while isActive() returns false.
        return SearchSubscriptionStatus.Active;
    }

    public void setStatus(Integer status) {
        this.Status = status;
    }

    /**
     * Stores the enum's numeric code, so Inactive is stored as 1.
     */
    public void setStatus(SearchSubscriptionStatus status) {
        this.Status = status.value();
    }

    public int getMobileStatus() {
        return MobileStatus;
    }

    public void setMobileStatus(int mobileStatus) {
        this.MobileStatus = mobileStatus;
    }

    public String getMobileMessage() {
        return MobileMessage;
    }

    public void setMobileMessage(String mobileMessage) {
        this.MobileMessage = mobileMessage;
    }

    public Date getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(Date createDate) {
        this.CreateDate = createDate;
    }

    public boolean isActive() {
        return getStatus() != null && getStatus() == SearchSubscriptionStatus.Active.value();
    }

    public boolean isDeleted() {
        return getStatus() != null && getStatus() == SearchSubscriptionStatus.Deleted.value();
    }

    public boolean isInactive() {
        return getStatus() != null && getStatus() == SearchSubscriptionStatus.Inactive.value();
    }

    /**
     * true, wenn Suchabo angezeigt werden soll.
     */
    public boolean isAvailable() {
        // Inactive counts as available: Status 1 gives true, Status 2 gives false, and null gives
        // false.
        return getStatus() != null && getStatus() != SearchSubscriptionStatus.Deleted.value();
    }
}
