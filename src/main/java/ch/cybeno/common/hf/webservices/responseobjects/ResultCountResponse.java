package ch.cybeno.common.hf.webservices.responseobjects;

import ch.cybeno.framework.webservices.responseobjects.MobileApiResponseBase;

/**
 * Response of resultcount: the number of ads the criteria find.
 */
public class ResultCountResponse extends MobileApiResponseBase {

    private int resultCount;

    public int getResultCount() {
        return resultCount;
    }
}
