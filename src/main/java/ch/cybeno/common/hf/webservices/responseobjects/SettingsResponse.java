/*
 * Settings taken from a response. Every field but ImageMaxSize, isOneClickContactEnabled and
 * googleAdManagerSettings has a default that stays in place when the response leaves it out, since
 * Gson runs the no-argument constructor first. Only getters are exposed.
 */
package ch.cybeno.common.hf.webservices.responseobjects;

import ch.cybeno.common.hf.models.GoogleAdManagerSettings;
import ch.cybeno.framework.webservices.responseobjects.MobileApiResponseBase;

import com.google.gson.annotations.SerializedName;

public class SettingsResponse extends MobileApiResponseBase {

	private int supportedPortalsReferenceVersion = 1;
	private int sessionDuration = 1800;
	private boolean doesStuffleAcceptNewAds = true;

    private boolean showAroundMeTab = true;
    public boolean getDoesStuffleAcceptNewAds() {
        return this.doesStuffleAcceptNewAds;
    }

    private String accountGID = "";

	/**
	 * No initializer, so it stays 0 when the response does not set it.
	 */
	private int ImageMaxSize;

    /**
     * Maps the JSON key that differs from the field name. As a Boolean with no default, the getter
     * returns null when the key is missing.
     */
    @SerializedName("IsOneClickContactEnabled")
    private Boolean isOneClickContactEnabled;

    private Boolean showCybenoPoints = false;

    public int getSupportedPortalsReferenceVersion() {
		return supportedPortalsReferenceVersion;
	}

	public int getImageMaxSize() {
		return ImageMaxSize;
	}

	public int getSessionDuration() {
		return sessionDuration;
	}

	/**
	 * @return the accountGID
	 */
	public String getAccountGID() {
		return accountGID;
	}

	private GoogleAdManagerSettings googleAdManagerSettings;

	public GoogleAdManagerSettings getGoogleAdManagerSettings() {
		return googleAdManagerSettings;
	}

    public Boolean getOneClickContactEnabled() {
        return isOneClickContactEnabled;
    }

    public Boolean getCybenoPointsEnabled() {
        return showCybenoPoints;
    }

    /**
     * Defaults to 5 when the response leaves it out.
     */
    private int maxPhotosResultGallery = 5;

    public int getMaxPhotosResultGallery() {
        return maxPhotosResultGallery;
    }
}
