/*
 * Holds the parameters of a listing search in one mutable, serializable object. These cover how
 * the location is given (text, a center and radius, or bounding corners), the map viewport, the
 * deal type, property types, numeric ranges, amenity flags, result limits and what triggered the
 * search. Every field is public and also has a plain getter and setter, so field access and
 * accessor calls have the same effect. Most filters are boxed types that may stay null, while the
 * constructor starts both property-type lists empty. getExtendedCriteriaCount turns the amenity
 * flags and the availability date into a single count.
 */
package ch.cybeno.immoapp.webservices;

import ch.cybeno.framework.webservices.models.LatLongCoordinate;

import java.io.Serializable;
import java.util.ArrayList;

public class SearchCriteria implements Serializable, Cloneable {

    /**
     * serialVersionUID is static, so transient has no effect on it. Changing its value makes
     * criteria serialized earlier fail to deserialize.
     */
    private static final transient long serialVersionUID = 1L;
    /**
     * Upper bounds for buy searches: a price of 2,980,000 and a living space of 370. No setter in
     * this class checks values against them.
     */
    public static final transient int MAX_PRICE_BUY = 2_980_000;
    public static final transient int MAX_LIVING_SPACE_BUY = 370;
    /**
     * Rent bounds: a price of 3,800 and a living space of 290, both lower than the buy bounds and
     * also not checked here.
     */
    public static final transient int MAX_PRICE_RENT = 3_800;
    public static final transient int MAX_LIVING_SPACE_RENT = 290;
    /**
     * MAX_ROOMS is a float while RoomsFrom and RoomsTo are Double, so comparing them widens the
     * float.
     */
    public static final transient float MAX_ROOMS = 9f;
    /**
     * Because they are static, none of these constants is written when an instance is serialized.
     */
    public static final transient int MAX_RADIUS = 20;

    public SearchType SearchType;

    public String LocationSearchString;

    /**
     * Radius, Center, the bounding corners and the screen corners are separate nullable fields.
     * Nothing here keeps them consistent with each other or with SearchType.
     */
    public Integer Radius;

    public LatLongCoordinate Center;

    public LatLongCoordinate LowerLeft;

    public LatLongCoordinate UpperRight;

    /**
     * The screen corners and the map view size are stored apart from LowerLeft and UpperRight, so
     * the searched box and the visible map can hold different values.
     */
    public LatLongCoordinate ScreenLowerLeft;

    public LatLongCoordinate ScreenUpperRight;

    public Integer MapViewHeight;

    public Integer MapViewWidth;

    public DealType DealType;

    /**
     * SearchOrderKey is a primitive int, so it defaults to 0 and cannot be null, unlike the boxed
     * filters around it.
     */
    public int SearchOrderKey;

    public ArrayList<Integer> RootPropertyTypes;

    public ArrayList<Integer> PropertyTypes;

    /**
     * The From/To pairs for rooms, living space and price are stored without comparing them, so a
     * From larger than its To is kept as given.
     */
    public Double RoomsFrom;

    public Double RoomsTo;

    public Integer LivingSpaceFrom;

    public Integer LivingSpaceTo;

    public Integer PriceFrom;

    public Integer PriceTo;

    public Integer CybenoPointsMin;

    public Integer AdAgeMax;

    /**
     * Any non-empty AvailableFrom counts as one extended criterion, even a string of spaces,
     * because only null and "" are excluded.
     */
    public String AvailableFrom;

    /**
     * WithImagesOnly is not counted by getExtendedCriteriaCount, unlike the amenity flags below
     * it.
     */
    public Boolean WithImagesOnly;

    public Boolean HasBalcony;

    public Boolean HasFireplace;

    public Boolean HasDishwasher;

    public Boolean HasWashingMachine;

    public Boolean HasLift;

    public Boolean HasParking;

    public Boolean PetsAllowed;

    public Boolean MinergieCertified;

    public Boolean WheelchairAccessible;

    /**
     * A null FloorSearchType is a separate state from the explicit All constant, whose code is 0.
     */
    public FloorSearchType FloorSearchType;

    public Integer MaxResultItems;

    public Integer MaxResultItemsDetailed;

    public SearchTrigger SearchTrigger;

    /**
     * MinChangeDate is an unparsed string; this class neither parses nor checks its format.
     */
    public String MinChangeDate;

    /**
     * Starts both property-type lists empty so callers can add entries without a null check. All
     * other reference fields start as null, and SearchOrderKey starts at 0.
     */
    public SearchCriteria() {
        RootPropertyTypes = new ArrayList<>();
        PropertyTypes = new ArrayList<>();
    }

    /**
     * Counts the active extended filters. Each of the nine amenity Booleans adds one only when it
     * is non-null and true, and AvailableFrom adds one when it is neither null nor "". Ranges,
     * price, floor and image filters are not counted. For example, HasLift true, PetsAllowed
     * false, HasParking null and a non-empty AvailableFrom give 2. The result lies between 0 and
     * 10.
     */
    public int getExtendedCriteriaCount() {
        int count = 0;

        // The null check must come first, because unboxing a null Boolean throws
        // NullPointerException; && stops before the unboxing happens.
        if (HasBalcony != null && HasBalcony) count++;

        if (HasDishwasher != null && HasDishwasher) count++;

        if (HasFireplace != null && HasFireplace) count++;

        if (HasLift != null && HasLift) count++;

        if (HasParking != null && HasParking) count++;

        if (HasWashingMachine != null && HasWashingMachine) count++;

        if (MinergieCertified != null && MinergieCertified) count++;

        if (PetsAllowed != null && PetsAllowed) count++;

        if (WheelchairAccessible != null && WheelchairAccessible) count++;

        // A null AvailableFrom and an empty one are both treated as unset here.
        if (AvailableFrom != null && !AvailableFrom.equals("")) count++;

        return count;
    }

    /**
     * The accessors below read and write the public fields directly, with no checks, copying or
     * null handling.
     */
    public Integer getMaxResultItems() {
        return MaxResultItems;
    }

    public void setMaxResultItems(Integer maxResultItems) {
        this.MaxResultItems = maxResultItems;
    }

    public Integer getMaxResultItemsDetailed() {
        return MaxResultItemsDetailed;
    }

    public void setMaxResultItemsDetailed(Integer maxResultItemsDetailed) {
        this.MaxResultItemsDetailed = maxResultItemsDetailed;
    }

    public SearchType getSearchType() {
        return SearchType;
    }

    public void setSearchType(SearchType searchType) {
        this.SearchType = searchType;
    }

    public SearchTrigger getSearchTrigger() {
        return SearchTrigger;
    }

    public void setSearchTrigger(SearchTrigger searchTrigger) {
        this.SearchTrigger = searchTrigger;
    }

    public String getLocationSearchString() {
        return LocationSearchString;
    }

    public void setLocationSearchString(String locationSearchString) {
        this.LocationSearchString = locationSearchString;
    }

    public LatLongCoordinate getCenter() {
        return Center;
    }

    public void setCenter(LatLongCoordinate center) {
        this.Center = center;
    }

    public Integer getRadius() {
        return Radius;
    }

    public void setRadius(Integer radius) {
        this.Radius = radius;
    }

    public LatLongCoordinate getLowerLeft() {
        return LowerLeft;
    }

    public void setLowerLeft(LatLongCoordinate lowerLeft) {
        this.LowerLeft = lowerLeft;
    }

    public LatLongCoordinate getUpperRight() {
        return UpperRight;
    }

    public void setUpperRight(LatLongCoordinate upperRight) {
        this.UpperRight = upperRight;
    }

    public LatLongCoordinate getScreenLowerLeft() {
        return ScreenLowerLeft;
    }

    public void setScreenLowerLeft(LatLongCoordinate screenLowerLeft) {
        this.ScreenLowerLeft = screenLowerLeft;
    }

    public LatLongCoordinate getScreenUpperRight() {
        return ScreenUpperRight;
    }

    public void setScreenUpperRight(LatLongCoordinate screenUpperRight) {
        this.ScreenUpperRight = screenUpperRight;
    }

    public Integer getMapViewHeight() {
        return MapViewHeight;
    }

    public void setMapViewHeight(Integer mapViewHeight) {
        this.MapViewHeight = mapViewHeight;
    }

    public Integer getMapViewWidth() {
        return MapViewWidth;
    }

    public void setMapViewWidth(Integer mapViewWidth) {
        this.MapViewWidth = mapViewWidth;
    }

    public DealType getDealType() {
        return DealType;
    }

    public void setDealType(DealType dealType) {
        this.DealType = dealType;
    }

    public int getSearchOrderKey() {
        return SearchOrderKey;
    }

    public void setSearchOrderKey(int searchOrderKey) {
        this.SearchOrderKey = searchOrderKey;
    }

    /**
     * Returns the live list rather than a copy, so adding to it changes this criteria object.
     */
    public ArrayList<Integer> getRootPropertyTypes() {
        return RootPropertyTypes;
    }

    /**
     * Stores the given reference as it is. Passing null undoes the empty list set by the
     * constructor, and code that reads the list afterwards must then check for null.
     */
    public void setRootPropertyTypes(ArrayList<Integer> rootPropertyTypes) {
        this.RootPropertyTypes = rootPropertyTypes;
    }

    public ArrayList<Integer> getPropertyTypes() {
        return PropertyTypes;
    }

    public void setPropertyTypes(ArrayList<Integer> propertyTypes) {
        this.PropertyTypes = propertyTypes;
    }

    public Double getRoomsFrom() {
        return RoomsFrom;
    }

    public void setRoomsFrom(Double roomsFrom) {
        this.RoomsFrom = roomsFrom;
    }

    public Double getRoomsTo() {
        return RoomsTo;
    }

    public void setRoomsTo(Double roomsTo) {
        this.RoomsTo = roomsTo;
    }

    public Integer getLivingSpaceFrom() {
        return LivingSpaceFrom;
    }

    public void setLivingSpaceFrom(Integer livingSpaceFrom) {
        this.LivingSpaceFrom = livingSpaceFrom;
    }

    public Integer getLivingSpaceTo() {
        return LivingSpaceTo;
    }

    public void setLivingSpaceTo(Integer livingSpaceTo) {
        this.LivingSpaceTo = livingSpaceTo;
    }

    public Integer getPriceFrom() {
        return PriceFrom;
    }

    public void setPriceFrom(Integer priceFrom) {
        this.PriceFrom = priceFrom;
    }

    public Integer getPriceTo() {
        return PriceTo;
    }

    public void setPriceTo(Integer priceTo) {
        this.PriceTo = priceTo;
    }

    public Integer getCybenoPointsMin() {
        return CybenoPointsMin;
    }

    public void setCybenoPointsMin(Integer cybenoPointsMin) {
        this.CybenoPointsMin = cybenoPointsMin;
    }

    public Integer getAdAgeMax() {
        return AdAgeMax;
    }

    public void setAdAgeMax(Integer adAgeMax) {
        this.AdAgeMax = adAgeMax;
    }

    public String getAvailableFrom() {
        return AvailableFrom;
    }

    public void setAvailableFrom(String availableFrom) {
        this.AvailableFrom = availableFrom;
    }

    public Boolean getWithImagesOnly() {
        return WithImagesOnly;
    }

    public void setWithImagesOnly(Boolean withImagesOnly) {
        this.WithImagesOnly = withImagesOnly;
    }

    public Boolean getHasBalcony() {
        return HasBalcony;
    }

    public void setHasBalcony(Boolean hasBalcony) {
        this.HasBalcony = hasBalcony;
    }

    public Boolean getHasFireplace() {
        return HasFireplace;
    }

    public void setHasFireplace(Boolean hasFireplace) {
        this.HasFireplace = hasFireplace;
    }

    public Boolean getHasDishwasher() {
        return HasDishwasher;
    }

    public void setHasDishwasher(Boolean hasDishwasher) {
        this.HasDishwasher = hasDishwasher;
    }

    public Boolean getHasWashingMachine() {
        return HasWashingMachine;
    }

    public void setHasWashingMachine(Boolean hasWashingMachine) {
        this.HasWashingMachine = hasWashingMachine;
    }

    public Boolean getHasLift() {
        return HasLift;
    }

    public void setHasLift(Boolean hasLift) {
        this.HasLift = hasLift;
    }

    public Boolean getHasParking() {
        return HasParking;
    }

    public void setHasParking(Boolean hasParking) {
        this.HasParking = hasParking;
    }

    public Boolean getPetsAllowed() {
        return PetsAllowed;
    }

    public void setPetsAllowed(Boolean petsAllowed) {
        this.PetsAllowed = petsAllowed;
    }

    public Boolean getMinergieCertified() {
        return MinergieCertified;
    }

    public void setMinergieCertified(Boolean minergieCertified) {
        this.MinergieCertified = minergieCertified;
    }

    public Boolean getWheelchairAccessible() {
        return WheelchairAccessible;
    }

    public void setWheelchairAccessible(Boolean wheelchairAccessible) {
        this.WheelchairAccessible = wheelchairAccessible;
    }

    public FloorSearchType getFloorSearchType() {
        return FloorSearchType;
    }

    public void setFloorSearchType(FloorSearchType floorSearchType) {
        this.FloorSearchType = floorSearchType;
    }

    public String getMinChangeDate() {
        return MinChangeDate;
    }

    public void setMinChangeDate(String minChangeDate) {
        this.MinChangeDate = minChangeDate;
    }
}
