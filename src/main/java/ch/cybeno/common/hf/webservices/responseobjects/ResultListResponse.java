/*
 * One page of a list search: a total result count, the current and total page numbers, the page's
 * ads, a list of ad ids, ad-manager targeting data and infobox details; SEO data comes from
 * ResultResponseBase.
 */
package ch.cybeno.common.hf.webservices.responseobjects;

import java.util.List;
import java.util.Map;

public class ResultListResponse extends ResultResponseBase {
	
	/**
	 * Nothing here ties the result count, the page numbers and the size of the ads list to each
	 * other.
	 */
	private int resultCount;
	public int getResultCount() {
		return resultCount;
	}
	public void setResultCount(int resultCount) {
		this.resultCount = resultCount;
	}

	private int currentPage;
	public int getCurrentPage() {
		return currentPage;
	}
	public void setCurrentPage(int currentPage) {
		this.currentPage = currentPage;
	}

	private int totalPages;
	public int getTotalPages() {
		return totalPages;
	}
	public void setTotalPages(int totalPages) {
		this.totalPages = totalPages;
	}

	private List<AdBase> ads;
	public List<AdBase> getAds() {
		return ads;
	}
	public void setAds(List<AdBase> ads) {
		this.ads = ads;
	}

	private List<Integer> AdIdList;
	public List<Integer> getAdIdList() {
		return AdIdList;
	}
	public void setAdIdList(List<Integer> adIdList) {
		AdIdList = adIdList;
	}
    
    /**
     * Public as well as behind a getter and setter, so it can be read or set either way; each key
     * maps to a list of values.
     */
    public Map<String, List<String>> GoogleAdManagerTargetingInformation;

    private InfoboxDetails infoboxDetails;

	/**
	 * @return the googleAdManagerTargeting
	 */
    public Map<String, List<String>> getGoogleAdManagerTargetingInformation() {
		return GoogleAdManagerTargetingInformation;
	}

	/**
	 * @param targetingInformation the GoogleAdTargeting to set
	 */
	public void setGoogleAdManagerTargetingInformation(Map<String, List<String>> targetingInformation) {
		GoogleAdManagerTargetingInformation = targetingInformation;
	}

    public InfoboxDetails getInfoboxDetails() {  return infoboxDetails; }
    public void setInfoboxDetails(InfoboxDetails infoboxDetails) { this.infoboxDetails = infoboxDetails; }
}
