/*
 * Notification settings of a saved search: the email and push flags are nullable Booleans, while
 * the interval in hours defaults to 0.
 */
package ch.cybeno.immoapp.webservices;

import java.io.Serializable;

public class SearchSubscriptionInformation implements Serializable {

    private static final transient long serialVersionUID = 1L;

    public Boolean IsEmailActive;

    public String Description;

    public String EmailAddress;

    public Boolean IsPushNotificationActive;

    public int NotificationIntervalHour;
}
