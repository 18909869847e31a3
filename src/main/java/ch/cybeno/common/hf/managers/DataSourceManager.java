/*
 * Builds and holds the option lists for a property-search filter screen: radius, property and
 * subproperty types, price, rooms, living area, floor, amenities, price rating, ad age and ad
 * source, mostly as id/label pairs. It also builds two maps that say which filter sections apply
 * to each property type. One shared instance, created on first use by getInstance, fills most
 * lists once from app resources. The property-type and price lists are instead rebuilt on every
 * call of their getters from the current deal type, so setDealType must run before
 * getPropertiesValues, getPriceValues and getFilterHasMap to get the rent or sale variant. The
 * getDisplay lookups turn a stored id back into its label, and priceRange and livingSpaceRange
 * place a raw number between two neighbouring resource steps.
 */
package ch.cybeno.common.hf.managers;

import android.content.res.TypedArray;
import android.util.Pair;

import ch.cybeno.common.hf.R;
import ch.cybeno.common.hf.params.PropertyType;
import ch.cybeno.common.hf.params.SubPropertyType;
import ch.cybeno.common.hf.webservices.responseobjects.Portal;
import ch.cybeno.common.hf.webservices.responseobjects.SupportedPortalsResponse;
import ch.cybeno.framework.helpers.ContextHelper;
import ch.cybeno.framework.helpers.FormatHelper;
import ch.cybeno.framework.helpers.ResourceUtil;
import ch.cybeno.immoapp.webservices.DealType;
import ch.cybeno.immoapp.webservices.FloorSearchType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class DataSourceManager {

    /**
     * Filter-section keys. keySourceFilterPropertyType lists them in one fixed order, and each
     * filter map holds a subset of them per property type.
     */
    public static final String SOURCE_ADVERTISEMENT = "source_advertisement";
    public static final String AGE_ADVERTIESEMENT = "age_advertiesement";
    public static final String CYBENO_PRICE_RATING = "cybeno_price_rating";
    public static final String AMENITIES = "amenities";
    public static final String ACCESSIBLE_HOUSING = "accessible_housing";
    public static final String PET_FRIENDLY = "pet_friendly";
    public static final String AVAILABILITY = "availability";
    public static final String FLOOR = "floor";
    public static final String LIVING_AREA = "living_area";
    public static final String ROOM = "room";
    public static final String RENT = "rent";
    public static final String RADIUS = "radius";

    /**
     * Key of the catch-all choice. It is also passed to ResourceUtil as a string-resource name to
     * get the label for id 0 in several lists.
     */
    public static final String ANY = "any";

    // property
    public static final String APARTMENT = "apartment";
    /**
     * Property-type keys, paired with numeric ids in initPropertyTypeValue and in
     * getNamePropertype.
     */
    public static final String FURNISHED_APARTMENT = "furnished_apartment";
    public static final String COTENANCY_ROOM = "cotenancy_room";
    public static final String TINKER_ROOM = "tinker_room";
    public static final String SINGLE_FAMILY_HOUSE = "single_family_house";
    public static final String MULTI_FAMILY_BUILDING = "multi_family_building";
    public static final String PARKPLACE_GARAGE = "parkplace_garage";
    public static final String LAND = "land";
    public static final String BUSINESS_OBJECT = "business_object";
    public static final String HOLIDAY_OBJECT = "holiday_object";
    public static final String MISCELLANEOUS = "miscellaneous";

    // sub Property
    public static final String LOFT = "loft";
    /**
     * Subproperty keys, paired with ids 11 to 35 in initPropertyTypeValue.
     * getDipslayOfSubPropertyType uses them as string-resource names to find their labels.
     */
    public static final String MAINSONETTE = "maisonette";
    public static final String STUDIO = "studio";
    public static final String APARTMENT_WITH_TERRACE = "apartment_with_terrace";
    public static final String ATTIC = "attic";
    public static final String PENTHOUSE = "penthouse";
    public static final String SERVICE_APARTMENT = "service_apartment";
    public static final String SEMI_DETACHED_HOUSE = "semi_detached_house";
    public static final String ONE_FAMILY_TOWN_HOUSE = "one_family_town_house";
    public static final String SPLIT_LEVEL_HOUSE = "split_level_house";
    public static final String VILLA = "villa";
    public static final String FARM = "Farm";
    public static final String ONE_FAMILY_ROW_HOUSE = "one_family_row_house";
    public static final String PARKING_SPACE = "parking_space";
    public static final String SINGLE_GARAGE = "single_garage";
    public static final String UNDERGROUND_GARAGE = "underground_garage";
    public static final String BUILDING_LAND = "building_land";
    public static final String BUSINESS_LAND = "business_land";
    public static final String HOLIDAY_HOUSE = "holiday_house";
    public static final String HOLIDAY_APARTMENT = "holiday_apartment";

    /**
     * Floor keys returned by getNameFloor. FLOOR_ALL has no entry in floorValues, which holds only
     * the other two.
     */
    public static final String FLOOR_ALL = "floor_all";
    public static final String FIRT_FLOOR_UNKNOW = "first_floor_or_above_or_unknown";
    public static final String GROUND_FLOOR_OR_BELOW = "ground_floor_or_below";
    /**
     * Portal names for the default source list, where they get ids 2 to 6.
     */
    public static final String HOMEGATE_CH = "homegate.ch";
    public static final String HOME_CH = "home.ch";
    public static final String NEWHOME_CH = "newhome.ch";
    public static final String IMMOSCOUT24_CH = "immoscout24.ch";
    public static final String IMMOSTREET_CH = "immostreet.ch";

    /**
     * Amenity ids. Each one equals its index in amenitiesValues, and index 0 is left for the "any"
     * choice.
     */
    public static final int ELEVATOR = 1;
    public static final int PARKING_LOT = 2;
    public static final int BALCONY_TERRACE = 3;
    public static final int FIREPLACE = 4;
    public static final int WASHING_MACHINE = 5;
    public static final int MINERGIE_CERTIFIED = 6;

    /**
     * The rent map stores this exact list object as the value for most property types, so changing
     * it after initRentFilterHashMap also changes every type that shares it.
     */
    public static final ArrayList<String> keySourceFilterPropertyType = new ArrayList<>(
            Arrays.asList(RADIUS, RENT, ROOM, LIVING_AREA, FLOOR, AVAILABILITY, PET_FRIENDLY,
                    ACCESSIBLE_HOUSING, AMENITIES, CYBENO_PRICE_RATING, AGE_ADVERTIESEMENT,
                    SOURCE_ADVERTISEMENT));

    /**
     * Property types that get a filter-map entry. The rent map drops LAND, and the sale map drops
     * the furnished apartment and cotenancy room.
     */
    public static final ArrayList<String> keyFilterPropertyType = new ArrayList<>(
            Arrays.asList(ANY, APARTMENT, FURNISHED_APARTMENT, COTENANCY_ROOM, SINGLE_FAMILY_HOUSE,
                    MULTI_FAMILY_BUILDING,HOLIDAY_OBJECT,LAND,PARKPLACE_GARAGE
                    ,BUSINESS_OBJECT,TINKER_ROOM,MISCELLANEOUS));

    /**
     * Maps a property-type key to the filter sections shown for that type, with one map per deal
     * type. getFilterHasMap picks between them by dealType.
     */
    private HashMap<String, ArrayList<String>> filterRentHashMap = new HashMap<>();
    private HashMap<String, ArrayList<String>> filterSaleHashMap = new HashMap<>();

    /**
     * Created lazily by getInstance and kept for the life of the process.
     */
    private static DataSourceManager instance = null;

    /**
     * Built once in the constructor, except propertiesValues and priceValues, which their getters
     * refill on each call. Each array size set in the constructor must match the number of slots
     * its init method writes.
     */
    private Pair[] radiusValues;
    private ArrayList<PropertyType> propertiesValues;
    private List<Pair> priceValues;
    private List<Pair<Double, String>> roomValues;
    private List<Pair> areaValues;
    private Pair[] floorValues;
    private Pair[] amenitiesValues;
    private List<Pair<Integer, String>> ageOfAdValues;
    private Pair[] cybenoPriceRatingValues;
    private List<Portal> sourceOfAdValues;
    /**
     * Compared only with DealType.Rent.value(). Any other value selects the sale variant.
     */
    private int dealType = DealType.Rent.value();

    /**
     * Property types and prices are not built here, because they depend on dealType and are built
     * by their getters. Every other list and both filter maps are ready once the constructor
     * returns.
     */
    private DataSourceManager() {
        radiusValues = new Pair[21];
        propertiesValues = new ArrayList<>();
        priceValues = new ArrayList<>();
        roomValues = new ArrayList<>();
        areaValues = new ArrayList<>();
        floorValues = new Pair[2];
        amenitiesValues = new Pair[7];
        ageOfAdValues = new ArrayList<>();
        cybenoPriceRatingValues = new Pair[6];
        sourceOfAdValues = new ArrayList<>();

        initRentFilterHashMap();
        initSaleFilterHashMap();
        initRadiusValues();
        initAgeOfAdValues();
        initSourceOfAdValues();
        initCybenoPriceRatingValues();
        initRoomValues();
        initAreaValues();
        initFloorValues();
        initAmenities();
    }

    /**
     * Result for rent: every type except LAND gets all twelve sections. Houses and multi-family
     * buildings lose FLOOR. Parking keeps only radius, rent, availability, price rating, ad age
     * and ad source.
     */
    private void initRentFilterHashMap() {
        // Works on a copy so that removing LAND leaves the static key list unchanged.
        ArrayList<String> clonePropertyType = new ArrayList<>(keyFilterPropertyType);
        clonePropertyType.remove(LAND);

        // All entries start out pointing at the same shared list. Types that need changes get
        // their own copies below, so those removals do not reach the other entries.
        for (String types : clonePropertyType) {
            filterRentHashMap.put(types, keySourceFilterPropertyType);
        }

        // Copies before removing, because removing from the shared list would drop FLOOR for every
        // property type.
        ArrayList<String> houseList = new ArrayList<>(filterRentHashMap.get(SINGLE_FAMILY_HOUSE));
        houseList.remove(FLOOR);
        filterRentHashMap.put(SINGLE_FAMILY_HOUSE, houseList);

        ArrayList<String> buildingList = new ArrayList<>(filterRentHashMap.get(MULTI_FAMILY_BUILDING));
        buildingList.remove(FLOOR);
        filterRentHashMap.put(MULTI_FAMILY_BUILDING, buildingList);

        ArrayList<String> removeParkPlace = new ArrayList<>(
                Arrays.asList(ROOM, LIVING_AREA, FLOOR,
                        PET_FRIENDLY, ACCESSIBLE_HOUSING, AMENITIES));

        ArrayList<String> parkplaceList = new ArrayList<>(filterRentHashMap.get(PARKPLACE_GARAGE));
        parkplaceList.removeAll(removeParkPlace);
        filterRentHashMap.put(PARKPLACE_GARAGE, parkplaceList);

    }

    /**
     * Same pattern as the rent map, but built from a copy without PET_FRIENDLY. It also keeps LAND
     * and drops the furnished apartment and cotenancy room types.
     */
    private void initSaleFilterHashMap() {
        ArrayList<String> prpertyTypeList = new ArrayList<>(keyFilterPropertyType);
        prpertyTypeList.remove(FURNISHED_APARTMENT);
        prpertyTypeList.remove(COTENANCY_ROOM);

        // This single copy is the shared value for every sale entry that is not replaced below.
        ArrayList<String> sourceList = new ArrayList<>(keySourceFilterPropertyType);
        sourceList.remove(PET_FRIENDLY);

        for (String types : prpertyTypeList) {
            filterSaleHashMap.put(types, sourceList);
        }

        ArrayList<String> houseList = new ArrayList<>(filterSaleHashMap.get(SINGLE_FAMILY_HOUSE));
        houseList.remove(FLOOR);
        filterSaleHashMap.put(SINGLE_FAMILY_HOUSE, houseList);

        ArrayList<String> buildingList = new ArrayList<>(filterSaleHashMap.get(MULTI_FAMILY_BUILDING));
        buildingList.remove(FLOOR);
        filterSaleHashMap.put(MULTI_FAMILY_BUILDING, buildingList);

        // Applied to both LAND and PARKPLACE_GARAGE. PET_FRIENDLY is not listed because the sale
        // list has already removed it.
        ArrayList<String> removeParkPlace = new ArrayList<>(
                Arrays.asList(ROOM, LIVING_AREA, FLOOR, ACCESSIBLE_HOUSING, AMENITIES));

        // For example, land for sale ends with radius, rent, availability, price rating, ad age
        // and ad source.
        ArrayList<String> landList = new ArrayList<>(filterSaleHashMap.get(LAND));
        landList.removeAll(removeParkPlace);
        filterSaleHashMap.put(LAND, landList);

        ArrayList<String> parkloList = new ArrayList<>(filterSaleHashMap.get(PARKPLACE_GARAGE));
        parkloList.removeAll(removeParkPlace);
        filterSaleHashMap.put(PARKPLACE_GARAGE, parkloList);
    }

    /**
     * Builds the instance on the first call, which reads resources through
     * ContextHelper.getAppContext(). Later calls return that same object and its shared lists.
     */
    public static DataSourceManager getInstance() {
        if (instance == null) {
            instance = new DataSourceManager();
        }
        return instance;
    }

    /**
     * Fills slots 0 to 20, one per kilometre. The id and the format argument are both the index,
     * so slot 5 holds id 5 with number_of_km formatted with 5.
     */
    private void initRadiusValues() {
        for (int index = 0; index < radiusValues.length; index++) {
            String text = String.format(ContextHelper.getAppContext().getString(R.string.number_of_km), index);
            Pair pair = Pair.create(index, text);
            radiusValues[index] = pair;
        }
    }

    /**
     * Clears the list first so repeated calls do not append duplicates. getPropertiesValues
     * removes entries by position, so the order of the adds below is part of the contract: index 7
     * holds the multi-family building and index 9 holds land.
     */
    private void initPropertyTypeValue() {
        propertiesValues.clear();
        // Id 0 is the catch-all. Each type with subtypes also starts its subtype list with id 0.
        propertiesValues.add(new PropertyType(0, ANY));

        ArrayList<SubPropertyType> subApartment = new ArrayList<>();
        subApartment.add(new SubPropertyType(0, ANY));
        subApartment.add(new SubPropertyType(11, LOFT));
        subApartment.add(new SubPropertyType(12, MAINSONETTE));
        subApartment.add(new SubPropertyType(13, STUDIO));
        subApartment.add(new SubPropertyType(14, APARTMENT_WITH_TERRACE));
        subApartment.add(new SubPropertyType(15, ATTIC));
        subApartment.add(new SubPropertyType(16, PENTHOUSE));
        subApartment.add(new SubPropertyType(17, SERVICE_APARTMENT));

        propertiesValues.add(new PropertyType(1, APARTMENT, subApartment));
        propertiesValues.add(new PropertyType(2, FURNISHED_APARTMENT));
        propertiesValues.add(new PropertyType(3, COTENANCY_ROOM));

        ArrayList<SubPropertyType> subHouse = new ArrayList<>();
        subHouse.add(new SubPropertyType(0, ANY));
        subHouse.add(new SubPropertyType(18, SEMI_DETACHED_HOUSE));
        subHouse.add(new SubPropertyType(19, ONE_FAMILY_TOWN_HOUSE));
        subHouse.add(new SubPropertyType(20, SPLIT_LEVEL_HOUSE));
        subHouse.add(new SubPropertyType(21, VILLA));
        subHouse.add(new SubPropertyType(22, FARM));
        subHouse.add(new SubPropertyType(35, ONE_FAMILY_ROW_HOUSE));

        propertiesValues.add(new PropertyType(4, SINGLE_FAMILY_HOUSE, subHouse));

        ArrayList<SubPropertyType> subParkPlace = new ArrayList<>();
        subParkPlace.add(new SubPropertyType(0, ANY));
        subParkPlace.add(new SubPropertyType(23, PARKING_SPACE));
        subParkPlace.add(new SubPropertyType(24, SINGLE_GARAGE));
        subParkPlace.add(new SubPropertyType(25, UNDERGROUND_GARAGE));

        propertiesValues.add(new PropertyType(5, PARKPLACE_GARAGE, subParkPlace));

        ArrayList<SubPropertyType> subHoliday = new ArrayList<>();
        subHoliday.add(new SubPropertyType(0, ANY));
        subHoliday.add(new SubPropertyType(29, HOLIDAY_HOUSE));
        subHoliday.add(new SubPropertyType(30, HOLIDAY_APARTMENT));
        propertiesValues.add(new PropertyType(6, HOLIDAY_OBJECT, subHoliday));

        propertiesValues.add(new PropertyType(7, MULTI_FAMILY_BUILDING));

        propertiesValues.add(new PropertyType(8, BUSINESS_OBJECT));

        ArrayList<SubPropertyType> subLand = new ArrayList<>();
        subLand.add(new SubPropertyType(0, ANY));
        subLand.add(new SubPropertyType(27, BUILDING_LAND));
        subLand.add(new SubPropertyType(28, BUSINESS_LAND));

        propertiesValues.add(new PropertyType(9, LAND, subLand));

        propertiesValues.add(new PropertyType(10, MISCELLANEOUS));

        // Id 26 sits between the subtype id ranges and is the twelfth entry, at index 11.
        propertiesValues.add(new PropertyType(26, TINKER_ROOM));
    }

    /**
     * Id 0 is "any". Each entry of the age_value array gets id index + 1, so the first string has
     * id 1.
     */
    private void initAgeOfAdValues() {
        ageOfAdValues.add(Pair.create(0, ResourceUtil.getStringResourceByName(ANY)));
        String[] list = ContextHelper.getAppContext().getResources().getStringArray(R.array.age_value);
        for (int index = 0; index < list.length; index++) {
            ageOfAdValues.add(Pair.create(index + 1, list[index]));
        }
    }

    /**
     * Ids 1 to 6, where 1 is "any". setSupportedPortals can later replace entries 2 onward with
     * the server's list.
     */
    private void initSourceOfAdValues() {
        sourceOfAdValues.clear();
        sourceOfAdValues.add(new Portal(ResourceUtil.getStringResourceByName(ANY), 1, "", false));
        sourceOfAdValues.add(new Portal(IMMOSCOUT24_CH, 2, "", false));
        sourceOfAdValues.add(new Portal(IMMOSTREET_CH, 3, "", false));
        sourceOfAdValues.add(new Portal(HOMEGATE_CH, 4, "", false));
        sourceOfAdValues.add(new Portal(HOME_CH, 5, "", false));
        sourceOfAdValues.add(new Portal(NEWHOME_CH, 6, "", false));
    }

    /**
     * Six slots: slot 0 is "any", and slots 1 to 5 hold number_of_at_least formatted with the slot
     * number as both id and argument.
     */
    private void initCybenoPriceRatingValues() {
        cybenoPriceRatingValues[0] = Pair.create(0, ResourceUtil.getStringResourceByName("any"));
        for (int index = 1; index < cybenoPriceRatingValues.length; index++) {
            String text = String.format(ContextHelper.getAppContext().getString(R.string.number_of_at_least), index);
            Pair pair = Pair.create(index, text);
            cybenoPriceRatingValues[index] = pair;
        }
    }

    /**
     * Rebuilt from the current dealType on each call. Id 0 is "any", and each price step from
     * resources is both the id and, as text, the label.
     */
    private void initPriceRentValues() {
        priceValues.clear();
        priceValues.add(Pair.create(0, ResourceUtil.getStringResourceByName(ANY)));
        int[] list = getPriceValuesFromDealType(dealType);
        for (int index = 0; index < list.length; index++) {
            priceValues.add(Pair.create(list[index], "" + list[index]));
        }
    }

    /**
     * Returns the rent array when dealType is the rent code and the sale array otherwise.
     */
    private synchronized int[] getPriceValuesFromDealType(int dealType) {
        int[] list = dealType == DealType.Rent.value()
                ? ContextHelper.getAppContext().getResources().getIntArray(R.array.price_rent_value)
                : ContextHelper.getAppContext().getResources().getIntArray(R.array.price_sale_value);

        return list;
    }

    /**
     * Id 0.0 is "any". Each resource float is widened to double and used as the key, and
     * FormatHelper formats it as the label.
     */
    private void initRoomValues() {
        roomValues.clear();
        roomValues.add(Pair.create(0.0 , ResourceUtil.getStringResourceByName(ANY)));
        TypedArray list = ContextHelper.getAppContext().getResources().obtainTypedArray(R.array.room_value);
        for (int index = 0; index < list.length(); index++) {
            // 1.0 is what getFloat returns when the entry has no value.
            double value = list.getFloat(index, 1.0F);
            Pair<Double, String> pair = Pair.create(value, FormatHelper.formatNumberDouble((double) value));
            roomValues.add(pair);
        }
        // Releases the TypedArray back to the resources system. It must come after the last read.
        list.recycle();
    }

    /**
     * Id 0 is "any". Each living-space step is both the id and, as text, the label.
     */
    private void initAreaValues() {
        areaValues.clear();
        areaValues.add(Pair.create(0, ResourceUtil.getStringResourceByName(ANY)));

        int[] list = ContextHelper.getAppContext().getResources().getIntArray(R.array.living_space_value);
        for (int index = 0; index < list.length; index++) {
            areaValues.add(Pair.create(list[index], "" + list[index]));
        }
    }

    /**
     * Ids come from FloorSearchType values, and the labels are the floor keys rather than resolved
     * strings.
     */
    private void initFloorValues() {
        Pair<Integer, String> pair0 = Pair.create(FloorSearchType.GroundFloorOrBelow.value(), GROUND_FLOOR_OR_BELOW);
        floorValues[0] = pair0;

        Pair<Integer, String> pair1 = Pair.create(FloorSearchType.FirstFloorOrAboveOrUnknown.value(), FIRT_FLOOR_UNKNOW);
        floorValues[1] = pair1;
    }

    /**
     * Ids 0 to 6 match the slot index, and labels come from string resources.
     */
    private void initAmenities() {
        Pair pair0 = Pair.create(0, ContextHelper.getAppContext().getString(R.string.any));
        amenitiesValues[0] = pair0;

        Pair<Integer, String> pair1 = Pair.create(ELEVATOR, ContextHelper.getAppContext().getString(R.string.elevator));
        amenitiesValues[1] = pair1;

        Pair<Integer, String> pair2 = Pair.create(PARKING_LOT, ContextHelper.getAppContext().getString(R.string.parking_lot));
        amenitiesValues[2] = pair2;

        Pair<Integer, String> pair3 = Pair.create(BALCONY_TERRACE, ContextHelper.getAppContext().getString(R.string.balcony_terrace));
        amenitiesValues[3] = pair3;

        Pair<Integer, String> pair4 = Pair.create(FIREPLACE, ContextHelper.getAppContext().getString(R.string.fireplace));
        amenitiesValues[4] = pair4;

        Pair<Integer, String> pair5 = Pair.create(WASHING_MACHINE, ContextHelper.getAppContext().getString(R.string.washing_machine));
        amenitiesValues[5] = pair5;

        Pair<Integer, String> pair6 = Pair.create(MINERGIE_CERTIFIED, ContextHelper.getAppContext().getString(R.string.minergie_certified));
        amenitiesValues[6] = pair6;
    }

    public Pair[] getRadiusValues () {
        return radiusValues;
    }

    /**
     * Rebuilds the full list and then drops the types that do not fit the deal type. For rent it
     * removes land and the multi-family building. For sale it removes the furnished apartment and
     * cotenancy room. The caller gets the shared list itself.
     */
    public ArrayList<PropertyType> getPropertiesValues() {
        initPropertyTypeValue();
        if (dealType == DealType.Rent.value()) {
            // Removing index 9 first keeps index 7 pointing at the multi-family building. In the
            // reverse order, index 9 would hit the entry after land.
            propertiesValues.remove(9);
            propertiesValues.remove(7);
        } else {
            // After the first removal shifts the list left, the cotenancy room moves from index 3
            // to index 2, so the same index is removed twice.
            propertiesValues.remove(2);
            propertiesValues.remove(2);
        }
        return propertiesValues;
    }

    public List<Pair<Integer, String>> getAgeOfAdValues() {
        return ageOfAdValues;
    }

    public Pair[] getCybenoPriceRatingValues() {
        return cybenoPriceRatingValues;
    }

    public List<Pair<Double, String>> getRoomValues() {
        return roomValues;
    }

    public List<Pair> getAreaValues() {
        return areaValues;
    }

    public Pair[] getFloorValues() {
        return floorValues;
    }

    /**
     * Rebuilds from dealType, so the rent or sale steps returned reflect the last setDealType
     * call.
     */
    public List<Pair> getPriceValues() {
        initPriceRentValues();
        return priceValues;
    }

    public void setDealType(int dealType) {
        this.dealType = dealType;
    }

    public Pair[] getAmenitiesValues() {
        return amenitiesValues;
    }

    public List<Portal> getSourceOfAdValues() {
        return sourceOfAdValues;
    }

    /**
     * A null portal list leaves the current sources unchanged. Otherwise the list becomes "any"
     * with id 1, followed by the server's portals in their given order.
     */
    public void setSupportedPortals(SupportedPortalsResponse supportedPortalResponse) {
        if (supportedPortalResponse.getSupportedPortals() == null) {
            return;
        }
        sourceOfAdValues.clear();
        sourceOfAdValues.add(new Portal(ResourceUtil.getStringResourceByName(ANY), 1, "", false));
        sourceOfAdValues.addAll(supportedPortalResponse.getSupportedPortals());
    }

    /**
     * Returns the live map, not a copy, so changes made by callers persist.
     */
    public HashMap<String, ArrayList<String>> getFilterHasMap() {
        return dealType == DealType.Rent.value() ? filterRentHashMap : filterSaleHashMap;
    }

    /**
     * Returns an empty string when the radius is outside ids 0 to 20.
     */
    public String getDisplayOfRadius (Integer radius) {
        for (int index = 0; index < radiusValues.length; index++) {
            if (radiusValues[index].first == radius) {
                return radiusValues[index].second.toString();
            }
        }
        return "";
    }

    /**
     * Searches the list last built by getPropertiesValues. Before the first call, or for a type
     * removed for the current deal type, it returns an empty string.
     */
    public String getDisplayPropertyType (Integer propertyTypeId) {
        for (int index = 0; index < propertiesValues.size(); index++) {
            if (propertiesValues.get(index).getId() ==
                    propertyTypeId.intValue()) {
                return propertiesValues.get(index).getName();
            }
        }
        return "";
    }

    /**
     * Same search as getDisplayPropertyType, but returns the PropertyType object, or null when it
     * is not found.
     */
    public PropertyType getPropertyTypeById (Integer id) {
        for (int index = 0; index < propertiesValues.size(); index++) {
            if (propertiesValues.get(index).getId() == id.intValue()) {
                return propertiesValues.get(index);
            }
        }
        return null;
    }

    /**
     * Searches the price list last built by getPriceValues and needs an exact step. For example, 0
     * gives the "any" label, and a value between two steps gives an empty string.
     */
    public String getDispLayOfPrice (Integer price) {
        for (int index = 0; index < priceValues.size(); index++) {
            if (priceValues.get(index).first.equals(price)) {
                return priceValues.get(index).second.toString();
            }
        }
        return "";
    }

    /**
     * Uses Double.equals against the widened float keys, so only a value exactly equal to a stored
     * step matches.
     */
    public String getDisplayOfRoom (Double room) {
        for (int index = 0; index < roomValues.size(); index++) {
            if (roomValues.get(index).first.equals(room)) {
                return roomValues.get(index).second.toString();
            }
        }
        return "";
    }

    /**
     * Exact match against the living-space steps, where 0 means "any". Any other value gives an
     * empty string.
     */
    public String getDisplayOfLivingSpace (Integer living) {
        for (int index = 0; index < areaValues.size(); index++) {
            if (areaValues.get(index).first.equals(living)) {
                return areaValues.get(index).second.toString();
            }
        }
        return "";
    }

    /**
     * Only the two floor ids are stored. Any other id gives an empty string.
     */
    public String getDisplayOfFloor (Integer floor) {
        for (int index = 0; index < floorValues.length; index++) {
            if (floorValues[index].first.equals(floor)) {
                return floorValues[index].second.toString();
            }
        }
        return "";
    }

    /**
     * Matches ids 0 to 5.
     */
    public String getDisplayOfRating (Integer rating) {
        for (int index = 0; index < cybenoPriceRatingValues.length; index++) {
            if (cybenoPriceRatingValues[index].first.equals(rating)) {
                return cybenoPriceRatingValues[index].second.toString();
            }
        }
        return "";
    }

    /**
     * Matches 0 for "any", or an index + 1 from the age array.
     */
    public String getDisplayAgeOfAd (Integer age) {
        for (int index = 0; index < ageOfAdValues.size(); index++) {
            if (ageOfAdValues.get(index).first.equals(age)) {
                return ageOfAdValues.get(index).second.toString();
            }
        }
        return "";
    }

    /**
     * Searches the current source list, so after setSupportedPortals the ids are the server's ids.
     */
    public String getDisplaySourceOfAd (Integer sourceId) {
        for (int index = 0; index < sourceOfAdValues.size(); index++) {
            if (sourceOfAdValues.get(index).getId() == sourceId.intValue()) {
                return sourceOfAdValues.get(index).getName();
            }
        }
        return "";
    }

    /**
     * Reverse of the ids used in initPropertyTypeValue. The catch-all id 0 and any unknown id
     * return null.
     */
    public static String getNamePropertype(int id) {
        switch (id) {
            case 1:
                return APARTMENT;
            case 2:
                return FURNISHED_APARTMENT;
            case 3:
                return COTENANCY_ROOM;
            case 4:
                return SINGLE_FAMILY_HOUSE;
            case 5:
                return PARKPLACE_GARAGE;
            case 6:
                return HOLIDAY_OBJECT;
            case 7:
                return MULTI_FAMILY_BUILDING;
            case 8:
                return BUSINESS_OBJECT;
            case 9:
                return LAND;
            case 10:
                return MISCELLANEOUS;
            case 26:
                return TINKER_ROOM;
        }
        return null;
    }

    /**
     * Covers subtype ids 11 to 25, 27 to 30 and 35. Id 26 is a property type here, so it returns
     * null, as do 0 and unknown ids.
     */
    public static String getNameSubPropertype(int id) {
        switch (id) {
            case 11:
                return LOFT;
            case 12:
                return MAINSONETTE;
            case 13:
                return STUDIO;
            case 14:
                return APARTMENT_WITH_TERRACE;
            case 15:
                return ATTIC;
            case 16:
                return PENTHOUSE;
            case 17:
                return SERVICE_APARTMENT;
            case 18:
                return SEMI_DETACHED_HOUSE;
            case 19:
                return ONE_FAMILY_TOWN_HOUSE;
            case 20:
                return SPLIT_LEVEL_HOUSE;
            case 21:
                return VILLA;
            case 22:
                return FARM;
            case 23:
                return PARKING_SPACE;
            case 24:
                return SINGLE_GARAGE;
            case 25:
                return UNDERGROUND_GARAGE;
            case 27:
                return BUILDING_LAND;
            case 28:
                return BUSINESS_LAND;
            case 29:
                return HOLIDAY_HOUSE;
            case 30:
                return HOLIDAY_APARTMENT;
            case 35:
                return ONE_FAMILY_ROW_HOUSE;
            default:
                return null;
        }
    }

    /**
     * Maps each FloorSearchType to its key, and any other constant to null.
     */
    public static String getNameFloor(FloorSearchType floor) {
        switch (floor) {
            case All:
                return FLOOR_ALL;
            case GroundFloorOrBelow:
                return GROUND_FLOOR_OR_BELOW;
            case FirstFloorOrAboveOrUnknown:
                return FIRT_FLOOR_UNKNOW;
            default:
                return null;
        }
    }

    /**
     * For each id in priceIds, in that order, appends the resource label of every subtype with
     * that id. A ", " separator follows every match except one made for the last id.
     */
    public static String getDipslayOfSubPropertyType (List<Integer> priceIds, List<SubPropertyType> subPropertyTypes) {
        String displayItem = "";
        for (int index = 0; index < priceIds.size(); index++) {

            for (int i = 0; i < subPropertyTypes.size(); i++) {
                if (priceIds.get(index) == subPropertyTypes.get(i).getId()) {
                    String priceName = ResourceUtil.getStringResourceByName(ContextHelper.getAppContext(),
                            subPropertyTypes.get(i).getName());
                    if (index < priceIds.size() - 1) {
                        displayItem += priceName + ", ";
                    } else {
                        displayItem += priceName;
                    }
                }
            }
        }
        return displayItem;
    }

    /**
     * Returns one flag per subtype, in the same order as subPropertyTypes, set when that subtype's
     * id appears in priceIds.
     */
    public static boolean[] getSelectionOfSubPropertyType (List<Integer> priceIds, List<SubPropertyType> subPropertyTypes) {
        boolean[] selectedItems = new boolean[subPropertyTypes.size()];
        Arrays.fill(selectedItems, false);
        for (int index = 0; index < priceIds.size(); index++) {

            for (int j = 0; j < subPropertyTypes.size(); j++) {
                if (priceIds.get(index) == subPropertyTypes.get(j).getId()) {
                    selectedItems[j] = true;
                }
            }
        }
        return selectedItems;
    }

    /**
     * Returns the step below and the step at or above fromPrice, using the rent or sale steps.
     * With steps 500, 1000, 1500: fromPrice 1200 gives [1000, 1500], 300 gives [0, 500], and null
     * gives [0, 0].
     */
    public Integer[] priceRange(Integer fromPrice, Integer dealType) {
        Integer[] prices = new Integer[2];
        prices[0] = 0;
        prices[1] = 0;
        if(fromPrice == null){
            return prices;
        }
        // find price range
        int[] rentPrice = getPriceValuesFromDealType(dealType);
        // Leaves the range at [0, 0] when there are no steps to search.
        if (rentPrice == null) {
            return prices;
        }

        // Starts at the last index so that a fromPrice above every step keeps the final pair.
        int position = rentPrice.length - 1;
        for (int index = 0; index < rentPrice.length; index++) {
            if (rentPrice[index] >= fromPrice) {
                position = index;
                break;
            }
        }
        // If no step is at or above fromPrice, a price above every step yields the last two steps.
        if (position > 0) {
            prices[0] = rentPrice[position - 1];
            prices[1] = rentPrice[position];
        } else {
            prices[1] = rentPrice[position];
        }
        return prices;
    }

    /**
     * Returns fromPrice itself when it is exactly a step. Otherwise it returns the lower or upper
     * neighbour. With steps 500, 1000, 1500: 1000 gives 1000, and 1200 gives 1000 as the lower
     * bound or 1500 as the upper. A null fromPrice gives 0.
     */
    public Integer findPrice(Integer fromPrice, Integer dealType, boolean isLowerBound) {
        Integer[] rentsPrice = priceRange(fromPrice, dealType);
        if (rentsPrice[1].equals(fromPrice)) {
            return fromPrice;
        }
        if (isLowerBound) {
            return rentsPrice[0];
        }
        return rentsPrice[1];
    }

    /**
     * Same placement as priceRange, but over the living_space_value steps. The result does not
     * depend on dealType.
     */
    public Integer[] livingSpaceRange(Integer livingSpace, Integer dealType) {
        Integer[] livings = new Integer[2];
        livings[0] = 0;
        livings[1] = 0;

        if(livingSpace == null){
            return livings;
        }

        // find area range
        int[] areaValues = ContextHelper.getAppContext().getResources().getIntArray(R.array.living_space_value);
        // An empty step array leaves the range at [0, 0].
        if (areaValues.length == 0) {
            return livings;
        }
        // Starts at the last index so that a size above every step yields the top two steps.
        int position = areaValues.length - 1;
        for (int index = 0; index < areaValues.length; index++) {
            if (areaValues[index] >= livingSpace) {
                position = index;
                break;
            }
        }
        if (position > 0) {
            livings[0] = areaValues[position - 1];
            livings[1] = areaValues[position];
        } else {
            livings[1] = areaValues[position];
        }
        return livings;
    }

    /**
     * Returns the size itself when it is exactly a step. Otherwise it returns the lower or upper
     * neighbour from livingSpaceRange. A null size gives 0.
     */
    public Integer findLivingSpace(Integer livingSpace, Integer dealType, boolean isLowerBound) {
        Integer[] livingSpaces = livingSpaceRange(livingSpace, dealType);
        if (livingSpaces[1].equals(livingSpace)) {
            return livingSpace;
        }
        if (isLowerBound) {
            return livingSpaces[0];
        }
        return livingSpaces[1];
    }
}
