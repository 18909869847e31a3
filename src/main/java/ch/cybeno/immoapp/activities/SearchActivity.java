/*
 * Lets the user choose where to search and returns that choice to the calling screen as an extra,
 * either typed text or a SearchCriteria JSON string. Each text change updates strQuery. Empty text
 * lists the saved searches plus a "use current location" entry, and any other text empties the
 * list. A suggestion click or loss of focus runs checkUseCurrentLocation, which either returns the
 * query at once or, for the current-location entry, starts location updates. didReceiveLocation
 * then writes the coordinates into the criteria and returns it, and location updates pause in
 * onPause and restart in onResume.
 */
package ch.cybeno.immoapp.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;

import ch.cybeno.common.hf.databaseutil.SearchCriteriaDao;
import ch.cybeno.common.hf.params.SearchSuggestionItem;
import ch.cybeno.common.hf.webservices.requestobjects.SearchCriteria;
import ch.cybeno.common.hf.webservices.requestobjects.SearchType;
import ch.cybeno.framework.helpers.AlertUtil;
import ch.cybeno.framework.helpers.JsonHelper;
import ch.cybeno.framework.helpers.ResourceUtil;
import ch.cybeno.framework.location.MyLocationManager;
import ch.cybeno.framework.location.OnMyLocationManagerListener;
import ch.cybeno.framework.webservices.models.LatLongCoordinate;
import ch.cybeno.framework.widget.CybenoFloatingSearchView;
import ch.cybeno.immoapp.R;
import ch.cybeno.immoapp.utils.SearchCriteriaHelper;
import ch.cybeno.immoapp.utils.TrackingHelper;
import ch.cybeno.tracking.TrackingManager;
import ch.cybeno.tracking.models.ScreenViewEventModel;

import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@AndroidEntryPoint(ch.cybeno.common.hf.activities.BaseActivity.class)
public class SearchActivity extends Hilt_SearchActivity implements OnMyLocationManagerListener {
  private static final String TAG = "SearchActivity";
  /**
   * Holds the typed text, or the chosen suggestion's criteria JSON after a click;
   * resultMainActivity returns exactly this string.
   */
  private String strQuery;
  /**
   * Set only by displaySearch, true when the last evaluated query was empty; it is returned to the
   * caller as isSearchHistory.
   */
  private boolean isHistory = false;
  private SearchCriteriaDao searchCriteriaDao;
  private CybenoFloatingSearchView searchView;
  private MyLocationManager myLocationManager;
  /**
   * Lets resultMainActivity return a current-location criteria only after didReceiveLocation has
   * set its center; each suggestion click resets it.
   */
  private Boolean locationReceived = false;
  /**
   * Kept so onDestroy can cancel the delayed keyboard and suggestion posts.
   */
  private Handler mHandlerSearch;
  /**
   * Set when onPause stops running updates, so that onResume starts them again exactly once.
   */
  private boolean restartLocationOnResume = false;
  @Inject TrackingManager trackingManager;
  @Inject TrackingHelper trackingHelper;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_search);
    Intent intent = getIntent();

    strQuery = intent.getStringExtra("EXTRA_SEARCH_QUERY_STRING");


    // Starting in current-location mode discards any passed query, so the empty-text path (history
    // plus the current-location entry) applies.
    if (intent.getBooleanExtra("EXTRA_SEARCH_IS_CURRENT_LOCATION", false)) {
      strQuery = "";
    }

    // This activity is the listener, so location fixes arrive in didReceiveLocation.
    myLocationManager = new MyLocationManager(this);
    myLocationManager.setListener(this);
    searchCriteriaDao = new SearchCriteriaDao(this);
    searchView = findViewById(R.id.searchView);
    // The search bar's menu item asks for confirmation, then deletes the stored history and
    // rebuilds the list without it.
    searchView.setOnMenuItemClickListener(item ->
        AlertUtil.showConfirm(this, getString(R.string.clear_search_history_alert), null, (dialog, which) -> {
          searchCriteriaDao.clearSearchHistory();
          showHistorySearch();
        })
    );
    setOnQueryChangeListenerForSearchView();
    setOnBindSuggestionCallbackForSearchView();
    setOnFocusChangeListenerForSearchView();
    setOnSearchListenerForSearchView();
    setBackChangeListenerForSearchView();

    showHistorySearch();
  }

  private void showHistorySearch() {
    // Each call replaces the field with a new Handler, and onDestroy clears only the callbacks
    // posted on the latest one.
    mHandlerSearch = new Handler();
    mHandlerSearch.postDelayed(this::displayKeyboard, 200);
    // should be more than displayKeyboard 200 so that it has to be last
    mHandlerSearch.postDelayed(this::displayCurrentAndHistorySearchSuggestion, 300);
  }

  private void setOnQueryChangeListenerForSearchView() {
    searchView.setOnQueryChangeListener((oldQuery, currentQuery) -> {
      // Every edit overwrites strQuery, so any JSON set by a suggestion click is lost once the
      // user types again.
      strQuery = currentQuery;
      displaySearch();
    });
  }

  //bind icon, title and subtitle of each suggestion
  private void setOnBindSuggestionCallbackForSearchView() {
    searchView.setOnBindSuggestionCallback((holder, item, itemPosition) -> {
      //Set title of each suggestion
      SearchSuggestionItem suggestion = (SearchSuggestionItem) item;
      if (suggestion.isHistory()) {
        holder.leftIcon.setImageDrawable(ResourceUtil.getDrawable(R.drawable.ic_history));
        holder.subTitle.setVisibility(View.VISIBLE);
      } else {
        holder.leftIcon.setImageDrawable(ResourceUtil.getDrawable(R.drawable.ic_location_on));
        holder.subTitle.setVisibility(View.GONE);
      }
      holder.body.setText(suggestion.getTitle());
      holder.subTitle.setText(suggestion.getSubTitle());
    });
  }

  private void setBackChangeListenerForSearchView() {
    // No result is set on this path, so the caller gets whatever the superclass back handling
    // leaves.
    searchView.setOnBackClickListener(super::onBackPressed);
  }

  private void setOnFocusChangeListenerForSearchView() {
    searchView.setOnFocusChangeListener(new CybenoFloatingSearchView.OnFocusChangeListener() {
      @Override
      public void onFocus() {
        // Gaining focus re-evaluates the current text: empty text shows history, anything else
        // empties the list.
        displaySearch();
      }

      @Override
      public void onFocusCleared() {
        // Leaving the field treats the current text as the final choice and may finish the
        // activity.
        checkUseCurrentLocation();
      }
    });
  }

  /*return the selected search criteria to the caller, unless the current location is still pending*/
  private void resultMainActivity() {
    // Finishes unless strQuery is a current-location criteria still waiting for a fix. For
    // example, the text "Bern" is not criteria JSON and returns at once, and a criteria with a
    // different search type returns at once too. A current-location criteria returns only once
    // locationReceived is true.
    if (!JsonHelper.getInstance().isJSONValid(strQuery, SearchCriteria.class) ||
        !SearchCriteria.fromJson(strQuery).getSearchType().equals(SearchType.CurrentLocationSearch.toString()) ||
        locationReceived) {
      Intent i = new Intent();
      // The caller reads the choice from these two extras.
      i.putExtra("resultSearchCriteria", strQuery);
      i.putExtra("isSearchHistory", isHistory);
      setResult(Activity.RESULT_OK, i);
      finish();
    }
  }

  private void displaySearch() {
    // TextUtils.isEmpty treats null as empty, so a missing query also shows history.
    if (TextUtils.isEmpty(strQuery)) {
      isHistory = true;
      displayCurrentAndHistorySearchSuggestion();
    } else {
      isHistory = false;
      displaySearchWebservice();
    }
  }

  //focus the search input so the keyboard is shown
  private void displayKeyboard() {
    searchView.setSearchFocused(true);
  }

  //display Current Location and History Options
  private void displayCurrentAndHistorySearchSuggestion() {
    // Builds one history row per stored criteria, each carrying that criteria as JSON. It appends
    // the current-location row last, and that row's criteria holds only the search type and the
    // localized label.
    SearchCriteriaHelper searchCriteriaHelper = new SearchCriteriaHelper(getApplicationContext());

    List<SearchCriteria> searchCriterias = searchCriteriaDao.getSearchCriterias();
    List<SearchSuggestion> searchSuggestions = new ArrayList<>();
    for (int i = 0; i < searchCriterias.size(); i++) {
      SearchCriteria searchCriteria = searchCriterias.get(i);
      String title = searchCriteriaHelper.getTitle(searchCriteria);
      SearchSuggestionItem searchSuggestion = new SearchSuggestionItem(title, searchCriteriaHelper.getSubTitle(searchCriteria),
          true, SearchCriteria.toJson(searchCriteria));

      searchSuggestions.add(searchSuggestion);
    }

    SearchCriteria currentSearchCriteria = new SearchCriteria();
    currentSearchCriteria.setSearchType(SearchType.CurrentLocationSearch);
    // checkUseCurrentLocation recognises this entry by comparing the location string with the same
    // resource, so the two must stay equal.
    currentSearchCriteria.setLocationSearchString(ResourceUtil.getString(R.string.use_current_location));

    SearchSuggestionItem searchCurrentSuggestion = new SearchSuggestionItem(currentSearchCriteria.getLocationSearchString(),
        "", false, SearchCriteria.toJson(currentSearchCriteria));
    searchSuggestions.add(searchCurrentSuggestion);
    searchView.swapSuggestions(searchSuggestions);
  }

  //Empty suggests/result
  private void displaySearchWebservice() {
    // Any non-empty text leaves the suggestion list empty.
    List<SearchSuggestion> searchResults = new ArrayList<>();
    searchView.swapSuggestions(searchResults);
  }

  private void setOnSearchListenerForSearchView() {
    searchView.setOnSearchListener(new CybenoFloatingSearchView.OnSearchListener() {
      @Override
      public void onSearchAction(String currentQuery) {
      }

      @Override
      public void onSuggestionClicked(SearchSuggestion searchSuggestion) {
        // Reset so that a fix from an earlier choice cannot let a new current-location choice
        // return before its own location arrives.
        locationReceived = false;
        if (searchSuggestion instanceof SearchSuggestionItem) {
          SearchSuggestionItem searchSuggestionItem = (SearchSuggestionItem) searchSuggestion;
          SearchCriteria searchCriteria = SearchCriteria.fromJson(searchSuggestionItem.getSearchCriteria());
          // strQuery takes the item's JSON only if it parses to a criteria; otherwise the previous
          // text stays.
          if (searchCriteria != null) {
            strQuery = searchSuggestionItem.getSearchCriteria();
          }
        } else {
          // Suggestions of any other type return their display text.
          strQuery = searchSuggestion.getBody();
        }
        checkUseCurrentLocation();
      }
    });
  }

  private void checkUseCurrentLocation() {
    // Trimmed so that text made only of spaces counts as empty in the checks below.
    strQuery = strQuery.trim();
    if (!TextUtils.isEmpty(strQuery) && JsonHelper.getInstance().isJSONValid(strQuery, SearchCriteria.class)) {
      SearchCriteria searchCriteria = SearchCriteria.fromJson(strQuery);
      if (!TextUtils.isEmpty(searchCriteria.getLocationSearchString())) {
        // Only the current-location entry branches away. It starts updates when
        // requestPermissonsForLocation returns true, and returns either way without a result,
        // which later comes from didReceiveLocation or onRequestPermissionsResult.
        if (searchCriteria.getLocationSearchString().equals(ResourceUtil.getString(R.string.use_current_location))) {
          if (requestPermissonsForLocation()) {
            startLocation();
          }
          return;
        }
      }
    }
    // Plain text, other criteria and empty text all return to the caller straight away.
    resultMainActivity();
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Updates stop on pause and are restarted in onResume.
    if (myLocationManager.isReceivingLocationUpdates()) {
      myLocationManager.stopLocationUpdates();
      // The flag is set only when updates were actually running, so resuming does not start
      // location needlessly.
      restartLocationOnResume = true;
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (mHandlerSearch != null) {
      // Cancels any pending keyboard and suggestion posts so they do not run after the view is
      // gone.
      mHandlerSearch.removeCallbacksAndMessages(null);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    if (restartLocationOnResume) {
      // Cleared first, so a later resume does not restart updates again.
      restartLocationOnResume = false;
      startLocation();
    }
    // A screen view event is sent on every resume, including returns from the permission dialog or
    // settings.
    trackingManager.sendEvent(new ScreenViewEventModel(
        "/immobilien/searchmask/locationandhistory",
        "property market | 2nd level page - default",
        "2nd level page - default",
        trackingHelper.getScreenViewProperties()
    ));
    Window mWindow = this.getWindow();
    mWindow.setStatusBarColor(getColor(R.color.brand_green_100));
    // Clearing the light-status-bar flag makes the status bar icons draw light on the
    // brand-coloured bar.
    mWindow.getDecorView().setSystemUiVisibility(mWindow.getDecorView().getSystemUiVisibility()
        & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
  }

  private void startLocation() {
    try {
      // A SecurityException is swallowed here, leaving updates off and no result returned.
      myLocationManager.startLocationUpdates();
    } catch (SecurityException ignored) {
    }
  }

  @Override
  public void onRequestPermissionsResult(
      int requestCode,
      String[] permissions,
      int[] grantResults
  ) {
    super.onRequestPermissionsResult(
        requestCode,
        permissions,
        grantResults
    );

    // Only the location request that BaseActivity makes is handled here.
    if (requestCode == REQUEST_CODE_ASK_LOCATION) {
      // The first granted coarse or fine entry starts updates and ends the method; for example,
      // [COARSE, FINE] with [DENIED, GRANTED] starts on the second. If none is granted, the input
      // and query are cleared and a location-settings alert is shown. An empty permissions array,
      // as when the request is cancelled, does nothing.
      if (permissions.length != 0) {
        for (int i = 0; i < permissions.length; i++) {
          if (permissions[i].equals(Manifest.permission.ACCESS_COARSE_LOCATION) || permissions[i].equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
              startLocation();
              return;
            }
          }
        }
        searchView.getSearchInput().setText("");
        strQuery = "";
        AlertUtil.showLocationSettings(this, (dialog, which) -> {
          dialog.dismiss();
          // strQuery is empty by now, so resultMainActivity returns an empty query with the last
          // isHistory value.
          resultMainActivity();
        });

      }
    }
  }

  @Override
  public void didReceiveLocation(double latitude, double longitude) {
    Log.d(TAG, "Latitude: " + latitude + "| Longitude:" + longitude);
    // A fix is used only while strQuery holds criteria JSON. Updates are stopped first, then the
    // criteria gets the fix as its center, is written back as JSON and is returned.
    if (!TextUtils.isEmpty(strQuery) && JsonHelper.getInstance().isJSONValid(strQuery, SearchCriteria.class)) {
      if (myLocationManager.isReceivingLocationUpdates()) {
        myLocationManager.stopLocationUpdates();
      }
      SearchCriteria searchCriteria = SearchCriteria.fromJson(strQuery);
      searchCriteria.setCenter(new LatLongCoordinate(latitude, longitude));
      strQuery = SearchCriteria.toJson(searchCriteria);
      locationReceived = true;
      resultMainActivity();
    }
  }
}
