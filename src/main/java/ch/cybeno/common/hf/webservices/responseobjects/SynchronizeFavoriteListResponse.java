/*
 * Result of a favorites sync with two lists. The modified entries are typed as the favorite base,
 * while the complete entries are full Favorite objects carrying ad snapshots and local flags.
 */
package ch.cybeno.common.hf.webservices.responseobjects;

import ch.cybeno.common.hf.webservices.requestobjects.FavoriteBase;
import ch.cybeno.framework.webservices.responseobjects.MobileApiResponseBase;

import java.util.List;

public class SynchronizeFavoriteListResponse extends MobileApiResponseBase {
	
	/**
	 * Protected, so outside this package and subclasses only reflective creation makes instances;
	 * both lists stay null until filled.
	 */
	protected SynchronizeFavoriteListResponse() {}

	private List<FavoriteBase> FavoriteModifiedList;
    private List<Favorite> FavoriteCompleteList;

    public List<FavoriteBase> getFavoriteModifiedList() {
        return FavoriteModifiedList;
    }

    public void setFavoriteModifiedList(List<FavoriteBase> favoriteModifiedList) {
        FavoriteModifiedList = favoriteModifiedList;
    }

    public List<Favorite> getFavoriteCompleteList() {
        return FavoriteCompleteList;
    }

    public void setFavoriteCompleteList(List<Favorite> favoriteCompleteList) {
        FavoriteCompleteList = favoriteCompleteList;
    }
}
