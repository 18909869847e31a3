/*
 * Holds the criteria of one property search: search mode, location text or map area, deal type,
 * sort key, property types, numeric ranges, amenity flags and site ids. It moves them between
 * Android parcels, an ORMLite table, Gson JSON and two other search representations. The two
 * conversion constructors take a legacy SavedSearch or the web-service SearchCriteria; they map
 * enums by constant name and filter the root property types through removePropertyTypes. Several
 * getters normalise on read: a null deal type becomes Rent and is stored, null lists become empty
 * lists, a floor type of 0 becomes null and null flags become false. equalsWithObject compares
 * through those getters, so values that normalise alike compare equal, and calling it can change
 * both objects. The parcel constructor must read fields in exactly the order writeToParcel writes
 * them.
 */
package ch.cybeno.common.hf.webservices.requestobjects;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import ch.cybeno.common.hf.LegacySupport.SavedSearch;
import ch.cybeno.common.hf.managers.DataSourceManager;
import ch.cybeno.framework.helpers.FormatHelper;
import ch.cybeno.framework.helpers.JsonHelper;
import ch.cybeno.framework.webservices.models.LatLongCoordinate;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Contains all data of a search object
 * 
 */
public class SearchCriteria implements Parcelable, Serializable
{
	/**
	 * Fixed serialization version; changing it makes instances serialized earlier fail to
	 * deserialize.
	 */
	private static final transient long serialVersionUID = 1L;

	/**
	 * No-argument constructor, which ORMLite needs to load rows; it leaves every field null except
	 * searchOrderKey, which starts at the AGE value.
	 */
	public SearchCriteria()
	{
	}

	/**
	 * Reads the fields in the same order writeToParcel wrote them; adding, removing or moving a
	 * field in one method without the other shifts every later read.
	 */
	protected SearchCriteria(Parcel in)
	{
		// readValue restores the boxed value or the null that writeValue wrote.
		id = ((Integer) in.readValue(Integer.class.getClassLoader()));
		int tmpSearchType = in.readInt();
		// -1 is the null marker written by writeToParcel and any other number is an ordinal, so
		// reordering the SearchType constants changes which constant an existing parcel decodes
		// to.
		searchType = tmpSearchType == -1 ? null : SearchType.values()[tmpSearchType];
		int tmpSearchTrigger = in.readInt();
		searchTrigger = tmpSearchTrigger == -1 ? null : SearchTrigger.values()[tmpSearchTrigger];
		locationSearchString = in.readString();
		// Coordinates travel through Java serialization inside the parcel, so a change to
		// LatLongCoordinate's serialized form affects them.
		center = (LatLongCoordinate) in.readSerializable();
		radius = ((Integer) in.readValue(Integer.class.getClassLoader()));
		lowerLeft = (LatLongCoordinate) in.readSerializable();
		upperRight = (LatLongCoordinate) in.readSerializable();
		screenLowerLeft = (LatLongCoordinate) in.readSerializable();
		screenUpperRight = (LatLongCoordinate) in.readSerializable();
		mapViewHeight = ((Integer) in.readValue(Integer.class.getClassLoader()));
		mapViewWidth = ((Integer) in.readValue(Integer.class.getClassLoader()));
		dealType = ((Integer) in.readValue(Integer.class.getClassLoader()));
		searchOrderKey = ((Integer) in.readValue(Integer.class.getClassLoader()));
		// readList fills the list passed in, so the list is created first; a list written as null
		// comes back here as an empty list.
		rootPropertyTypes = new ArrayList<Integer>();
		in.readList(rootPropertyTypes, Integer.class.getClassLoader());
		propertyTypes = new ArrayList<Integer>();
		in.readList(propertyTypes, Integer.class.getClassLoader());
		floorSearchType = ((Integer) in.readValue(Integer.class.getClassLoader()));
		roomsFrom = ((Double) in.readValue(Double.class.getClassLoader()));
		roomsTo = ((Double) in.readValue(Double.class.getClassLoader()));
		livingSpaceFrom = ((Integer) in.readValue(Integer.class.getClassLoader()));
		livingSpaceTo = ((Integer) in.readValue(Integer.class.getClassLoader()));
		priceFrom = ((Integer) in.readValue(Integer.class.getClassLoader()));
		priceTo = ((Integer) in.readValue(Integer.class.getClassLoader()));
		cybenoPointsFrom = ((Integer) in.readValue(Integer.class.getClassLoader()));
		cybenoPointsTo = ((Integer) in.readValue(Integer.class.getClassLoader()));
		adAgeMax = ((Integer) in.readValue(Integer.class.getClassLoader()));
		availableFrom = in.readString();
		hasBalcony = ((Boolean) in.readValue(Boolean.class.getClassLoader()));
		hasFireplace = ((Boolean) in.readValue(Boolean.class.getClassLoader()));
		hasDishwasher = ((Boolean) in.readValue(Boolean.class.getClassLoader()));
		hasLift = ((Boolean) in.readValue(Boolean.class.getClassLoader()));
		hasParking = ((Boolean) in.readValue(Boolean.class.getClassLoader()));
		petsAllowed = ((Boolean) in.readValue(Boolean.class.getClassLoader()));
		minergieCertified = ((Boolean) in.readValue(Boolean.class.getClassLoader()));
		wheelchairAccessible = ((Boolean) in.readValue(Boolean.class.getClassLoader()));
		includeHistoricAds = ((Boolean) in.readValue(Boolean.class.getClassLoader()));
		siteIdList = new ArrayList<Integer>();
		in.readList(siteIdList, Integer.class.getClassLoader());
	}

	@Override
	public int describeContents()
	{
		// 0 declares that the parcel holds no file descriptors.
		return 0;
	}

	/**
	 * Boxed fields go through writeValue so that null survives the round trip, and enums are
	 * written as ordinals with -1 for null.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeValue(id);
		dest.writeInt(searchType == null ? -1 : searchType.ordinal());
		dest.writeInt(searchTrigger == null ? -1 : searchTrigger.ordinal());
		dest.writeString(locationSearchString);
		dest.writeSerializable(center);
		dest.writeValue(radius);
		dest.writeSerializable(lowerLeft);
		dest.writeSerializable(upperRight);
		dest.writeSerializable(screenLowerLeft);
		dest.writeSerializable(screenUpperRight);
		dest.writeValue(mapViewHeight);
		dest.writeValue(mapViewWidth);
		dest.writeValue(dealType);
		dest.writeValue(searchOrderKey);
		dest.writeList(rootPropertyTypes);
		dest.writeList(propertyTypes);
		dest.writeValue(floorSearchType);
		dest.writeValue(roomsFrom);
		dest.writeValue(roomsTo);
		dest.writeValue(livingSpaceFrom);
		dest.writeValue(livingSpaceTo);
		dest.writeValue(priceFrom);
		dest.writeValue(priceTo);
		dest.writeValue(cybenoPointsFrom);
		dest.writeValue(cybenoPointsTo);
		dest.writeValue(adAgeMax);
		dest.writeString(availableFrom);
		dest.writeValue(hasBalcony);
		dest.writeValue(hasFireplace);
		dest.writeValue(hasDishwasher);
		dest.writeValue(hasLift);
		dest.writeValue(hasParking);
		dest.writeValue(petsAllowed);
		dest.writeValue(minergieCertified);
		dest.writeValue(wheelchairAccessible);
		dest.writeValue(includeHistoricAds);
		dest.writeList(siteIdList);
	}

	/**
	 * Creator required by the Parcelable contract; createFromParcel delegates to the parcel
	 * constructor.
	 */
	public static final Parcelable.Creator<SearchCriteria> CREATOR = new Parcelable.Creator<SearchCriteria>()
	{
		@Override
		public SearchCriteria createFromParcel(Parcel in)
		{
			return new SearchCriteria(in);
		}

		@Override
		public SearchCriteria[] newArray(int size)
		{
			return new SearchCriteria[size];
		}
	};

	/**
	 * The database generates this key on insert; it is null for a new object until ORMLite assigns
	 * it.
	 */
	@DatabaseField(generatedId = true)
	private Integer id;

	/**
	 * Columns with DataType.SERIALIZABLE store the value as Java-serialized bytes, so changing the
	 * serialized form of these classes can make stored rows unreadable.
	 */
	@DatabaseField(dataType = DataType.SERIALIZABLE)
	private SearchType searchType;

	@DatabaseField(dataType = DataType.SERIALIZABLE)
	private SearchTrigger searchTrigger;

	@DatabaseField
	private String locationSearchString;

	@DatabaseField(dataType = DataType.SERIALIZABLE)
	private LatLongCoordinate center;

	@DatabaseField
	private Integer radius;

	@DatabaseField(dataType = DataType.SERIALIZABLE)
	private LatLongCoordinate lowerLeft;

	@DatabaseField(dataType = DataType.SERIALIZABLE)
	private LatLongCoordinate upperRight;

	@DatabaseField(dataType = DataType.SERIALIZABLE)
	private LatLongCoordinate screenLowerLeft;

	@DatabaseField(dataType = DataType.SERIALIZABLE)
	private LatLongCoordinate screenUpperRight;

	@DatabaseField
	private Integer mapViewHeight;

	@DatabaseField
	private Integer mapViewWidth;

	@DatabaseField
	private Integer dealType;

	/**
	 * Defaults to the AGE key. Both conversion constructors overwrite it only when the source key
	 * is non-zero, and the SavedSearch constructor only when its criteria object is present.
	 */
	@DatabaseField
	private Integer searchOrderKey = SearchOrderKey.AGE.value();

	/**
	 * Stored as one serialized list; removePropertyTypes edits it in place.
	 */
	@DatabaseField(dataType = DataType.SERIALIZABLE)
	private ArrayList<Integer> rootPropertyTypes;

	@DatabaseField(dataType = DataType.SERIALIZABLE)
	private ArrayList<Integer> propertyTypes;

	/**
	 * getFloorSearchType reports a stored 0 as null.
	 */
	@DatabaseField
	private Integer floorSearchType;

	@DatabaseField
	private Double roomsFrom;

	@DatabaseField
	private Double roomsTo;

	@DatabaseField
	private Integer livingSpaceFrom;

	@DatabaseField
	private Integer livingSpaceTo;

	@DatabaseField
	private Integer priceFrom;

	@DatabaseField
	private Integer priceTo;

	/**
	 * Of the two points bounds, the conversion constructors fill only this lower one, from
	 * CybenoPointsMin.
	 */
	@DatabaseField
	private Integer cybenoPointsFrom;

	@DatabaseField
	private Integer cybenoPointsTo;

	@DatabaseField
	private Integer adAgeMax;

	/**
	 * Kept as a string and compared with exact String equality in equalsWithObject.
	 */
	@DatabaseField
	private String availableFrom;

	/**
	 * Amenity flags can be null in storage, but their getters turn null into false.
	 */
	@DatabaseField
	private Boolean hasBalcony;

	@DatabaseField
	private Boolean hasFireplace;

	@DatabaseField
	private Boolean hasDishwasher;

	@DatabaseField
	private Boolean hasLift;

	@DatabaseField
	private Boolean hasParking;

	@DatabaseField
	private Boolean petsAllowed;

	@DatabaseField
	private Boolean minergieCertified;

	@DatabaseField
	private Boolean wheelchairAccessible;

	/**
	 * Neither conversion constructor sets this flag.
	 */
	@DatabaseField
	private Boolean includeHistoricAds;

	/**
	 * getSiteIdList treats a list that contains 0 specially.
	 */
	@DatabaseField(dataType = DataType.SERIALIZABLE)
	private ArrayList<Integer> siteIdList;

	/**
	 * Converts a legacy saved search. Rooms, living space and price values of 0 from the
	 * SavedSearch getters count as unset. Everything except the location string, the rooms and the
	 * root property types comes from getSearchCriteriaSer(), and those fields keep their defaults
	 * when that object is null.
	 */
	public SearchCriteria(SavedSearch savedSearch)
	{
		this.locationSearchString = savedSearch.LocationSearchString;

		if (savedSearch.getRoomsFrom() != 0)
		{
			this.roomsFrom = savedSearch.getRoomsFrom();
		}

		if (savedSearch.getRoomsTo() != 0)
		{
			this.roomsTo = savedSearch.getRoomsTo();
		}

		this.rootPropertyTypes = savedSearch.getRootPropertyTypes();

		// With a Rent deal type, drops the value 7 from the root property types. It passes the
		// source deal type directly because this.dealType is assigned only further down.
		if ((rootPropertyTypes != null && rootPropertyTypes.size() > 0) && savedSearch.getSearchCriteriaSer() != null && (savedSearch.getSearchCriteriaSer().DealType != null))
		{
			removePropertyTypes(savedSearch.getSearchCriteriaSer().DealType.value());
		}

		if (savedSearch.getSearchCriteriaSer() != null)
		{
			if (savedSearch.getSearchCriteriaSer().SearchType != null)
			{
				// Maps between the two enum types by constant name; a constant with no case here
				// leaves searchType null.
				switch (savedSearch.getSearchCriteriaSer().SearchType)
				{
					case CurrentLocationSearch:
						this.searchType = SearchType.CurrentLocationSearch;
						break;
					case LocationStringSearch:
						this.searchType = SearchType.LocationStringSearch;
						break;
					case ViewportSearch:
						this.searchType = SearchType.ViewportSearch;
						break;
					default:
						break;
				}
			}

			if (savedSearch.getSearchCriteriaSer().SearchTrigger != null)
			{
				// Same name-by-name mapping for the trigger; an unmatched constant leaves
				// searchTrigger null.
				switch (savedSearch.getSearchCriteriaSer().SearchTrigger)
				{
					case MapChange:
						this.searchTrigger = SearchTrigger.MapChange;
						break;
					case SearchButtonClick:
						this.searchTrigger = SearchTrigger.SearchButtonClick;
						break;
					case SearchHistoryButtonClick:
						this.searchTrigger = SearchTrigger.SearchHistoryButtonClick;
						break;
					case SearchSubscriptionButtonClick:
						this.searchTrigger = SearchTrigger.SearchSubscriptionButtonClick;
						break;
					case SortOrderChange:
						this.searchTrigger = SearchTrigger.SortOrderChange;
						break;
					default:
						break;
				}
			}

			if (savedSearch.getSearchCriteriaSer().Center != null)
			{
				// Copies the latitude and longitude into a new LatLongCoordinate instead of
				// keeping the source object.
				this.center = new LatLongCoordinate();
				this.center.setLatitude(savedSearch.getSearchCriteriaSer().Center.Latitude);
				this.center.setLongitude(savedSearch.getSearchCriteriaSer().Center.Longitude);
			}

			// Copied without a null check, unlike the web-service constructor, which guards it.
			this.radius = savedSearch.getSearchCriteriaSer().Radius;

			if (savedSearch.getSearchCriteriaSer().LowerLeft != null)
			{
				this.lowerLeft = new LatLongCoordinate();
				this.lowerLeft.setLatitude(savedSearch.getSearchCriteriaSer().LowerLeft.Latitude);
				this.lowerLeft.setLongitude(savedSearch.getSearchCriteriaSer().LowerLeft.Longitude);
			}

			if (savedSearch.getSearchCriteriaSer().UpperRight != null)
			{
				this.upperRight = new LatLongCoordinate();
				this.upperRight.setLatitude(savedSearch.getSearchCriteriaSer().UpperRight.Latitude);
				this.upperRight.setLongitude(savedSearch.getSearchCriteriaSer().UpperRight.Longitude);
			}

			if (savedSearch.getSearchCriteriaSer().ScreenLowerLeft != null)
			{
				this.screenLowerLeft = new LatLongCoordinate();
				this.screenLowerLeft.setLatitude(savedSearch.getSearchCriteriaSer().ScreenLowerLeft.Latitude);
				this.screenLowerLeft.setLongitude(savedSearch.getSearchCriteriaSer().ScreenLowerLeft.Longitude);
			}

			if (savedSearch.getSearchCriteriaSer().ScreenUpperRight != null)
			{
				this.screenUpperRight = new LatLongCoordinate();
				this.screenUpperRight.setLatitude(savedSearch.getSearchCriteriaSer().ScreenUpperRight.Latitude);
				this.screenUpperRight.setLongitude(savedSearch.getSearchCriteriaSer().ScreenUpperRight.Longitude);
			}

			this.mapViewHeight = savedSearch.getSearchCriteriaSer().MapViewHeight;
			this.mapViewWidth = savedSearch.getSearchCriteriaSer().MapViewWidth;

			if (savedSearch.getSearchCriteriaSer().DealType != null)
			{
				this.dealType = savedSearch.getSearchCriteriaSer().DealType.value();
			}

			// 0 in the source means no key, so the AGE default stays.
			if (savedSearch.getSearchCriteriaSer().SearchOrderKey != 0)
			{
				this.searchOrderKey = savedSearch.getSearchCriteriaSer().SearchOrderKey;
			}

			// Stores the source's list instance itself, so later changes to either are visible in
			// both.
			this.propertyTypes = savedSearch.getSearchCriteriaSer().PropertyTypes;

			if (savedSearch.getSearchCriteriaSer().FloorSearchType != null)
			{
				this.floorSearchType = savedSearch.getSearchCriteriaSer().FloorSearchType.value();
			}

			// Only the minimum is mapped; cybenoPointsTo, includeHistoricAds and siteIdList stay
			// null.
			this.cybenoPointsFrom = savedSearch.getSearchCriteriaSer().CybenoPointsMin;
			this.adAgeMax = savedSearch.getSearchCriteriaSer().AdAgeMax;
			this.availableFrom = savedSearch.getSearchCriteriaSer().AvailableFrom;
			this.hasBalcony = savedSearch.getSearchCriteriaSer().HasBalcony;
			this.hasFireplace = savedSearch.getSearchCriteriaSer().HasFireplace;
			this.hasDishwasher = savedSearch.getSearchCriteriaSer().HasDishwasher;
			this.hasLift = savedSearch.getSearchCriteriaSer().HasLift;
			this.hasParking = savedSearch.getSearchCriteriaSer().HasParking;
			this.petsAllowed = savedSearch.getSearchCriteriaSer().PetsAllowed;
			this.minergieCertified = savedSearch.getSearchCriteriaSer().MinergieCertified;
			this.wheelchairAccessible = savedSearch.getSearchCriteriaSer().WheelchairAccessible;

			// These lookups run after dealType is set because getDealType feeds them; if the
			// source had no deal type, getDealType stores Rent as a side effect. The saved value
			// goes through DataSourceManager.findLivingSpace or findPrice, with true for a lower
			// bound and false for an upper bound. The from-setters drop a result of 0, while
			// setPriceTo stores it.
			if (savedSearch.getLivingSpaceFrom() != 0)
			{
				this.setLivingSpaceFrom(DataSourceManager.getInstance().findLivingSpace(savedSearch.getLivingSpaceFrom(), this.getDealType(), true));
			}

			if (savedSearch.getLivingSpaceTo() != 0)
			{
				this.setLivingSpaceTo(DataSourceManager.getInstance().findLivingSpace(savedSearch.getLivingSpaceTo(), this.getDealType(), false));
			}

			if (savedSearch.getPriceFrom() != 0)
			{
				this.setPriceFrom(DataSourceManager.getInstance().findPrice(savedSearch.getPriceFrom(), this.getDealType(), true));
			}

			if (savedSearch.getPriceTo() != 0)
			{
				this.setPriceTo(DataSourceManager.getInstance().findPrice(savedSearch.getPriceTo(), this.getDealType(), false));
			}
		}
	}

	/**
	 * Converts the web-service search model field by field; a null argument gives an object with
	 * only the default sort key set. Unlike the SavedSearch constructor, it copies the ranges
	 * directly behind null checks, with no DataSourceManager lookup.
	 */
	public SearchCriteria(ch.cybeno.immoapp.webservices.SearchCriteria search)
	{
		if (search != null)
		{
			this.locationSearchString = search.LocationSearchString;

			if (search.getRoomsFrom() != null)
			{
				this.roomsFrom = search.getRoomsFrom();
			}
			if (search.getRoomsTo() != null)
			{
				this.roomsTo = search.getRoomsTo();
			}

			if (search.getLivingSpaceFrom() != null)
			{
				this.livingSpaceFrom = search.getLivingSpaceFrom();
			}

			if (search.getLivingSpaceTo() != null)
			{
				this.livingSpaceTo = search.getLivingSpaceTo();
			}

			if (search.getPriceFrom() != null)
			{
				this.priceFrom = search.getPriceFrom();
			}

			if (search.getPriceTo() != null)
			{
				this.priceTo = search.getPriceTo();
			}

			this.rootPropertyTypes = search.getRootPropertyTypes();

			// Same filter as in the SavedSearch constructor: with a Rent deal type, 7 leaves the
			// root property types before dealType itself is assigned.
			if ((rootPropertyTypes != null && rootPropertyTypes.size() > 0) && (search.DealType != null))
			{
				removePropertyTypes(search.DealType.value());
			}

			if (search.SearchType != null)
			{
				switch (search.SearchType)
				{
					case CurrentLocationSearch:
						this.searchType = SearchType.CurrentLocationSearch;
						break;
					case LocationStringSearch:
						this.searchType = SearchType.LocationStringSearch;
						break;
					case ViewportSearch:
						this.searchType = SearchType.ViewportSearch;
						break;
					default:
						break;
				}
			}

			if (search.SearchTrigger != null)
			{
				switch (search.SearchTrigger)
				{
					case MapChange:
						this.searchTrigger = SearchTrigger.MapChange;
						break;
					case SearchButtonClick:
						this.searchTrigger = SearchTrigger.SearchButtonClick;
						break;
					case SearchHistoryButtonClick:
						this.searchTrigger = SearchTrigger.SearchHistoryButtonClick;
						break;
					case SearchSubscriptionButtonClick:
						this.searchTrigger = SearchTrigger.SearchSubscriptionButtonClick;
						break;
					case SortOrderChange:
						this.searchTrigger = SearchTrigger.SortOrderChange;
						break;
					default:
						break;
				}
			}

			if (search.Center != null)
			{
				this.center = new LatLongCoordinate();
				this.center.setLatitude(search.Center.Latitude);
				this.center.setLongitude(search.Center.Longitude);
			}

			if (search.Radius != null)
			{
				this.radius = search.Radius;
			}

			if (search.LowerLeft != null)
			{
				this.lowerLeft = new LatLongCoordinate();
				this.lowerLeft.setLatitude(search.LowerLeft.Latitude);
				this.lowerLeft.setLongitude(search.LowerLeft.Longitude);
			}

			if (search.UpperRight != null)
			{
				this.upperRight = new LatLongCoordinate();
				this.upperRight.setLatitude(search.UpperRight.Latitude);
				this.upperRight.setLongitude(search.UpperRight.Longitude);
			}

			if (search.ScreenLowerLeft != null)
			{
				this.screenLowerLeft = new LatLongCoordinate();
				this.screenLowerLeft.setLatitude(search.ScreenLowerLeft.Latitude);
				this.screenLowerLeft.setLongitude(search.ScreenLowerLeft.Longitude);
			}

			if (search.ScreenUpperRight != null)
			{
				this.screenUpperRight = new LatLongCoordinate();
				this.screenUpperRight.setLatitude(search.ScreenUpperRight.Latitude);
				this.screenUpperRight.setLongitude(search.ScreenUpperRight.Longitude);
			}

			this.mapViewHeight = search.MapViewHeight;
			this.mapViewWidth = search.MapViewWidth;

			if (search.DealType != null)
			{
				this.dealType = search.DealType.value();
			}

			// Zero keeps the AGE default.
			if (search.SearchOrderKey != 0)
			{
				this.searchOrderKey = search.SearchOrderKey;
			}

			// Shares the source's list instance rather than copying it.
			this.propertyTypes = search.PropertyTypes;

			if (search.FloorSearchType != null)
			{
				this.floorSearchType = search.FloorSearchType.value();
			}

			// As in the other constructor, only the minimum points are mapped, with no upper
			// bound, historic flag or site ids.
			this.cybenoPointsFrom = search.CybenoPointsMin;
			this.adAgeMax = search.AdAgeMax;
			this.availableFrom = search.AvailableFrom;
			this.hasBalcony = search.HasBalcony;
			this.hasFireplace = search.HasFireplace;
			this.hasDishwasher = search.HasDishwasher;
			this.hasLift = search.HasLift;
			this.hasParking = search.HasParking;
			this.petsAllowed = search.PetsAllowed;
			this.minergieCertified = search.MinergieCertified;
			this.wheelchairAccessible = search.WheelchairAccessible;
		}
	}

	/**
	 * Returns the enum's toString text. It throws NullPointerException when no search type is set,
	 * and equalsWithObject calls it on both objects.
	 */
	public String getSearchType()
	{
		return searchType.toString();
	}

	/**
	 * Raw enum, which may be null, unlike the string form.
	 */
	public SearchType getSearchTypeEnum()
	{
		return searchType;
	}

	public void setSearchType(final SearchType type)
	{
		this.searchType = type;
	}

	/**
	 * Throws NullPointerException when no trigger is set.
	 */
	public String getSearchTrigger()
	{
		return searchTrigger.toString();
	}

	public void setSearchTrigger(final SearchTrigger searchTrigger)
	{
		this.searchTrigger = searchTrigger;
	}

	public String getLocationSearchString()
	{
		return locationSearchString;
	}

	public void setLocationSearchString(final String locationSearchString)
	{
		this.locationSearchString = locationSearchString;
	}

	public LatLongCoordinate getCenter()
	{
		return center;
	}

	public void setCenter(final LatLongCoordinate center)
	{
		this.center = center;
	}

	public Integer getRadius()
	{
		return radius;
	}

	public void setRadius(final Integer radius)
	{
		this.radius = radius;
	}

	public LatLongCoordinate getLowerLeft()
	{
		return lowerLeft;
	}

	public void setLowerLeft(final LatLongCoordinate lowerLeft)
	{
		this.lowerLeft = lowerLeft;
	}

	public LatLongCoordinate getUpperRight()
	{
		return upperRight;
	}

	public void setUpperRight(final LatLongCoordinate upperRight)
	{
		this.upperRight = upperRight;
	}

	public LatLongCoordinate getScreenLowerLeft()
	{
		return screenLowerLeft;
	}

	public void setScreenLowerLeft(final LatLongCoordinate screenLowerLeft)
	{
		this.screenLowerLeft = screenLowerLeft;
	}

	public LatLongCoordinate getScreenUpperRight()
	{
		return screenUpperRight;
	}

	public void setScreenUpperRight(final LatLongCoordinate screenUpperRight)
	{
		this.screenUpperRight = screenUpperRight;
	}

	public Integer getMapViewHeight()
	{
		return mapViewHeight;
	}

	/**
	 * Takes a primitive int, so this setter cannot reset the field to null.
	 */
	public void setMapViewHeight(final int mapViewHeight)
	{
		this.mapViewHeight = mapViewHeight;
	}

	public Integer getMapViewWidth()
	{
		return mapViewWidth;
	}

	public void setMapViewWidth(final int mapViewWidth)
	{
		this.mapViewWidth = mapViewWidth;
	}

	/**
	 * Lazily defaults a missing deal type to Rent and stores it, so the first call changes the
	 * object and the result is never null. For example, a fresh object returns Rent's value, and a
	 * later writeToParcel or toJson then carries that value.
	 */
	public Integer getDealType()
	{
		if (this.dealType == null)
		{
			setDealType(ch.cybeno.immoapp.webservices.DealType.Rent);
		}
		return dealType;
	}

	/**
	 * Stores the enum's numeric value; a null argument throws NullPointerException.
	 */
	public void setDealType(final ch.cybeno.immoapp.webservices.DealType dealType)
	{
		this.dealType = dealType.value();
	}

	public void setDealType(final Integer dealType)
	{
		this.dealType = dealType;
	}

	public Integer getSearchOrderKey()
	{
		return searchOrderKey;
	}

	/**
	 * Stores the enum's numeric value; a null argument throws NullPointerException.
	 */
	public void setSearchOrderKey(final SearchOrderKey searchOrderKey)
	{
		this.searchOrderKey = searchOrderKey.value();
	}

	/**
	 * A null field gives a new empty list that is not stored, so additions to it are lost.
	 * Otherwise the stored list itself is returned, and changes made through it change this
	 * object.
	 */
	public List<Integer> getRootPropertyTypes()
	{
		return this.rootPropertyTypes == null ? new ArrayList<Integer>() : this.rootPropertyTypes;
	}

	public void setRootPropertyTypes(final ArrayList<Integer> rootPropertyTypes)
	{
		this.rootPropertyTypes = rootPropertyTypes;
	}

	/**
	 * Same null handling as getRootPropertyTypes.
	 */
	public List<Integer> getPropertyTypes()
	{
		return this.propertyTypes == null ? new ArrayList<Integer>() : this.propertyTypes;
	}

	public void setPropertyTypes(final ArrayList<Integer> propertyTypes)
	{
		this.propertyTypes = propertyTypes;
	}

	/**
	 * Reports 0 as null, so 0 and null count as the same floor type in equalsWithObject.
	 */
	public Integer getFloorSearchType()
	{
		if (this.floorSearchType != null && this.floorSearchType == 0)
		{
			return null;
		}

		return this.floorSearchType;
	}

	public void setFloorSearchType(final Integer floorSearchType)
	{
		this.floorSearchType = floorSearchType;
	}

	public Double getRoomsFrom()
	{
		return roomsFrom;
	}

	public void setRoomsFrom(final Double roomsFrom)
	{
		this.roomsFrom = roomsFrom;
	}

	public Double getRoomsTo()
	{
		return roomsTo;
	}

	public void setRoomsTo(final Double roomsTo)
	{
		this.roomsTo = roomsTo;
	}

	public Integer getLivingSpaceFrom()
	{
		return livingSpaceFrom;
	}

	/**
	 * Passing 0 keeps the previous value rather than clearing it; only null clears the field.
	 */
	public void setLivingSpaceFrom(final Integer livingSpaceFrom)
	{
		// Ignore 0 values
		if (livingSpaceFrom != null && livingSpaceFrom == 0)
		{
			return;
		}
		this.livingSpaceFrom = livingSpaceFrom;
	}

	public Integer getLivingSpaceTo()
	{
		return livingSpaceTo;
	}

	/**
	 * Passing 0 keeps the previous value; null clears it.
	 */
	public void setLivingSpaceTo(final Integer livingSpaceTo)
	{
		// Ignore 0 values
		if (livingSpaceTo != null && livingSpaceTo == 0)
		{
			return;
		}
		this.livingSpaceTo = livingSpaceTo;
	}

	public Integer getPriceFrom()
	{
		return priceFrom;
	}

	/**
	 * Passing 0 keeps the previous value; null clears it.
	 */
	public void setPriceFrom(final Integer priceFrom)
	{
		// Ignore 0 values
		if (priceFrom != null && priceFrom == 0)
		{
			return;
		}
		this.priceFrom = priceFrom;
	}

	public Integer getPriceTo()
	{
		return priceTo;
	}

	/**
	 * Unlike the other three range setters, it stores 0 as given.
	 */
	public void setPriceTo(final Integer priceTo)
	{
		this.priceTo = priceTo;
	}

	public Integer getCybenoPointsFrom()
	{
		return cybenoPointsFrom;
	}

	public void setCybenoPointsFrom(final Integer cybenoPointsFrom)
	{
		this.cybenoPointsFrom = cybenoPointsFrom;
	}

	public Integer getCybenoPointsTo()
	{
		return cybenoPointsTo;
	}

	public void setCybenoPointsTo(final Integer cybenoPointsTo)
	{
		this.cybenoPointsTo = cybenoPointsTo;
	}

	public Integer getAdAgeMax()
	{
		return adAgeMax;
	}

	public void setAdAgeMax(final Integer adAgeMax)
	{
		this.adAgeMax = adAgeMax;
	}

	public String getAvailableFrom()
	{
		return availableFrom;
	}

	public void setAvailableFrom(final String availableFrom)
	{
		this.availableFrom = availableFrom;
	}

	/**
	 * Null reads as false, so an unset flag and an explicit false compare equal in
	 * equalsWithObject; every flag getter below follows the same pattern.
	 */
	public Boolean isHasBalcony()
	{
		if (this.hasBalcony == null)
		{
			return false;
		}
		else
		{
			return hasBalcony;
		}
	}

	public void setHasBalcony(final Boolean hasBalcony)
	{
		this.hasBalcony = hasBalcony;
	}

	public Boolean isHasFireplace()
	{
		if (this.hasFireplace == null)
		{
			return false;
		}
		else
		{
			return hasFireplace;
		}
	}

	public void setHasFireplace(final Boolean hasFireplace)
	{
		this.hasFireplace = hasFireplace;
	}

	public Boolean isHasDishwasher()
	{
		if (this.hasDishwasher == null)
		{
			return false;
		}
		else
		{
			return hasDishwasher;
		}
	}

	public void setHasDishwasher(final Boolean hasDishwasher)
	{
		this.hasDishwasher = hasDishwasher;
	}

	public Boolean isHasLift()
	{
		if (this.hasLift == null)
		{
			return false;
		}
		else
		{
			return hasLift;
		}
	}

	public void setHasLift(final Boolean hasLift)
	{
		this.hasLift = hasLift;
	}

	public Boolean isHasParking()
	{
		if (this.hasParking == null)
		{
			return false;
		}
		else
		{
			return hasParking;
		}
	}

	public void setHasParking(final Boolean hasParking)
	{
		this.hasParking = hasParking;
	}

	public Boolean isPetsAllowed()
	{
		if (this.petsAllowed == null)
		{
			return false;
		}
		else
		{
			return petsAllowed;
		}
	}

	public void setPetsAllowed(final Boolean petsAllowed)
	{
		this.petsAllowed = petsAllowed;
	}

	public Boolean isMinergieCertified()
	{
		if (this.minergieCertified == null)
		{
			return false;
		}
		else
		{
			return minergieCertified;
		}
	}

	public void setMinergieCertified(final Boolean minergieCertified)
	{
		this.minergieCertified = minergieCertified;
	}

	public Boolean isWheelchairAccessible()
	{
		if (this.wheelchairAccessible == null)
		{
			return false;
		}
		else
		{
			return wheelchairAccessible;
		}
	}

	public void setWheelchairAccessible(final Boolean wheelchairAccessible)
	{
		this.wheelchairAccessible = wheelchairAccessible;
	}

	public Boolean isIncludeHistoricAds()
	{
		if (this.includeHistoricAds == null)
		{
			return false;
		}
		else
		{
			return includeHistoricAds;
		}
	}

	public void setIncludeHistoricAds(final Boolean includeHistoricAds)
	{
		this.includeHistoricAds = includeHistoricAds;
	}

	/**
	 * A null field gives a new empty list that is not stored. If the list contains 0 anywhere, the
	 * field itself is replaced by an empty list, so the call changes the object: [4, 0, 9] becomes
	 * [] and stays empty on later reads, parcels and saves.
	 */
	public List<Integer> getSiteIdList()
	{
		if (this.siteIdList == null)
		{
			return new ArrayList<Integer>();
		}
		else if ((this.siteIdList.size() > 0) && this.siteIdList.contains(0))
		{
			this.siteIdList = new ArrayList<Integer>();
		}
		return this.siteIdList;
	}

	public void setSiteIdList(ArrayList<Integer> siteIdList)
	{
		this.siteIdList = siteIdList;
	}

	/** Converts search object to json string. */
	public static String toJson(final SearchCriteria searchCriteria)
	{
		// Uses the Gson instance from JsonHelper, so field naming and null handling follow that
		// instance's configuration.
		return JsonHelper.getInstance().getGson().toJson(searchCriteria);
	}

	/** Converts json string to search object. */
	public static SearchCriteria fromJson(final String jsonString)
	{
		// Gson uses the no-argument constructor when one exists, so JSON without a searchOrderKey
		// still gets the AGE default; the getters then normalise whatever Gson set.
		return JsonHelper.getInstance().getGson().fromJson(jsonString, SearchCriteria.class);
	}

	public Integer getId()
	{
		return id;
	}

	public void setId(Integer id)
	{
		this.id = id;
	}

	/**
	 * Compares the criteria that define a search, stops at the first difference and logs its name
	 * at debug level; a site id difference is not logged. It requires a non-null sc and a search
	 * type on both objects. The location check depends on this object's search type: location
	 * string, center or viewport corners. Screen corners, map view size, trigger and id are never
	 * compared. Because it reads through the getters, their normalisations apply, and getDealType
	 * and getSiteIdList can modify both objects.
	 */
	public boolean equalsWithObject(SearchCriteria sc)
	{
		if (!this.getSearchType().equals(sc.getSearchType()))
		{
			Log.d("SearchCriteria", "getSearchType");
			return false;
		}

		// Location strings are matched through isEqualLocationSearchString, which treats an empty
		// string as unequal to everything. Two searches with "" therefore differ, while two with
		// null are equal.
		if (this.getSearchType().equals(SearchType.LocationStringSearch.toString()))
		{
			if (this.getLocationSearchString() != null)
			{
				if (!isEqualLocationSearchString(this.getLocationSearchString(), sc.getLocationSearchString()))
				{
					Log.d("SearchCriteria", "getLocationSearchString" + this.getLocationSearchString() + " that : " + sc.getLocationSearchString());
					return false;
				}
			}

			else if (sc.getLocationSearchString() != null) // mine null other not
			{
				Log.d("SearchCriteria", "getLocationSearchString" + this.getLocationSearchString() + " that : " + sc.getLocationSearchString());
				return false;
			}
		}
		else if (this.getSearchType().equals(SearchType.CurrentLocationSearch.toString()))
		{
			// The center uses LatLongCoordinate.equals, whereas the viewport corners below use the
			// formatted comparison.
			if (this.getCenter() != null)
			{
				if (!this.getCenter().equals(sc.getCenter()))
				{
					Log.d("SearchCriteria", "getCenter");
					return false;
				}
			}
			else
			{
				if (sc.getCenter() != null)
				{
					Log.d("SearchCriteria", "getCenter");
					return false;
				}
			}
		}
		else if (this.getSearchType().equals(SearchType.ViewportSearch.toString()))
		{
			// Only the requested viewport corners are checked, not the screen corners.
			if (!isEqualLocationCoordinateWith(this.getLowerLeft(), sc.getLowerLeft()))
			{
				Log.d("SearchCriteria", "getLowerLeft");
				return false;
			}

			if (!isEqualLocationCoordinateWith(this.getUpperRight(), sc.getUpperRight()))
			{
				Log.d("SearchCriteria", "getUpperRight");
				return false;
			}
		}

		// Radius is compared for every search type, not only current-location searches.
		if (this.getRadius() != null)
		{
			if (!this.getRadius().equals(sc.getRadius()))
			{
				Log.d("SearchCriteria", "getRadius");
				return false;
			}

		}
		else if (sc.getRadius() != null)
		{
			Log.d("SearchCriteria", "getRadius");
			return false;
		}

		// getDealType never returns null, so a missing deal type on either side counts as Rent:
		// null against Rent is equal, null against any other deal type is not.
		if (this.getDealType() != null)
		{
			if (!this.getDealType().equals(sc.getDealType()))
			{
				Log.d("SearchCriteria", "getDealType");
				return false;
			}
		}
		else
		{
			if (sc.getDealType() != null)
			{
				Log.d("SearchCriteria", "getDealType");
				return false;
			}
		}

		// Both sides usually hold at least the AGE default, so this compares the actual keys.
		if (this.getSearchOrderKey() != null)
		{
			if (!this.getSearchOrderKey().equals(sc.getSearchOrderKey()))
			{
				Log.d("SearchCriteria", "getSearchOrderKey");
				return false;
			}
		}
		else
		{
			if (sc.getSearchOrderKey() != null)
			{
				Log.d("SearchCriteria", "getSearchOrderKey");
				return false;
			}
		}

		// getRootPropertyTypes substitutes an empty list, so null and empty compare equal. Element
		// order matters because List.equals compares position by position, so [1, 2] and [2, 1]
		// differ.
		if (this.getRootPropertyTypes() != null)
		{
			if (!this.getRootPropertyTypes().equals(sc.getRootPropertyTypes()))
			{
				Log.d("SearchCriteria", "getRootPropertyTypes");
				return false;
			}
		}
		else
		{
			if (sc.getRootPropertyTypes() != null)
			{
				Log.d("SearchCriteria", "getRootPropertyTypes");
				return false;
			}
		}

		// Same list rules as for the root property types.
		if (this.getPropertyTypes() != null)
		{
			if (!this.getPropertyTypes().equals(sc.getPropertyTypes()))
			{
				Log.d("SearchCriteria", "getPropertyTypes");
				return false;
			}
		}
		else
		{
			if (sc.getPropertyTypes() != null)
			{
				Log.d("SearchCriteria", "getPropertyTypes");
				return false;
			}
		}

		// getFloorSearchType maps 0 to null, so 0 on one side and null on the other count as
		// equal.
		if (this.getFloorSearchType() != null)
		{
			if (!this.getFloorSearchType().equals(sc.getFloorSearchType()))
			{
				Log.d("SearchCriteria", "getFloorSearchType");
				return false;
			}
		}
		else
		{
			if (sc.getFloorSearchType() != null)
			{
				Log.d("SearchCriteria", "getFloorSearchType");
				return false;
			}
		}

		if (this.getRoomsFrom() != null)
		{
			if (!this.getRoomsFrom().equals(sc.getRoomsFrom()))
			{
				Log.d("SearchCriteria", "getRoomsFrom");
				return false;
			}

		}
		else if (sc.getRoomsFrom() != null)
		{
			Log.d("SearchCriteria", "getRoomsFrom");
			return false;
		}

		if (this.getRoomsTo() != null)
		{
			if (!this.getRoomsTo().equals(sc.getRoomsTo()))
			{
				Log.d("SearchCriteria", "getRoomsTo");
				return false;
			}

		}
		else if (sc.getRoomsTo() != null)
		{
			Log.d("SearchCriteria", "getRoomsTo");

			return false;
		}

		if (this.getLivingSpaceFrom() != null)
		{
			if (!this.getLivingSpaceFrom().equals(sc.getLivingSpaceFrom()))
			{
				Log.d("SearchCriteria", "getLivingSpaceFrom");
				return false;
			}

		}
		else if (sc.getLivingSpaceFrom() != null)
		{
			Log.d("SearchCriteria", "getLivingSpaceFrom");
			return false;
		}

		if (this.getLivingSpaceTo() != null)
		{
			if (!this.getLivingSpaceTo().equals(sc.getLivingSpaceTo()))
			{
				Log.d("SearchCriteria", "getLivingSpaceTo");
				return false;
			}

		}
		else if (sc.getLivingSpaceTo() != null)
		{
			Log.d("SearchCriteria", "getLivingSpaceTo");
			return false;
		}

		if (this.getPriceFrom() != null)
		{
			if (!this.getPriceFrom().equals(sc.getPriceFrom()))
			{
				Log.d("SearchCriteria", "getPriceFrom");
				return false;
			}

		}
		else if (sc.getPriceFrom() != null)
		{
			Log.d("SearchCriteria", "getPriceFrom");
			return false;
		}

		if (this.getPriceTo() != null)
		{
			if (!this.getPriceTo().equals(sc.getPriceTo()))
			{
				Log.d("SearchCriteria", "getPriceTo");
				return false;
			}

		}
		else if (sc.getPriceTo() != null)
		{
			Log.d("SearchCriteria", "getPriceTo");
			return false;
		}

		if (this.getCybenoPointsFrom() != null)
		{
			if (!this.getCybenoPointsFrom().equals(sc.getCybenoPointsFrom()))
			{
				Log.d("SearchCriteria", "getCybenoPointsFrom");
				return false;
			}

		}
		else if (sc.getCybenoPointsFrom() != null)
		{
			Log.d("SearchCriteria", "getCybenoPointsFrom");
			return false;
		}

		if (this.getCybenoPointsTo() != null)
		{
			if (!this.getCybenoPointsTo().equals(sc.getCybenoPointsTo()))
			{
				Log.d("SearchCriteria", "getCybenoPointsTo");
				return false;
			}

		}
		else if (sc.getCybenoPointsTo() != null)
		{
			Log.d("SearchCriteria", "getCybenoPointsTo");
			return false;
		}

		if (this.getAdAgeMax() != null)
		{
			if (!this.getAdAgeMax().equals(sc.getAdAgeMax()))
			{
				Log.d("SearchCriteria", "getAdAgeMax");
				return false;
			}

		}
		else if (sc.getAdAgeMax() != null)
		{
			Log.d("SearchCriteria", "getAdAgeMax");
			return false;
		}

		if (this.getAvailableFrom() != null)
		{
			if (!this.getAvailableFrom().equals(sc.getAvailableFrom()))
			{
				Log.d("SearchCriteria", "getAvailableFrom");
				return false;
			}

		}
		else if (sc.getAvailableFrom() != null)
		{
			Log.d("SearchCriteria", "getAvailableFrom");
			return false;
		}

		// The flag getters turn null into false, so null against false is equal and null against
		// true is not.
		if (this.isHasBalcony() != null)
		{
			if (!this.isHasBalcony().equals(sc.isHasBalcony()))
			{
				Log.d("SearchCriteria", "isHasBalcony");
				return false;
			}

		}
		else if (sc.isHasBalcony() != null)
		{
			Log.d("SearchCriteria", "isHasBalcony");
			return false;
		}

		if (this.isHasFireplace() != null)
		{
			if (!this.isHasFireplace().equals(sc.isHasFireplace()))
			{
				Log.d("SearchCriteria", "isHasFireplace");
				return false;
			}

		}
		else if (sc.isHasFireplace() != null)
		{
			Log.d("SearchCriteria", "isHasFireplace");
			return false;
		}

		if (this.isHasDishwasher() != null)
		{
			if (!this.isHasDishwasher().equals(sc.isHasDishwasher()))
			{
				Log.d("SearchCriteria", "isHasDishwasher");
				return false;
			}

		}
		else if (sc.isHasDishwasher() != null)
		{
			Log.d("SearchCriteria", "isHasDishwasher");
			return false;
		}

		if (this.isHasLift() != null)
		{
			if (!this.isHasLift().equals(sc.isHasLift()))
			{
				Log.d("SearchCriteria", "isHasLift");
				return false;
			}

		}
		else if (sc.isHasLift() != null)
		{
			Log.d("SearchCriteria", "isHasLift");
			return false;
		}

		if (this.isHasParking() != null)
		{
			if (!this.isHasParking().equals(sc.isHasParking()))
			{
				Log.d("SearchCriteria", "isHasParking");
				return false;
			}

		}
		else if (sc.isHasParking() != null)
		{
			Log.d("SearchCriteria", "isHasParking");
			return false;
		}

		if (this.isPetsAllowed() != null)
		{
			if (!this.isPetsAllowed().equals(sc.isPetsAllowed()))
			{
				Log.d("SearchCriteria", "isPetsAllowed");
				return false;
			}

		}
		else if (sc.isPetsAllowed() != null)
		{
			Log.d("SearchCriteria", "isPetsAllowed");
			return false;
		}

		if (this.isMinergieCertified() != null)
		{
			if (!this.isMinergieCertified().equals(sc.isMinergieCertified()))
			{
				Log.d("SearchCriteria", "isMinergieCertified");
				return false;
			}

		}
		else if (sc.isMinergieCertified() != null)
		{
			Log.d("SearchCriteria", "isMinergieCertified");
			return false;
		}

		if (this.isWheelchairAccessible() != null)
		{
			if (!this.isWheelchairAccessible().equals(sc.isWheelchairAccessible()))
			{
				Log.d("SearchCriteria", "isWheelchairAccessible");
				return false;
			}

		}
		else if (sc.isWheelchairAccessible() != null)
		{
			Log.d("SearchCriteria", "isWheelchairAccessible");
			return false;
		}

		if (this.isIncludeHistoricAds() != null)
		{
			if (!this.isIncludeHistoricAds().equals(sc.isIncludeHistoricAds()))
			{
				Log.d("SearchCriteria", "isIncludeHistoricAds");
				return false;
			}

		}
		else if (sc.isIncludeHistoricAds() != null)
		{
			Log.d("SearchCriteria", "isIncludeHistoricAds");
			return false;
		}

		// Compared after getSiteIdList's cleanup, so a list containing 0 and an empty list are
		// equal.
		if (this.getSiteIdList() != null)
		{
			if (!this.getSiteIdList().equals(sc.getSiteIdList()))
			{
				return false;
			}
		}
		else
		{
			if (sc.getSiteIdList() != null)
			{
				return false;
			}
		}

		return true;
	}

	/**
	 * Both null counts as equal and exactly one null as unequal. Otherwise each latitude and
	 * longitude goes through FormatHelper.formatNumber, and the four results are compared with
	 * Double.equals, so the match depends on the formatted values rather than the raw doubles.
	 */
	boolean isEqualLocationCoordinateWith(LatLongCoordinate me, LatLongCoordinate that)
	{
		if (me == null && that == null)
		{
			return true;
		}
		else if (me != null && that != null)
		{
			Double latitude = FormatHelper.formatNumber(me.getLatitude());
			Double longitude = FormatHelper.formatNumber(me.getLongitude());
			Double latitudeThat = FormatHelper.formatNumber(that.getLatitude());
			Double longitudeThat = FormatHelper.formatNumber(that.getLongitude());

			if (latitudeThat.equals(latitude) && longitudeThat.equals(longitude))
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns false when either string is null or empty, even if both are. Otherwise both strings
	 * go through FormatHelper.stripAccentAndDiacritics, are lowercased with the default locale and
	 * are compared exactly.
	 */
	boolean isEqualLocationSearchString(String me, String that)
	{
		if (TextUtils.isEmpty(me) || TextUtils.isEmpty(that))
		{
			return false;
		}

		String thisILocalizedString = FormatHelper.stripAccentAndDiacritics(me);
		String rILocalizedString = FormatHelper.stripAccentAndDiacritics(that);

		String thisLocalizedString = thisILocalizedString.toLowerCase();
		String rLocalizedString = rILocalizedString.toLowerCase();

		if (thisLocalizedString.equals(rLocalizedString))
		{
			return true;
		}
		return false;
	}

	/**
	 * Acts only when dealType equals Rent's value and the root list is non-empty. It then removes
	 * the first occurrence of 7: indexOf gives a position and remove(int) deletes by position. For
	 * example, [1, 7, 3, 7] with Rent becomes [1, 3, 7]; with any other deal type the list stays
	 * unchanged.
	 */
	public void removePropertyTypes(Integer dealType)
	{
		if ((rootPropertyTypes != null && rootPropertyTypes.size() > 0) && (dealType != null && dealType.equals(ch.cybeno.immoapp.webservices.DealType.Rent.value())))
		{
			if (rootPropertyTypes.contains(7))
			{
				rootPropertyTypes.remove(rootPropertyTypes.indexOf(7));
			}
		}
	}
}
