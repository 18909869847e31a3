/*
 * Full detail record for one listing, kept as a single serializable object. It combines scalar
 * facts with nested objects: contact details, coordinates, location factors, a price history,
 * image URLs, advertisements and redirect links. The nested types PriceHistory,
 * ContactInformation, LocationFactor, AdvertisementEntry and RedirectLink come from this package.
 * All fields are public and are set and read directly, since the class has no accessors.
 */
package ch.cybeno.immoapp.webservices;

import ch.cybeno.framework.webservices.models.LatLongCoordinate;

import java.io.Serializable;
import java.util.List;

public class DetailResponse implements Serializable {

    protected DetailResponse()
    {

    }

    /**
     * TAG is static, so it is not part of the serialized state, and the transient modifier changes
     * nothing here.
     */
    public static final transient String TAG = "DetailResponse";

    private static final long serialVersionUID = 1L;

    public String Availability;

    public String City;

    public String Description;

    public double CybenoPoints;

    public String ContactFormUrl;

    public int CybenoPrice;

    public String CybenoUrl;

    public List<PriceHistory> PriceDevelopment;

    public ContactInformation Contact;

    public LatLongCoordinate GeoCoordinates;

    public String SiteName;

    public String ContactSiteName;

    public int ContactSiteId;

    public boolean IsStuffleAd;

    public boolean IsActive;

    public SiteSourceEnum SiteSource;

    public int SavingPotential;

    public int ImageCount;

    public int SiteId;

    public String DetailImpressionTrackingUrl;

    public String PhoneCallTrackingUrl;

    public int PropertyTypeID;

    /**
     * Boxed fields such as Rooms, Price and LivingSpace can be null when absent. Primitive ones
     * such as CybenoPrice and ImageCount read 0 instead, so a zero cannot be told from a missing
     * value.
     */
    public Float Rooms;

    public List<String> ImageUrls;

    public List<AdvertisementEntry> AdvertisementEntries;

    public int YearOfConstruction;

    /**
     * CurrencyID is a String here but an int in PriceHistory, so comparing the two needs a
     * conversion.
     */
    public String CurrencyID;

    /**
     * Despite its name, this field holds the DealType enum constant rather than its numeric code;
     * value() gives 10 or 20.
     */
    public DealType DealTypeID;

    public Integer Price;

    public int PriceType;

    public Boolean IsUnderBuildingLaws;

    public int AdId;

    public Integer LivingSpace;

    public LocationFactor LocationFactors;

    public Integer UsefulArea;

    public Integer Volume;

    public String Title;

    public Integer ExtraCosts;

    public String StreetName;

    public boolean IsAddressDistinct;

    public String Zip;

    public Integer Floor;

    public String Features;

    public String Distances;

    public Integer BuildingArea;

    public Integer RentInclusiveHeating;

    public Integer OverallPriceChange;

    public String LastRelevantChangeDate;

    public List<RedirectLink> RedirectLinks;

    public Integer PriceValue;
}
