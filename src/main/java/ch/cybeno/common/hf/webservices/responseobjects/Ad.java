/*
 * Extends the list-level ad data in AdBase with detail fields and makes the full object
 * Parcelable. writeToParcel first lets AdBase write its fields, then appends the detail fields.
 * The protected Parcel constructor reads them back in that same sequence after super(in), and
 * CREATOR hands that constructor to Android. None of the detail fields carry ORMLite annotations,
 * so database storage covers only the inherited columns.
 */
package ch.cybeno.common.hf.webservices.responseobjects;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Ad extends AdBase {

    private String DescriptionHtml;
    /**
     * Boxed numeric fields may be null. The parcel code writes them with writeValue and reads them
     * with readValue, so a null stays null instead of turning into zero.
     */
    private Integer ExtraCosts;
    private Integer Stories;
    private Integer LivingSpace;
    private Integer UsefulArea;
    private Integer BuildingArea;
    private Integer Floor;
    private Integer CeilingHeight;
    private Integer YearOfConstruction;
    private Double CybenoPoints;
    private Integer CybenoPrice;
    private Integer SavingPotential;
    private String ReleaseDate;
    private String ChangeDate;
    private String Availability;
    private String Features;
    private String CybenoUrl;
    private LocationFactor LocationFactors;
    private String ContactFormUrl;
    /**
     * Written with writeList, so each PriceHistory element must be a type Parcel.writeValue
     * accepts. The parcel constructor always rebuilds this as a fresh ArrayList.
     */
    private List<PriceHistory> PriceDevelopment;
    private String DetailImpressionTrackingUrl;
    private Integer AdViews;
    private AdvertisementEntry AdvertisementEntry;
    private String StreetViewUrl;
    private Integer Volume;
    /**
     * Primitive, so it defaults to false and cannot hold null, unlike the boxed fields around it.
     */
    private boolean IsUnderBuildingLaws;
    /**
     * MovingServiceUrl and BenecasaServiceUrl have getters but no setters. Within this class they
     * are assigned only by the parcel constructor.
     */
    private String MovingServiceUrl;
    private String BenecasaServiceUrl;
    /**
     * Passed to writeSerializable rather than writeParcelable, so CrifEntry is a Serializable type
     * and is rebuilt through Java serialization.
     */
    private CrifEntry CrifEntry;

    public Ad() {
    }

    public String getDescriptionHtml() {
        return DescriptionHtml;
    }

    public void setDescriptionHtml(String descriptionHtml) {
        DescriptionHtml = descriptionHtml;
    }

    public Integer getExtraCosts() {
        return ExtraCosts;
    }

    public void setExtraCosts(Integer extraCosts) {
        ExtraCosts = extraCosts;
    }

    public Integer getStories() {
        return Stories;
    }

    public void setStories(Integer stories) {
        Stories = stories;
    }

    public Integer getLivingSpace() {
        return LivingSpace;
    }

    public void setLivingSpace(Integer livingSpace) {
        LivingSpace = livingSpace;
    }

    public Integer getUsefulArea() {
        return UsefulArea;
    }

    public void setUsefulArea(Integer usefulArea) {
        UsefulArea = usefulArea;
    }

    public Integer getBuildingArea() {
        return BuildingArea;
    }

    public void setBuildingArea(Integer buildingArea) {
        BuildingArea = buildingArea;
    }

    public Integer getFloor() {
        return Floor;
    }

    public void setFloor(Integer floor) {
        Floor = floor;
    }

    public Integer getCeilingHeight() {
        return CeilingHeight;
    }

    public void setCeilingHeight(Integer ceilingHeight) {
        CeilingHeight = ceilingHeight;
    }

    public Integer getYearOfConstruction() {
        return YearOfConstruction;
    }

    public void setYearOfConstruction(Integer yearOfConstruction) {
        YearOfConstruction = yearOfConstruction;
    }

    public Double getCybenoPoints() {
        return CybenoPoints;
    }

    public void setCybenoPoints(Double cybenoPoints) {
        CybenoPoints = cybenoPoints;
    }

    public Integer getCybenoPrice() {
        return CybenoPrice;
    }

    public void setCybenoPrice(Integer cybenoPrice) {
        CybenoPrice = cybenoPrice;
    }

    public Integer getSavingPotential() {
        return SavingPotential;
    }

    public void setSavingPotential(Integer savingPotential) {
        SavingPotential = savingPotential;
    }

    public String getReleaseDate() {
        return ReleaseDate;
    }

    public void setReleaseDate(String releaseDate) {
        ReleaseDate = releaseDate;
    }

    public String getChangeDate() {
        return ChangeDate;
    }

    public void setChangeDate(String changeDate) {
        ChangeDate = changeDate;
    }

    public String getAvailability() {
        return Availability;
    }

    public void setAvailability(String availability) {
        Availability = availability;
    }

    public String getFeatures() {
        return Features;
    }

    public void setFeatures(String features) {
        Features = features;
    }

    public String getCybenoUrl() {
        return CybenoUrl;
    }

    public void setCybenoUrl(String cybenoUrl) {
        CybenoUrl = cybenoUrl;
    }

    public LocationFactor getLocationFactors() {
        return LocationFactors;
    }

    public void setLocationFactors(LocationFactor locationFactors) {
        LocationFactors = locationFactors;
    }

    public String getContactFormUrl() {
        return ContactFormUrl;
    }

    public void setContactFormUrl(String contactFormUrl) {
        ContactFormUrl = contactFormUrl;
    }

    public List<PriceHistory> getPriceDevelopment() {
        return PriceDevelopment;
    }

    public void setPriceDevelopment(List<PriceHistory> priceDevelopment) {
        PriceDevelopment = priceDevelopment;
    }

    public String getDetailImpressionTrackingUrl() {
        return DetailImpressionTrackingUrl;
    }

    public void setDetailImpressionTrackingUrl(String detailImpressionTrackingUrl) {
        DetailImpressionTrackingUrl = detailImpressionTrackingUrl;
    }

    public Integer getAdViews() {
        return AdViews;
    }

    public void setAdViews(Integer adViews) {
        AdViews = adViews;
    }

    public AdvertisementEntry getAdvertisementEntry() {
        return AdvertisementEntry;
    }

    public void setAdvertisementEntry(AdvertisementEntry advertisementEntry) {
        AdvertisementEntry = advertisementEntry;
    }

    public String getStreetViewUrl() {
        return StreetViewUrl;
    }

    public void setStreetViewUrl(String streetViewUrl) {
        StreetViewUrl = streetViewUrl;
    }

    public Integer getVolume() {
        return Volume;
    }

    public void setVolume(Integer volume) {
        Volume = volume;
    }

    /**
     * Autoboxes the primitive field, so this never returns null.
     */
    public Boolean getIsUnderBuildingLaws() {
        return IsUnderBuildingLaws;
    }

    /**
     * The argument is unboxed into the primitive field, so passing null throws
     * NullPointerException.
     */
    public void setIsUnderBuildingLaws(Boolean getIsUnderBuildingLaws) {
        IsUnderBuildingLaws = getIsUnderBuildingLaws;
    }

    public String getMovingServiceUrl() {
        return MovingServiceUrl;
    }

    public String getBenecasaServiceUrl() {
        return BenecasaServiceUrl;
    }

    public CrifEntry getCrifEntry() {
        return CrifEntry;
    }

    public void setCrifEntry(CrifEntry crifEntry) {
        CrifEntry = crifEntry;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special contents are flagged.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields must come first. The parcel constructor calls super(in) before reading
        // anything, so AdBase's fields fill the front of the parcel.
        super.writeToParcel(dest, flags);
        dest.writeString(this.DescriptionHtml);
        dest.writeValue(this.ExtraCosts);
        dest.writeValue(this.Stories);
        dest.writeValue(this.LivingSpace);
        dest.writeValue(this.UsefulArea);
        dest.writeValue(this.BuildingArea);
        dest.writeValue(this.Floor);
        dest.writeValue(this.YearOfConstruction);
        dest.writeValue(this.CybenoPoints);
        dest.writeValue(this.CybenoPrice);
        dest.writeValue(this.SavingPotential);
        dest.writeString(this.ReleaseDate);
        dest.writeString(this.ChangeDate);
        dest.writeString(this.Availability);
        dest.writeString(this.Features);
        dest.writeString(this.CybenoUrl);
        // writeParcelable stores the class name with the data. A null LocationFactors is written
        // as null and comes back as null.
        dest.writeParcelable(this.LocationFactors, flags);
        dest.writeString(this.ContactFormUrl);
        // writeList writes the size and then each element through writeValue.
        dest.writeList(this.PriceDevelopment);
        dest.writeString(this.DetailImpressionTrackingUrl);
        dest.writeValue(this.AdViews);
        dest.writeParcelable(this.AdvertisementEntry, flags);
        dest.writeString(this.StreetViewUrl);
        dest.writeValue(this.Volume);
        // The primitive is boxed to a Boolean here, so writeValue always writes a non-null value.
        dest.writeValue(this.IsUnderBuildingLaws);
        dest.writeString(this.MovingServiceUrl);
        // CeilingHeight goes near the end, after MovingServiceUrl, not next to Floor. The
        // constructor reads it at the same position, and both lists must stay aligned whenever a
        // field is added, moved or removed.
        dest.writeValue(this.CeilingHeight);
        dest.writeString(this.BenecasaServiceUrl);
        // Java serialization of CrifEntry; the constructor reads it back with readSerializable and
        // a cast.
        dest.writeSerializable(this.CrifEntry);
    }

    /**
     * Reads the detail fields in exactly the order writeToParcel wrote them. Each readValue
     * returns the boxed object that writeValue stored, or null. Moving or inserting one read
     * shifts every value after it, which makes the casts fail or put values into the wrong fields.
     */
    protected Ad(Parcel in) {
        super(in);
        this.DescriptionHtml = in.readString();
        this.ExtraCosts = (Integer) in.readValue(Integer.class.getClassLoader());
        this.Stories = (Integer) in.readValue(Integer.class.getClassLoader());
        this.LivingSpace = (Integer) in.readValue(Integer.class.getClassLoader());
        this.UsefulArea = (Integer) in.readValue(Integer.class.getClassLoader());
        this.BuildingArea = (Integer) in.readValue(Integer.class.getClassLoader());
        this.Floor = (Integer) in.readValue(Integer.class.getClassLoader());
        this.YearOfConstruction = (Integer) in.readValue(Integer.class.getClassLoader());
        this.CybenoPoints = (Double) in.readValue(Double.class.getClassLoader());
        this.CybenoPrice = (Integer) in.readValue(Integer.class.getClassLoader());
        this.SavingPotential = (Integer) in.readValue(Integer.class.getClassLoader());
        this.ReleaseDate = in.readString();
        this.ChangeDate = in.readString();
        this.Availability = in.readString();
        this.Features = in.readString();
        this.CybenoUrl = in.readString();
        this.LocationFactors = in.readParcelable(LocationFactor.class.getClassLoader());
        this.ContactFormUrl = in.readString();
        // readList appends into the list it is given, so an empty ArrayList is created first. A
        // list written as null reads back as empty rather than null.
        this.PriceDevelopment = new ArrayList<PriceHistory>();
        in.readList(this.PriceDevelopment, PriceHistory.class.getClassLoader());
        this.DetailImpressionTrackingUrl = in.readString();
        this.AdViews = (Integer) in.readValue(Integer.class.getClassLoader());
        this.AdvertisementEntry = in.readParcelable(AdvertisementEntry.class.getClassLoader());
        this.StreetViewUrl = in.readString();
        this.Volume = (Integer) in.readValue(Integer.class.getClassLoader());
        // The cast to primitive boolean unboxes the value. This relies on writeToParcel having
        // written a non-null Boolean, which the primitive field guarantees.
        this.IsUnderBuildingLaws = (boolean) in.readValue(Boolean.class.getClassLoader());
        this.MovingServiceUrl = in.readString();
        this.CeilingHeight = (Integer) in.readValue(Integer.class.getClassLoader());
        this.BenecasaServiceUrl = in.readString();
        this.CrifEntry = (CrifEntry) in.readSerializable();
    }

    /**
     * Android looks up this static field by name to rebuild parcels. It hides AdBase.CREATOR, so a
     * parcel read through Ad.CREATOR yields an Ad holding both base and detail fields.
     */
    public static final Parcelable.Creator<Ad> CREATOR = new Parcelable.Creator<Ad>() {
        @Override
        public Ad createFromParcel(Parcel source) {
            return new Ad(source);
        }

        @Override
        public Ad[] newArray(int size) {
            return new Ad[size];
        }
    };
}
