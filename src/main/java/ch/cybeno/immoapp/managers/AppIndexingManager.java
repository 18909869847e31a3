/*
 * Mirrors the user's home-finder activity into the on-device Firebase App Indexing store and
 * records view actions for it. The content covers the search screen, SEO result pages, favorite
 * ads, saved search subscriptions and the last ten visited ads. Each indexed item is keyed by a
 * URL built on the current language's host. The URLs of indexed favorites, subscriptions, visited
 * ads and result pages are kept in lazily loaded lists and persisted as Base64-encoded Gson JSON
 * in one SharedPreferences file, so stale entries can later be removed from the index. EventBus
 * events for language changes, subscription changes and favorites sync drive a full rebuild or a
 * reconciliation of the index against the current favorites and subscriptions.
 */
package ch.cybeno.immoapp.managers;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import ch.cybeno.common.hf.events.FavoritesSynchronizedEvent;
import ch.cybeno.common.hf.events.SearchSubscriptionEvent;
import ch.cybeno.common.hf.helpers.SettingsHelper;
import ch.cybeno.common.hf.managers.DataSourceManager;
import ch.cybeno.common.hf.managers.FavoriteManager;
import ch.cybeno.common.hf.managers.SearchSubcriptionsManager;
import ch.cybeno.common.hf.managers.UserManager;
import ch.cybeno.common.hf.webservices.requestobjects.SearchSubscription;
import ch.cybeno.common.hf.webservices.responseobjects.Ad;
import ch.cybeno.common.hf.webservices.responseobjects.AdBase;
import ch.cybeno.common.hf.webservices.responseobjects.Favorite;
import ch.cybeno.common.hf.webservices.responseobjects.SeoResultsInformation;
import ch.cybeno.framework.events.AppLanguageChangedEvent;
import ch.cybeno.framework.helpers.Base64;
import ch.cybeno.framework.helpers.ContextHelper;
import ch.cybeno.framework.helpers.FormatHelper;
import ch.cybeno.framework.helpers.ResourceUtil;
import ch.cybeno.framework.helpers.UrlHelper;
import ch.cybeno.immoapp.R;

import com.google.common.collect.Lists;
import com.google.firebase.appindexing.Action;
import com.google.firebase.appindexing.FirebaseAppIndex;
import com.google.firebase.appindexing.FirebaseUserActions;
import com.google.firebase.appindexing.Indexable;
import com.google.firebase.appindexing.builders.Actions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@SuppressWarnings("WeakerAccess")
public class AppIndexingManager {

    private static final String TAG = AppIndexingManager.class.getSimpleName();

    /**
     * Name of the SharedPreferences file that holds all four persisted lists; the other constants
     * are keys inside that one file.
     */
    private static final String PREFERENCES_APP_SEARCH = "ch.cybeno.homefinder.appsearch";
    private static final String PREFERENCES_INDEXED_FAVORITES_LIST = "ch.cybeno.homefinder.indexedfavoriteslist";
    private static final String PREFERENCES_INDEXED_SEARCH_SUBSCRIPTIONS_LIST = "ch.cybeno.homefinder.indexedsearchsubscriptionslist";
    private static final String PREFERENCES_INDEXED_ADS_LIST = "ch.cybeno.homefinder.indexedadslist";
    private static final String PREFERENCES_INDEXED_RESULTS_LIST = "ch.cybeno.homefinder.indexedresultslist";

    /**
     * Lazily created singleton; it is also the EventBus subscriber, so the event handlers below
     * run only once getInstance has been called at least once.
     */
    private static AppIndexingManager sInstance;

    /**
     * Cached search-screen indexable and view action, reused across start calls and cleared on a
     * language change so they are rebuilt with the new language's title and URL.
     */
    private Indexable mSearchToIndex;
    private Action mSearchViewAction;
    /**
     * The results view action currently started, or null when none is running;
     * endResultsViewAction resets it.
     */
    private Action mCurrentResultsViewAction;

    /**
     * Unlike the other lists, this starts as an empty list, so its loaded state is tracked by
     * mIndexedFavoritesListLoaded instead of a null check.
     */
    private ArrayList<Integer> mIndexedFavoritesList = new ArrayList<>();
    private boolean mIndexedFavoritesListLoaded;
    /**
     * The three lists below stay null until their load method reads them from preferences; after
     * that they are the in-memory copy that the save methods write back.
     */
    private ArrayList<String> mIndexedSearchSubscriptionGuidsList;
    private ArrayList<String> mIndexedAdsList;
    private ArrayList<IndexableInformation> mIndexedResultsList;

    protected AppIndexingManager() {
    }

    public static AppIndexingManager getInstance() {
        if (sInstance == null) {
            sInstance = new AppIndexingManager();

            EventBus.getDefault().register(sInstance);
        }
        return sInstance;
    }

    /**
     * Ends both kinds of running view action first, so that at most one of this manager's view
     * actions is active at a time.
     */
    public void startSearchViewAction() {

        // end any view actions that are still running before starting a new one
        endSearchViewAction();
        endResultsViewAction();

        String title = ResourceUtil.getString(R.string.view_action_search_name);
        String url = UrlHelper.getHostURLWithCurrentLanguage("/immobilien/default");

        // Built only once per language; the same indexable is pushed to the index again on every
        // call.
        if (mSearchToIndex == null) {
            mSearchToIndex = new Indexable.Builder()
                    .setName(title)
                    .setUrl(url)
                    .setDescription(ResourceUtil.getString(R.string.view_action_search_description))
                    .build();
        }

        FirebaseAppIndex.getInstance().update(mSearchToIndex);

        if (mSearchViewAction == null) {
            mSearchViewAction = Actions.newView(title, url);
        }

        FirebaseUserActions.getInstance().start(mSearchViewAction);
    }

    /**
     * Leaves mSearchViewAction set, so the next startSearchViewAction reuses the same Action
     * object rather than building a new one.
     */
    public void endSearchViewAction() {
        if (mSearchViewAction != null) {
            FirebaseUserActions.getInstance().end(mSearchViewAction);
        }
    }

    /**
     * Does nothing without SEO data or a URL; in that case the view actions already running are
     * also left running.
     */
    public void startResultsViewAction(SeoResultsInformation seoResults) {
        if (seoResults != null && seoResults.Url != null) {
            endResultsViewAction();
            endSearchViewAction();

            String indexTitle = null;
            String indexDescription = null;

            // The title is built from Rooms (or PropertyType if Rooms is null), then DealType,
            // then City, joined by single spaces and skipping null parts. For example, Rooms "3
            // rooms", DealType "for rent" and City "Bern" give "3 rooms for rent Bern", while City
            // alone gives "Bern".
            if (seoResults.Rooms != null) {
                indexTitle = seoResults.Rooms;
            } else if (seoResults.PropertyType != null) {
                indexTitle = seoResults.PropertyType;
            }

            if (indexTitle != null && seoResults.DealType != null) {
                indexTitle += " ";
            }
            if (seoResults.DealType != null) {
                indexTitle = (indexTitle != null ? indexTitle : "") + seoResults.DealType;
            }
            if (indexTitle != null && seoResults.City != null) {
                indexTitle += " ";
            }
            if (seoResults.City != null) {
                indexTitle = (indexTitle != null ? indexTitle : "") + seoResults.City;
            }

            // Falls back to the page's own Title only when none of the four parts was present.
            if (indexTitle == null) {
                indexTitle = seoResults.Title;
            }

            // With a city, the localized template has its %city% placeholder filled; otherwise the
            // page's own description is used as is.
            if (seoResults.City != null) {
                indexDescription = ResourceUtil.getString(R.string.view_action_results_description).replace("%city%", seoResults.City);
            } else {
                indexDescription = seoResults.Description;
            }

            Indexable resultsToIndex = new Indexable.Builder()
                    .setName(indexTitle)
                    .setUrl(seoResults.Url)
                    .setDescription(indexDescription)
                    .build();

            FirebaseAppIndex.getInstance().update(resultsToIndex);

            // load existing indexed results from local storage
            loadIndexedResultsList();

            // The photo path is always null for results, and the equality check on
            // IndexableInformation compares all four fields. A page with the same URL but a new
            // title or description is therefore stored as a separate entry.
            IndexableInformation resultsToSave = new IndexableInformation(seoResults.Url, indexTitle, indexDescription, null);

            // check if we aready have this result information saved
            if (!mIndexedResultsList.contains(resultsToSave)) {
                mIndexedResultsList.add(resultsToSave);
                // and store locally if it's new.
                saveIndexedResultsList();
            }

            // A new Action is created for each results page, unlike the cached search action.
            mCurrentResultsViewAction = Actions.newView(indexTitle, seoResults.Url);
            FirebaseUserActions.getInstance().start(mCurrentResultsViewAction);
        }
    }

    public void endResultsViewAction() {
        if (mCurrentResultsViewAction != null) {
            FirebaseUserActions.getInstance().end(mCurrentResultsViewAction);
            mCurrentResultsViewAction = null;
        }
    }

    public void updatePersonalContentIndexForFavorite(AdBase ad) {
        updatePersonalContentIndexForFavorite(ad, true);
    }

    /**
     * storeLocally false lets bulk callers update the in-memory list for many ads and write
     * preferences once at the end. The index entry itself is updated in either case, even when the
     * ad is already in the list.
     */
    public void updatePersonalContentIndexForFavorite(AdBase ad, boolean storeLocally) {
        if (ad == null) {
            return;
        }

        String photoPath = ad.getThumbnailImageUrl();

        // If thumbnail encoding throws, the entry is indexed without an image instead of failing.
        try {
            photoPath = UrlHelper.encodeImage(photoPath, SettingsHelper.getImageMaxSize(), SettingsHelper.getImageMaxSize());
        } catch (Exception e) {
            photoPath = null;
        }

        // The favorite's URL contains the language-specific host, so the same ad indexed under
        // another language is a different index entry; the language-change handler rebuilds
        // everything for this reason.
        String ahref = UrlHelper.getHostURLWithCurrentLanguage("/immobilien/details/favorite?id=" + ad.getAdId());
        updatePersonalContentIndexForElement(ahref, getAdTitle(ad), getAdDescription(ad, true), photoPath);

        // load existing indexed favorites from local storage
        loadIndexedFavoritesList();

        // check if we aready have this favorite ad stored
        if (!mIndexedFavoritesList.contains(ad.getAdId())) {
            // Only the ad id is stored locally; the URL is rebuilt from it on removal, using the
            // language current at that time.
            mIndexedFavoritesList.add(ad.getAdId());

            // and store locally if it's new.
            if (storeLocally) {
                saveIndexedFavoritesList();
            }
        }
    }

    public void removeFavoriteAdFromPersonalContentIndex(int adId) {
        removeFavoriteAdFromPersonalContentIndex(adId, true);
    }

    /**
     * Removes the index entry by its rebuilt URL even if the id is not in the local list; the
     * local list and preferences change only when the id was present.
     */
    public void removeFavoriteAdFromPersonalContentIndex(int adId, boolean storeLocally) {
        String ahref = UrlHelper.getHostURLWithCurrentLanguage("/immobilien/details/favorite?id=" + adId);
        removeElementFromPersonalContentIndex(ahref);

        // load existing indexed favorites from local storage
        loadIndexedFavoritesList();

        // check if we have this favorite ad stored
        if (mIndexedFavoritesList.contains(adId)) {
            // Boxing to Integer selects List.remove(Object); passing the int directly would call
            // remove(int index) and remove by position.
            mIndexedFavoritesList.remove(new Integer(adId));

            // and remove from local storage if necessary.
            if (storeLocally) {
                saveIndexedFavoritesList();
            }
        }
    }

    public void updatePersonalContentIndexForSearchSubscription(SearchSubscription searchSubscription) {
        updatePersonalContentIndexForSearchSubscription(searchSubscription, true);
    }

    /**
     * Subscriptions without an activity GID are skipped, since the GID is both the URL parameter
     * and the locally stored key.
     */
    public void updatePersonalContentIndexForSearchSubscription(SearchSubscription searchSubscription, boolean storeLocally) {
        if (searchSubscription == null || searchSubscription.getSearchSubscriptionActivityGID() == null) {
            return;
        }

        // The GID is wrapped in curly braces inside the ssg parameter, and
        // removeSearchSubscriptionFromLocalIndex builds the same format; both must match for
        // removal to find the entry.
        String ahref = UrlHelper.getHostURLWithCurrentLanguage("/immobilien/result/searchsubscriptionlist?ssg={" + searchSubscription.getSearchSubscriptionActivityGID() + "}");
        updatePersonalContentIndexForElement(ahref, searchSubscription.getInformation().getDescription(), ResourceUtil.getString(R.string.index_searchsubscription_description), null);

        //only store saved search subscriptions locally
        loadIndexedSearchSubscriptionsList();

        if (!mIndexedSearchSubscriptionGuidsList.contains(searchSubscription.getSearchSubscriptionActivityGID())) {
            mIndexedSearchSubscriptionGuidsList.add(searchSubscription.getSearchSubscriptionActivityGID());

            if (storeLocally) {
                saveIndexedSearchSubscriptionsList();
            }
        }
    }

    public void removeSearchSubscriptionFromLocalIndex(String searchSubscriptionGuid) {
        removeSearchSubscriptionFromLocalIndex(searchSubscriptionGuid, true);
    }

    /**
     * Removes the index entry by URL regardless of the local list, then drops the GID from the
     * list and writes it back only when storeLocally is true.
     */
    public void removeSearchSubscriptionFromLocalIndex(String searchSubscriptionGuid, boolean storeLocally) {
        String ahref = UrlHelper.getHostURLWithCurrentLanguage("/immobilien/result/searchsubscriptionlist?ssg={" + searchSubscriptionGuid + "}");
        removeElementFromPersonalContentIndex(ahref);

        //only store saved search subscriptions locally
        loadIndexedSearchSubscriptionsList();

        if (mIndexedSearchSubscriptionGuidsList.contains(searchSubscriptionGuid)) {
            mIndexedSearchSubscriptionGuidsList.remove(searchSubscriptionGuid);

            if (storeLocally) {
                saveIndexedSearchSubscriptionsList();
            }
        }
    }


    /**
     * Visited ads are keyed by their own URL from the ad rather than a language-built URL.
     */
    public void updatePersonalContentIndexForVisitedAd(Ad ad) {
        if (ad == null) {
            return;
        }

        String photoPath = ad.getThumbnailImageUrl();

        try {
            photoPath = UrlHelper.encodeImage(photoPath, SettingsHelper.getImageMaxSize(), SettingsHelper.getImageMaxSize());
        } catch (Exception e) {
            photoPath = null;
        }

        updatePersonalContentIndexForElement(ad.getCybenoUrl(), getAdTitle(ad), getAdDescription(ad, false), photoPath);

        // load existing indexed visited ads from local storage
        loadIndexedAdsList();

        // check if we aready have this ad stored
        if (!mIndexedAdsList.contains(ad.getCybenoUrl())) {

            // Newest first, at index 0. An ad already in the list is not moved to the front, so
            // the order reflects first visits.
            mIndexedAdsList.add(0, ad.getCybenoUrl());

            // keep only last 10 ads
            if (mIndexedAdsList.size() > 10) {
                // With more than ten entries, the oldest (last) URL is dropped from both the list
                // and the index. Adding the eleventh ad therefore removes the ad at position ten.
                removeElementFromPersonalContentIndex(mIndexedAdsList.remove(mIndexedAdsList.size() - 1));
            }

            // and store locally
            saveIndexedAdsList();
        }
    }

    /**
     * Rebuilds the whole index: clears it, forgets visited ads, then re-adds favorites,
     * subscriptions and stored result pages. Favorites and subscriptions are updated with
     * storeLocally false and each list is saved once afterwards.
     */
    public void refreshPersonalContentIndex() {
        // Everything this app indexed is removed first, so visited ads are not re-indexed at all;
        // their list is emptied below to match.
        FirebaseAppIndex.getInstance().removeAll();

        // remove indexed ads list
        loadIndexedAdsList();
        if (mIndexedAdsList.size() > 0) {
            mIndexedAdsList.clear();
            saveIndexedAdsList();
        }

        // re-index favorites
        for (Favorite fav : Lists.reverse(FavoriteManager.getInstance().findAllForFavDisplayWithOrder())) {
            updatePersonalContentIndexForFavorite(fav.getAd(), false);
        }

        saveIndexedFavoritesList();

        // re-index search subscriptions
        for (SearchSubscription searchSubscription : SearchSubcriptionsManager.getInstance().getAvailableSearchSubcription()) {
            updatePersonalContentIndexForSearchSubscription(searchSubscription, false);
        }

        saveIndexedSearchSubscriptionsList();

        // re-index results
        loadIndexedResultsList();
        // Result pages are re-indexed from their stored name, description and photo path, without
        // starting any view action.
        for (IndexableInformation result : mIndexedResultsList) {
            updatePersonalContentIndexForElement(result.getUrl(), result.getName(), result.getDescription(), result.getPhotoPath());
        }
    }

    /**
     * Drops the cached search objects and the current results action, and empties and persists the
     * results list. The results loop inside the following refresh then has nothing to re-index,
     * because loadIndexedResultsList returns early on a non-null list.
     */
    @Subscribe
    public void onAppLanguageChangedEvent(AppLanguageChangedEvent e) {
        mSearchToIndex = null;
        mSearchViewAction = null;
        mCurrentResultsViewAction = null;
        mIndexedResultsList = new ArrayList<>();
        saveIndexedResultsList();

        refreshPersonalContentIndex();
    }

    /**
     * Reconciles indexed subscriptions with the currently available ones. GIDs no longer available
     * are removed from the index, then every available subscription is (re)indexed, and the list
     * is saved once at the end.
     */
    @Subscribe
    public void onEvent(SearchSubscriptionEvent e) {
        loadIndexedSearchSubscriptionsList();
        List<SearchSubscription> availableSearchSubscriptions = SearchSubcriptionsManager.getInstance().getAvailableSearchSubcription();
        // check for missing SSs and remove from app index
        ArrayList<String> ssSearchSubscriptionGuidsToRemove = new ArrayList<>();
        for (String ssGuid : mIndexedSearchSubscriptionGuidsList) {
            boolean foundSSGuid = false;
            int j = 0;
            // Linear search that stops at the first match; for n indexed GIDs and m subscriptions
            // this costs at most n times m comparisons.
            while (!foundSSGuid && j < availableSearchSubscriptions.size()) {
                if (ssGuid.equals(availableSearchSubscriptions.get(j).getSearchSubscriptionActivityGID())) {
                    foundSSGuid = true;
                }
                j++;
            }
            if (!foundSSGuid) {
                ssSearchSubscriptionGuidsToRemove.add(ssGuid);
            }
        }
        for (String ssGuid : ssSearchSubscriptionGuidsToRemove) {
            removeSearchSubscriptionFromLocalIndex(ssGuid, false);
        }
        // add new SS to index
        for (SearchSubscription searchSubscription : availableSearchSubscriptions) {
            updatePersonalContentIndexForSearchSubscription(searchSubscription, false);
        }
        saveIndexedSearchSubscriptionsList();

    }

    @Subscribe
    public void onEvent(FavoritesSynchronizedEvent e) {
        // only update the index while the user is logged in
        if (!UserManager.getInstance().isUserLoggedIn()) {
            return;
        }

        loadIndexedFavoritesList();
        List<Favorite> favs = FavoriteManager.getInstance().findAllForFavDisplayWithOrder();
        // check for missing favorites and remove from app index
        ArrayList<Integer> favsToRemove = new ArrayList<>();
        for (Integer ssId : mIndexedFavoritesList) {
            boolean foundSSId = false;
            int j = 0;
            while (!foundSSId && j < favs.size()) {
                // Compares unboxed int values, so equal ids held in different Integer objects
                // still match.
                if (ssId.intValue() == favs.get(j).getAd().getAdId().intValue()) {
                    foundSSId = true;
                }
                j++;
            }
            if (!foundSSId) {
                favsToRemove.add(ssId);
            }
        }
        for (Integer ssId : favsToRemove) {
            // Passes false so each removal skips writing to preferences; the single
            // saveIndexedFavoritesList call after the update loop persists the final list.
            removeFavoriteAdFromPersonalContentIndex(ssId, false);
        }
        // add new favorites to index
        for (Favorite searchSubscription : favs) {
            updatePersonalContentIndexForFavorite(searchSubscription.getAd(), false);
        }
        saveIndexedFavoritesList();
    }

    /**
     * Shared builder for personal-content entries. A null URL is skipped because it is the entry's
     * key, and null title, image or description are left unset rather than passed to the builder.
     */
    private void updatePersonalContentIndexForElement(String url, String title, String description, String imageUrl) {
        if (url == null) {
            return;
        }

        Indexable.Builder personalContentBuilder = new Indexable.Builder();

        personalContentBuilder.setUrl(url);

        if (title != null) {
            personalContentBuilder.setName(title);
        }

        if (imageUrl != null) {
            personalContentBuilder.setImage(imageUrl);
        }

        if (description != null) {
            personalContentBuilder.setDescription(description);
        }

        FirebaseAppIndex.getInstance().update(personalContentBuilder.build());
    }

    /**
     * Removal is keyed only by URL, so the URL must be rebuilt exactly as it was when the entry
     * was indexed.
     */
    private void removeElementFromPersonalContentIndex(String url) {
        if (url == null) {
            return;
        }

        FirebaseAppIndex.getInstance().remove(url);
    }

    /**
     * Builds "first part, [street, ]city". The first part is the formatted area; if that is absent
     * or empty, the localized room count; failing that, the property-type name (for a full Ad) or
     * a default. For example, null area, 3 rooms, street "Main 1" and an empty city give "<3 rooms
     * text>, Main 1, <default city>".
     */
    private String getAdTitle(AdBase ad) {
        if (ad == null) {
            return null;
        }

        String adTitle = "";

        if (ad.getArea() != null) {
            adTitle = String.format(ResourceUtil.getString(R.string.index_ad_area), ad.getArea());
        }

        // A non-empty area string only gets the separator; the room and property-type fallbacks
        // are used only when the area step produced nothing.
        if (!TextUtils.isEmpty(adTitle)) {
            adTitle = adTitle + ", ";
        } else {
            if (ad.getRooms() != null) {
                adTitle = FormatHelper.digitsLocalizeWithInt(ResourceUtil.getQuantityString(R.string.index_roomArea_rooms_one, R.string.index_roomArea_rooms_other, ad.getRooms()));

                adTitle = adTitle + ", ";
            } else {
                if (ad instanceof Ad) {
                    adTitle = ResourceUtil.getStringResourceByName(DataSourceManager.getNamePropertype(((Ad) ad).getRootPropertyTypeID().intValue()));
                } else {
                    adTitle = ResourceUtil.getString(R.string.index_ad_propertytype_default);
                }

                adTitle = adTitle + ", ";
            }
        }

        // An empty street is skipped entirely, so no doubled comma appears.
        String street = ad.getStreet();

        if (!TextUtils.isEmpty(street)) {
            adTitle = adTitle + ad.getStreet() + ", ";
        }

        String city = ad.getCity();

        if (TextUtils.isEmpty(city)) {
            city = ResourceUtil.getString(R.string.index_ad_city_default);
        }

        adTitle = adTitle + city;

        return adTitle;
    }

    /**
     * Fills the %propertytype% and %city% placeholders of the favorite or recently-viewed
     * template. It dereferences ad without a null check; both callers return early on a null ad
     * before reaching it.
     */
    private String getAdDescription(AdBase ad, boolean isFavorite) {
        String adDescription = null;

        if (isFavorite) {
            adDescription = ResourceUtil.getString(R.string.index_favorite_description);
        } else {
            adDescription = ResourceUtil.getString(R.string.index_ad_recently_viewed_description);
        }

        String propertyType = null;
        // Only a full Ad has a root property type id to look up; a plain AdBase uses the default
        // property-type string.
        if (ad instanceof Ad) {
            propertyType = ResourceUtil.getStringResourceByName(DataSourceManager.getNamePropertype(((Ad) ad).getRootPropertyTypeID().intValue()));
        } else {
            propertyType = ResourceUtil.getString(R.string.index_ad_propertytype_default);
        }

        String city = ad.getCity();
        if (TextUtils.isEmpty(city)) {
            city = ResourceUtil.getString(R.string.index_ad_city_default);
        }

        adDescription = adDescription.replace("%propertytype%", propertyType);
        adDescription = adDescription.replace("%city%", city);

        return adDescription;
    }

    /**
     * Loads at most once: a non-null list means it has already been loaded or created in this
     * session.
     */
    private void loadIndexedAdsList() {

        if (mIndexedAdsList != null) {
            return;
        }

        Context context = ContextHelper.getAppContext();
        String serializedObjects = context.getSharedPreferences(PREFERENCES_APP_SEARCH, Context.MODE_PRIVATE).getString(PREFERENCES_INDEXED_ADS_LIST, null);

        if (serializedObjects != null) {
            try {
                // Stored values are Base64 text wrapping the Gson JSON written by
                // saveIndexedInformation; both steps are reversed here.
                String base64decodedSerializedFavoritesString = new String(Base64.decode(serializedObjects));

                Type listType = new TypeToken<ArrayList<String>>() {
                }.getType();
                mIndexedAdsList = new Gson().fromJson(base64decodedSerializedFavoritesString, listType);
            } catch (Exception e) {
                Log.e(TAG, "Could not build object from serialized string!: " + PREFERENCES_INDEXED_ADS_LIST);
                e.printStackTrace();
            }
        } else {
            Log.w(TAG, "Shared Preference '" + PREFERENCES_INDEXED_ADS_LIST + "' is empty or not available");
        }

        // Covers a missing key, a decoding or parsing failure, and JSON that parses to null, so
        // callers can always use the list without a null check.
        if (mIndexedAdsList == null) {
            mIndexedAdsList = new ArrayList<>();
        }
    }

    private void saveIndexedAdsList() {
        saveIndexedInformation(mIndexedAdsList, PREFERENCES_INDEXED_ADS_LIST);
    }

    /**
     * Same lazy load as for visited ads, but the JSON holds IndexableInformation objects, whose
     * field names act as the JSON keys.
     */
    private void loadIndexedResultsList() {

        if (mIndexedResultsList != null) {
            return;
        }

        Context context = ContextHelper.getAppContext();
        String serializedObjects = context.getSharedPreferences(PREFERENCES_APP_SEARCH, Context.MODE_PRIVATE).getString(PREFERENCES_INDEXED_RESULTS_LIST, null);

        if (serializedObjects != null) {
            try {
                String base64decodedSerializedFavoritesString = new String(Base64.decode(serializedObjects));

                Type listType = new TypeToken<ArrayList<IndexableInformation>>() {
                }.getType();
                mIndexedResultsList = new Gson().fromJson(base64decodedSerializedFavoritesString, listType);
            } catch (Exception e) {
                Log.e(TAG, "Could not build object from serialized string!: " + PREFERENCES_INDEXED_RESULTS_LIST);
                e.printStackTrace();
            }
        } else {
            Log.w(TAG, "Shared Preference '" + PREFERENCES_INDEXED_RESULTS_LIST + "' is empty or not available");
        }

        if (mIndexedResultsList == null) {
            mIndexedResultsList = new ArrayList<>();
        }
    }

    private void saveIndexedResultsList() {
        saveIndexedInformation(mIndexedResultsList, PREFERENCES_INDEXED_RESULTS_LIST);
    }

    /**
     * Same lazy-load pattern, holding subscription activity GIDs as strings.
     */
    private void loadIndexedSearchSubscriptionsList() {

        if (mIndexedSearchSubscriptionGuidsList != null) {
            return;
        }

        Context context = ContextHelper.getAppContext();
        String serializedObjects = context.getSharedPreferences(PREFERENCES_APP_SEARCH, Context.MODE_PRIVATE).getString(PREFERENCES_INDEXED_SEARCH_SUBSCRIPTIONS_LIST, null);

        if (serializedObjects != null) {
            try {
                String base64decodedSerializedFavoritesString = new String(Base64.decode(serializedObjects));

                Type listType = new TypeToken<ArrayList<String>>() {
                }.getType();
                mIndexedSearchSubscriptionGuidsList = new Gson().fromJson(base64decodedSerializedFavoritesString, listType);
            } catch (Exception e) {
                Log.e(TAG, "Could not build object from serialized string!: " + PREFERENCES_INDEXED_SEARCH_SUBSCRIPTIONS_LIST);
                e.printStackTrace();
            }
        } else {
            Log.w(TAG, "Shared Preference '" + PREFERENCES_INDEXED_SEARCH_SUBSCRIPTIONS_LIST + "' is empty or not available");
        }

        if (mIndexedSearchSubscriptionGuidsList == null) {
            mIndexedSearchSubscriptionGuidsList = new ArrayList<>();
        }
    }

    private void saveIndexedSearchSubscriptionsList() {
        saveIndexedInformation(mIndexedSearchSubscriptionGuidsList, PREFERENCES_INDEXED_SEARCH_SUBSCRIPTIONS_LIST);
    }

    private void loadIndexedFavoritesList() {

        // The favorites list starts as an empty list rather than null; a separate flag marks
        // whether the stored copy has been read, so it is read only once.
        if (mIndexedFavoritesListLoaded) {
            return;
        }
        // The flag is set before reading, so a failed read is not retried and the list keeps
        // whatever was already in memory.
        mIndexedFavoritesListLoaded = true;

        Context context = ContextHelper.getAppContext();
        String serializedObjects = context.getSharedPreferences(PREFERENCES_APP_SEARCH, Context.MODE_PRIVATE).getString(PREFERENCES_INDEXED_FAVORITES_LIST, null);

        if (serializedObjects != null) {
            try {
                String base64decodedSerializedFavoritesString = new String(Base64.decode(serializedObjects));

                Type listType = new TypeToken<ArrayList<Integer>>() {
                }.getType();
                mIndexedFavoritesList = new Gson().fromJson(base64decodedSerializedFavoritesString, listType);
            } catch (Exception e) {
                Log.e(TAG, "Could not build object from serialized string!: " + PREFERENCES_INDEXED_FAVORITES_LIST);
                e.printStackTrace();
            }
        } else {
            Log.w(TAG, "Shared Preference '" + PREFERENCES_INDEXED_FAVORITES_LIST + "' is empty or not available");
        }

        // Gson can return null, for example for stored "null" JSON, which would replace the
        // initial empty list; this restores an empty list.
        if (mIndexedFavoritesList == null) {
            mIndexedFavoritesList = new ArrayList<>();
        }
    }

    private void saveIndexedFavoritesList() {
        saveIndexedInformation(mIndexedFavoritesList, PREFERENCES_INDEXED_FAVORITES_LIST);
    }

    /**
     * Shared writer for all four lists: serialize to Gson JSON, take the bytes, Base64-encode
     * them, and store the result under the given key. commit writes synchronously on the calling
     * thread. Any failure is logged and swallowed, so callers never see an exception.
     */
    private void saveIndexedInformation(ArrayList informationToStore, String preferencesKey) {

        SharedPreferences.Editor editor = null;

        try {
            editor = ContextHelper.getAppContext().getSharedPreferences(PREFERENCES_APP_SEARCH, Context.MODE_PRIVATE).edit();
        } catch (Exception e) {
            Log.e(TAG, "Could not get shared prefs with key: " + PREFERENCES_APP_SEARCH);
            e.printStackTrace();
        }

        try {
            editor.putString(preferencesKey, Base64.encodeBytes(new Gson().toJson(informationToStore).getBytes()));

            editor.commit();
        } catch (Exception e) {
            Log.e(TAG, "Could not store passed object with keys: " + preferencesKey);
            e.printStackTrace();
        }
    }


    /**
     * Stored form of an indexed results page. Gson serializes the m-prefixed fields by name, so
     * renaming them would stop previously saved entries from loading.
     */
    private class IndexableInformation {
        public String mUrl;
        public String mName;
        public String mDescription;
        public String mPhotoPath;

        public IndexableInformation(String url, String name, String description, String photoPath) {
            this.mUrl = url;
            this.mName = name;
            this.mDescription = description;
            this.mPhotoPath = photoPath;
        }

        public String getUrl() {
            return mUrl;
        }

        public String getName() {
            return mName;
        }

        public String getDescription() {
            return mDescription;
        }

        public String getPhotoPath() {
            return mPhotoPath;
        }

        /**
         * Combines the four field hashes with the usual multiplier 31; only mUrl is null-guarded
         * here.
         */
        @Override
        public int hashCode() {
            int result = mName.hashCode();
            result = 31 * result + mDescription.hashCode();
            result = 31 * result + mPhotoPath.hashCode();
            result = 31 * result + (mUrl != null ? mUrl.hashCode() : 0);
            return result;
        }

        /**
         * Fields are compared in order, name, description, photo path, then URL, with null-safe
         * checks for the first three. The list contains check in startResultsViewAction depends on
         * this method.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            IndexableInformation that = (IndexableInformation) o;

            if (mName != null ? !mName.equals(that.mName) : that.mName != null) return false;
            if (mDescription != null ? !mDescription.equals(that.mDescription) : that.mDescription != null)
                return false;
            if (mPhotoPath != null ? !mPhotoPath.equals(that.mPhotoPath) : that.mPhotoPath != null)
                return false;
            return mUrl.equals(that.mUrl);

        }
    }

}
