/*
 * Request data for synchronizing a search-subscription list: a response-type code, a sync flag, a
 * token, an FCM registration ID, a sandbox flag and a supported-actions value, each held in a
 * private field with a getter and setter, on top of what MobileApiRequestBase carries.
 */
package ch.cybeno.common.hf.webservices.requestobjects;

import ch.cybeno.framework.webservices.requestobjects.MobileApiRequestBase;

public class SynchronizeSearchSubscriptionListRequestBase extends MobileApiRequestBase {
    /**
     * Holds the integer code of the response type, not the enum itself, so the getter returns the
     * Integer and the setter takes the enum.
     */
    private Integer ResponseType;
    private Boolean IsSynchronized;
    private String Token;
    private String FcmRegistrationID;
    private Boolean IsSandbox;
    private Integer SupportedActions;

    public Integer getResponseType() {
        return ResponseType;
    }

    public void setResponseType(SearchSubscriptionListResponseType searchSubscriptionListResponseType) {
        // Converts the enum to its code through value(). A null argument throws
        // NullPointerException, so callers must always pass a constant.
        ResponseType = searchSubscriptionListResponseType.value();
    }

    public Boolean getSynchronized() {
        return IsSynchronized;
    }

    public void setSynchronized(Boolean isSynchronized) {
        IsSynchronized = isSynchronized;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    public String getFcmRegistrationID() {
        return FcmRegistrationID;
    }

    public void setFcmRegistrationID(String fcmRegistrationID) {
        FcmRegistrationID = fcmRegistrationID;
    }

    public Boolean getSandbox() {
        return IsSandbox;
    }

    public void setSandbox(Boolean sandbox) {
        IsSandbox = sandbox;
    }

    public Integer getSupportedActions() {
        return SupportedActions;
    }

    public void setSupportedActions(Integer supportedActions) {
        SupportedActions = supportedActions;
    }
}
