/*
 * Holds the list of supported portals. The no-argument constructor leaves it null until a setter
 * or deserialization fills it.
 */
package ch.cybeno.common.hf.webservices.responseobjects;

import ch.cybeno.framework.webservices.responseobjects.MobileApiResponseBase;

import java.util.List;

public class SupportedPortalsResponse extends MobileApiResponseBase {
	
	public SupportedPortalsResponse() {}
	
	/**
	 * The list reference is stored as given, not copied, so later changes made by the caller show
	 * through.
	 */
	public SupportedPortalsResponse(List<Portal> supportedPortals) {
		this.supportedPortals = supportedPortals;
	}
	
	private List<Portal> supportedPortals;
	
	public List<Portal> getSupportedPortals() {
		return supportedPortals;
	}
	
	public void setSupportedPortals(List<Portal> supportedPortals) {
		this.supportedPortals = supportedPortals;
	}

}
