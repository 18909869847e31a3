/*
 * Request body that records when a search subscription was last viewed. The subscription is
 * identified by its activity GID. The date travels as a string, and no format is checked here, so
 * the caller must format it before calling the setter.
 */
package ch.cybeno.common.hf.webservices.requestobjects;

import ch.cybeno.framework.webservices.requestobjects.MobileApiRequestBase;

public class SetSearchSubscriptionLastViewDateRequest extends MobileApiRequestBase {

    /**
     * Eindeutiger Gültigkeitsbezeichner des Suchaboeintrags bei Cybeno.
     */
    private String SearchSubscriptionActivityGID;

    /**
     * Das Datum der letzten Ansicht.
     */
    private String LastViewDate;

    public String getSearchSubscriptionActivityGID() {
        return SearchSubscriptionActivityGID;
    }

    public void setSearchSubscriptionActivityGID(String searchSubscriptionActivityGID) {
        this.SearchSubscriptionActivityGID = searchSubscriptionActivityGID;
    }

    public String getLastViewDate() {
        return LastViewDate;
    }

    public void setLastViewDate(String lastViewDate) {
        this.LastViewDate = lastViewDate;
    }
}
