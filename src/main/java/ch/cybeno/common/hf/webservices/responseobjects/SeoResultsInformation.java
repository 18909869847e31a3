/*
 * Title, description, search facets, keywords and URL of a search's SEO data; all fields are
 * public and may be null.
 */
package ch.cybeno.common.hf.webservices.responseobjects;

import java.util.List;

/**
 * SEO information for a search.
 * 
 */
public class SeoResultsInformation {

	public String Title;
	public String Description;

	public String DealType;
	public String PropertyType;
	public String Rooms;
	public String City;

	public List<String> Keywords;

	public String Url;
}
