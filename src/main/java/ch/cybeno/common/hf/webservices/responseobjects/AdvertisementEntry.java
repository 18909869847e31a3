/*
 * Holds one advertisement's text, link and partner fields. It can pass between Android components
 * as a Parcelable or be Java-serialized, and the parcel holds five strings in one fixed order.
 */
package ch.cybeno.common.hf.webservices.responseobjects;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class AdvertisementEntry implements Parcelable, Serializable {

	public String Content;
    public String HighlightedContent;
    public String LandingPageUrl;
    public String ClickTrackingUrl;
    public String PartnerName;

    /**
     * Rebuilds entries from a parcel through the protected constructor; newArray returns arrays of
     * the requested size with every slot null.
     */
    public static final Creator<AdvertisementEntry> CREATOR = new Creator<AdvertisementEntry>() {
        @Override
        public AdvertisementEntry createFromParcel(Parcel in) {
            return new AdvertisementEntry(in);
        }

        @Override
        public AdvertisementEntry[] newArray(int size) {
            return new AdvertisementEntry[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor, because a
        // parcel stores no field names; swapping two lines would put values into the wrong fields.
        dest.writeString(Content);
        dest.writeString(HighlightedContent);
        dest.writeString(LandingPageUrl);
        dest.writeString(ClickTrackingUrl);
        dest.writeString(PartnerName);
    }

    public AdvertisementEntry() {

    }

    protected AdvertisementEntry(Parcel in) {
        Content = in.readString();
        HighlightedContent = in.readString();
        LandingPageUrl = in.readString();
        ClickTrackingUrl = in.readString();
        PartnerName = in.readString();
    }
}
