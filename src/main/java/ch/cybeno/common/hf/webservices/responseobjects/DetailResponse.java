package ch.cybeno.common.hf.webservices.responseobjects;

import ch.cybeno.framework.webservices.responseobjects.MobileApiResponseBase;

import java.util.List;
import java.util.Map;

public class DetailResponse extends MobileApiResponseBase {

	public Ad Ad;
	/**
	 * Each key maps to a list of values, so one key can carry several targeting values.
	 */
	public Map<String, List<String>> GoogleAdManagerTargetingInformation;
    /**
     * This field has no accessors, unlike Ad and the targeting map. Its type name is spelled
     * PostfinanceInfo.
     */
    public PostfinanceInfo PostFinanceInfo;

	/**
	 * @return the Ad
	 */
	public Ad getAd() {
		return Ad;
	}

	/**
	 * @param ad
	 *            the Ad to set
	 */
	public void setAd(Ad ad) {
		Ad = ad;
	}

	/**
	 * @return the GoogleAdTargeting
	 */
	public Map<String, List<String>> getGoogleAdManagerTargetingInformation() {
		return GoogleAdManagerTargetingInformation;
	}

	/**
	 * @param targetingInformation
	 *            the GoogleAdTargeting to set
	 */
	public void setGoogleAdManagerTargetingInformation(Map<String, List<String>> targetingInformation) {
		GoogleAdManagerTargetingInformation = targetingInformation;
	}

}
