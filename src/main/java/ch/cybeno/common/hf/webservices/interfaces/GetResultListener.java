/*
 * Callback pair for a generic request: success gets the base response type, and failure carries no
 * details.
 */
package ch.cybeno.common.hf.webservices.interfaces;

import ch.cybeno.framework.webservices.responseobjects.MobileApiResponseBase;

public interface GetResultListener {

    void onGetResultSuccess(MobileApiResponseBase mobileApiResponseBase);

    void onGetFailure();
}
