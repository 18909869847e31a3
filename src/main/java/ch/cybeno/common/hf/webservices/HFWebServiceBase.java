/*
 * Supplies the path segment "immobilien/native/api/" that its subclasses inherit through
 * getApplicationAreaPath.
 */
package ch.cybeno.common.hf.webservices;

import ch.cybeno.framework.webservices.WebserviceBase;

public class HFWebServiceBase extends WebserviceBase
{
	private final String APPLICATION_AREA_PATH = "immobilien/native/api/";

	@Override
	public String getApplicationAreaPath()
	{
		return APPLICATION_AREA_PATH;
	}
}
