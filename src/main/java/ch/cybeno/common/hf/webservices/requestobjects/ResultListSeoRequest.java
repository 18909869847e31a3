/*
 * Request that carries only an SEO results URL, which is set by the constructor and held in a
 * public field.
 */
package ch.cybeno.common.hf.webservices.requestobjects;

import ch.cybeno.framework.webservices.requestobjects.MobileApiRequestBase;

public class ResultListSeoRequest extends MobileApiRequestBase {
    public String SeoResultsUrl;

    public ResultListSeoRequest(String seoResultsUrl) {
        super();
        this.SeoResultsUrl = seoResultsUrl;
    }
}
