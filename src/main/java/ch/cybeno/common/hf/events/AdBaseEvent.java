/*
 * Event object carrying one AdBase, which the constructor or setter stores and the getter returns.
 */
package ch.cybeno.common.hf.events;

import ch.cybeno.common.hf.webservices.responseobjects.AdBase;

public class AdBaseEvent {
	private AdBase adBase;

	public AdBaseEvent(AdBase adBase) {
		this.adBase = adBase;
	}

	public AdBase getAdBase() {
		return adBase;
	}

	public void setAdBase(AdBase adBase) {
		this.adBase = adBase;
	}
}
