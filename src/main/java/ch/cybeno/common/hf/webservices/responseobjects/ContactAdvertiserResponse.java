/*
 * Response carrying a transaction id, which stays an empty string unless a value is read into it.
 */
package ch.cybeno.common.hf.webservices.responseobjects;

import ch.cybeno.framework.webservices.responseobjects.MobileApiResponseBase;

public class ContactAdvertiserResponse extends MobileApiResponseBase {

    private String transactionGuid = "";

    public String getTransactionGuid() {
        return transactionGuid;
    }
}
