/*
 * Shows search results as two pages, a list and a map, under a toolbar that carries a title, a
 * sort button and an alert bell. onCreate copies the intent extras into ResultViewModel, derives
 * the title, and decides whether the page was opened from a subscription. It then builds the
 * toolbar, the pager and the alert icon in that order, because the pager setup reads typePage and
 * the alert setup reads the criteria JSON already stored in the view model. The bell's tag (0 or
 * 1, set by changeIconAlert) is shared state that decides whether a click registers or deactivates
 * a search subscription. Leaving through back or home hands the current search criteria back to
 * the caller with RESULT_OK.
 */
package ch.cybeno.immoapp.feature.result_list.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import ch.cybeno.common.hf.managers.SearchSubcriptionsManager;
import ch.cybeno.common.hf.managers.UserManager;
import ch.cybeno.common.hf.utils.ToastUtils;
import ch.cybeno.common.hf.webservices.interfaces.GetResultListener;
import ch.cybeno.common.hf.webservices.requestobjects.SavedSearchSubscription;
import ch.cybeno.common.hf.webservices.requestobjects.SearchCriteria;
import ch.cybeno.common.hf.webservices.requestobjects.SearchSubscription;
import ch.cybeno.common.hf.webservices.requestobjects.SearchSubscriptionStatus;
import ch.cybeno.common.hf.webservices.requestobjects.SearchType;
import ch.cybeno.framework.cmp.CMPHelper;
import ch.cybeno.framework.helpers.AlertUtil;
import ch.cybeno.framework.helpers.PreferencesHelper;
import ch.cybeno.framework.helpers.ResourceUtil;
import ch.cybeno.framework.webservices.responseobjects.MobileApiResponseBase;
import ch.cybeno.framework.widget.PopupWindows;
import ch.cybeno.immoapp.R;
import ch.cybeno.immoapp.activities.AlertRegisterEmailActivity;
import ch.cybeno.immoapp.adapter.ViewPagerAdapter;
import ch.cybeno.immoapp.feature.result_list.ui.fragment.ResultListFragment;
import ch.cybeno.immoapp.feature.result_list.ui.fragment.ResultMapFragment;
import ch.cybeno.immoapp.feature.result_list.ui.fragment.ResultSortDialogFragment;
import ch.cybeno.immoapp.managers.AppRater;
import ch.cybeno.immoapp.managers.AppRaterAlertDialogManager;
import ch.cybeno.immoapp.managers.TrackingSourceInfo;
import ch.cybeno.immoapp.ui.contactadvertiser.ContactAdvertiserView;
import ch.cybeno.immoapp.ui.contactadvertiser.ContactAdvertiserViewModel;
import ch.cybeno.immoapp.ui.contactadvertiser.views.SuccessSnackbarKt;
import ch.cybeno.immoapp.utils.SearchCriteriaHelper;
import ch.cybeno.immoapp.utils.TrackingHelper;
import ch.cybeno.tracking.TrackingManager;
import ch.cybeno.tracking.models.ScreenViewEventModel;
import ch.cybeno.tracking.models.custom.FunnelActionEventModel;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.List;

import javax.inject.Inject;

@AndroidEntryPoint(ch.cybeno.common.hf.activities.BaseActivity.class)
public class ResultActivity extends Hilt_ResultActivity {

    /**
     * The constant TAG.
     */
    public final static String TAG = ResultActivity.class.getSimpleName();
    /**
     * The constant TAG_RESULT.
     */
    public static final int TAG_RESULT = 2;
    /**
     * The indexes match the order in which setupViewPager adds the fragments: the list is page 0
     * and the map is page 1.
     */
    public final class TAB_RESULT {
        public static final int TAB_RESULT_LIST = 0;
        public static final int TAB_RESULT_MAP = 1;
    }
    /**
     * Search criteria helper search criteria helper.
     */
    SearchCriteriaHelper searchCriteriaHelper;
    /**
     * Pager adapter view pager adapter.
     */
    ViewPagerAdapter pagerAdapter;
    /**
     * The Txt title.
     */
    TextView txtTitle;
    /**
     * The Btn alert.
     */
    ImageView btnAlert;
    /**
     * The Btn sort.
     */
    ImageView btnSort;
    /**
     * The Popup window.
     */
    PopupWindows popupWindow;
    /**
     * The Tab layout.
     */
    TabLayout tabLayout;
    /**
     * The Toolbar.
     */
    Toolbar toolbar;
    /**
     * The View pager.
     */
    ViewPager2 viewPager;
    /**
     * The enum TYPE_PAGE.
     */
    private enum TYPE_PAGE {
        /**
         * RESULT keeps the alert bell usable. SEARCH_SUBSCRIPTION hides the bell, switches the
         * list fragment into its subscription mode, and makes trackView report the subscription
         * page path for page 0.
         */
        RESULT,
        SEARCH_SUBSCRIPTION,
    }
    /**
     * The Type page.
     */
    TYPE_PAGE typePage = TYPE_PAGE.RESULT;
    // ================ Declaring Fragments ================
    /**
     * The Result list fragment.
     */
    ResultListFragment resultListFragment = null;
    /**
     * The Result map fragment.
     */
    ResultMapFragment resultMapFragment = null;
    /**
     * The Cmp helper.
     */
    @Inject
    CMPHelper cmpHelper;
    /**
     * The Tracking manager.
     */
    @Inject
    TrackingManager trackingManager;
    /**
     * The Tracking helper.
     */
    @Inject
    TrackingHelper trackingHelper;
    /**
     * Holds the SEO URL, the criteria JSON, the subscription UUID and the search criteria.
     * onDestroy clears the JSON and the criteria.
     */
    private ResultViewModel viewModel;
    /**
     * Its result LiveData drives the contact dialogs and snackbar handled in
     * observeContactAdvertiserViewState.
     */
    private ContactAdvertiserViewModel contactAdvertiserViewModel;

    /**
     * View lookups must come before setupToolBar, setupViewPager and setupAlert, since those
     * methods dereference the views without null checks.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);

        // Both view models are scoped to this activity through ViewModelProvider, so the same
        // instances survive configuration changes.
        this.contactAdvertiserViewModel = new ViewModelProvider(this).get(ContactAdvertiserViewModel.class);
        this.viewModel = new ViewModelProvider(this).get(ResultViewModel.class);
        observeContactAdvertiserViewState();

        searchCriteriaHelper = new SearchCriteriaHelper(this);

        // An extra that is absent is passed on as null.
        this.viewModel.setSeoResultsUrl(getIntent().getStringExtra("EXTRA_RESULTS_SEO_URL"));
        this.viewModel.setJsonSearchCriteria(getIntent().getStringExtra("EXTRA_RESULTS_SEARCH_CRITERIA_JSON"));
        this.viewModel.setSsgUUID(getIntent().getStringExtra("EXTRA_RESULTS_SSG_UUID"));

        String title = getIntent().getStringExtra("EXTRA_RESULTS_TITLE");
        // The title falls back first to one derived from the criteria; if it is still empty, the
        // current_country string is used further down.
        if (title == null && this.viewModel.getSearchCriteria() != null) {
            title = searchCriteriaHelper.getTitle(this.viewModel.getSearchCriteria());
        }


        // The extra defaults to false, so an intent without it opens the normal result page.
        if (getIntent().getBooleanExtra("EXTRA_RESULTS_IS_FROM_SUBSCRIPTION", false)) {
            this.typePage = TYPE_PAGE.SEARCH_SUBSCRIPTION;
        } else {
            this.typePage = TYPE_PAGE.RESULT;
        }

        txtTitle = findViewById(R.id.txtTitle);
        toolbar = findViewById(R.id.toolbar);
        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tabLayout);
        btnSort = findViewById(R.id.btnSort);
        btnAlert = findViewById(R.id.btnAlert);

        if (!TextUtils.isEmpty(title)) {
            txtTitle.setText(title);
        } else {
            txtTitle.setText(ResourceUtil.getString(R.string.current_country));
        }

        // typePage must already be set here, because setupViewPager reads it to put the list
        // fragment into subscription mode.
        setupToolBar();
        setupViewPager();
        setupAlert();

        // On a subscription page the bell is removed entirely. Otherwise setStateAlertIcon may
        // still hide it, for current-location searches only.
        if (this.typePage == TYPE_PAGE.SEARCH_SUBSCRIPTION) {
            btnAlert.setVisibility(View.GONE);
        } else {
            setStateAlertIcon();
        }

        // Handles notification extras, which may open a confirm dialog.
        initBundle();

        btnSort.setOnClickListener(view -> {
            this.trackingManager.sendEvent(new FunnelActionEventModel("/immobilien/resultpage/list",
                    "/immobilien/resultpage/list", "result page", "click", "sorting change icon"));
            showPopup();
        });
        // A null tag does nothing. Tag 0 (inactive) registers directly when a user is logged in or
        // an email is stored; otherwise it opens the email screen, and onActivityResult finishes
        // the registration. Any other tag deactivates the subscription.
        btnAlert.setOnClickListener(view -> {
            if (btnAlert.getTag() != null) {
                if ((Integer) btnAlert.getTag() == 0) {

                    if (UserManager.getInstance().isUserLoggedIn() || SearchSubcriptionsManager.getInstance().isExistEmail()) {
                        registerAlert();
                    } else {
                        startActivityForResult(new Intent(ResultActivity.this, AlertRegisterEmailActivity.class), TAG_RESULT);
                    }
                } else {
                    unRegisterAlert();
                }
            }
        });

        this.cmpHelper.initializeCmpManager(this);

        // Setup Status Bar
        getWindow().setStatusBarColor(getResources().getColor(R.color.background));
        // Change Status Bar Visible Color
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        // Started last, so the sort-dialog and filter events from the view model are only handled
        // once the views and fragments exist.
        observeEventData();
    }

    /**
     * Maps each contact result to UI. NetworkError and DefaultError show dialogs, ShowContactForm
     * opens the contact sheet, and ShowContactSent shows a snackbar and reports the submitted form
     * to the app rater.
     */
    private void observeContactAdvertiserViewState() {
        this.contactAdvertiserViewModel.getContactAdvertiserResult().observe(this, (result) -> {
            switch (result) {
                case NetworkError:
                    AlertUtil.showInternetConnectionError(this);
                    break;
                case DefaultError:
                    AlertUtil.showGeneralError(this);
                    break;
                case ShowContactForm:
                    new ContactAdvertiserView().show(getSupportFragmentManager(), null);
                    break;
                case ShowContactSent:
                    SuccessSnackbarKt.showEnquirySuccessSnackbar(findViewById(android.R.id.content)).show();
                    new AppRater(new AppRaterAlertDialogManager(this, trackingManager), PreferencesHelper.getInstance()).didSubmitContactForm(
                            new TrackingSourceInfo("/immobilien/resultpage/list", "property market | result page", "result page"));
                    break;
            }
        });
    }

    /**
     * getIfNotProcessed is used so that a wrapper already handled is not acted on again. The sort
     * dialog event is marked processed after opening, and a filter change simply finishes the
     * activity without setting a result.
     */
    private void observeEventData() {
        this.viewModel.getEventData().observe(this, eventsWrapper -> {
            EventWrapper.Event data = eventsWrapper.getIfNotProcessed();
            if (data instanceof EventWrapper.Event.ShowSortTypeDialog) {
                showPopup();
                eventsWrapper.processed();
            } else if (data instanceof EventWrapper.Event.ShowChangeFilters) {
                finish();
            }
        });
    }

    /**
     * Sends a screen view for whichever page is showing each time the activity returns to the
     * foreground.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (viewPager != null) {
            trackView(viewPager.getCurrentItem());
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Setup tool bar.
     */
    private void setupToolBar() {
        // Making the toolbar the action bar routes clicks on its navigation icon to
        // onOptionsItemSelected as android.R.id.home.
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.ic_back_green));
    }

    /**
     * Setup alert.
     */
    private void setupAlert() {
        // default icon alert, default false
        changeIconAlert(false);

        // The bell starts inactive and turns active only if the parsed criteria match a stored
        // subscription that is active. For current-location and viewport searches, the location
        // string is cleared before the lookup.
        if (!TextUtils.isEmpty(this.viewModel.getJsonSearchCriteria())) {
            SearchCriteria searchCriteria = SearchCriteria.fromJson(this.viewModel.getJsonSearchCriteria());
            if (!TextUtils.isEmpty(searchCriteria.getLocationSearchString()) && !TextUtils.isEmpty(searchCriteria.getSearchType())) {
                if (searchCriteria.getSearchType().equals(SearchType.CurrentLocationSearch.toString()) || searchCriteria.getSearchType().equals(SearchType.ViewportSearch.toString())) {
                    searchCriteria.setLocationSearchString(null);
                }
            }

            SearchSubscription existingSearchSubscription = SearchSubcriptionsManager.getInstance().findSearchSubscription(searchCriteria);

            if (existingSearchSubscription != null) {
                changeIconAlert(existingSearchSubscription.isActive());
            }
        }
    }

    /**
     * Setup the ViewPager adapter.
     */
    private void setupViewPager() {
        // Swiping is off, so pages change only through the tabs or goToFirstTab.
        viewPager.setUserInputEnabled(false);


        // After the activity is recreated, the fragment manager already holds the restored
        // fragments. They are reused here, and new ones are created only when none are found.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        pagerAdapter = new ViewPagerAdapter(this);

        for (Fragment fragment : fragments) {
            if (fragment instanceof ResultListFragment) {
                resultListFragment = (ResultListFragment) fragment;
            }
            if (fragment instanceof ResultMapFragment) {
                resultMapFragment = (ResultMapFragment) fragment;
            }
        }

        if (resultListFragment == null) {
            resultListFragment = new ResultListFragment();
        }
        if (resultMapFragment == null) {
            resultMapFragment = new ResultMapFragment();
        }
        if (typePage == TYPE_PAGE.SEARCH_SUBSCRIPTION) {
            resultListFragment.setTypePage(ResultListFragment.TypePage.SEARCH_SUBSCRIPTION);
        }

        // Dims the sort button to half alpha and disables it while the list reports sorting
        // unavailable; it restores full alpha and enables it otherwise.
        resultListFragment.setDisableSortListener((isDisable) -> {
            if (isDisable) {
                this.btnSort.setAlpha(0.5f);
                this.btnSort.setEnabled(false);
            } else {
                this.btnSort.setAlpha(1.0f);
                this.btnSort.setEnabled(true);
            }
        });

        // The order of these two calls fixes the page positions: list at 0, map at 1.
        pagerAdapter.addFragment(resultListFragment, ResourceUtil.getString(R.string.tab_list));
        pagerAdapter.addFragment(resultMapFragment, ResourceUtil.getString(R.string.tab_map));

        viewPager.setAdapter(pagerAdapter);

        // The mediator labels each tab with the title registered in the adapter at the same
        // position.
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> {
            tab.setText(pagerAdapter.getTitle(position));
        }).attach();

        // A limit of 2 with two pages keeps both fragments alive, so the map is not rebuilt on
        // every tab switch.
        viewPager.setOffscreenPageLimit(2);

        // Selecting the list refreshes it and shows the sort button; selecting the map hides sort
        // and loads the map. The funnel event path names the page being left, so switching to the
        // list reports "/immobilien/resultpage/map". A screen view for the new page is sent as
        // well.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                SearchCriteria searchCriteria = viewModel.getSearchCriteria();
                String eventPath;
                String eventLabel;

                if (tab.getPosition() == 0) {
                    ResultListFragment resultListFragment = (ResultListFragment) pagerAdapter.getFragment(0);
                    resultListFragment.refreshResultList();
                    btnSort.setVisibility(View.VISIBLE);
                    eventPath = "/immobilien/resultpage/map";
                    eventLabel = "change to list view";
                } else {
                    btnSort.setVisibility(View.GONE);
                    resultMapFragment.loadMap();
                    eventPath = "/immobilien/resultpage/list";
                    eventLabel = "change to map view";
                }

                trackView(tab.getPosition());
                trackingManager.sendEvent(
                        new FunnelActionEventModel(
                                eventPath,
                                "property market | result page",
                                "result page",
                                "click",
                                eventLabel, trackingHelper.getExtraProperties(searchCriteria)));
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
     * Page 0 reports the list path, or the subscription path, category and label on a subscription
     * page. Any other position reports the map path with the default category and label. Deal type
     * and search type stay null when no criteria exist. For example, position 1 with criteria
     * sends "/immobilien/resultpage/map" plus that search's deal type.
     */
    private void trackView(int viewPagerPos) {
        if(viewPager == null) return;

        String eventPath;
        String eventCategory = "property market | result page";
        String eventLabel = "result page";
        Integer dealType = null;
        String searchType = null;

        if (viewPagerPos == 0) {
            if (viewModel.getSearchCriteria() != null) { //in case no search done yet, details or map tabs
                dealType = viewModel.getSearchCriteria().getDealType();
                searchType = viewModel.getSearchCriteria().getSearchType();
            }
            if (this.typePage == TYPE_PAGE.SEARCH_SUBSCRIPTION) {
                eventPath = "/immobilien/searchsubscriptions";
                eventCategory = "property market | search subscription page";
                eventLabel = "search subscription page";
            } else {
                eventPath = "/immobilien/resultpage/list";
            }
        } else {
            eventPath = "/immobilien/resultpage/map";
            if (viewModel.getSearchCriteria() != null) { //in case no search done yet, details or map tabs
                dealType = viewModel.getSearchCriteria().getDealType();
                searchType = viewModel.getSearchCriteria().getSearchType();
            }
        }

        trackingManager.sendEvent(
                new ScreenViewEventModel(eventPath, eventCategory, eventLabel, trackingHelper.getScreenViewProperties(dealType, searchType)));
    }

    /**
     * Init bundle.
     */
    void initBundle() {
        // Returns early when the intent carries no extras.
        if (getIntent() == null || getIntent().getExtras() == null) {
            return;
        }

        Bundle extras = getIntent().getExtras();
        Log.d(TAG, "extras: " + extras);
        if (extras != null) {
            // The action ID defaults to 0 when absent. With ID 2 and a non-null GID, a confirm
            // dialog opens, and its confirm button updates the last view date with a success
            // toast. Any other ID with a non-empty GID updates the date silently. An empty GID
            // with ID 2 still opens the dialog, because only null is excluded.
            int notificationActionID = getIntent().getIntExtra("ch.cybeno.homefinder.extra_notification_action_id", 0);
            final String notificationGID = extras.getString("EXTRA_NOTIFICATION_SEARCH_SUBSCRIPTION_GID");

            // when user clicked the action button
            // we will show the popup and set last view date
            if (notificationActionID == 2 && notificationGID != null) {
                AlertUtil.showConfirm(this, getResources().getString(R.string.notification_extend_popup_title),
                        getResources().getString(R.string.notification_extend_popup_text), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                updateLastViewedDate(notificationGID, true);
                                dialog.dismiss();
                            }
                        });
            } else if (!TextUtils.isEmpty(notificationGID)) { // only update last view date
                updateLastViewedDate(notificationGID, false);
            }
        }
    }

    /**
     * Update last viewed date.
     *
     * @param extraGid  the extra gid
     * @param isPopup the is dialog
     */
    void updateLastViewedDate(String extraGid, final boolean isPopup) {
        // Looks up the stored subscription by its GID and does nothing when none is found or it
        // holds no subscription. Failures are ignored, and the toast appears only on a successful
        // response when called from the dialog.
        SavedSearchSubscription savedSearchSubcription = SearchSubcriptionsManager.getInstance().getSubscriptionDao().findByActivityGID(extraGid);
        if (savedSearchSubcription != null && savedSearchSubcription.getSearchSubscription() != null) {
            SearchSubcriptionsManager.getInstance().setSearchSubscriptionLastViewDate(savedSearchSubcription.getSearchSubscription(), new GetResultListener() {
                @Override
                public void onGetResultSuccess(MobileApiResponseBase response) {
                    if (response.isSuccess() && isPopup) {
                        ToastUtils.showLong(R.string.notification_extend_success);
                    }
                }

                @Override
                public void onGetFailure() {
                }
            });
        }
    }

    /**
     * Show popup.
     */
    public void showPopup() {
        // Used both by the sort button and by the view model's ShowSortTypeDialog event. The tag
        // identifies the dialog in the fragment manager.
        ResultSortDialogFragment.Companion.newInstance().show(getSupportFragmentManager(), "result_sort_type");
    }

    @Override
    public void onBackPressed() {
        // The result must be set before the back handling closes the activity, so the caller
        // receives the current criteria.
        resultMainActivity();
        super.onBackPressed();
    }

    /**
     * Result main activity.
     */
    private void resultMainActivity() {
        Intent returnIntent = new Intent();
        // The criteria travel under the key TAG and are cast to Parcelable; when no criteria
        // exist, the extra is null.
        returnIntent.putExtra(TAG, (Parcelable) viewModel.getSearchCriteria());
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

    /**
     * Go to first tab.
     */
    public void goToFirstTab() {
        if (tabLayout != null) {
            // Tab 0 exists once setupViewPager has attached the mediator with two pages.
            TabLayout.Tab tab = tabLayout.getTabAt(0);
            tab.select();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the email screen counts. The alert is registered only if an email
        // is now stored; cancelling leaves the bell inactive.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case TAG_RESULT:
                    if (SearchSubcriptionsManager.getInstance().isExistEmail()) {
                        registerAlert();
                    }
                    break;
            }
        }
    }

    /**
     * Register alert.
     */
    void registerAlert() {
        // The bell switches to active before the synchronization call, and the tracking event is
        // sent only when that call returns true. Nothing happens without search criteria.
        if (viewModel.getSearchCriteria() != null) {
            changeIconAlert(true);
            SearchCriteria searchCriteria = viewModel.getSearchCriteria();

            String description = searchCriteriaHelper.getDescriptionForSearchScription(searchCriteria);
            boolean success = SearchSubcriptionsManager.getInstance().searchSubscriptionSynchronization(searchCriteria, description, SearchSubscriptionStatus.Active);
            if (success) {
                trackCreateSearchAlertEvent(searchCriteria);
            }
        }
    }

    /**
     * Un register alert.
     */
    void unRegisterAlert() {
        // Mirrors registerAlert with an Inactive status and sends the same tracking event on
        // success.
        if (viewModel.getSearchCriteria() != null) {
            changeIconAlert(false);

            SearchCriteria searchCriteria = viewModel.getSearchCriteria();

            String description = searchCriteriaHelper.getDescriptionForSearchScription(searchCriteria);
            boolean success = SearchSubcriptionsManager.getInstance().searchSubscriptionSynchronization(searchCriteria, description, SearchSubscriptionStatus.Inactive);
            if (success) {
                trackCreateSearchAlertEvent(searchCriteria);
            }

        }
    }

    /**
     * The event carries the criteria's extra properties from trackingHelper and always uses the
     * list page path and the "create search alert" label.
     */
    private void trackCreateSearchAlertEvent(SearchCriteria searchCriteria) {
        trackingManager.sendEvent(
                new FunnelActionEventModel(
                        "/immobilien/resultpage/list",
                        "property market | result page",
                        "result page",
                        "click",
                        "create search alert",
                        trackingHelper.getExtraProperties(searchCriteria)));
    }

    /**
     * Change icon alert.
     *
     * @param isStatusActived the is status actived
     */
    public void changeIconAlert(boolean isStatusActived) {
        // The tag stored here (1 active, 0 inactive) is what the bell's click listener reads to
        // choose between registering and deactivating.
        if (isStatusActived) {
            btnAlert.setImageResource(R.drawable.ic_alert_white);
            btnAlert.setTag(1);
        } else {
            btnAlert.setImageResource(R.drawable.ic_bell);
            btnAlert.setTag(0);
        }
    }

    /**
     * Sets title tool bar.
     *
     * @param title the title
     */
    public void setTitleToolBar(String title) {
        // An empty title is ignored. On a result page, any non-empty title makes the bell visible
        // again, even if setStateAlertIcon hid it earlier.
        if (TextUtils.isEmpty(title)) {
            return;
        }

        if (txtTitle != null) {
            if (this.typePage == TYPE_PAGE.RESULT && btnAlert != null) {
                btnAlert.setVisibility(View.VISIBLE);
            }

            txtTitle.setText(title);
        }
    }

    /**
     * Method set state visible btnAlert
     */
    public void setStateAlertIcon() {
        // Only hides the bell, on a result page whose criteria use a current-location search; it
        // never makes the bell visible.
        if (this.typePage == TYPE_PAGE.RESULT
                && viewModel.getSearchCriteria() != null
                && btnAlert != null) {

            if (!TextUtils.isEmpty(viewModel.getSearchCriteria().getSearchType())
                    && viewModel.getSearchCriteria().getSearchType().equals(SearchType.CurrentLocationSearch.toString()) && btnAlert != null) {
                btnAlert.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar navigation icon arrives here as home and returns the criteria just as back
        // does.
        if (id == android.R.id.home) {
            resultMainActivity();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        // The view model outlives this activity on a configuration change; the next onCreate sets
        // the criteria JSON again from the intent.
        searchCriteriaHelper = null;
        this.viewModel.setJsonSearchCriteria(null);
        this.viewModel.setSearchCriteria(null);
        pagerAdapter = null;
        popupWindow = null;
        resultListFragment = null;
        resultMapFragment = null;

        // Only requests a collection; the runtime may ignore it.
        System.gc();
        super.onDestroy();
    }
}
