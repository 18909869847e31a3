/*
 * Immutable description of one ad source, set in full by the constructor and read only through
 * getters; showLogo is a flag kept apart from logoUrl.
 */
package ch.cybeno.common.hf.webservices.responseobjects;

import ch.cybeno.common.hf.models.abstracts.AbsModel;

/**
 * A supported portal (source of ads): name, id, logo.
 */
public class Portal extends AbsModel {

	private String name;
	private int id;
	private String logoUrl;
	private boolean showLogo;

	public Portal(String name, int id, String logoUrl, boolean showLogo) {
		this.name = name;
		this.id = id;
		this.logoUrl = logoUrl;
		this.showLogo = showLogo;
	}

	public String getName() {
		return name;
	}

	public int getId() {
		return id;
	}

	public String getLogoUrl() {
		return logoUrl;
	}

	public boolean isShowLogo() {
		return showLogo;
	}
}
