/*
 * Adds the SEO information shared by the list and map search results to the common response base.
 */
package ch.cybeno.common.hf.webservices.responseobjects;

import ch.cybeno.framework.webservices.responseobjects.MobileApiResponseBase;

/**
 * Holds search result/metadata
 * 
 */
public class ResultResponseBase extends MobileApiResponseBase {

	public SeoResultsInformation SeoResultsInformation;

}
