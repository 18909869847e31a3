/*
 * Request for the supported portals list. It adds nothing to the base request.
 */
package ch.cybeno.common.hf.webservices.requestobjects;

import ch.cybeno.framework.webservices.requestobjects.MobileApiRequestBase;

public class SupportedPortalsRequest extends MobileApiRequestBase {

    public SupportedPortalsRequest() {
        super();
    }
}
