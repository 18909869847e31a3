/*
 * Serializable holder of a subscription's display and notification data: description, email
 * address, email and push flags, last view date and new-ad count. SearchSubscription fills it by a
 * Gson round trip, so these field names decide what is copied.
 */
package ch.cybeno.common.hf.webservices.requestobjects;

import java.io.Serializable;

public class SearchSubscriptionInformation implements Serializable {
    private static final transient long serialVersionUID = 1L;

    private String Description;
    private String EmailAddress;

    /**
     * Boxed Booleans, so null means unset, which is different from false.
     */
    private Boolean IsEmailActive;
    private Boolean IsPushNotificationActive;

    /**
     * Kept as text. No date parsing or checking happens in this class.
     */
    private String LastViewDate;
    /**
     * Nullable, so a missing count is different from zero.
     */
    private Integer NewAdCount;

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getEmailAddress() {
        return EmailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        EmailAddress = emailAddress;
    }

    public Boolean getEmailActive() {
        return IsEmailActive;
    }

    public void setEmailActive(Boolean emailActive) {
        IsEmailActive = emailActive;
    }

    public Boolean getPushNotificationActive() {
        return IsPushNotificationActive;
    }

    public void setPushNotificationActive(Boolean pushNotificationActive) {
        IsPushNotificationActive = pushNotificationActive;
    }

    public String getLastViewDate() {
        return LastViewDate;
    }

    public void setLastViewDate(String lastViewDate) {
        LastViewDate = lastViewDate;
    }

    public Integer getNewAdCount() {
        return NewAdCount;
    }

    public void setNewAdCount(Integer newAdCount) {
        NewAdCount = newAdCount;
    }
}
