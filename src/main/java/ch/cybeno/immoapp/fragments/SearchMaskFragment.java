/*
 * Runs a property search form made of a location field, rent/buy tabs and a set of filter
 * spinners, a date picker, a multi-select and two switches. Every widget listener writes into one
 * shared SearchCriteria, mSearchCriteria, and then calls onSearchChange. onSearchChange waits
 * DELAY_SEARCH ms, asks SearchWebService for a result count and shows that count on the show
 * button; tapping the button opens ResultActivity. Criteria arrive from the last saved entry, from
 * onActivityResult or from EventBus events, and setDataSourceFilter copies them back into the
 * widgets. initFilter must fill each widget's entries before any setData* method can select a
 * value in it.
 */
package ch.cybeno.immoapp.fragments;

import dagger.hilt.android.AndroidEntryPoint;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import ch.cybeno.common.hf.databaseutil.SearchCriteriaDao;
import ch.cybeno.common.hf.events.ObjectEvent;
import ch.cybeno.common.hf.helpers.AppLaunchHelper;
import ch.cybeno.common.hf.helpers.SettingsHelper;
import ch.cybeno.common.hf.managers.DataSourceManager;
import ch.cybeno.common.hf.params.PropertyType;
import ch.cybeno.common.hf.params.SubPropertyType;
import ch.cybeno.common.hf.utils.ToastUtils;
import ch.cybeno.common.hf.webservices.SearchWebService;
import ch.cybeno.common.hf.webservices.interfaces.GetResultCountListener;
import ch.cybeno.common.hf.webservices.requestobjects.SearchCriteria;
import ch.cybeno.common.hf.webservices.requestobjects.SearchOrderKey;
import ch.cybeno.common.hf.webservices.requestobjects.SearchTrigger;
import ch.cybeno.common.hf.webservices.requestobjects.SearchType;
import ch.cybeno.common.hf.webservices.responseobjects.Portal;
import ch.cybeno.common.hf.webservices.responseobjects.ResultCountResponse;
import ch.cybeno.framework.helpers.AlertUtil;
import ch.cybeno.framework.helpers.FormatHelper;
import ch.cybeno.framework.helpers.JsonHelper;
import ch.cybeno.framework.helpers.PriceFormatter;
import ch.cybeno.framework.helpers.ResourceUtil;
import ch.cybeno.framework.helpers.TimeUtil;
import ch.cybeno.framework.widget.CybenoDatePicker;
import ch.cybeno.framework.widget.CybenoFloatingSearchView;
import ch.cybeno.framework.widget.CybenoSpinner;
import ch.cybeno.framework.widget.CybenoSpinnerMutil;
import ch.cybeno.framework.widget.MaterialSpinnerMutil;
import ch.cybeno.framework.widget.OnDateChangeListener;
import ch.cybeno.immoapp.R;
import ch.cybeno.immoapp.activities.SearchActivity;
import ch.cybeno.immoapp.events.ViewPagerEvent;
import ch.cybeno.immoapp.feature.result_list.ui.ResultActivity;
import ch.cybeno.immoapp.utils.TrackingHelper;
import ch.cybeno.immoapp.webservices.DealType;
import ch.cybeno.tracking.TrackingManager;
import ch.cybeno.tracking.models.ScreenViewEventModel;
import ch.cybeno.tracking.models.custom.FunnelActionEventModel;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@AndroidEntryPoint(ch.cybeno.common.hf.fragments.BaseFragment.class)
public class SearchMaskFragment extends Hilt_SearchMaskFragment {
    public static final String TAG = "SearchMaskFragment";

    /**
     * Delay in milliseconds before a count request. Each change cancels the pending request, so
     * five changes 200 ms apart produce one request, sent 1000 ms after the last change.
     */
    private static final int DELAY_SEARCH = 1000;

    @Inject
    TrackingHelper trackingHelper;

    @Inject
    TrackingManager trackingManager;

    private TextView tvwMoreLess;
    private TextView tvwResetFilter;
    private ViewGroup lltShow;
    private CybenoFloatingSearchView searchView;
    private TabLayout tabLayout;
    private TextView tvwSearchCount;
    private CircularProgressIndicator progressBar;
    private ScrollView scrollView;
    private LinearLayout blockMoreFilter;

    /**
     * Tab indexes follow the order in which setupTabLayout adds the tabs: rent first, then sale.
     * Some checks in this class compare against the literal 0 or 1 instead of these constants.
     */
    public static final int TAB_RENT = 0;
    public static final int TAB_SALE = 1;

    private CybenoSpinner csrRadius;
    private CybenoSpinner csrPropertyType;
    private CybenoSpinnerMutil csmSubPropertyType;
    private CybenoSpinner csrPriceFrom;
    private CybenoSpinner csrPriceTo;
    private CybenoSpinner csrRoomFrom;
    private CybenoSpinner csrRoomTo;
    private CybenoSpinner csrAreaFrom;
    private CybenoSpinner csrAreaTo;
    private CybenoSpinner csrFloor;

    private CybenoDatePicker cdrAvailability;
    private CybenoSpinnerMutil csmAmenities;
    private CybenoSpinner csrCybenoPriceRating;
    private CybenoSpinner csrAgeOfAd;
    private CybenoSpinner csrSourceOfAd;
    private LinearLayout lltPetFriendly;
    private LinearLayout lltAccessHouse;

    private SwitchButton sbnPetFriendly;
    private SwitchButton sbnAccessHouse;

    private TextView sbnPetFriendlyTitle;
    private TextView sbnAccessHouseTitle;

    /**
     * Created in onCreateView from mContext. Used to save the criteria when results are opened and
     * to load the last saved criteria.
     */
    SearchCriteriaDao searchCriteriaDao;
    DataSourceManager dataSourceManager;
    /**
     * Shared search state that every listener mutates. It is null until getSearchCriteria runs.
     * When it is still set as a new view is created, onCreateView takes the restore branch.
     */
    SearchCriteria mSearchCriteria;
    Context mContext;
    /**
     * Tracks whether the extended filter block is open, so onCreateView can reopen it when it
     * restores an existing criteria object.
     */
    Boolean isOpenMoreFilter = false;
    Boolean restored = false;
    /**
     * Set in onCreateView. resetSearch returns early until it is true, because the widgets it
     * touches do not exist before that.
     */
    Boolean viewLoaded = false;
    /**
     * Handler that holds the pending count request, so the next onSearchChange can cancel it.
     */
    Handler mHandlerSearch;
    /**
     * True after the last count request failed at network level. The show button then skips
     * saving, and a ViewPagerEvent for page 0 retries the count.
     */
    Boolean mIsFailedRequest = false;
    /**
     * Radius applied to current-location searches when none is set. It is also used as the lower
     * display bound of the radius spinner.
     */
    int defaultRadius = 1;

    public SearchMaskFragment() {
        // Required empty public constructor
    }

    /**
     * Binds the views and wires the click handlers. It then sets up labels, tabs, the search view
     * and filters, and finally loads or reapplies the criteria. A fresh instance loads the last
     * saved criteria. An instance that still holds mSearchCriteria refills the widgets from it and
     * restores the extended-filter state.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_search_mask, container, false);

        tvwMoreLess = view.findViewById(R.id.tvwMoreLess);
        tvwResetFilter = view.findViewById(R.id.tvwResetFilter);
        lltShow = view.findViewById(R.id.lltShow);
        searchView = view.findViewById(R.id.searchView);
        tabLayout = view.findViewById(R.id.tabLayout);
        tvwSearchCount = view.findViewById(R.id.tvwSearchCount);

        csrRadius = view.findViewById(R.id.csrRadius);
        csrPropertyType = view.findViewById(R.id.csrPropertyType);
        csrRoomFrom = view.findViewById(R.id.csrRoomFrom);
        csrRoomTo = view.findViewById(R.id.csrRoomTo);
        csrPriceFrom = view.findViewById(R.id.csrPriceFrom);
        csrPriceTo = view.findViewById(R.id.csrPriceTo);
        csrAreaFrom = view.findViewById(R.id.csrAreaFrom);
        csrAreaTo = view.findViewById(R.id.csrAreaTo);
        csrFloor = view.findViewById(R.id.csrFloor);
        csrAgeOfAd = view.findViewById(R.id.csrAgeOfAd);
        csrSourceOfAd = view.findViewById(R.id.csrSourceOfAd);
        csrCybenoPriceRating = view.findViewById(R.id.csrCybenoPriceRating);
        cdrAvailability = view.findViewById(R.id.cdrAvailability);
        csmSubPropertyType = view.findViewById(R.id.csmSubPropertyType);

        csmAmenities = view.findViewById(R.id.csmAmenities);
        lltPetFriendly = view.findViewById(R.id.lltPetFriendly);
        lltAccessHouse = view.findViewById(R.id.lltAccessHouse);
        sbnPetFriendly = view.findViewById(R.id.sbnPetFriendly);
        sbnAccessHouse = view.findViewById(R.id.sbnAccessHouse);
        sbnPetFriendlyTitle = view.findViewById(R.id.sbnPetFriendlyTitle);
        sbnAccessHouseTitle = view.findViewById(R.id.sbnAccessHouseTitle);

        progressBar = view.findViewById(R.id.progressBar);
        scrollView = view.findViewById(R.id.scrollView);
        blockMoreFilter = view.findViewById(R.id.blockMoreFilter);

        // The label text decides the branch, not isOpenMoreFilter. While the label reads "more", a
        // tap expands the block, updates the label and scrolls to it; otherwise the block
        // collapses to rows that hold values.
        tvwMoreLess.setOnClickListener(onView -> {
            if (tvwMoreLess.getText().equals(getString(R.string.button_more))) {
                showHideMoreFilter(true);
                onMoreClicked();
                scrollToView(blockMoreFilter);
            } else {
                showHideMoreFilter(false);
                onLessClicked();
            }
        });

        // Reset runs only after the user confirms the dialog, and the dialog is dismissed after
        // resetSearch returns.
        tvwResetFilter.setOnClickListener(resetView -> AlertUtil.showConfirm(getActivity(),
                R.string.alert_reset_filter,
                R.string.alert_confirm_reset_search,
                (dialog, which) -> {
                    resetSearch();
                    dialog.dismiss();
                }));

        lltShow.setOnClickListener(onView -> {
            // tvwSearchCount is enabled only by setTitleSearchButton(..., true), which happens
            // after a count arrives. That gates opening results until a count has come back.
            if(mSearchCriteria != null && tvwSearchCount.isEnabled()) {
                // After a network failure the criteria are not saved, but results still open.
                if(!mIsFailedRequest)
                    searchCriteriaDao.SaveSearchCriteria(mSearchCriteria);
                startResultScreen();
                trackingManager.sendEvent(new FunnelActionEventModel(
                    "/immobilien/searchmask",
                        "property market | 2nd level page - default",
                        "2nd level page - default",
                        "click",
                        "initial search",
                        trackingHelper.getExtraProperties(mSearchCriteria)
                ));
            } else {
                // A count response that was not successful stores its status message in lltShow's
                // tag. Tapping the disabled button then shows that message again as a toast.
                String t = (String) lltShow.getTag();
                if(lltShow.getTag() != null && !TextUtils.isEmpty(t)) {
                    ToastUtils.showShort(t);
                }
            }
        });

        // Order matters here. mContext, searchCriteriaDao and dataSourceManager must be set before
        // setupTabLayout and initFilter, which read from them.
        viewLoaded = true;
        mContext = getContext();
        searchCriteriaDao = new SearchCriteriaDao(mContext);
        initLabel();
        dataSourceManager = DataSourceManager.getInstance();
        setupTabLayout();
        setupSearchView();
        // The button starts disabled with the invalid-location text. It stays that way until
        // onSearchChange gets non-empty search text and a count.
        setTitleSearchButton(getString(R.string.invalid_location_message), false);

        if(mSearchCriteria == null) {
            // initFilter runs before getSearchCriteria so the spinners already have entries when
            // setDataSourceFilter selects the saved values.
            initFilter();
            getSearchCriteria();
        } else {
            // restored is set here, then the filters are rebuilt and refilled from the criteria
            // this instance kept.
            restored = true;
            initFilter();
            setDataSourceFilter();
            initStateMoreFilter();
            if(isOpenMoreFilter) {
                showHideMoreFilter(true);
                onMoreClicked();
            }
        }

        // After a 100 ms delay, enables the radius spinner only if there is search text, and shows
        // the clear button only if the text is non-empty.
        new Handler().postDelayed(() -> {
            if(searchView != null) {
                checkClearBtn(searchView.getSearchText());
                checkClearBtn();
            }
        }, 100);

        return view;
    }

    /**
     * Request code 2 matches case 2 in onActivityResult. The activity is started through
     * mActivity, so the result goes to the activity's onActivityResult and reaches this fragment
     * only if the activity passes it on.
     */
    private void startResultScreen() {
        Intent resultIntent = new Intent(mActivity, ResultActivity.class);
        resultIntent.putExtra("EXTRA_RESULTS_TITLE", searchView.getSearchText());
        // The criteria travel as JSON, so ResultActivity receives a separate object and changes
        // there do not affect mSearchCriteria.
        resultIntent.putExtra("EXTRA_RESULTS_SEARCH_CRITERIA_JSON", SearchCriteria.toJson(mSearchCriteria));
        resultIntent.putExtra("EXTRA_RESULTS_IS_FROM_SUBSCRIPTION", false);
        mActivity.startActivityForResult(resultIntent, 2);
    }

    private void initLabel() {
        tvwMoreLess.setText(R.string.button_more);
        tvwResetFilter.setText(R.string.button_reset_filter);

        csrRadius.setHint(R.string.radius_hint);
        csrPropertyType.setHint(R.string.property_type_hint);
        csmSubPropertyType.setHint(R.string.subproperty_type_hint);
        csmSubPropertyType.setTitle(ResourceUtil.getString(R.string.subproperty_type_hint));
        csrPriceFrom.setHint(R.string.price_from_hint);
        csrPriceTo.setHint(R.string.to_hint);
        csrRoomFrom.setHint(R.string.room_from_hint);
        csrRoomTo.setHint(R.string.to_hint);
        csrAreaFrom.setHint(R.string.area_from_hint);
        csrAreaTo.setHint(R.string.to_hint);
        csrFloor.setHint(R.string.floor_hint);

        cdrAvailability.setHint(R.string.availability_hint);
        cdrAvailability.setTitle(ResourceUtil.getString(R.string.availability_hint));
        csmAmenities.setHint(R.string.amenities);
        csmAmenities.setTitle(ResourceUtil.getString(R.string.amenities));
        csrCybenoPriceRating.setHint(R.string.cybeno_price_rating_hint);
        csrAgeOfAd.setHint(R.string.age_of_ad_hint);
        csrSourceOfAd.setHint(R.string.source_of_ad_hint);

        sbnPetFriendlyTitle.setText(R.string.pet_friendly);
        sbnAccessHouseTitle.setText(R.string.accessible_housing);
    }

    /**
     * Loads the last saved criteria. New defaults are used instead when AppLaunchHelper asks for a
     * reset or nothing is saved. A loaded object first goes through addRules.
     */
    private void getSearchCriteria() {
        SearchCriteria tmp = searchCriteriaDao.getLast();
        if(AppLaunchHelper.getInstance().resetSearchCriteria() || tmp == null) {
            initSearchCriteria();
        } else {
            mSearchCriteria = tmp;
            addRules(mSearchCriteria);
            // Location-based searches have no typed text to show, so a fixed label stands in for
            // them. A location-string search shows its stored string only when that string is
            // non-empty.
            if(!TextUtils.isEmpty(mSearchCriteria.getSearchType()) ) {
                if(mSearchCriteria.getSearchType().equals(SearchType.CurrentLocationSearch.name())) {
                    searchView.setSearchText(ResourceUtil.getString(R.string.previous_location));
                } else if(mSearchCriteria.getSearchType().equals(SearchType.ViewportSearch.name()))
                    searchView.setSearchText(ResourceUtil.getString(R.string.previous_map_section));
                else if(mSearchCriteria.getSearchType().equals(SearchType.LocationStringSearch.name())) {
                    if(!TextUtils.isEmpty(mSearchCriteria.getLocationSearchString()))
                        searchView.setSearchText(mSearchCriteria.getLocationSearchString());
                }
            }

            setDataSourceFilter();
            initStateMoreFilter();
        }
    }

    /**
     * Builds default criteria: a location-string search triggered by the button and ordered by
     * age. The deal type follows the selected tab, so setupTabLayout must run first.
     */
    private void initSearchCriteria() {
        mSearchCriteria = new SearchCriteria();
        mSearchCriteria.setSearchType(SearchType.LocationStringSearch);
        mSearchCriteria.setSearchTrigger(SearchTrigger.SearchButtonClick);
        mSearchCriteria.setSearchOrderKey(SearchOrderKey.AGE);
        if(tabLayout.getSelectedTabPosition() == 0)
            mSearchCriteria.setDealType(DealType.Rent);
        else
            mSearchCriteria.setDealType(DealType.Buy);
    }

    /**
     * Removing existing tabs keeps a second call from duplicating them. Rent is added already
     * selected, before the listener is attached, so that first selection does not fire
     * onTabSelected.
     */
    private void setupTabLayout() {
        if (tabLayout.getTabCount() > 0)
            tabLayout.removeAllTabs();

        tabLayout.addTab(tabLayout.newTab().setText(mContext.getString(R.string.tab_rent_title)), true);
        tabLayout.addTab(tabLayout.newTab().setText(mContext.getString(R.string.tab_sale_title)));

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tab change writes the deal type into both the criteria and dataSourceManager.
                // remakeDataSource then reloads property types and prices from the manager, and
                // onSearchChange requests a new count.
                if(tab.getPosition() == TAB_RENT) {
                    mSearchCriteria.setDealType(DealType.Rent);
                    dataSourceManager.setDealType(DealType.Rent.value());
                } else if(tab.getPosition() == TAB_SALE) {
                    mSearchCriteria.setDealType(DealType.Buy);
                    dataSourceManager.setDealType(DealType.Buy.value());
                }
                remakeDataSource();
                onSearchChange();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Keeps the current property-type label, rebuilds the entries and reselects by that label. The
     * choice therefore survives a deal-type change whenever the new list has an entry with the
     * same text.
     */
    private void remakeDataSource() {
        String curSelection = csrPropertyType.getContentSelected();
        initPropertyType();
        csrPropertyType.setSeletion(curSelection);
        setDataSubProperType();
        initPriceFilter();
        checkFewerFilter();
    }

    /**
     * The search field is never edited in place. Focus opens SearchActivity with request code 1
     * and focus is dropped right away, and the chosen location returns through onActivityResult.
     */
    private void setupSearchView() {
        searchView.setSearchHint(ResourceUtil.getString(R.string.search_hint));
        searchView.setOnFocusChangeListener(new CybenoFloatingSearchView.OnFocusChangeListener() {
            @Override
            public void onFocus() {
                // Both current-location and viewport searches count as "current location" for
                // SearchActivity. mSearchCriteria may still be null here, which gives false.
                boolean iscurrentLocation = mSearchCriteria != null &&
                        (mSearchCriteria.getSearchType().equals(SearchType.CurrentLocationSearch.toString())
                                || mSearchCriteria.getSearchType().equals(SearchType.ViewportSearch.toString()));
                Intent intent = new Intent(getContext(), SearchActivity.class);
                intent.putExtra("EXTRA_SEARCH_QUERY_STRING", searchView.getQuery());
                intent.putExtra("EXTRA_SEARCH_IS_CURRENT_LOCATION", iscurrentLocation);
                getActivity().startActivityForResult(intent, 1);
                searchView.clearSearchFocus();
            }

            @Override
            public void onFocusCleared() {
            }
        });
        searchView.setOnClearClickListener(new CybenoFloatingSearchView.OnClearClickListener() {
            @Override
            public void onCleared() {
                // Clearing resets only the location part of the criteria: id 0, no center, an
                // empty string, a location-string type, button trigger and age order. The other
                // filters are kept.
                mSearchCriteria.setId(0);
                mSearchCriteria.setCenter(null);
                mSearchCriteria.setLocationSearchString("");
                mSearchCriteria.setSearchType(SearchType.LocationStringSearch);
                mSearchCriteria.setSearchTrigger(SearchTrigger.SearchButtonClick);
                mSearchCriteria.setSearchOrderKey(SearchOrderKey.AGE);
                onSearchChange();
            }
        });
        searchView.getSearchInput().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each text change re-evaluates the radius spinner: it is usable only while the
                // trimmed text is non-empty.
                checkClearBtn(s.toString().trim());
            }
        });
    }

    private void checkClearBtn(final String val) {
        // Returns early while the radius spinner is not yet bound, for example if text changes
        // before onCreateView has found the views.
        if(csrRadius == null)
            return;

        if(TextUtils.isEmpty(val.trim())) {
            csrRadius.setEnabledAll(false);
        } else
            csrRadius.setEnabledAll(true);
    }

    /**
     * Fills every filter widget with entries and listeners. setDataSourceFilter depends on these
     * entries to select stored values by label.
     */
    private void initFilter() {
        initRadiusFilter();
        initPropertyType();
        initPriceFilter();
        initRoomFilter();
        initAreaFilter();
        initFloorFilter();
        initAvailability();
        initAmenities();

        initCybenoPriceRatingFilter();
        initAgeOfAdFilter();
        initSourceOfAdFilter();
        initPetFriendlySwitch();
        initAccessHouseSwitch();
    }

    /**
     * Entries come from the second part of each pair. Position 0 means no radius and stores null;
     * any other position stores that pair's first value as an Integer. For example, choosing
     * position 2 stores radiusValues[2].first.
     */
    private void initRadiusFilter() {
        ArrayList<String> values = new ArrayList<>();
        final Pair[] radiusValues = dataSourceManager.getRadiusValues();

        for(int i = 0; i < radiusValues.length; i++) {
            values.add(radiusValues[i].second.toString());
        }

        csrRadius.setEntries(values.toArray(new String[values.size()]));

        csrRadius.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(position > 0) {
                    Pair radius = radiusValues[position];
                    mSearchCriteria.setRadius((Integer) radius.first);
                } else {
                    mSearchCriteria.setRadius(null);
                }
                onSearchChange();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        csrRadius.setOnClickIconClear(new CybenoSpinner.onClickIconClear() {
            @Override
            public void onResetSpinner() {
                // Clearing the radius of a current-location search puts defaultRadius back and
                // redisplays it instead of leaving the field empty. Other search types are left
                // cleared.
                if(mSearchCriteria != null && mSearchCriteria.getSearchType() != null
                        && mSearchCriteria.getSearchType().equals(SearchType.CurrentLocationSearch.toString())) {
                    mSearchCriteria.setRadius(defaultRadius);
                    setDataRadiusFilter();
                }
            }
        });

        csrRadius.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mSearchCriteria != null && mSearchCriteria.getSearchType() != null) {
                    // For a current-location search, the display text of defaultRadius is passed
                    // as the lower bound of setMinMax. Other search types pass no bounds.
                    if(mSearchCriteria.getSearchType().equals(SearchType.CurrentLocationSearch.toString())) {
                        csrRadius.setMinMax(dataSourceManager.getDisplayOfRadius(defaultRadius), null);
                    } else
                        csrRadius.setMinMax(null, null);
                }
            }
        });
    }

    /**
     * Labels are looked up as string resources named after each property type. The same lookup is
     * used in setDataPropertyTypeFilter and setDataSubProperType to match labels back to types.
     */
    private void initPropertyType() {
        ArrayList<String> values = new ArrayList<>();
        final ArrayList<PropertyType> propertiesValues = dataSourceManager.getPropertiesValues();

        for(int i = 0; i < propertiesValues.size(); i++) {
            values.add(ResourceUtil.getStringResourceByName(mContext, propertiesValues.get(i).getName()));
        }

        csrPropertyType.setEntries(values.toArray(new String[values.size()]));

        csrPropertyType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Choosing a type stores its id as the only root type, loads its subtypes, hides
                // every filter row and shows only those listed for that type. Position 0 instead
                // shows the basic rows, hides the subtype picker and clears both type lists.
                if(position > 0) {
                    ArrayList<Integer> propertyTypes = new ArrayList<>();
                    propertyTypes.add(propertiesValues.get(position).getId());
                    initSubPropertyType(propertiesValues.get(position));
                    hideCriteria();
                    showCriteriaFollowPropertyType(propertiesValues.get(position).getName());
                    mSearchCriteria.setRootPropertyTypes(propertyTypes);
                } else {
                    showCriteria();
                    csmSubPropertyType.setVisibility(View.GONE);
                    mSearchCriteria.setRootPropertyTypes(null);
                    mSearchCriteria.setPropertyTypes(null);
                }

                // hideCriteria and showCriteria also change the extended rows, so the More/Less
                // state is applied again afterwards based on the label.
                if(tvwMoreLess.getText().equals(ResourceUtil.getString(R.string.button_more))) {
                    showHideMoreFilter(false);
                } else {
                    showHideMoreFilter(true);
                }

                onSearchChange();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        csrPropertyType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trackingManager.sendEvent(new ScreenViewEventModel(
                    "/immobilien/searchmask/objecttype",
                        "property market | 2nd level page - default",
                        "2nd level page - default",
                        trackingHelper.getScreenViewProperties(mSearchCriteria.getDealType())
                ));
            }
        });
    }

    /**
     * The subtype picker is shown only when the type has subtypes. Subtype ids already stored are
     * turned into a display string and selection flags; the flags are applied 100 ms later rather
     * than at once.
     */
    private void initSubPropertyType(final PropertyType propertyType) {
        ArrayList<String> values = new ArrayList<>();
        final ArrayList<SubPropertyType> subPropertyTypes = propertyType.getSubPropertyTypes();

        if(subPropertyTypes != null && subPropertyTypes.size() != 0) {
            csmSubPropertyType.setVisibility(View.VISIBLE);
            for(int i = 0; i < subPropertyTypes.size(); i++) {
                values.add(ResourceUtil.getStringResourceByName(mContext, subPropertyTypes.get(i).getName()));
            }

            csmSubPropertyType.setEntries(values.toArray(new String[values.size()]));
            if(mSearchCriteria.getPropertyTypes() != null && mSearchCriteria.getPropertyTypes().size() > 0) {
                String disp = DataSourceManager.getDipslayOfSubPropertyType(mSearchCriteria.getPropertyTypes(), propertyType.getSubPropertyTypes());
                boolean[] selections = DataSourceManager.getSelectionOfSubPropertyType(mSearchCriteria.getPropertyTypes(), propertyType.getSubPropertyTypes());
                csmSubPropertyType.setString(disp);
                new Handler().postDelayed(() -> csmSubPropertyType.setSelected(selections), 100);
            }

            csmSubPropertyType.setOnItemsSelectedListener(new MaterialSpinnerMutil.OnMultipleItemsSelectedListener() {
                @Override
                public void selectedStrings(List<String> strings) {

                }

                @Override
                public void selectedIndices(List<Integer> indices) {
                    if(indices != null) {
                        // Index 0 is dropped before mapping, so it never adds an id. For example,
                        // indices [0, 2] yield one id, that of subPropertyTypes[2], and indices
                        // [0] alone store null.
                        if (indices.contains(0)) {
                            indices.remove(indices.indexOf(0));
                        }

                        ArrayList<Integer> selectedSubPropertyTypeIds = new ArrayList<>();
                        for (Integer i : indices) {
                            selectedSubPropertyTypeIds.add(subPropertyTypes.get(i).getId());
                        }

                        if (indices.size() > 0)
                            mSearchCriteria.setPropertyTypes(selectedSubPropertyTypeIds);
                        else
                            mSearchCriteria.setPropertyTypes(null);
                    } else
                        mSearchCriteria.setPropertyTypes(null);
                    onSearchChange();
                }
            });

            csmSubPropertyType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    trackingManager.sendEvent(new ScreenViewEventModel(
                        "/immobilien/searchmask/objectsubtype",
                            "property market | 2nd level page - default",
                            "2nd level page - default",
                            trackingHelper.getScreenViewProperties(mSearchCriteria.getDealType())
                    ));
                }
            });

        } else {
            // A type without subtypes clears any stored subtype ids and requests a new count,
            // since the criteria changed.
            csmSubPropertyType.setVisibility(View.GONE);
            mSearchCriteria.setPropertyTypes(null);
            onSearchChange();
        }
    }

    /**
     * Looks up the filter keys listed for a property-type name in dataSourceManager's map and
     * makes the matching rows visible. The rows start hidden from hideCriteria, and unknown keys
     * are ignored.
     */
    private void showCriteriaFollowPropertyType(String key) {
        List<String> filters = (List<String>) (List) dataSourceManager.getFilterHasMap().get(key);
        for(String s: filters) {
            switch(s) {
                case "radius":
                    csrRadius.setVisibility(View.VISIBLE);
                    break;
                case "rent":
                    csrPriceTo.setVisibility(View.VISIBLE);
                    csrPriceFrom.setVisibility(View.VISIBLE);
                    break;
                case "room":
                    csrRoomFrom.setVisibility(View.VISIBLE);
                    csrRoomTo.setVisibility(View.VISIBLE);
                    break;
                case "living_area":
                    csrAreaFrom.setVisibility(View.VISIBLE);
                    csrAreaTo.setVisibility(View.VISIBLE);
                    break;
                case "floor":
                    csrFloor.setVisibility(View.VISIBLE);
                    break;
                case "availability":
                    cdrAvailability.setVisibility(View.VISIBLE);
                    break;
                case "amenities":
                    csmAmenities.setVisibility(View.VISIBLE);
                    break;
                case "cybeno_price_rating":
                    csrCybenoPriceRating.setVisibility(View.VISIBLE);
                    break;
                case "age_advertiesement":
                    csrAgeOfAd.setVisibility(View.VISIBLE);
                    break;
                case "source_advertisement":
                    csrSourceOfAd.setVisibility(View.VISIBLE);
                    break;
                case "pet_friendly":
                    lltPetFriendly.setVisibility(View.VISIBLE);
                    break;
                case "accessible_housing":
                    lltAccessHouse.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Hides every filter row, including the extended ones, so showCriteriaFollowPropertyType can
     * show just the rows for the chosen type.
     */
    private void hideCriteria() {
        csrRadius.setVisibility(View.GONE);
        csrPriceTo.setVisibility(View.GONE);
        csrPriceFrom.setVisibility(View.GONE);
        csrRoomFrom.setVisibility(View.GONE);
        csrRoomTo.setVisibility(View.GONE);
        csrAreaFrom.setVisibility(View.GONE);
        csrAreaTo.setVisibility(View.GONE);
        csrFloor.setVisibility(View.GONE);

        cdrAvailability.setVisibility(View.GONE);
        lltPetFriendly.setVisibility(View.GONE);
        lltAccessHouse.setVisibility(View.GONE);

        csmAmenities.setVisibility(View.GONE);
        csrCybenoPriceRating.setVisibility(View.GONE);
        csrAgeOfAd.setVisibility(View.GONE);
        csrSourceOfAd.setVisibility(View.GONE);
    }

    /**
     * Shows the basic rows in all cases. Extended rows are shown only while the label reads
     * "less", and pet-friendly only on the rent tab (position 0).
     */
    private void showCriteria() {
        csrRadius.setVisibility(View.VISIBLE);
        csrPriceTo.setVisibility(View.VISIBLE);
        csrPriceFrom.setVisibility(View.VISIBLE);
        csrRoomFrom.setVisibility(View.VISIBLE);
        csrRoomTo.setVisibility(View.VISIBLE);
        csrAreaFrom.setVisibility(View.VISIBLE);
        csrAreaTo.setVisibility(View.VISIBLE);
        csrFloor.setVisibility(View.VISIBLE);

        if (tvwMoreLess.getText().equals(ResourceUtil.getString(R.string.button_less))) {
            cdrAvailability.setVisibility(View.VISIBLE);
            lltAccessHouse.setVisibility(View.VISIBLE);
            csmAmenities.setVisibility(View.VISIBLE);
            csrCybenoPriceRating.setVisibility(View.VISIBLE);
            csrAgeOfAd.setVisibility(View.VISIBLE);
            csrSourceOfAd.setVisibility(View.VISIBLE);
            if (tabLayout.getSelectedTabPosition() == 0) {
                lltPetFriendly.setVisibility(View.VISIBLE);
            } else
                lltPetFriendly.setVisibility(View.GONE);
        }
    }

    /**
     * Position 0 stores null; other positions store the pair's first value as the maximum ad age.
     * Like the other extended filters, it calls checkFewerFilter so the More/Less button follows
     * how many extended filters are set.
     */
    private void initAgeOfAdFilter() {
        ArrayList<String> values = new ArrayList<>();
        final List<Pair<Integer, String>> ageOfAdValues = dataSourceManager.getAgeOfAdValues();
        for(int i = 0; i < ageOfAdValues.size(); i++) {
            values.add(ageOfAdValues.get(i).second.toString());
        }

        csrAgeOfAd.setEntries(values.toArray(new String[values.size()]));
        csrAgeOfAd.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(position > 0) {
                    mSearchCriteria.setAdAgeMax(ageOfAdValues.get(position).first);
                } else {
                    mSearchCriteria.setAdAgeMax(null);
                }
                checkFewerFilter();
                onSearchChange();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * This is public and returns early while the view is not yet created, so it can be called from
     * outside before or after onCreateView.
     */
    public void initSourceOfAdFilter() {
        if(csrSourceOfAd == null)
            return;

        ArrayList<String> values = new ArrayList<>();
        final List<Portal> sourceOfAdValues = dataSourceManager.getSourceOfAdValues();
        for(int i = 0; i < sourceOfAdValues.size(); i++) {
            values.add(sourceOfAdValues.get(i).getName());
        }

        csrSourceOfAd.setEntries(values.toArray(new String[values.size()]));
        csrSourceOfAd.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Only one portal can be picked, so the site list holds one id or is null for
                // position 0.
                if(position > 0) {
                    ArrayList<Integer> siteIdList = new ArrayList<>();
                    siteIdList.add(sourceOfAdValues.get(position).getId());
                    mSearchCriteria.setSiteIdList(siteIdList);
                } else {
                    mSearchCriteria.setSiteIdList(null);
                }
                checkFewerFilter();
                onSearchChange();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        csrSourceOfAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trackingManager.sendEvent(new ScreenViewEventModel(
                    "/immobilien/searchmask/sourceofad",
                        "property market | 2nd level page - default",
                        "2nd level page - default",
                        trackingHelper.getScreenViewProperties(mSearchCriteria.getDealType())
                ));
            }
        });
    }

    /**
     * Position 0 stores null; any other position stores the pair's first value as the minimum
     * rating points.
     */
    private void initCybenoPriceRatingFilter() {
        ArrayList<String> values = new ArrayList<>();
        final Pair[] cybenoPriceRatingValues = dataSourceManager.getCybenoPriceRatingValues();
        for(int i = 0; i < cybenoPriceRatingValues.length; i++) {
            values.add(cybenoPriceRatingValues[i].second.toString());
        }

        csrCybenoPriceRating.setEntries(values.toArray(new String[values.size()]));
        csrCybenoPriceRating.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(position > 0) {
                    mSearchCriteria.setCybenoPointsFrom((Integer) cybenoPriceRatingValues[position].first);
                } else {
                    mSearchCriteria.setCybenoPointsFrom(null);
                }
                checkFewerFilter();
                onSearchChange();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Labels are formatted with PriceFormatter, except the "any" entry, which stays as is. For
     * example, a value string "1500" becomes PriceFormatter.format(1500). Both price spinners
     * share this list of labels.
     */
    private void initPriceFilter() {
        ArrayList<String> values = new ArrayList<>();
        final List<Pair<Integer, String>> priceValues = dataSourceManager.getPriceValues();
        for(int i = 0; i < priceValues.size(); i++) {
            String val = priceValues.get(i).second.toString();
            if(!val.equals(ResourceUtil.getString(R.string.any))) {
                values.add(PriceFormatter.format(Integer.parseInt(val)));
            } else {
                values.add(val);
            }

        }

        csrPriceFrom.setEntries(values.toArray(new String[values.size()]));
        csrPriceFrom.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The chosen price is stored, and the spinner is set to the formatted label,
                // matching the label setDataPriceFilter builds when it restores a value.
                if(position > 0) {
                    int price = priceValues.get(position).first;
                    csrPriceFrom.setSeletion(PriceFormatter.format(price));
                    mSearchCriteria.setPriceFrom(price);
                } else {
                    mSearchCriteria.setPriceFrom(null);
                }
                onSearchChange();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        csrPriceFrom.setExceptValue(values.get(0));
        csrPriceFrom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before opening "from", the current "to" price is passed as the upper bound, with
                // "any" as the lower one. With priceTo 2000, the call is setMinMax("any",
                // format(2000)). With no "to" value, no bounds are passed.
                if(mSearchCriteria.getPriceTo() != null) {
                    int max = mSearchCriteria.getPriceTo();
                    csrPriceFrom.setMinMax(ResourceUtil.getString(R.string.any), PriceFormatter.format(max));
                } else {
                    csrPriceFrom.setMinMax(null, null);
                }
            }
        });

        csrPriceTo.setEntries(values.toArray(new String[values.size()]));
        csrPriceTo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(position > 0) {
                    int price = priceValues.get(position).first;
                    csrPriceTo.setSeletion(PriceFormatter.format(price));
                    mSearchCriteria.setPriceTo(price);
                } else {
                    mSearchCriteria.setPriceTo(null);
                }
                onSearchChange();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        csrPriceTo.setExceptValue(values.get(0));
        csrPriceTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mirror of the "from" handler: the current "from" price is passed as the
                // lower bound of "to", with no upper bound.
                if(mSearchCriteria.getPriceFrom() != null) {
                    int min = mSearchCriteria.getPriceFrom();
                    csrPriceTo.setMinMax(PriceFormatter.format(min), null);
                } else {
                    csrPriceTo.setMinMax(null, null);
                }
            }
        });
    }

    /**
     * Room values are doubles, so half rooms can be stored. The label is the pair's second part as
     * given, and bounds are formatted with FormatHelper.formatNumberDouble.
     */
    private void initRoomFilter() {
        ArrayList<String> values = new ArrayList<>();
        final List<Pair<Double, String>> roomValues = dataSourceManager.getRoomValues();
        for(int i = 0; i < roomValues.size(); i++) {
            values.add(roomValues.get(i).second);
        }

        csrRoomFrom.setEntries(values.toArray(new String[values.size()]));
        csrRoomFrom.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(position > 0) {
                    Pair pair = roomValues.get(position);
                    csrRoomFrom.setSeletion((String) pair.second);
                    mSearchCriteria.setRoomsFrom((Double) pair.first);
                } else {
                    mSearchCriteria.setRoomsFrom(null);
                }
                onSearchChange();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        csrRoomFrom.setExceptValue(values.get(0));
        csrRoomFrom.setOnClickListener(v -> {
            // Passes the current "to" room count as the upper bound when "from" opens. The "to"
            // handler below passes "from" as its lower bound in the same way.
            if(mSearchCriteria.getRoomsTo() != null) {
                double max = mSearchCriteria.getRoomsTo();
                csrRoomFrom.setMinMax(ResourceUtil.getString(R.string.any), FormatHelper.formatNumberDouble(max));
            } else {
                csrRoomFrom.setMinMax(null, null);
            }
        });

        csrRoomTo.setEntries(values.toArray(new String[values.size()]));
        csrRoomTo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(position > 0) {
                    Pair pair = roomValues.get(position);
                    csrRoomTo.setSeletion((String) pair.second);
                    mSearchCriteria.setRoomsTo((Double) pair.first);
                } else {
                    mSearchCriteria.setRoomsTo(null);
                }
                onSearchChange();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        csrRoomTo.setExceptValue(values.get(0));
        csrRoomTo.setOnClickListener(v -> {
            if(mSearchCriteria.getRoomsFrom() != null) {
                double min = mSearchCriteria.getRoomsFrom();
                csrRoomTo.setMinMax(FormatHelper.formatNumberDouble(min), null);
            } else {
                csrRoomTo.setMinMax(null, null);
            }
        });
    }

    /**
     * Area pairs carry their value as the first part, cast to int. The label and the value passed
     * to setSeletion are the plain number as a string.
     */
    private void initAreaFilter() {
        ArrayList<String> values = new ArrayList<>();
        final List<Pair<Integer, Object>> areaValues = dataSourceManager.getAreaValues();
        for(int i = 0; i < areaValues.size(); i++) {
            values.add(areaValues.get(i).second.toString());
        }

        csrAreaFrom.setEntries(values.toArray(new String[values.size()]));
        csrAreaFrom.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(position > 0) {
                    int value = (int) areaValues.get(position).first;
                    csrAreaFrom.setSeletion(String.valueOf(value));
                    mSearchCriteria.setLivingSpaceFrom(value);
                } else {
                    mSearchCriteria.setLivingSpaceFrom(null);
                }
                onSearchChange();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        csrAreaFrom.setExceptValue(values.get(0));
        csrAreaFrom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current "to" area as the upper bound when "from" opens, and "from" as
                // the lower bound when "to" opens, as with price and rooms.
                if(mSearchCriteria.getLivingSpaceTo() != null) {
                    int max = mSearchCriteria.getLivingSpaceTo();
                    csrAreaFrom.setMinMax(ResourceUtil.getString(R.string.any), String.valueOf(max));
                } else {
                    csrAreaFrom.setMinMax(null, null);
                }
            }
        });

        csrAreaTo.setEntries(values.toArray(new String[values.size()]));
        csrAreaTo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(position > 0) {
                    int value = (int) areaValues.get(position).first;
                    csrAreaTo.setSeletion(String.valueOf(value));
                    mSearchCriteria.setLivingSpaceTo(value);
                } else {
                    mSearchCriteria.setLivingSpaceTo(null);
                }
                onSearchChange();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        csrAreaTo.setExceptValue(values.get(0));
        csrAreaTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mSearchCriteria.getLivingSpaceFrom() != null) {
                    int min = mSearchCriteria.getLivingSpaceFrom();
                    csrAreaTo.setMinMax(String.valueOf(min), null);
                } else {
                    csrAreaTo.setMinMax(null, null);
                }
            }
        });
    }

    /**
     * Floor labels are string resources named by each pair's second part, the same lookup
     * setDataFloorFilter uses when restoring.
     */
    private void initFloorFilter() {
        ArrayList<String> values = new ArrayList<>();
        final Pair[] floorValues = dataSourceManager.getFloorValues();
        for(int i = 0; i < floorValues.length; i++) {
            values.add(ResourceUtil.getStringResourceByName(mContext, floorValues[i].second.toString()));
        }

        csrFloor.setEntries(values.toArray(new String[values.size()]));
        csrFloor.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Unlike the other spinners, position 0 is stored too: its pair's first value is
                // written rather than null.
                if(position >= 0) {
                    mSearchCriteria.setFloorSearchType((Integer) floorValues[position].first);
                } else {
                    mSearchCriteria.setFloorSearchType(null);
                }
                onSearchChange();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * A chosen date is stored as the string from TimeUtil.calendarToStandard, and a null date
     * clears it. addRules later drops dates that fail TimeUtil.checkAvailability.
     */
    private void initAvailability() {
        cdrAvailability.setOnDateChangeListener(new OnDateChangeListener() {
            @Override
            public void onDateChange(Calendar date) {
                if(date != null) {
                    mSearchCriteria.setAvailableFrom(TimeUtil.calendarToStandard(date));
                } else {
                    mSearchCriteria.setAvailableFrom(null);
                }
                checkFewerFilter();
                onSearchChange();
            }
        });
    }

    /**
     * Amenity labels come from the second part of each pair. The first part is the id that
     * setAmenitiesForSearchCriteria maps to a flag on the criteria.
     */
    private void initAmenities() {
        ArrayList<String> values = new ArrayList<>();
        final Pair[] amenitiesValues = dataSourceManager.getAmenitiesValues();
        for(int i = 0; i < amenitiesValues.length; i++) {
            values.add(amenitiesValues[i].second.toString());
        }

        csmAmenities.setEntries(values.toArray(new String[values.size()]));
        csmAmenities.setOnItemsSelectedListener(new MaterialSpinnerMutil.OnMultipleItemsSelectedListener() {
            @Override
            public void selectedStrings(List<String> strings) {

            }

            @Override
            public void selectedIndices(List<Integer> indices) {
                if(indices != null) {
                    // Every amenity flag is cleared before the chosen ones are set, so a
                    // deselected amenity does not stay true. If the chosen pairs carry ids 1 and
                    // 3, lift and balcony become true and the other flags null.
                    resetAmenitiesForSearchCriteria();
                    for (Integer i : indices) {
                        Pair a = amenitiesValues[i];
                        setAmenitiesForSearchCriteria((Integer) a.first);
                    }
                } else {
                    mSearchCriteria.setHasLift(null);
                    mSearchCriteria.setHasParking(null);
                    mSearchCriteria.setHasBalcony(null);
                    mSearchCriteria.setHasFireplace(null);
                    mSearchCriteria.setHasDishwasher(null);
                    mSearchCriteria.setMinergieCertified(null);
                }
                checkFewerFilter();
                onSearchChange();
            }
        });
        csmAmenities.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               trackingManager.sendEvent(new ScreenViewEventModel(
                    "/immobilien/searchmask/amenities",
                        "property market | 2nd level page - default",
                        "2nd level page - default",
                       trackingHelper.getScreenViewProperties(mSearchCriteria.getDealType())
               ));
            }
        });
    }

    /**
     * Clears all six amenity flags to null rather than false.
     */
    private void resetAmenitiesForSearchCriteria() {
        mSearchCriteria.setHasLift(null);
        mSearchCriteria.setHasParking(null);
        mSearchCriteria.setHasBalcony(null);
        mSearchCriteria.setHasFireplace(null);
        mSearchCriteria.setHasDishwasher(null);
        mSearchCriteria.setMinergieCertified(null);
    }

    /**
     * Maps an amenity id from 1 to 6 onto one flag. setDataAmenities uses the same numbering as
     * array indexes. Any other id, including 0, sets nothing.
     */
    private void setAmenitiesForSearchCriteria(int position) {
        switch (position) {
            case 1:
                mSearchCriteria.setHasLift(true);
                break;
            case 2:
                mSearchCriteria.setHasParking(true);
                break;
            case 3:
                mSearchCriteria.setHasBalcony(true);
                break;
            case 4:
                mSearchCriteria.setHasFireplace(true);
                break;
            case 5:
                mSearchCriteria.setHasDishwasher(true);
                break;
            case 6:
                mSearchCriteria.setMinergieCertified(true);
                break;
            default:
                break;
        }
    }

    /**
     * The switch stores its state as given. resetFilter's setChecked(false) fires this listener
     * when the state changes, which writes false and requests a new count.
     */
    private void initPetFriendlySwitch() {
        sbnPetFriendly.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mSearchCriteria.setPetsAllowed(isChecked);
                checkFewerFilter();
                onSearchChange();
            }
        });
    }

    /**
     * Same as the pet-friendly switch, for wheelchair access.
     */
    private void initAccessHouseSwitch() {
        sbnAccessHouse.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mSearchCriteria.setWheelchairAccessible(isChecked);
                checkFewerFilter();
                onSearchChange();
            }
        });
    }

    /**
     * When every extended filter holds a value, the More/Less button is disabled, since there is
     * nothing left to collapse. If it still reads "more", it is relabelled through onMoreClicked,
     * which changes the label and flag but not row visibility.
     */
    private void checkFewerFilter() {
        if(checkFulFill()) {
            fewerFilterDisable();
            if(tvwMoreLess.getText().equals(getString(R.string.button_more))) {
                onMoreClicked();
            }
        } else
            fewerFilterEnable();
    }

    /**
     * Besides updating the label and flag, this sends a funnel tracking event with the current
     * criteria each time it runs, including when checkFewerFilter calls it.
     */
    private void onMoreClicked() {
        tvwMoreLess.setText(R.string.button_less);
        isOpenMoreFilter = true;

        trackingManager.sendEvent(new FunnelActionEventModel(
                "/immobilien/searchmask",
                "property market | 2nd level page - default",
                "2nd level page - default",
                "click",
                "extended search",
                trackingHelper.getExtraProperties(mSearchCriteria)
        ));
    }

    private void onLessClicked() {
        tvwMoreLess.setText(R.string.button_more);
        isOpenMoreFilter = false;
    }

    /**
     * Public entry that is also used by the confirm dialog. It does nothing before the view
     * exists. New default criteria are built only while the extended block is collapsed (label
     * "more"); otherwise only the widgets are reset.
     */
    public void resetSearch() {
        if(!viewLoaded)
            return;

        resetFilter();

        if(tvwMoreLess.getText().equals(ResourceUtil.getString(R.string.button_more))) {
            initSearchAndFilter(true);
            onLessClicked();
        }
    }

    /**
     * Extended rows are hidden 100 ms later, after any listeners fired by resetFilter have run.
     * Since the criteria were just rebuilt, each row with no value is hidden.
     */
    private void initSearchAndFilter(boolean isInitSearch) {
        if(isInitSearch)
            initSearchCriteria();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showHideMoreFilter(false);
            }
        }, 100);
    }

    /**
     * Resets every widget to its empty state. Callers that swap in a new criteria object call this
     * first, so listeners fired here (at least the switches' change listeners) write into the old
     * object, not the new one.
     */
    private void resetFilter() {
        searchView.pressClearButton();

        csrRadius.reset();
        csrPropertyType.reset();
        csmSubPropertyType.reset();
        csrRoomFrom.reset();
        csrRoomTo.reset();
        csrPriceFrom.reset();
        csrPriceTo.reset();
        csrAreaFrom.reset();
        csrAreaTo.reset();
        csrFloor.reset();
        csrAgeOfAd.reset();
        csrCybenoPriceRating.reset();
        cdrAvailability.reset();
        csmAmenities.reset();
        csrSourceOfAd.reset();

        sbnPetFriendly.setChecked(false);
        sbnAccessHouse.setChecked(false);

        searchView.setSearchText("");
    }

    /**
     * Handles request code 1 from SearchActivity (the location chosen) and code 2 from
     * ResultActivity (criteria possibly changed there). It acts only on RESULT_OK while criteria
     * exist, and refreshes the clear button in every case.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(resultCode == Activity.RESULT_OK && mSearchCriteria != null) {
            switch (requestCode) {
                case 1:
                    // The extra is either criteria JSON, plain typed text, or empty. Each case is
                    // handled below.
                    String searchString = data.getStringExtra("resultSearchCriteria").trim();
                    if(!TextUtils.isEmpty(searchString)) {
                        if(JsonHelper.getInstance().isJSONValid(searchString, SearchCriteria.class)) {
                            SearchCriteria tmpSearchCriteria = SearchCriteria.fromJson(searchString);
                            String text = "";
                            if (!TextUtils.isEmpty(tmpSearchCriteria.getSearchType())) {
                                // A viewport result replaces the whole criteria. A
                                // current-location result keeps the existing filters when its
                                // string equals the "use current location" label; any other
                                // current-location result replaces them.
                                if (tmpSearchCriteria.getSearchType().equals(SearchType.CurrentLocationSearch.toString())
                                || tmpSearchCriteria.getSearchType().equals(SearchType.ViewportSearch.toString())) {
                                    if(tmpSearchCriteria.getSearchType().equals(SearchType.ViewportSearch.toString())) {
                                        text = ResourceUtil.getString(R.string.previous_map_section);
                                        resetFilter();
                                        mSearchCriteria = tmpSearchCriteria;
                                    } else {
                                        mSearchCriteria.setSearchType(SearchType.CurrentLocationSearch);
                                        mSearchCriteria.setLocationSearchString("");
                                        // The location string equal to this localized label marks
                                        // that the device location was chosen. The radius then
                                        // falls back to defaultRadius, and the center is copied
                                        // only if one was sent.
                                        if(tmpSearchCriteria.getLocationSearchString().equals(ResourceUtil.getString(R.string.use_current_location))) {
                                            if(mSearchCriteria.getRadius() == null)
                                                mSearchCriteria.setRadius(defaultRadius);
                                            if(tmpSearchCriteria.getCenter() != null)
                                                mSearchCriteria.setCenter(tmpSearchCriteria.getCenter());
                                            text = ResourceUtil.getString(R.string.current_location);
                                        } else {
                                            text = ResourceUtil.getString(R.string.previous_location);
                                            resetFilter();
                                            mSearchCriteria = tmpSearchCriteria;
                                        }
                                    }
                                } else {
                                    // A criteria object of any other search type, or without a
                                    // type, replaces the current one, and its location string
                                    // becomes the field text.
                                    resetFilter();
                                    mSearchCriteria = tmpSearchCriteria;
                                    text = tmpSearchCriteria.getLocationSearchString();
                                }
                            } else {
                                resetFilter();
                                mSearchCriteria = tmpSearchCriteria;
                                text = tmpSearchCriteria.getLocationSearchString();
                            }
                            searchView.setSearchText(text);
                        } else {
                            // Text that is not criteria JSON is taken as a typed place name. The
                            // existing filters are kept, the center is cleared and the search
                            // becomes a location-string search.
                            searchView.setSearchText(searchString);
                            mSearchCriteria.setCenter(null);
                            mSearchCriteria.setSearchType(SearchType.LocationStringSearch);
                            mSearchCriteria.setLocationSearchString(searchView.getSearchText());
                        }
                    } else {
                        // An empty result clears only the location string; the filters stay.
                        mSearchCriteria.setLocationSearchString("");
                        searchView.setSearchText("");
                    }
                    // Every case ends here: id reset to 0, addRules applied, the widgets refilled
                    // from the criteria and a new count requested.
                    mSearchCriteria.setId(0);
                    addRules(mSearchCriteria);
                    setDataSourceFilter();
                    onSearchChange();
                    break;
                case 2:
                    if(data != null) {
                        // The result screen may return changed criteria as a Parcelable under
                        // ResultActivity.TAG. They replace the current ones only when
                        // equalsWithObject finds a difference.
                        SearchCriteria tmpSearchCriteria = data.getParcelableExtra(ResultActivity.TAG);
                        if(tmpSearchCriteria != null){
                            if(mSearchCriteria == null || !tmpSearchCriteria.equalsWithObject(mSearchCriteria)) {
                                mSearchCriteria = tmpSearchCriteria;
                                // A viewport search keeps the current widgets and only relabels
                                // the field. Other types rebuild the filter entries and then
                                // select the returned values.
                                if(mSearchCriteria.getSearchType() != null
                                        && mSearchCriteria.getSearchType().equals(SearchType.ViewportSearch.toString())) {
                                    searchView.setSearchText(ResourceUtil.getString(R.string.Current_map_section));
                                } else {
                                    initFilter();
                                    setDataSourceFilter();
                                    searchView.setSearchText(mSearchCriteria.getLocationSearchString());
                                }
                            }
                        }
                    }
                    // Scrolls to the radius row whenever results return, whether or not the
                    // criteria changed.
                    scrollToView(csrRadius);
                    break;
            }

        }
        checkClearBtn();
    }

    /**
     * The tab is selected first. Selecting it fires onTabSelected, which sets the deal type,
     * reloads property types and prices, and requests a count; only then are stored values
     * selected. Each setData* leaves a widget untouched when its value is null.
     */
    private void setDataSourceFilter() {
        if(mSearchCriteria.getDealType() == DealType.Rent.value()) {
            if(tabLayout.getSelectedTabPosition() != TAB_RENT)
                tabLayout.getTabAt(TAB_RENT).select();
        } else {
            if (tabLayout.getSelectedTabPosition() != TAB_SALE)
                tabLayout.getTabAt(TAB_SALE).select();
        }

        setDataRadiusFilter();
        setDataPropertyTypeFilter();
        setDataSubProperType();
        setDataPriceFilter();
        setDataRoomFilter();
        setDataAreaFilter();
        setDataFloorFilter();
        setDataAvailabilityFilter();
        setDataAmenities();

        setDataPriceRatingFilter();
        setDataAgeOfAdFilter();
        setDataSourceOfAdFilter();

        sbnPetFriendly.setChecked(mSearchCriteria.isPetsAllowed());
        sbnAccessHouse.setChecked(mSearchCriteria.isWheelchairAccessible());
    }

    /**
     * The stored radius is turned into its display string and selected by label. A null radius
     * leaves the spinner as it is.
     */
    private void setDataRadiusFilter() {
        if(mSearchCriteria.getRadius() != null) {
            String displayval = dataSourceManager.getDisplayOfRadius(mSearchCriteria.getRadius());
            csrRadius.setSeletion(displayval);
        }
    }

    /**
     * Only the first root type is shown, matching the single-choice spinner. An id that
     * dataSourceManager does not know leaves the spinner unchanged.
     */
    private void setDataPropertyTypeFilter() {
        if(mSearchCriteria.getRootPropertyTypes() != null && mSearchCriteria.getRootPropertyTypes().size() > 0) {
            PropertyType pt = dataSourceManager.getPropertyTypeById(mSearchCriteria.getRootPropertyTypes().get(0));
            if(pt != null)
                csrPropertyType.setSeletion(ResourceUtil.getStringResourceByName(mContext, pt.getName()));
        }
    }

    /**
     * Captures the current property-type label now and applies subtype flags 100 ms later. It
     * finds the type whose localized label equals that text and sets the flags from the stored
     * subtype ids. An empty label or no stored ids does nothing.
     */
    private void setDataSubProperType() {
        String csrType = csrPropertyType.getContentSelected();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(TextUtils.isEmpty(csrType) || mSearchCriteria.getPropertyTypes() == null)
                    return;
                final ArrayList<PropertyType> propertiesValues = dataSourceManager.getPropertiesValues();
                PropertyType sourcePropertyType = null;
                for (int i = 0; i < propertiesValues.size(); i++) {
                    String title = ResourceUtil.getStringResourceByName(mContext, propertiesValues.get(i).getName());
                    if (title.equals(csrType)) {
                        sourcePropertyType = propertiesValues.get(i);
                        break;
                    }
                }

                if (sourcePropertyType != null && sourcePropertyType.getSubPropertyTypes() != null) {
                    boolean[] selections = DataSourceManager.getSelectionOfSubPropertyType(mSearchCriteria.getPropertyTypes(), sourcePropertyType.getSubPropertyTypes());
                    csmSubPropertyType.setSelected(selections);
                }
            }
        }, 100);
    }

    /**
     * The display string from the manager is parsed back to an int and formatted with
     * PriceFormatter, the same way initPriceFilter builds its labels, so the selection matches an
     * entry. A non-numeric display makes tryParse return null and the spinner is left as is.
     */
    private void setDataPriceFilter() {
        if(mSearchCriteria.getPriceFrom() != null) {
            Integer price = tryParse(dataSourceManager.getDispLayOfPrice(mSearchCriteria.getPriceFrom()));
            if(price != null) {
                csrPriceFrom.setSeletion(PriceFormatter.format(price));
            }
        }

        if(mSearchCriteria.getPriceTo() != null) {
            Integer price = tryParse(dataSourceManager.getDispLayOfPrice(mSearchCriteria.getPriceTo()));
            if(price != null)
                csrPriceTo.setSeletion(PriceFormatter.format(price));
        }
    }

    /**
     * Both room bounds are turned into display strings by the manager and selected by label, each
     * only when set.
     */
    private void setDataRoomFilter() {
        if(mSearchCriteria.getRoomsFrom() != null) {
            String displayval = dataSourceManager.getDisplayOfRoom(mSearchCriteria.getRoomsFrom());
            csrRoomFrom.setSeletion(displayval);
        }

        if(mSearchCriteria.getRoomsTo() != null) {
            String displayval = dataSourceManager.getDisplayOfRoom(mSearchCriteria.getRoomsTo());
            csrRoomTo.setSeletion(displayval);
        }
    }

    private void setDataAreaFilter() {
        if(mSearchCriteria.getLivingSpaceFrom() != null) {
            String displayval = dataSourceManager.getDisplayOfLivingSpace(mSearchCriteria.getLivingSpaceFrom());
            csrAreaFrom.setSeletion(displayval);
        }

        if(mSearchCriteria.getLivingSpaceTo() != null) {
            String displayval = dataSourceManager.getDisplayOfLivingSpace(mSearchCriteria.getLivingSpaceTo());
            csrAreaTo.setSeletion(displayval);
        }
    }

    /**
     * The display value is a resource name, resolved to the localized label the way
     * initFloorFilter builds entries. An empty name selects nothing.
     */
    private void setDataFloorFilter() {
        if(mSearchCriteria.getFloorSearchType() != null) {
            String displayval = dataSourceManager.getDisplayOfFloor(mSearchCriteria.getFloorSearchType());
            if(!TextUtils.isEmpty(displayval))
                csrFloor.setSeletion(ResourceUtil.getStringResourceByName(mContext, displayval));
        }
    }

    private void setDataAvailabilityFilter() {
        if(mSearchCriteria.getAvailableFrom() != null) {
            cdrAvailability.setString(mSearchCriteria.getAvailableFrom());
        }
    }

    /**
     * Builds one flag per amenity entry, using fixed indexes 1 to 6 that match
     * setAmenitiesForSearchCriteria's ids. The amenity list must therefore have at least seven
     * entries, and index 0 is never selected.
     */
    private void setDataAmenities() {
        boolean[] amenites = new boolean[dataSourceManager.getAmenitiesValues().length];
        Arrays.fill(amenites, false);

        if(mSearchCriteria.isHasLift())
            amenites[1] = true;
        if(mSearchCriteria.isHasParking())
            amenites[2] = true;
        if(mSearchCriteria.isHasBalcony())
            amenites[3] = true;
        if(mSearchCriteria.isHasFireplace())
            amenites[4] = true;
        if(mSearchCriteria.isHasDishwasher())
            amenites[5] = true;
        if(mSearchCriteria.isMinergieCertified())
            amenites[6] = true;

        csmAmenities.setSelected(amenites);
    }

    /**
     * Rating, ad age and source are each turned into a display string by the manager and selected
     * by label, and only when set.
     */
    private void setDataPriceRatingFilter() {
        if(mSearchCriteria.getCybenoPointsFrom() != null) {
            String displayval = dataSourceManager.getDisplayOfRating(mSearchCriteria.getCybenoPointsFrom());
            csrCybenoPriceRating.setSeletion(displayval);
        }
    }

    private void setDataAgeOfAdFilter() {
        if(mSearchCriteria.getAdAgeMax() != null) {
            String displayval = dataSourceManager.getDisplayAgeOfAd(mSearchCriteria.getAdAgeMax());
            csrAgeOfAd.setSeletion(displayval);
        }
    }

    private void setDataSourceOfAdFilter() {
        if(mSearchCriteria.getSiteIdList() != null && mSearchCriteria.getSiteIdList().size() > 0) {
            String displayval = dataSourceManager.getDisplaySourceOfAd(mSearchCriteria.getSiteIdList().get(0));
            csrSourceOfAd.setSeletion(displayval);
        }
    }

    /**
     * Returns early when the fragment is not added, because getResources needs an attached
     * context. The enabled state set here is what the show button checks before opening results.
     */
    private void setTitleSearchButton(String title, boolean enable) {
        if(!isAdded())
            return;

        lltShow.setBackgroundColor(getResources().getColor(enable ? R.color.dark_green_100 : R.color.black_40));
        tvwSearchCount.setText(title);
        tvwSearchCount.setEnabled(enable);
    }

    /**
     * Public, so events and tab or filter changes can all trigger it. Cancelling removes only a
     * request that has not started yet; one already sent still calls back.
     */
    public void onSearchChange() {
        if(mHandlerSearch != null) {
            mHandlerSearch.removeCallbacksAndMessages(null);
        }

        // With no location text there is nothing to count: the button shows the invalid-location
        // text, stays disabled, and no request is queued.
        if (searchView.getSearchText().isEmpty()) {
            setTitleSearchButton(getString(R.string.invalid_location_message), false);
            return;
        }

        // Debounce: the result count is only requested once the input has been idle for DELAY_SEARCH ms
        mHandlerSearch = new Handler();
        mHandlerSearch.postDelayed(new Runnable() {
            @Override
            public void run() {
                startSearch();
                SearchWebService searchWebService = new SearchWebService();
                searchWebService.getSearchCount(mSearchCriteria, new GetResultCountListener() {
                    @Override
                    public void onGetResultCountSuccess(final ResultCountResponse response) {
                        // Callbacks can arrive after the fragment is detached. In that case the
                        // button is not touched, but finishSearch still runs.
                        if(isAdded()) {
                            if (response.isSuccess()) {
                                String title = getTitleFromCount(response.getResultCount());
                                setTitleSearchButton(title, true);
                            } else {
                                if (!TextUtils.isEmpty(response.getHeader().getStatusMessage())) {
                                    ToastUtils.showShort(response.getHeader().getStatusMessage());
                                    lltShow.setTag(response.getHeader().getStatusMessage());
                                }

                                String title = getTitleFromCount(0);
                                setTitleSearchButton(title, false);
                            }
                            // Any answer from the server, successful or not, counts as not failed,
                            // so saving is allowed again.
                            mIsFailedRequest = false;
                        }
                        finishSearch();
                    }

                    @Override
                    public void onGetFailure() {
                        // On a network failure the connection alert appears only while the
                        // fragment is visible. The button shows 0 but stays enabled, and
                        // mIsFailedRequest is set so a later click skips saving and a page-0
                        // ViewPagerEvent retries.
                        if(isAdded()) {
                            if(isVisible())
                                AlertUtil.showInternetConnectionError(getContext());

                            String title = getTitleFromCount(0);
                            setTitleSearchButton(title, true);
                            mIsFailedRequest = true;
                        }
                        finishSearch();
                    }
                });
            }
        }, DELAY_SEARCH);
    }

    /**
     * The plural form and the number come from the same count, and the digits are then localized.
     * A count of 0 picks the zero or other plural form the resources define.
     */
    private String getTitleFromCount(int count) {
        return FormatHelper.digitsLocalizeWithInt(getResources().getQuantityString(R.plurals.number_of_search_count_result, count, count));
    }

    private void startSearch() {
        if(progressBar != null && tvwSearchCount != null) {
            // Disabled with an empty title so the label is cleared while the progress indicator
            // replaces it, and results cannot be opened until the count returns.
            setTitleSearchButton("", false);
            tvwSearchCount.setTag("");
            progressBar.setVisibility(View.VISIBLE);
            tvwSearchCount.setVisibility(View.GONE);
        }
    }

    /**
     * Swaps the progress indicator back to the count label. It runs in every callback, even when
     * the fragment is no longer added.
     */
    private void finishSearch() {
        if(progressBar != null && tvwSearchCount != null) {
            progressBar.setVisibility(View.GONE);
            tvwSearchCount.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Marks the More/Less button as usable at full opacity.
     */
    private void fewerFilterEnable() {
        tvwMoreLess.setAlpha(1f);
        tvwMoreLess.setEnabled(true);
    }

    /**
     * Dims the More/Less button to half opacity and disables it. checkFewerFilter uses this when
     * every extended filter is set.
     */
    private void fewerFilterDisable() {
        tvwMoreLess.setAlpha(.5f);
        tvwMoreLess.setEnabled(false);
    }

    /**
     * getTop is read when the runnable runs, 100 ms after the call, not at call time.
     */
    private void scrollToView(final View v) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(scrollView != null && v != null)
                    scrollView.smoothScrollTo(0, v.getTop());
            }
        }, 100);
    }

    /**
     * Showing makes every extended row visible, except pet-friendly on the sale tab and the price
     * rating when SettingsHelper turns rating points off. Hiding keeps visible only the rows that
     * hold a value, so active filters stay on screen when the block is collapsed.
     */
    private void showHideMoreFilter(Boolean isShow) {
        if(mSearchCriteria == null)
            return;

        blockMoreFilter.setVisibility(View.VISIBLE);

        if(isShow) {
            cdrAvailability.setVisibility(View.VISIBLE);
            csmAmenities.setVisibility(View.VISIBLE);
            csrCybenoPriceRating.setVisibility(View.VISIBLE);
            csrAgeOfAd.setVisibility(View.VISIBLE);
            csrSourceOfAd.setVisibility(View.VISIBLE);
            lltAccessHouse.setVisibility(View.VISIBLE);

            if(tabLayout.getSelectedTabPosition() == 1)
                lltPetFriendly.setVisibility(View.GONE);
            else
                lltPetFriendly.setVisibility(View.VISIBLE);

            if(!SettingsHelper.isCybenoPointsEnabled())
                csrCybenoPriceRating.setVisibility(View.GONE);
        } else {
            showHideAvailableFrom();
            showHideAmenities();
            showHideCybenoPointsFrom();
            showHideAdAgeMax();
            showHideSiteIdList();
            showHidePetsAllowed();
            showHideWheelchairAccessible();
        }
    }

    /**
     * Returns true only when every extended filter holds a value, taken either from the criteria
     * or from a spinner position above 0. Pet-friendly is required only on the rent tab, so on the
     * sale tab a complete set ignores that switch.
     */
    private boolean checkFulFill() {
        if(TextUtils.isEmpty(mSearchCriteria.getAvailableFrom()))
            return false;

        if(!isExistAmenities())
            return false;

        if(mSearchCriteria.getCybenoPointsFrom() == null && csrCybenoPriceRating.getMaterialSpinner().getSelectedItemPosition() <= 0)
            return false;

        if(mSearchCriteria.getAdAgeMax() == null && csrAgeOfAd.getMaterialSpinner().getSelectedItemPosition() <= 0)
            return false;

        if(mSearchCriteria.getSiteIdList() == null && csrSourceOfAd.getMaterialSpinner().getSelectedItemPosition() <= 0)
            return false;

        if(!mSearchCriteria.isPetsAllowed() && tabLayout.getSelectedTabPosition() == 0)
            return false;

        if(!mSearchCriteria.isWheelchairAccessible())
            return false;

        return true;
    }

    /**
     * True when any amenity flag is set on the criteria, or when the amenity widget reports a
     * position above 0. Null criteria give false.
     */
    private boolean isExistAmenities() {
        if(mSearchCriteria == null)
            return false;
        if(mSearchCriteria.isHasLift())
            return true;
        if(mSearchCriteria.isHasParking())
            return true;
        if(mSearchCriteria.isHasBalcony())
            return true;
        if(mSearchCriteria.isHasFireplace())
            return true;
        if(mSearchCriteria.isHasDishwasher())
            return true;
        if(mSearchCriteria.isMinergieCertified())
            return true;
        if(csmAmenities != null && csmAmenities.getMaterialSpinner().getSelectedItemPosition() > 0)
            return true;
        return false;
    }

    /**
     * Makes the block container visible, then shows each extended row only when the criteria hold
     * a value for it, as the collapsed state of showHideMoreFilter does.
     */
    private void initStateMoreFilter() {
        blockMoreFilter.setVisibility(View.VISIBLE);
        if(mSearchCriteria == null)
            return;

        showHideAvailableFrom();
        showHideAmenities();
        showHideCybenoPointsFrom();

        showHideAdAgeMax();
        showHideSiteIdList();
        showHidePetsAllowed();
        showHideWheelchairAccessible();
    }

    private void showHideAvailableFrom() {
        if(!TextUtils.isEmpty(mSearchCriteria.getAvailableFrom()))
            cdrAvailability.setVisibility(View.VISIBLE);
        else
            cdrAvailability.setVisibility(View.GONE);
    }

    private void showHideAmenities() {

        if(isExistAmenities())
            csmAmenities.setVisibility(View.VISIBLE);
        else
            csmAmenities.setVisibility(View.GONE);
    }

    private void showHideCybenoPointsFrom() {
        if(mSearchCriteria.getCybenoPointsFrom() != null)
            csrCybenoPriceRating.setVisibility(View.VISIBLE);
        else
            csrCybenoPriceRating.setVisibility(View.GONE);
    }

    private void showHideAdAgeMax() {
        if(mSearchCriteria.getAdAgeMax() != null)
            csrAgeOfAd.setVisibility(View.VISIBLE);
        else
            csrAgeOfAd.setVisibility(View.GONE);
    }

    private void showHideSiteIdList() {
        if(mSearchCriteria.getSiteIdList() != null && mSearchCriteria.getSiteIdList().size() > 0)
            csrSourceOfAd.setVisibility(View.VISIBLE);
        else
            csrSourceOfAd.setVisibility(View.GONE);
    }

    /**
     * Pet-friendly is shown only when it is set and the rent tab (position 0) is selected.
     */
    private void showHidePetsAllowed() {
        if(mSearchCriteria.isPetsAllowed() && tabLayout.getSelectedTabPosition() == 0)
            lltPetFriendly.setVisibility(View.VISIBLE);
        else
            lltPetFriendly.setVisibility(View.GONE);
    }

    private void showHideWheelchairAccessible() {
        if(mSearchCriteria.isWheelchairAccessible())
            lltAccessHouse.setVisibility(View.VISIBLE);
        else
            lltAccessHouse.setVisibility(View.GONE);
    }

    /**
     * Normalises loaded criteria in place. An availability date that fails
     * TimeUtil.checkAvailability is removed. A search that is not a current-location search and
     * has no location string loses its radius; for example, viewport criteria with radius 5 and an
     * empty string end with a null radius.
     */
    private void addRules(SearchCriteria searchCriteria) {
        if(searchCriteria == null)
            return;

        if(!TextUtils.isEmpty(searchCriteria.getAvailableFrom())) {
            if(!TimeUtil.checkAvailability(searchCriteria.getAvailableFrom())) {
                searchCriteria.setAvailableFrom(null);
            }
        }

        if(!TextUtils.isEmpty(searchCriteria.getSearchType()) ) {
            if (!searchCriteria.getSearchType().equals(SearchType.CurrentLocationSearch.toString())) {
                if (TextUtils.isEmpty(searchCriteria.getLocationSearchString()) && searchCriteria.getRadius() != null) {
                    searchCriteria.setRadius(null);
                }
            }
        }
    }

    /**
     * Shows the search view's clear button only while it has text.
     */
    private void checkClearBtn() {
        if(searchView != null) {
            if (!TextUtils.isEmpty(searchView.getSearchText())) {
                searchView.getClearButton().setVisibility(View.VISIBLE);
            } else
                searchView.getClearButton().setVisibility(View.GONE);
        }
    }

    /**
     * Sends a screen-view tracking event each time the fragment is shown again. The deal type is
     * null while no criteria are loaded.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if(hidden)
            return;

        Integer dealType = (mSearchCriteria != null) ? mSearchCriteria.getDealType() : null;
        trackingManager.sendEvent(new ScreenViewEventModel(
            "/immobilien/searchmask",
                "property market | 2nd level page - default",
                "2nd level page - default",
                trackingHelper.getScreenViewProperties(dealType)
        ));
    }

    /**
     * onStart runs again after each stop, so the isRegistered check prevents a second
     * registration. Unregistering happens only in onDestroy, so events still arrive while the
     * fragment is stopped.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Delivered on the main thread. An Integer value is shown directly as an enabled result count.
     * A SearchCriteria value replaces the current criteria after the widgets are reset, becomes a
     * location-string search without a center, and is then applied and counted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ObjectEvent event) {
        if(event.getValue() != null) {
            if (event.getValue() instanceof Integer) {
                String title = getTitleFromCount((Integer) event.getValue());
                setTitleSearchButton(title, true);
            } else if (event.getValue() instanceof SearchCriteria) {
                resetFilter();
                mSearchCriteria = (SearchCriteria) event.getValue();
                searchView.setSearchText(mSearchCriteria.getLocationSearchString());
                mSearchCriteria.setCenter(null);
                mSearchCriteria.setSearchType(SearchType.LocationStringSearch);
                addRules(mSearchCriteria);
                // The deal type goes to dataSourceManager before setDataSourceFilter selects the
                // tab and reloads the value lists.
                dataSourceManager.setDealType(mSearchCriteria.getDealType());
                setDataSourceFilter();
                onSearchChange();
                checkClearBtn();
            }
        }
    }

    /**
     * Returns null instead of throwing when the text is not a whole number in int range. Callers
     * treat null as "no value to select".
     */
    public Integer tryParse(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Retries the count request only when the last one failed at network level and the event
     * carries page index 0. mActivity must be set for anything to happen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ViewPagerEvent event) {
        if(event.getValue() != null && mActivity != null) {
            if(event.getValue() instanceof Integer) {
                Integer pageIndex = (Integer) event.getValue();
                if(mIsFailedRequest) {
                    if(pageIndex == 0) {
                        onSearchChange();
                    }
                }
            }
        }
    }
}
