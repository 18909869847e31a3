/*
 * Gathers shared string keys and labels: preference names, Intent extra keys, notification action
 * codes, marketing topic settings and analytics tracking names. Every field is a static final
 * constant initialised with a constant expression, so Java copies the values into the classes that
 * use them at compile time, and those classes need recompiling after a change. The Tracking group
 * builds its full names by joining a common prefix with a page or list suffix. Changing any value
 * changes the key under which preferences, extras or tracking data are stored or read.
 */
package ch.cybeno.common.hf.global;

@SuppressWarnings("unused")
public class HomeFinderConstants {
    /**
     * Preference keys for trigger settings. Renaming a value orphans anything already saved under
     * the old key.
     */
    public static final String PREFERENCES_TRIGGER_TimeBasedPassedTrigger_THRESHOLD = "PREFERENCES_TRIGGER_TimeBasedPassedTrigger_THRESHOLD";
    public static final String PREFERENCES_TRIGGER_ContactFormTrigger_VALUE = "PREFERENCES_TRIGGER_ContactFormTrigger_VALUE";
    /**
     * Intent extra keys. Most values equal their constant names, so sender and receiver must both
     * use these constants.
     */
    public static final String EXTRA_DETAIL_PAGE_AD_ID = "EXTRA_DETAIL_PAGE_AD_ID";
	public static final String EXTRA_DETAIL_PAGE_IDS = "EXTRA_DETAIL_PAGE_IDS";
	public static final String EXTRA_DETAIL_PAGE_INDEX = "EXTRA_DETAIL_PAGE_INDEX";
	public static final String EXTRA_DETAIL_AD = "EXTRA_DETAIL_AD";
	public static final String EXTRA_DETAIL_LOCATION_AD = "EXTRA_DETAIL_LOCATION_AD";
	public static final String EXTRA_RESULTS_TITLE = "EXTRA_RESULTS_TITLE";
	public static final String EXTRA_RESULTS_SSG_UUID = "EXTRA_RESULTS_SSG_UUID";
	public static final String EXTRA_RESULTS_SEARCH_CRITERIA_JSON = "EXTRA_RESULTS_SEARCH_CRITERIA_JSON";
    public static final String EXTRA_RESULTS_SEO_URL = "EXTRA_RESULTS_SEO_URL";
	public static final String EXTRA_SEARCH_QUERY_STRING = "EXTRA_SEARCH_QUERY_STRING";
	public static final String EXTRA_SEARCH_IS_CURRENT_LOCATION = "EXTRA_SEARCH_IS_CURRENT_LOCATION";
	/**
	 * This value is a package-qualified string rather than the plain name used by its neighbours.
	 */
	public static final String EXTRA_NOTIFICATION_ACTION_ID = "ch.cybeno.homefinder.extra_notification_action_id";
	public static final String EXTRA_MAIN_TAB_SELECTION = "EXTRA_MAIN_TAB_SELECTION";
	/**
	 * The value ends in OPEN_LINK while the constant is named NOTIFICATION_LINK, so a key rebuilt
	 * from the constant name would not match.
	 */
	public static final String EXTRA_NOTIFICATION_LINK = "EXTRA_NOTIFICATION_OPEN_LINK";
	public static final String EXTRA_RESULTS_IS_FROM_SUBSCRIPTION = "EXTRA_RESULTS_IS_FROM_SUBSCRIPTION";
	public static final String EXTRA_NOTIFICATION_SEARCH_SUBSCRIPTION_GID = "EXTRA_NOTIFICATION_SEARCH_SUBSCRIPTION_GID";
	public static final String EXTRA_SEARCH_SUBSCRIPTION_TO_EDIT = "EXTRA_SEARCH_SUBSCRIPTION_TO_EDIT";
	/**
	 * Integer action codes for device notifications. They must stay distinct, and OPEN_LINK sits
	 * apart at 128 rather than following 2.
	 */
	public final static class NOTIFICATION {
		public static final int NOTIFICATION_DEVICE_ACTION_NONE = 0;
		public static final int NOTIFICATION_DEVICE_ACTION_SEARCH_SUBSCRIPTION_VIEW = 1;
		public static final int NOTIFICATION_DEVICE_ACTION_SEARCH_SUBSCRIPTION_RENEW = 2;
		public static final int NOTIFICATION_DEVICE_ACTION_OPEN_LINK = 128;
	}
	/**
	 * Preference keys and the topic type string for the marketing notification topic. The
	 * preference keys use lowercase hyphenated values, unlike the extras above.
	 */
	public static class MarketingTopic {
		public static final String PREFERENCE_ENABLED = "marketing-topic-isEnabled";
		public static final String TYPE = "marketing";
		public static final String PREFERENCE_LANGUAGE = "marketing-topic-language";
	}

	/**
	 * Keys under which an action id and a link are read from a marketing notification's data.
	 */
	public static final String FCM_MARKETING_NOTIFICATION_ACTIONID_KEY = "actionid";
	public static final String FCM_MARKETING_NOTIFICATION_LINK_KEY = "link";
	
	/**
	 * Tracking names are built by concatenation at compile time.
	 */
	public static class Tracking
	{
		// Application
		public static final String NAME_APPLICATION = "property market";
		/**
		 * The trailing " | " is the separator in every screen name, for example
		 * SCREEN_NAME_RESULTS becomes "property market | result page".
		 */
		public static final String SCREEN_NAME_APPLICATION = "property market | ";

		// Pages
		public static final String PAGE_ENTRY = "2nd level page - default";
		public static final String SCREEN_NAME_ENTRY = SCREEN_NAME_APPLICATION + PAGE_ENTRY;
		
		public static final String PAGE_RESULTS = "result page";
		public static final String SCREEN_NAME_RESULTS = SCREEN_NAME_APPLICATION + PAGE_RESULTS;
		
		public static final String PAGE_SEARCH_SUBSCRIPTION = "search subscription page";
		public static final String SCREEN_NAME_SEARCH_SUBSCRIPTION = SCREEN_NAME_APPLICATION + PAGE_SEARCH_SUBSCRIPTION;
		
		public static final String PAGE_DETAILS = "detail page";
		public static final String SCREEN_NAME_DETAILS = SCREEN_NAME_APPLICATION + PAGE_DETAILS;
		
		public static final String PAGE_FAVORITES = "favourites page";
		public static final String SCREEN_NAME_FAVORITES = SCREEN_NAME_APPLICATION + PAGE_FAVORITES;
		
		public static final String PAGE_MORE = "more page";
		public static final String SCREEN_NAME_MORE = SCREEN_NAME_APPLICATION + PAGE_MORE;
		
		public static final String PAGE_CONTACT = "contact form page";
		public static final String SCREEN_NAME_CONTACT = SCREEN_NAME_APPLICATION + PAGE_CONTACT;

		// View List
		public static final String LIST_NAME_APPLICATION = "property market - ";
		public static final String LIST_NAME_RESULTS = LIST_NAME_APPLICATION + "search results";
		public static final String LIST_NAME_SUBSCRIPTION_RESULTS = LIST_NAME_APPLICATION + "search subscription results";
		public static final String LIST_NAME_FAVORITES = LIST_NAME_APPLICATION + "favorites";
		public static final String LIST_NAME_MAP = LIST_NAME_APPLICATION + "map";
		

		/**
		 * Action names paired with the element labels below when an interaction is reported.
		 */
		public static final String ACTION_CLICK = "click";
		public static final String ACTION_CHANGE_ORDER = "change order";
		public static final String ACTION_VIEW = "view";

		// Elements
		public static final String ELEMENT_LIST_VIEW = "change to list view";
		public static final String ELEMENT_MAP_VIEW = "change to map view";
		public static final String ELEMENT_CRIF = "crif promotion";
		public static final String ELEMENT_AXA = "service promotion axa";
		public static final String ELEMENT_HYPOPLUS = "service promotion hypoplus";
		public static final String ELEMENT_TOPMOVERS = "service promotion inad topmovers";
		public static final String ELEMENT_BENECASA = "service promotion inad benecasa";
		public static final String ELEMENT_ADVERTISED_LINK = "advertised link";
		public static final String ELEMENT_SHARE_PROPERTY = "share property";
		public static final String ELEMENT_OPEN_CONTACT = "open contact";
		public static final String ELEMENT_OPEN_CONTACT_MAP_VIEW = "open contact map view";
		public static final String ELEMENT_FRAUD_REPORT = "fraud report";
        public static final String ELEMENT_INITIAL_SEARCH = "initial search";
        
		/**
		 * Sort order values are short lowercase tokens that differ from the constant names: AGE
		 * maps to "firstfound" and AVAILABLE_DATE to "moveindate".
		 */
		public static final String ELEMENT_SORT_ORDER_PRICE = "price";
		public static final String ELEMENT_SORT_ORDER_AGE = "firstfound";
		public static final String ELEMENT_SORT_ORDER_AVAILABLE_DATE = "moveindate";

		/**
		 * Feedback labels share the "feedback - " prefix and then add the choice, with a third
		 * part naming where the choice leads, as in "feedback - thumbsup - appstore".
		 */
		public static final String ELEMENT_FEEDBACK_THUMBS_UP = "feedback - thumbsup";
		public static final String ELEMENT_FEEDBACK_THUMBS_DOWN = "feedback - thumbsdown";
		public static final String ELEMENT_FEEDBACK_STORE = "feedback - thumbsup - appstore";
		public static final String ELEMENT_FEEDBACK_EMAIL = "feedback - thumbsdown - email";
		public static final String ELEMENT_FEEDBACK_ASK_ME_LATER = "feedback - ask me later";
		public static final String ELEMENT_FEEDBACK_DONT_ASK_AGAIN = "feedback - dont ask again";
		public static final String ELEMENT_PRICE_HISTORY_SECTION = "price history section";
        public static final String ELEMENT_IMAGE_ENLARGE = "property image enlarge";
        public static final String ELEMENT_CYBENO_POINTS_INFO = "open cybeno points info";
        public static final String ELEMENT_CLOSE_INFOBOX = "close infobox";
        public static final String ELEMENT_BUTTON_ADD_TO_FAVORITES = "add to favorites";
        public static final String ELEMENT_CREATE_SEARCH_ALERT = "create search alert";
        
        /**
         * The app rating element is reported as "feedback request", so searches for a "rating"
         * label will not find it.
         */
        public static final String ELEMENT_APP_RATING = "feedback request";
		public static final String ELEMENT_QUICK_CONTACT = "quick contact";
		public static final String ELEMENT_EXTENDED_SEARCH = "extended search";
		public static final String ELEMENT_QUICK_CONTACT_LIST_VIEW = "quick contact list view";
		public static final String ELEMENT_QUICK_CONTACT_MAP_VIEW = "quick contact map view";
		public static final String ELEMENT_STREET_VIEW = "street view tab";
		public static final String ELEMENT_DIRECT_CONTACT_FORM = "direct contact form";
		
		
		// Screen Classes
		public static final String SCREEN_CLASS_SEARCH = "/immobilien/searchmask";
		public static final String SCREEN_CLASS_SUBSCRIPTIONS = "/immobilien/searchsubscriptions";
		public static final String SCREEN_CLASS_FAVORITES = "/immobilien/favourites";
		public static final String SCREEN_CLASS_MORE_TAB = "/immobilien/more";
		public static final String SCREEN_CLASS_RESULTS_MAP = "/immobilien/resultpage/map";
		public static final String SCREEN_CLASS_RESULTS_LIST = "/immobilien/resultpage/list";
		public static final String SCREEN_CLASS_DETAILS = "/immobilien/detailpage";
        /**
         * This contact path uses "/details/" while the other detail screens use "/detailpage/", so
         * it cannot be built by prefixing SCREEN_CLASS_DETAILS.
         */
        public static final String SCREEN_CLASS_DETAILS_CONTACT = "/immobilien/details/contact";
		public static final String SCREEN_CLASS_SUBSCRIPTIONS_EMAIL = "/immobilien/searchsubscriptions/emailregistration";
		public static final String SCREEN_CLASS_SUBSCRIPTIONS_SETTINGS = "/immobilien/searchsubscriptions/settings";
		public static final String SCREEN_CLASS_DETAILS_MAP = "/immobilien/detailpage/map";
        public static final String SCREEN_CLASS_DETAILS_GALLERY = "/immobilien/detailpage/pictureview";
        public static final String SCREEN_CLASS_DETAILS_CYBENO_POINTS = "/immobilien/detailpage/infopagecomparispoints";
		/**
		 * The search mask sub-screens each append one segment to SCREEN_CLASS_SEARCH.
		 */
		public static final String SCREEN_CLASS_SEARCH_SOURCE_AD = "/immobilien/searchmask/sourceofad";
		public static final String SCREEN_CLASS_SEARCH_OBJ_TYPE = "/immobilien/searchmask/objecttype";
		public static final String SCREEN_CLASS_SEARCH_OBJ_SUBTYPE = "/immobilien/searchmask/objectsubtype";
		public static final String SCREEN_CLASS_SEARCH_AMENITIES = "/immobilien/searchmask/amenities";
		public static final String SCREEN_CLASS_SEARCH_HISTORY = "/immobilien/searchmask/locationandhistory";
	}
}
