/*
 * Request data for updating a notification token, with the same token, FCM registration ID,
 * sandbox and supported-actions fields as the subscription sync request, placed on a
 * MobileApiRequestBase.
 */
package ch.cybeno.common.hf.webservices.requestobjects;

import ch.cybeno.framework.webservices.requestobjects.MobileApiRequestBase;

public class UpdateNotificationTokenRequest extends MobileApiRequestBase{

    /**
     * Each field is boxed and starts as null until its setter is called.
     */
    private String Token;
    private String FcmRegistrationID;
    private Boolean IsSandbox;
    private Integer SupportedActions;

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
