/*
 * Turns a SearchCriteria into display text: a title naming the location, and a subtitle listing
 * deal type, radius, property types, price, rooms, area, floor, availability, amenities, rating,
 * ad age, ad sources and two flags. builderTitle passes the criteria through
 * SearchWebService.addRulesSearchMask, then concatenates one segment per criterion in a fixed
 * order. Each segment after the deal type starts with the separator held in subRefix, or is empty
 * when its criterion is unset. subRefix is mutable instance state shared by every segment method,
 * and getSubTitle and getInforNoResult overwrite it, so the separator in use depends on which of
 * them ran last.
 */
package ch.cybeno.immoapp.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import ch.cybeno.common.hf.managers.DataSourceManager;
import ch.cybeno.common.hf.webservices.SearchWebService;
import ch.cybeno.common.hf.webservices.requestobjects.SearchCriteria;
import ch.cybeno.common.hf.webservices.requestobjects.SearchType;
import ch.cybeno.framework.helpers.FormatHelper;
import ch.cybeno.framework.helpers.PriceFormatter;
import ch.cybeno.framework.helpers.ResourceUtil;
import ch.cybeno.framework.helpers.TimeUtil;
import ch.cybeno.immoapp.R;
import ch.cybeno.immoapp.webservices.DealType;
import ch.cybeno.immoapp.webservices.FloorSearchType;

import java.util.ArrayList;
import java.util.List;

/**
 * Utils to map a searchCriteria to a subtitle text.
 */
public class SearchCriteriaHelper {

    /**
     * Prepended to each subtitle segment; ", " keeps the subtitle on one line, while
     * getInforNoResult switches it to a newline.
     */
    private String subRefix = ", ";
    private Context mContext;

    public SearchCriteriaHelper(Context context) {
        this.mContext = context;
    }

    /**
     * subSperatorStr is only the initial separator; getSubTitle and getInforNoResult replace it
     * when they run.
     */
    public SearchCriteriaHelper(Context context, String subSperatorStr) {
        this.mContext = context;
        this.subRefix = subSperatorStr;
    }

    public String getTitle(SearchCriteria searchCriteria) {
        String title;
        final String locationSearchStr = searchCriteria.getLocationSearchString();

        // Current location and viewport searches get a generic label as location string.
        if (!TextUtils.isEmpty(searchCriteria.getSearchType())
                && (searchCriteria.getSearchType().equals(SearchType.CurrentLocationSearch.toString())
                || searchCriteria.getSearchType().equals(SearchType.ViewportSearch.toString()))) {

            if (searchCriteria.getSearchType().equals(SearchType.ViewportSearch.toString()))
                title = ResourceUtil.getString(R.string.previous_map_section);
            else
                title = ResourceUtil.getString(R.string.previous_location);

            // Writes the generic label back into the caller's criteria, so later
            // getLocationSearchString calls return the label rather than the typed location.
            searchCriteria.setLocationSearchString(title);

        } else {

            // The empty check also guards capitalize, which reads charAt(0) and would throw on an
            // empty string; null or empty locations show the current-country label.
            if (TextUtils.isEmpty(locationSearchStr))
                title = ResourceUtil.getString(R.string.current_country);
            else {
                title = capitalize(locationSearchStr);
            }
        }

        return title;
    }

    /**
     * Get the original locationSearchStr from the searchCriteria.
     */
    public String getLocationSearchString(final SearchCriteria searchCriteria) {
        return searchCriteria.getLocationSearchString();
    }

    public String getSubTitle(SearchCriteria searchCriteria) {
        String subTitle = "";

        // Resets to ", " on every call, so a separator set through the constructor or setSubRefix
        // does not apply here and stays replaced for later segment calls.
        subRefix = ", "; // Change to default subRefix.
        subTitle = builderTitle(searchCriteria);

        return subTitle;
    }

    public String getDealTypeSubTitle(SearchCriteria searchCriteria) {
        String dealType;

        // getDealType is unboxed, so it must be non-null; every value other than Rent is labelled
        // for sale.
        if (searchCriteria.getDealType().intValue() == DealType.Rent.value())
            dealType = mContext.getString(R.string.for_rent);
        else
            dealType = mContext.getString(R.string.for_sale);

        return dealType;
    }

    public String getRadiusSubTitle(SearchCriteria searchCriteria) {
        // Only a positive radius produces text, e.g. radius 5 gives subRefix, the Within label, a
        // space, then number_of_km formatted with 5; null or 0 gives "".
        String radius = searchCriteria.getRadius() != null && searchCriteria.getRadius().intValue() > 0 ?
                subRefix + ResourceUtil.getString(R.string.Within) + " " + String.format(ResourceUtil.getString(R.string.number_of_km), searchCriteria.getRadius())
                : "";
        return radius;
    }

    public String getPropertyTypeForSubTitle(SearchCriteria searchCriteria) {
        return getPropertyTypeForSubTitle(subRefix, searchCriteria);
    }

    /**
     * Only the first root property type is shown, however many are set; refix is prepended to its
     * localized name, and a null or empty list yields "".
     */
    public String getPropertyTypeForSubTitle(String refix, SearchCriteria searchCriteria) {
        String propertyType = "";
        if (searchCriteria.getRootPropertyTypes() != null && searchCriteria.getRootPropertyTypes().size() >= 1) {
            final String scriptId= DataSourceManager.getNamePropertype(searchCriteria.getRootPropertyTypes().get(0));
            propertyType = refix + ResourceUtil.getStringResourceByName(mContext, scriptId);
        }
        return propertyType;
    }

    /**
     * Joins the localized names of all sub-types with subRefix and prefixes one more subRefix,
     * e.g. types A and B with ", " give ", A, B"; no sub-types give "".
     */
    private String getSubPropertyTypeForSubTitle(SearchCriteria searchCriteria) {
        String subPropertyType = "";
        if (searchCriteria.getPropertyTypes() != null && searchCriteria.getPropertyTypes().size() >= 1) {
            for (int i = 0; i < searchCriteria.getPropertyTypes().size(); i++) {
                final String scriptId = DataSourceManager.getNameSubPropertype(searchCriteria.getPropertyTypes().get(i));
                final String subProperty = ResourceUtil.getStringResourceByName(mContext, scriptId);
                if (i < searchCriteria.getPropertyTypes().size() - 1)
                    subPropertyType = subPropertyType + subProperty + subRefix;
                else {
                    subPropertyType = subPropertyType + subProperty;
                }
            }

            subPropertyType = subRefix + subPropertyType;
        }

        return subPropertyType;
    }

    private String getPriceSubTitle(SearchCriteria searchCriteria) {
        return getPriceSubTitle(subRefix, searchCriteria.getPriceFrom(), searchCriteria.getPriceTo());
    }

    /**
     * Picks one of three forms by which bounds are set: only from gives "From X", only to gives
     * "Up to Y", both give "X - Y", each amount formatted by PriceFormatter with the chf string;
     * neither set gives "".
     */
    public String getPriceSubTitle(String refix, Integer priceFrom, Integer priceTo) {
        String price = "";
        if (priceFrom != null && priceTo == null) {
            price = refix + ResourceUtil.getString(R.string.From) + " " + PriceFormatter.format(ResourceUtil.getString(R.string.chf), priceFrom);
        }

        if (priceFrom == null && priceTo != null) {
            price = refix + ResourceUtil.getString(R.string.Up_to) + " " + PriceFormatter.format(ResourceUtil.getString(R.string.chf), priceTo);
        }

        // Both the from and to value have a value
        if (priceFrom != null && priceTo != null) {
            price = refix + PriceFormatter.format(ResourceUtil.getString(R.string.chf), priceFrom) + " - " +
                    PriceFormatter.format(ResourceUtil.getString(R.string.chf), priceTo);
        }

        return price;
    }

    /**
     * Same three cases as the price, using pluralized room labels from getQuantityString; when
     * both bounds are set a space follows subRefix before the range.
     */
    public String getRoomSubTitle(SearchCriteria searchCriteria) {
        String rooms = "";
        if (searchCriteria.getRoomsFrom() != null && searchCriteria.getRoomsTo() == null) {
            rooms = subRefix + ResourceUtil.getString(R.string.From) + " " + ResourceUtil.getQuantityString(
                    R.string.rooms_one, R.string.rooms_other, searchCriteria.getRoomsFrom());
        }

        if (searchCriteria.getRoomsFrom() == null && searchCriteria.getRoomsTo() != null) {
            rooms = subRefix + ResourceUtil.getString(R.string.Up_to) + " " + ResourceUtil.getQuantityString(
                    R.string.rooms_one, R.string.rooms_other, searchCriteria.getRoomsTo());
        }

        if (searchCriteria.getRoomsFrom() != null && searchCriteria.getRoomsTo() != null) {
            rooms = subRefix + " " + ResourceUtil.getQuantityString(R.string.rooms_one
                    , R.string.rooms_other, searchCriteria.getRoomsFrom())
                    + " - " + ResourceUtil.getQuantityString(R.string.rooms_one
                    , R.string.rooms_other, searchCriteria.getRoomsTo());
        }

        return rooms;
    }

    /**
     * Same three-case pattern for living space, printing the raw numbers each followed by the
     * m_square label.
     */
    private String getAreaSubTitle(SearchCriteria searchCriteria) {
        String livingSpace = "";
        if (searchCriteria.getLivingSpaceFrom() != null && searchCriteria.getLivingSpaceTo() == null) {
            livingSpace = subRefix + ResourceUtil.getString(R.string.From) + " " + searchCriteria.getLivingSpaceFrom() + " " +
                    ResourceUtil.getString(R.string.m_square);
        }

        if (searchCriteria.getLivingSpaceFrom() == null && searchCriteria.getLivingSpaceTo() != null) {
            livingSpace = subRefix + ResourceUtil.getString(R.string.Up_to) + " " + searchCriteria.getLivingSpaceTo() + " " +
                    ResourceUtil.getString(R.string.m_square);
        }

        if (searchCriteria.getLivingSpaceFrom() != null && searchCriteria.getLivingSpaceTo() != null) {
            livingSpace = subRefix + " " + searchCriteria.getLivingSpaceFrom() + " " + ResourceUtil.getString(R.string.m_square)
                    + " - " + searchCriteria.getLivingSpaceTo() + " " + ResourceUtil.getString(R.string.m_square);
        }

        return livingSpace;
    }

    private String getFloorSubTitle(SearchCriteria searchCriteria) {
        String floor = "";

        if (searchCriteria.getFloorSearchType() == null) {
            return "";
        }

        // The stored floor search type is used as an ordinal into FloorSearchType.values(), so it
        // must lie within that enum's range or the lookup throws.
        final String scriptId = DataSourceManager.getNameFloor(FloorSearchType.values()[searchCriteria.getFloorSearchType()]);
        final String floorStr = ResourceUtil.getStringResourceByName(mContext, scriptId);
        floor = subRefix + floorStr;

        return floor;
    }

    private String getAvailabiltySubTitle(SearchCriteria searchCriteria) {
        String availabilty = "";

        if (searchCriteria.getAvailableFrom() != null) {
            availabilty = subRefix + ResourceUtil.getString(R.string.From) + " " + TimeUtil.standardToDisplay(searchCriteria.getAvailableFrom());
        }

        return availabilty;
    }

    /**
     * Appends one subRefix-prefixed label per set flag in a fixed order; builderTitle later
     * rewrites all but the first separator.
     */
    private String getAmenitiesSubTitle(SearchCriteria searchCriteria) {
        String amenities = "";

        if (searchCriteria.isHasBalcony())
            amenities = subRefix + mContext.getString(R.string.balcony_terrace);

        if (searchCriteria.isHasFireplace())
            amenities += subRefix + mContext.getString(R.string.fireplace);

        if (searchCriteria.isHasDishwasher())
            amenities += subRefix + mContext.getString(R.string.washing_machine);

        if (searchCriteria.isHasLift())
            amenities += subRefix + mContext.getString(R.string.elevator);

        if (searchCriteria.isHasParking())
            amenities += subRefix + mContext.getString(R.string.parking_lot);

        // isMinergieCertified returns a Boolean that is unboxed here, so it must be non-null.
        if (searchCriteria.isMinergieCertified().booleanValue())
            amenities += subRefix + mContext.getString(R.string.minergie_certified);

        return amenities;
    }

    private String getCybenoPriceSubTitle(SearchCriteria searchCriteria) {
        String comparisonPrice = "";

        // capitalize needs the formatted number_of_at_least text to be non-empty.
        if (searchCriteria.getCybenoPointsFrom() != null) {
            comparisonPrice = subRefix + ResourceUtil.getString(R.string.Rating) + " "
                    + capitalize(mContext.getString(R.string.number_of_at_least,
                    searchCriteria.getCybenoPointsFrom()));
        }

        return comparisonPrice;
    }

    private String getAgeOfAdSubTitle(SearchCriteria searchCriteria) {
        String ageOfAd = "";

        // getAdAgeMax is an index into the age-of-ad pairs from DataSourceManager; the pair's
        // second element is the shown text, and an index at or beyond the list size adds nothing.
        if (searchCriteria.getAdAgeMax() != null) {
            List<Pair<Integer, String>> ageOfAdValues = DataSourceManager.getInstance().getAgeOfAdValues();
            if (searchCriteria.getAdAgeMax() < ageOfAdValues.size())
                ageOfAd = subRefix + ageOfAdValues.get(searchCriteria.getAdAgeMax()).second;
        }

        return ageOfAd;
    }

    /**
     * Lists the display names of the ad sources selected in the searchCriteria.
     */
    private String getSourceOfAdSubTitle(SearchCriteria searchCriteria) {
        String sourceOfAd = "";

        // A null or empty site list gives no segment at all, not even the separator or the From
        // label.
        if (!isExist(searchCriteria.getSiteIdList())) {
            return "";
        }

        // Sources are joined with a bare comma regardless of subRefix, e.g. two sources give "From
        // S1,S2" after the separator.
        for (int i = 0; i < searchCriteria.getSiteIdList().size(); i++) {
            final String source = DataSourceManager.getInstance().getDisplaySourceOfAd(searchCriteria.getSiteIdList().get(i));
            if (i < searchCriteria.getSiteIdList().size() - 1)
                sourceOfAd += source + ",";
            else
                sourceOfAd += source;

        }
        return subRefix + ResourceUtil.getString(R.string.From) + " " + sourceOfAd;
    }

    private String getPetFriendly(SearchCriteria searchCriteria) {
        String isPetFriendly = "";
        if (searchCriteria.isPetsAllowed()) {
            isPetFriendly = subRefix + ResourceUtil.getString(R.string.pet_friendly);
        }

        return isPetFriendly;
    }

    private String getAccessHouse(SearchCriteria searchCriteria) {
        String ssAccessHouse = "";
        if (searchCriteria.isWheelchairAccessible()) {
            ssAccessHouse = subRefix + ResourceUtil.getString(R.string.accessible_housing);
        }

        return ssAccessHouse;
    }

    /**
     * Check a list is contain data or not.
     */
    private <T> Boolean isExist(List<T> object) {
        Boolean isObject = false;
        if (object == null)
            return isObject;

        if (object.size() == 0)
            return isObject;

        return true;
    }

    /**
     * Builds the subtitle with newlines as separator, giving multi-line text.
     */
    public String getInforNoResult(SearchCriteria searchCriteria) {
        String title = "";
        // subRefix stays a newline after this returns, so later segment calls on this instance
        // also use newlines until getSubTitle or setSubRefix changes it.
        subRefix = "\n";

        title = builderTitle(searchCriteria);

        return title;
    }

    private String builderTitle(SearchCriteria searchCriteria) {
        String title = "";

        // The object returned by addRulesSearchMask replaces the local reference and is the one
        // every segment reads.
        searchCriteria = SearchWebService.addRulesSearchMask(searchCriteria);

        // The deal type comes first with no separator; each later segment carries its own leading
        // subRefix, so empty segments leave no doubled separators.
        title += getDealTypeSubTitle(searchCriteria);
        title += getRadiusSubTitle(searchCriteria);
        // In the sub-type step below, with subRefix "\n" the part "\nA\nB" becomes ", A, B" and
        // then "\nA, B", keeping sub-types on one line; with ", " both replacements change
        // nothing. replaceAll reads subRefix as a regular expression.
        title += getPropertyTypeForSubTitle(searchCriteria);
        // Join the items with ", " but keep subRefix in front of the first one.
        title += getSubPropertyTypeForSubTitle(searchCriteria).replaceAll(subRefix, ", ").replaceFirst(", ", subRefix);

        title += getPriceSubTitle(searchCriteria);

        title += getRoomSubTitle(searchCriteria);

        title += getAreaSubTitle(searchCriteria);

        title += getFloorSubTitle(searchCriteria);

        title += getAvailabiltySubTitle(searchCriteria);

        // Join the items with ", " but keep subRefix in front of the first one.
        title += getAmenitiesSubTitle(searchCriteria).replaceAll(subRefix, ", ").replaceFirst(", ", subRefix);

        title += getCybenoPriceSubTitle(searchCriteria);

        title += getAgeOfAdSubTitle(searchCriteria);

        title += getSourceOfAdSubTitle(searchCriteria);

        title += getPetFriendly(searchCriteria);

        title += getAccessHouse(searchCriteria);

        return title;
    }

    /**
     * Uppercases only the first character; line must be non-empty, since charAt(0) throws
     * otherwise.
     */
    private String capitalize(final String line) {
        return Character.toUpperCase(line.charAt(0)) + line.substring(1);
    }

    public String getDescriptionForSearchScription(SearchCriteria searchCriteria) {
        // Null criteria give ""; otherwise the deal type, the first property type prefixed with a
        // space, and the title go to FormatHelper.arrayToString with " / ". Because getTitle runs,
        // location and viewport searches also get their location string overwritten.
        if (searchCriteria == null) {
            return "";
        }

        ArrayList<String> arrayList = new ArrayList<>();

        arrayList.add(getDealTypeSubTitle(searchCriteria));
        arrayList.add(getPropertyTypeForSubTitle(" ", searchCriteria));
        arrayList.add(getTitle(searchCriteria));

        return FormatHelper.arrayToString(arrayList, " / ");
    }

    /**
     * The separator shared by every segment method; getSubTitle and getInforNoResult overwrite
     * whatever setSubRefix stored.
     */
    public String getSubRefix() {
        return subRefix;
    }

    public void setSubRefix(String refix) {
        this.subRefix = refix;
    }
}
