/*
 * Request body for the favorites sync PUT. It holds the favorites to sync, whether the reply
 * should list them in standard or compact form, and whether syncing stays local or goes to
 * MyCybeno. All three fields stay null until their setters are called.
 */
package ch.cybeno.common.hf.webservices.requestobjects;

import ch.cybeno.framework.webservices.requestobjects.MobileApiRequestBase;

import java.util.List;

public class SynchronizeFavoriteListRequest extends MobileApiRequestBase {

    /**
     * Art der ResponseListe.
     */
    private FavoriteListResponseType ResponseType;

    /**
     * Art der Synchronisierung.
     */
    private FavoriteListSynchronizationType SynchronizationType;

    /**
     * Die Favoriten, die synchronisiert werden sollen.
     */
    private List<FavoriteBase> FavoriteList;

    public FavoriteListResponseType getResponseType() {
        return ResponseType;
    }

    public void setResponseType(FavoriteListResponseType responseType) {
        this.ResponseType = responseType;
    }

    public FavoriteListSynchronizationType getSynchronizationType() {
        return SynchronizationType;
    }

    public void setSynchronizationType(FavoriteListSynchronizationType synchronizationType) {
        this.SynchronizationType = synchronizationType;
    }

    public List<FavoriteBase> getFavoriteList() {
        return FavoriteList;
    }

    /**
     * Stores the given list itself, not a copy, so later changes to that list appear in this
     * request.
     */
    public void setFavoriteList(List<FavoriteBase> favoriteList) {
        this.FavoriteList = favoriteList;
    }
}
