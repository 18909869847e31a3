/*
 * Holds two display flags, both false until set, that the accessors below read and write: one for
 * the result list and one for the detail view.
 */
package ch.cybeno.common.hf.models;

public class GoogleAdManagerSettings {

    private boolean showMobileAdsResultList = false;
    private boolean showMobileAdsDetail = false;

    public boolean isShowMobileAdsResultList() {
        return showMobileAdsResultList;
    }

    public void setShowMobileAdsResultList(boolean showMobileAdsResultList) {
        this.showMobileAdsResultList = showMobileAdsResultList;
    }

    public boolean isShowMobileAdsDetail() {
        return showMobileAdsDetail;
    }

    public void setShowMobileAdsDetail(boolean showMobileAdsDetail) {
        this.showMobileAdsDetail = showMobileAdsDetail;
    }

}
