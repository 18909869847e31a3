/*
 * A favorite ad stored in a local table through ORMLite. It extends the favorite base with an ad
 * snapshot, a local flag, a synched flag and a sort order, and new favorites start local and
 * unsynched. The third constructor converts a favorite from the app's other ORM model. It copies
 * the ad id, maps the sync type to the synched flag or a deleted status, sets the local flag from
 * whether a user is logged in, and builds a minimal ad from any downloaded details.
 */
package ch.cybeno.common.hf.webservices.responseobjects;

import android.text.TextUtils;

import ch.cybeno.common.hf.managers.UserManager;
import ch.cybeno.common.hf.webservices.requestobjects.AdStatus;
import ch.cybeno.common.hf.webservices.requestobjects.FavoriteBase;
import ch.cybeno.common.hf.webservices.requestobjects.FavoriteStatus;
import ch.cybeno.immoapp.orm.SyncType;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class Favorite extends FavoriteBase {

    /**
     * The ad is stored as one serialized column, not as a separate table, so AdBase has to remain
     * serializable for rows to be written and read.
     */
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    private AdBase Ad;

    @DatabaseField
    private Boolean isLocal;



    @DatabaseField
    private Boolean Synched;

    @DatabaseField
    private Integer Order;

    /**
     * ORMLite also uses this constructor when it loads rows, and the stored column values then
     * replace these defaults.
     */
    public Favorite() {
        isLocal = true;
        Synched = false;
    }

	public Favorite(AdBase ad) {
		isLocal = true;
        Synched = false;
        Ad = ad;
	}

	/**
	 * A null argument gives a local, unsynched favorite with no reference id and no ad.
	 */
	public Favorite(ch.cybeno.immoapp.orm.Favorite favorite) {
        isLocal = true;
        Synched = false;

        if (favorite != null) {
            setReferenceId(favorite.AdId);

            // Without a sync type, the flags keep their defaults of local and unsynched and no
            // status is set.
            if (favorite.SyncTypeID != null) {
                // Synched sets only the flag. Only Deleted gets a status here: the others get
                // theirs, with their ad, from the next sync, which sends them.
                if (favorite.SyncTypeID == SyncType.Synched) {
                    setSynched(true);
                } else if (favorite.SyncTypeID == SyncType.Deleted) {
                    setStatus(FavoriteStatus.Deleted);
                }

                // switch synced and local
                if (UserManager.getInstance().isUserLoggedIn()) {
                    setLocal(false);
                } else {
                    setLocal(true);
                }
            }

            // For a non-null source the ad is always created with the old ad id, even without
            // details, so getAd does not return null here.
            Ad = new AdBase();
            Ad.setAdId(favorite.AdId);

            // check if details have been downloaded
            if (favorite.detailAd != null) {
                // map availability
                ch.cybeno.immoapp.webservices.DetailResponse detailAd = favorite.detailAd;
                // Only the active case is mapped; an inactive detail leaves the ad status at
                // whatever AdBase starts with.
                if (detailAd.IsActive) {
                    Ad.setAdStatus(AdStatus.Active);
                }

                // The first image URL becomes the thumbnail, and a missing or empty list leaves it
                // unset.
                if(detailAd.ImageUrls != null && detailAd.ImageUrls.size() > 0) {
                    Ad.setThumbnailImageUrl(detailAd.ImageUrls.get(0));
                }

                // The deal type is read from the old favorite itself, not from its details, yet it
                // is only copied when details exist.
                if (favorite.DealTypeID != null) {
                    Ad.setDealTypeID(favorite.DealTypeID.value());
                }

                if (!TextUtils.isEmpty(detailAd.CurrencyID)) {
                    Ad.setCurrencyID(detailAd.CurrencyID);
                }

                if (!TextUtils.isEmpty(detailAd.StreetName)) {
                    Ad.setStreet(detailAd.StreetName);
                }

                if (!TextUtils.isEmpty(detailAd.City)) {
                    Ad.setCity(detailAd.City);
                }

                if (!TextUtils.isEmpty(detailAd.Zip)) {
                    Ad.setZip(detailAd.Zip);
                }

                if (detailAd.PriceValue != null) {
                    Ad.setPriceValue(detailAd.PriceValue);
                }

                // Unlike the fields around it, the price type is copied without a check, so a null
                // value in the details is carried over.
                Ad.setPriceType(detailAd.PriceType);

                if(detailAd.Rooms != null) {
                    Ad.setRooms((double) detailAd.Rooms);
                }

                if(detailAd.UsefulArea != null) {
                    Ad.setArea(detailAd.UsefulArea);
                }

                if (!TextUtils.isEmpty(detailAd.LastRelevantChangeDate)) {
                    Ad.setLastRelevantChangeDate(detailAd.LastRelevantChangeDate);
                }
            }
        }
    }

    public AdBase getAd() {
        return Ad;
    }

    public void setAd(AdBase ad) {
        Ad = ad;
    }

    public Boolean getLocal() {
        return isLocal;
    }

    public void setLocal(Boolean local) {
        isLocal = local;
    }

    public Boolean getSynched() {
        return Synched;
    }

    public void setSynched(Boolean synched) {
        Synched = synched;
    }

    public Integer getOrder() {
        return Order;
    }

    public void setOrder(Integer order) {
        Order = order;
    }
}
