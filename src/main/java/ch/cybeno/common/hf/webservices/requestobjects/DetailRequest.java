/*
 * Request for one ad's details, identified by AdId. The no-argument constructor leaves AdId at 0
 * until setAdId is called, while the other constructor sets it at once.
 */
package ch.cybeno.common.hf.webservices.requestobjects;

import ch.cybeno.framework.webservices.requestobjects.MobileApiRequestBase;

public class DetailRequest extends MobileApiRequestBase {

    public DetailRequest() {
        super();
    }

    public DetailRequest(int adId) {
        super();
        this.AdId = adId;
    }

    /**
     * Die ID des Inserates für das Detail angezeigt werden soll.
     */
    public int AdId;

    public int getAdId() {
        return this.AdId;
    }

    public void setAdId(int adId) {
        this.AdId = adId;
    }
}
