/*
 * Holds the summary data of one ad and serves as both an ORMLite table row and an Android
 * Parcelable. The @DatabaseField annotations map each field to a column, with adId as the id
 * column and custom persister classes for the string list, the coordinates and the partner list.
 * writeToParcel and the protected Parcel constructor form a matched pair that must write and read
 * fields in one fixed order, using -1 as the null marker for both enums and the previous price.
 * Three Boolean getters turn null into false; the others return the raw value.
 */
package ch.cybeno.common.hf.webservices.responseobjects;

import android.os.Parcel;
import android.os.Parcelable;

import ch.cybeno.common.hf.databaseutil.LatLongCoordinatesPersister;
import ch.cybeno.common.hf.databaseutil.PartnerResponseListPersister;
import ch.cybeno.common.hf.databaseutil.StringListPersister;
import ch.cybeno.common.hf.models.abstracts.AbsModel;
import ch.cybeno.common.hf.webservices.requestobjects.AdStatus;
import ch.cybeno.common.hf.webservices.requestobjects.ContactAdvertiserType;
import ch.cybeno.framework.webservices.models.LatLongCoordinate;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@DatabaseTable
public class AdBase extends AbsModel implements Parcelable, Serializable {
    /**
     * ORMLite id column, so each row is identified by its adId.
     */
    @DatabaseField(id = true)
    private Integer adId;
    /**
     * Starts as Inactive for objects built with the no-arg constructor. The parcel constructor can
     * still set it to null when -1 was written.
     */
    @DatabaseField
    private AdStatus adStatus = AdStatus.Inactive;
    @DatabaseField
    private String ThumbnailImageUrl;
    @DatabaseField
    private Integer dealTypeID;
    @DatabaseField
    private Integer PropertyTypeID;
    @DatabaseField
    private Integer RootPropertyTypeID;
    @DatabaseField
    private String currencyID;
    @DatabaseField
    private String street;
    @DatabaseField
    private String city;
    @DatabaseField
    private String zip;
    @DatabaseField
    private Integer priceValue;
    @DatabaseField
    private Integer priceType;
    @DatabaseField
    private Double rooms;
    @DatabaseField
    private Integer area;
    @DatabaseField
    private Boolean oneClickContactSupported;
    @DatabaseField
    private String LastRelevantChangeDate;
    @DatabaseField
    private Boolean ShowPriceDevelopment;
    /**
     * Persisted as an enum column and parcelled by ordinal, with -1 for null.
     */
    @DatabaseField
    private ContactAdvertiserType ContactAdvertiserType;
    @DatabaseField
    private Integer OverallPriceChange;
    @DatabaseField
    private String contactAdSiteName;
    @DatabaseField
    private String contactAdTitle;
    @DatabaseField
    private Boolean hasContactForm;
    @DatabaseField
    private Boolean isPremiumListed;
    @DatabaseField
    private String PartnerLogoUrl;
    /**
     * Stored in one column through StringListPersister rather than in a separate table.
     */
    @DatabaseField(persisterClass = StringListPersister.class)
    private List<String> ImageUrls;
    @DatabaseField
    private Integer PreviousPriceValue;
    @DatabaseField
    private String LastRelevantChangeDateText;
    @DatabaseField
    private Boolean IsAddressDistinct;
    /**
     * LatLongCoordinatesPersister turns the coordinate object into a single column value and back.
     */
    @DatabaseField(persisterClass = LatLongCoordinatesPersister.class)
    private LatLongCoordinate GeoCoordinates;
    /**
     * The partner list is kept in one column through PartnerResponseListPersister. It has no
     * getter or setter here; only the parcel code and the persister touch it.
     */
    @DatabaseField(persisterClass = PartnerResponseListPersister.class)
    private List<PartnerResponse> Partners;

    /**
     * No-arg constructor for ORMLite, which needs one to create row objects. It leaves every field
     * null except adStatus.
     */
    public AdBase() {
    }

    public Integer getAdId() {
        return adId;
    }

    public void setAdId(Integer adId) {
        this.adId = adId;
    }

    public AdStatus getAdStatus() {
        return adStatus;
    }

    public void setAdStatus(AdStatus adStatus) {
        this.adStatus = adStatus;
    }

    public String getThumbnailImageUrl() {
        return ThumbnailImageUrl;
    }

    public void setThumbnailImageUrl(String thumbnailImageUrl) {
        ThumbnailImageUrl = thumbnailImageUrl;
    }

    public Integer getDealTypeID() {
        return dealTypeID;
    }

    public void setDealTypeID(Integer dealTypeID) {
        this.dealTypeID = dealTypeID;
    }

    public Integer getPropertyTypeID() {
        return PropertyTypeID;
    }

    public void setPropertyTypeID(Integer propertyTypeID) {
        PropertyTypeID = propertyTypeID;
    }

    public Integer getRootPropertyTypeID() {
        return RootPropertyTypeID;
    }

    public void setRootPropertyTypeID(Integer rootPropertyTypeID) {
        RootPropertyTypeID = rootPropertyTypeID;
    }

    public String getCurrencyID() {
        return currencyID;
    }

    public void setCurrencyID(String currencyID) {
        this.currencyID = currencyID;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public Integer getPriceValue() {
        return priceValue;
    }

    public void setPriceValue(Integer priceValue) {
        this.priceValue = priceValue;
    }

    public Integer getPriceType() {
        return priceType;
    }

    public void setPriceType(Integer priceType) {
        this.priceType = priceType;
    }

    public Double getRooms() {
        return rooms;
    }

    public void setRooms(Double rooms) {
        this.rooms = rooms;
    }

    public Integer getArea() {
        return area;
    }

    public void setArea(Integer area) {
        this.area = area;
    }

    public Boolean getOneClickContactSupported() {
        // Null is reported as false, so callers never see null. The field itself keeps its null
        // and is parcelled as null.
        return oneClickContactSupported == null ? false : oneClickContactSupported;
    }

    public void setOneClickContactSupported(Boolean oneClickContactSupported) {
        this.oneClickContactSupported = oneClickContactSupported;
    }

    public String getLastRelevantChangeDate() {
        return LastRelevantChangeDate;
    }

    public void setLastRelevantChangeDate(String lastRelevantChangeDate) {
        LastRelevantChangeDate = lastRelevantChangeDate;
    }

    public Boolean getShowPriceDevelopment() {
        // Same null-to-false rule as getOneClickContactSupported.
        return ShowPriceDevelopment == null ? false : ShowPriceDevelopment;
    }

    public void setShowPriceDevelopment(Boolean showPriceDevelopment) {
        ShowPriceDevelopment = showPriceDevelopment;
    }

    public Integer getOverallPriceChange() {
        return OverallPriceChange;
    }

    public void setOverallPriceChange(Integer overallPriceChange) {
        OverallPriceChange = overallPriceChange;
    }

    public ContactAdvertiserType getContactAdvertiserType() {
        return ContactAdvertiserType;
    }

    public void setContactAdvertiserType(ContactAdvertiserType contactAdvertiserType) {
        ContactAdvertiserType = contactAdvertiserType;
    }

    public String getContactAdSiteName() {
        return contactAdSiteName;
    }

    public void setContactAdSiteName(String contactAdSiteName) {
        this.contactAdSiteName = contactAdSiteName;
    }

    public String getContactAdTitle() {
        return contactAdTitle;
    }

    public void setContactAdTitle(String contactAdTitle) {
        this.contactAdTitle = contactAdTitle;
    }

    public Boolean getHasContactForm() {
        // Unlike the two getters above, this returns the raw field, which may be null.
        return hasContactForm;
    }

    public void setHasContactForm(Boolean hasContactForm) {
        this.hasContactForm = hasContactForm;
    }

    public Boolean getIsPremiumListed() {
        return isPremiumListed;
    }

    public void setIsPremiumListed(Boolean premiumListed) {
        isPremiumListed = premiumListed;
    }

    public String getPartnerLogoUrl() {
        return PartnerLogoUrl;
    }

    public void setPartnerLogoUrl(String partnerLogoUrl) {
        PartnerLogoUrl = partnerLogoUrl;
    }

    public List<String> getImageUrls() {
        return ImageUrls;
    }

    public void setImageUrls(List<String> imageUrls) {
        ImageUrls = imageUrls;
    }

    /**
     * PreviousPriceValue, LastRelevantChangeDateText, GeoCoordinates and IsAddressDistinct have
     * getters only. Inside this class they are set only by the parcel constructor.
     */
    public Integer getPreviousPriceValue() {
        return PreviousPriceValue;
    }

    public String getLastRelevantChangeDateText() {
        return LastRelevantChangeDateText;
    }

    public LatLongCoordinate getGeoCoordinates() {
        return GeoCoordinates;
    }

    public Boolean getAddressDistinct() {
        // Null counts as false. The && stops before unboxing, so a null field returns false
        // instead of throwing.
        return IsAddressDistinct != null && IsAddressDistinct;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special contents are flagged.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads every field back one for one in this order. Any change here
        // needs the same change there, and in Ad, whose fields follow these in the parcel.
        dest.writeValue(this.adId);
        // enums are written as their ordinal, -1 stands for null
        dest.writeInt(this.adStatus == null ? -1 : this.adStatus.ordinal());
        dest.writeString(this.ThumbnailImageUrl);
        dest.writeValue(this.dealTypeID);
        // RootPropertyTypeID is written before PropertyTypeID, the reverse of the field
        // declarations. The constructor reads them in the same reversed order.
        dest.writeValue(this.RootPropertyTypeID);
        dest.writeValue(this.PropertyTypeID);
        dest.writeString(this.currencyID);
        dest.writeString(this.street);
        dest.writeString(this.city);
        dest.writeString(this.zip);
        dest.writeValue(this.priceValue);
        dest.writeValue(this.priceType);
        dest.writeValue(this.rooms);
        dest.writeValue(this.area);
        dest.writeValue(this.oneClickContactSupported);
        dest.writeString(this.LastRelevantChangeDate);
        dest.writeValue(this.ShowPriceDevelopment);
        dest.writeInt(this.ContactAdvertiserType == null ? -1 : this.ContactAdvertiserType.ordinal());
        dest.writeValue(this.OverallPriceChange);
        dest.writeString(this.contactAdSiteName);
        dest.writeString(this.contactAdTitle);
        dest.writeValue(this.hasContactForm);
        dest.writeValue(this.isPremiumListed);
        dest.writeString(this.PartnerLogoUrl);
        // writeStringList keeps a null list distinct from an empty one; createStringArrayList
        // returns null or the list accordingly.
        dest.writeStringList(this.ImageUrls);
        // -1 stands for a missing previous price
        dest.writeInt(this.PreviousPriceValue != null ? this.PreviousPriceValue : -1);
        dest.writeString(this.LastRelevantChangeDateText);
        // GeoCoordinates goes through Java serialization and is cast back to LatLongCoordinate
        // when read.
        dest.writeSerializable(this.GeoCoordinates);
        dest.writeValue(this.IsAddressDistinct);
        // A null Partners list is written as an empty array, so after a round trip it arrives as
        // an empty list, never as null.
        dest.writeParcelableArray(Partners == null ? new PartnerResponse[0] : Partners.toArray(new PartnerResponse[0]), 0);
    }

    protected AdBase(Parcel in) {
        this.adId = (Integer) in.readValue(Integer.class.getClassLoader());
        int tmpAdStatus = in.readInt();
        // Reverses the ordinal encoding; for example, 2 becomes AdStatus.values()[2]. The mapping
        // depends on the enum's constant order being the same for writer and reader. An index
        // outside the range throws ArrayIndexOutOfBoundsException.
        this.adStatus = tmpAdStatus == -1 ? null : AdStatus.values()[tmpAdStatus];
        this.ThumbnailImageUrl = in.readString();
        this.dealTypeID = (Integer) in.readValue(Integer.class.getClassLoader());
        this.RootPropertyTypeID = (Integer) in.readValue(Integer.class.getClassLoader());
        this.PropertyTypeID = (Integer) in.readValue(Integer.class.getClassLoader());
        this.currencyID = in.readString();
        this.street = in.readString();
        this.city = in.readString();
        this.zip = in.readString();
        this.priceValue = (Integer) in.readValue(Integer.class.getClassLoader());
        this.priceType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.rooms = (Double) in.readValue(Double.class.getClassLoader());
        this.area = (Integer) in.readValue(Integer.class.getClassLoader());
        this.oneClickContactSupported = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.LastRelevantChangeDate = in.readString();
        this.ShowPriceDevelopment = (Boolean) in.readValue(Boolean.class.getClassLoader());
        int tmpContactAdvertiserType = in.readInt();
        // Same ordinal decoding as adStatus, with -1 mapped back to null.
        this.ContactAdvertiserType = tmpContactAdvertiserType == -1 ? null : ContactAdvertiserType.values()[tmpContactAdvertiserType];
        this.OverallPriceChange = (Integer) in.readValue(Integer.class.getClassLoader());
        this.contactAdSiteName = in.readString();
        this.contactAdTitle = in.readString();
        this.hasContactForm = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.isPremiumListed = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.PartnerLogoUrl = in.readString();
        this.ImageUrls = in.createStringArrayList();
        int PreviousPriceValue = in.readInt();
        // Example: a null price was written as -1 and becomes null here, while 250000 comes back
        // as 250000. Since -1 is the marker, a stored -1 also decodes to null.
        this.PreviousPriceValue = PreviousPriceValue == -1 ? null : PreviousPriceValue;
        this.LastRelevantChangeDateText = in.readString();
        this.GeoCoordinates = (LatLongCoordinate) in.readSerializable();
        this.IsAddressDistinct = (Boolean) in.readValue(Boolean.class.getClassLoader());
        Parcelable[] partnersArray = in.readParcelableArray(PartnerResponse.class.getClassLoader());
        // readParcelableArray returns null only if a null array was written. writeToParcel always
        // writes an array, but this branch still produces an empty list in that case.
        if (partnersArray == null) {
            Partners = new ArrayList<>();
        } else {
            // The list is sized to the array, and each element is cast to PartnerResponse. Passing
            // PartnerResponse's class loader lets the parcel resolve the element classes.
            Partners = new ArrayList<>(partnersArray.length);
            for (Parcelable parcelable : partnersArray) {
                Partners.add((PartnerResponse) parcelable);
            }
        }
    }

    /**
     * Android finds this static field by name when rebuilding an AdBase. Ad declares its own
     * CREATOR so that its parcels come back as Ad.
     */
    public static final Parcelable.Creator<AdBase> CREATOR = new Parcelable.Creator<AdBase>() {
        @Override
        public AdBase createFromParcel(Parcel source) {
            return new AdBase(source);
        }

        @Override
        public AdBase[] newArray(int size) {
            return new AdBase[size];
        }
    };
}
