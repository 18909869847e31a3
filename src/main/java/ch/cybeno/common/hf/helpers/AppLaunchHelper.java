/*
 * Turns a launch payload into an ordered list of navigation steps plus a startup context that
 * callers read back through getSteps, getHomefinderAppStartupContext and getSeoResultsUrl.
 * launchOptions first tries to read the string as the JSON of a startup context with Gson. If
 * anything on that path throws, the string is treated as a deep-link URL instead: path fragments
 * in the lowercased URL pick the branch, and ad ids and subscription GUIDs come from query
 * parameters or the last path segment. Both paths look up the local subscription store to choose
 * between the alert tab and the search tab, and the singleton keeps the result until the next
 * call.
 */
package ch.cybeno.common.hf.helpers;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import ch.cybeno.common.hf.managers.SearchSubcriptionsManager;
import ch.cybeno.common.hf.webservices.HomefinderAppStartupContext;
import ch.cybeno.common.hf.webservices.requestobjects.SavedSearchSubscription;
import ch.cybeno.framework.helpers.JsonHelper;

import java.util.ArrayList;
import java.util.List;

public class AppLaunchHelper {

    /**
     * Step codes appended to steps in navigation order, from a tab down to deeper screens, e.g.
     * SEARCH_TAB, RESULT_LIST, DETAIL.
     */
    public static final int STEP_SEARCH_TAB = 1;
    public static final int STEP_ALERT_TAB = 2;
    public static final int STEP_RESULT_LIST = 3;
    public static final int STEP_DETAIL = 4;
    public static final int STEP_OPEN_LOGIN = 5;
    public static final int STEP_RESULT_LIST_SEO = 6;
    public static final int STEP_FAVORITE_TAB = 7;

    private final String TAG = "AppLaunchHelper";
    private static AppLaunchHelper sInstance = null;

    /**
     * Rebuilt by each launchOptions call that reaches a clear; resetSearchCriteria reads it.
     */
    private ArrayList<Integer> steps;
    HomefinderAppStartupContext startupContext;
    /**
     * Set only by the marketplace branch without /details/show/; other launches leave the previous
     * value in place.
     */
    String seoResultsUrl;

    /**
     * Created lazily on first call; launchOptions clears steps through this shared instance.
     */
    public static AppLaunchHelper getInstance() {
        if (sInstance == null) {
            sInstance = new AppLaunchHelper();
        }
        return sInstance;
    }

    public AppLaunchHelper() {
        steps = new ArrayList<>();
    }

    public List<Integer> getSteps() {
        return steps;
    }

    public String getSeoResultsUrl() {
        return seoResultsUrl;
    }

    /**
     * True when the launch opens a result list of its own, so the search mask starts from fresh criteria.
     */
    public boolean resetSearchCriteria() {
        return steps.contains(STEP_RESULT_LIST) || steps.contains(STEP_RESULT_LIST_SEO);
    }

    /**
     * Accepts either a JSON startup context or a deep-link URL; results are left in steps,
     * startupContext and seoResultsUrl rather than returned.
     */
    public void launchOptions(String jsonObject) {

        try {
            startupContext = JsonHelper.getInstance().getGson().fromJson(jsonObject, HomefinderAppStartupContext.class);
            Log.d(TAG, "JSON Object: " + jsonObject);

            // With no function, nothing is cleared or added, so the steps from an earlier launch
            // remain.
            if (startupContext.getFunction() != null) {
                getInstance().getSteps().clear();
                Log.d(TAG, "getFunction : " + startupContext.getFunction().value());
                switch (startupContext.getFunction()) {
                    case SEARCH:
                    case GET_ADVERTISEMENT:
                        // A subscription GUID that exists locally opens the alert tab; an empty or
                        // unknown GUID opens the search tab.
                        if (isEqualGUIDLocal(startupContext.getSearchSubscriptionGuid())) {
                            steps.add(AppLaunchHelper.STEP_ALERT_TAB);
                        } else {
                            steps.add(AppLaunchHelper.STEP_SEARCH_TAB);
                        }

                        // Example: SEARCH with criteria, adId 42 and an unknown GUID yields
                        // [SEARCH_TAB, RESULT_LIST, DETAIL].
                        if (startupContext.getSearchCriteria() != null) {
                            steps.add(AppLaunchHelper.STEP_RESULT_LIST);
                        }
                        if (startupContext.getAdId() != null) {
                            steps.add(AppLaunchHelper.STEP_DETAIL);
                        }
                        break;
                    case MYCOMPARIS_START:
                        steps.add(AppLaunchHelper.STEP_OPEN_LOGIN);
                        break;
                }
            }
        } catch (Exception e) {
            // Any exception from parsing or reading the context ends up here; a fresh empty
            // context replaces the failed one so the setters below have a target.
            Log.d(TAG, "Deep Link: " + jsonObject);
            getInstance().getSteps().clear();
            startupContext = new HomefinderAppStartupContext();

            //Navigate to favorite list
            if (jsonObject.toLowerCase().contains("/immobilien/details/favorite")) {
                steps.add(AppLaunchHelper.STEP_FAVORITE_TAB);

                //get id from url
                int id = getFavoriteIdFromFavoriteDetailUrl(jsonObject);
                // The id comes from ?id= or else the last path segment, and only a positive id
                // adds DETAIL, e.g. .../details/favorite?id=123 gives [FAVORITE_TAB, DETAIL] with
                // adId 123.
                if (id > 0) {
                    startupContext.setAdId(id);
                    steps.add(AppLaunchHelper.STEP_DETAIL);
                }
                //Navigate to alert and search-result list
            } else if (jsonObject.toLowerCase().contains("/immobilien/result/searchsubscriptionlist")) {
                // Without an ssg parameter, this branch adds no steps at all.
                String searchSubscriptionGid = getSearchSubscriptionGuidFromUrl(jsonObject);
                if (searchSubscriptionGid != null && !searchSubscriptionGid.isEmpty()) {
                    SavedSearchSubscription localSavedSearchSubscription = SearchSubcriptionsManager.getInstance().getSubscriptionDao().findByActivityGID(searchSubscriptionGid);
                    // The alert tab is chosen only when the local subscription also holds search
                    // criteria; RESULT_LIST follows in both cases.
                    if (localSavedSearchSubscription != null && localSavedSearchSubscription.getSearchSubscription() != null && localSavedSearchSubscription.getSearchSubscription().getSearchCriteria() != null) {
                        steps.add(AppLaunchHelper.STEP_ALERT_TAB);
                    } else {
                        steps.add(AppLaunchHelper.STEP_SEARCH_TAB);
                    }
                    startupContext.setSearchSubscriptionGuid(searchSubscriptionGid);
                    steps.add(AppLaunchHelper.STEP_RESULT_LIST);
                }
                //Navigate to search tab
            } else if (jsonObject.toLowerCase().contains("/immobilien/default") ||
                    jsonObject.toLowerCase().contains("/immobilien/search")) {
                steps.add(AppLaunchHelper.STEP_SEARCH_TAB);
                //Navigate to detail
            } else if (jsonObject.toLowerCase().contains("/immobilien/marktplatz/")) {
                if (jsonObject.toLowerCase().contains("/details/show/")) {
                    // Example: .../marktplatz/x/details/show/555?ssg={abc} with a locally known
                    // abc gives [ALERT_TAB, RESULT_LIST, DETAIL]; an unknown one gives
                    // [SEARCH_TAB, DETAIL].
                    int id = getAdIdFromDetailUrl(jsonObject);
                    if (id > 0) {
                        String searchSubscriptionGid = getSearchSubscriptionGuidFromUrl(jsonObject);
                        if (searchSubscriptionGid != null && !searchSubscriptionGid.isEmpty() && SearchSubcriptionsManager.getInstance().getSubscriptionDao().findByActivityGID(searchSubscriptionGid) != null) {
                            steps.add(AppLaunchHelper.STEP_ALERT_TAB);
                            startupContext.setSearchSubscriptionGuid(searchSubscriptionGid);
                            steps.add(AppLaunchHelper.STEP_RESULT_LIST);
                        } else {
                            steps.add(AppLaunchHelper.STEP_SEARCH_TAB);
                        }
                        startupContext.setAdId(id);
                        steps.add(AppLaunchHelper.STEP_DETAIL);
                    } else {
                        // A non-numeric or zero id falls back to the search tab alone.
                        steps.add(AppLaunchHelper.STEP_SEARCH_TAB);
                    }
                } else {
                    //Navigate to SEO Result List
                    steps.add(AppLaunchHelper.STEP_SEARCH_TAB);
                    // Any other marketplace URL is treated as an SEO result list; the whole URL is
                    // kept for later loading.
                    this.seoResultsUrl = jsonObject;
                    steps.add(AppLaunchHelper.STEP_RESULT_LIST_SEO);
                }
            }
        }
    }

    public HomefinderAppStartupContext getHomefinderAppStartupContext() {
        return startupContext;
    }

    public void setStartupContext(HomefinderAppStartupContext startupContext) {
        this.startupContext = startupContext;
    }

    private boolean isEqualGUIDLocal(String guid) {
        // An empty or null GUID skips the database lookup and counts as not local.
        if (TextUtils.isEmpty(guid)) {
            return false;
        }
        Log.d(TAG, "isEqualGUIDLocal: " + guid);
        return SearchSubcriptionsManager.getInstance().getSubscriptionDao().findByActivityGID(guid) != null;
    }

    //The ad id is the last path segment of the URL, e.g. .../details/show/[AdId]
    private int getAdIdFromDetailUrl(String deepLink) {
        try {
            // getLastPathSegment ignores the query string; a null or non-numeric segment makes
            // parseInt throw NumberFormatException, which maps to 0.
            return Integer.parseInt(Uri.parse(deepLink).getLastPathSegment());
        } catch (NumberFormatException e) {
            return 0;
        }

    }

    //The URL looks like: .../immobilien/details/favorite?id=[AdId]
    private int getFavoriteIdFromFavoriteDetailUrl(String deepLink) {
        try {
            // The query id takes precedence; the last path segment is used only when id is absent
            // or empty.
            String paramId = Uri.parse(deepLink).getQueryParameter("id");
            if (paramId != null && !paramId.isEmpty()) {
                return Integer.parseInt(paramId);
            } else {
                return getAdIdFromDetailUrl(deepLink);
            }
        } catch (NumberFormatException e) {
            return 0;
        }

    }

    private String getSearchSubscriptionGuidFromUrl(String deepLink) {
        // Returns null when ssg is missing; braces are stripped, so {1234-ab} becomes 1234-ab
        // before the database lookup.
        String searchSubscriptionGid = Uri.parse(deepLink).getQueryParameter("ssg");
        if (searchSubscriptionGid != null) {
            searchSubscriptionGid = searchSubscriptionGid.replace("{", "");
            searchSubscriptionGid = searchSubscriptionGid.replace("}", "");
        }

        return searchSubscriptionGid;
    }
}
