/*
 * Hosts the property search result screen: a two-page pager with a list fragment and a map
 * fragment, a sort popup for the list, and a bell button that turns a search alert on or off for
 * the current criteria. onCreate copies intent extras into ResultViewModel, picks the page mode,
 * then builds the toolbar, pager and alert state before handling notification extras. The bell's
 * tag (0 or 1, set by changeIconAlert) is the shared state its click listener reads to choose
 * between registering and unregistering. Tab changes and resumes send screen-view and funnel
 * events through trackingManager, and leaving hands the current criteria back to the caller.
 */
package ch.cybeno.immoapp.screens.result;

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
import ch.cybeno.common.hf.webservices.requestobjects.SearchOrderKey;
import ch.cybeno.common.hf.webservices.requestobjects.SearchSubscription;
import ch.cybeno.common.hf.webservices.requestobjects.SearchSubscriptionStatus;
import ch.cybeno.common.hf.webservices.requestobjects.SearchType;
import ch.cybeno.framework.cmp.CMPHelper;
import ch.cybeno.framework.helpers.AlertUtil;
import ch.cybeno.framework.helpers.ResourceUtil;
import ch.cybeno.framework.webservices.responseobjects.MobileApiResponseBase;
import ch.cybeno.framework.widget.PopupWindows;
import ch.cybeno.immoapp.R;
import ch.cybeno.immoapp.activities.AlertRegisterEmailActivity;
import ch.cybeno.immoapp.adapter.ViewPagerAdapter;
import ch.cybeno.immoapp.ui.contactadvertiser.ContactAdvertiserView;
import ch.cybeno.immoapp.ui.contactadvertiser.ContactAdvertiserViewModel;
import ch.cybeno.immoapp.ui.contactadvertiser.views.SuccessSnackbarKt;
import ch.cybeno.immoapp.utils.SearchCriteriaHelper;
import ch.cybeno.immoapp.utils.TrackingHelper;
import ch.cybeno.tracking.TrackingManager;
import ch.cybeno.tracking.models.ScreenViewEventModel;
import ch.cybeno.tracking.models.custom.FilterChangeEventModel;
import ch.cybeno.tracking.models.custom.FunnelActionEventModel;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * Hilt injects trackingManager, trackingHelper and cmpHelper during super.onCreate, so those
 * fields can be used from the body of onCreate onward.
 */
@AndroidEntryPoint(ch.cybeno.common.hf.activities.BaseActivity.class)
public class ResultActivity extends Hilt_ResultActivity {
    public static final String TAG = ResultActivity.class.getSimpleName();
    private ContactAdvertiserViewModel contactAdvertiserViewModel;
    private ResultViewModel viewModel;

    @Inject
    TrackingManager trackingManager;

    @Inject
    TrackingHelper trackingHelper;

    /**
     * These positions match the order in which setupViewPager adds pages: the list fragment first
     * (0), then the map fragment (1).
     */
    public final class TAB_RESULT {
        public static final int TAB_RESULT_LIST = 0;
        public static final int TAB_RESULT_MAP = 1;
    }

    /**
     * SEARCH_SUBSCRIPTION hides the bell, sort button and tabs and switches the list screen name
     * used for tracking; RESULT is the normal search result mode.
     */
    private enum TYPE_PAGE {
        RESULT, SEARCH_SUBSCRIPTION
    }

    /**
     * Request code for AlertRegisterEmailActivity; onActivityResult reacts only to this code.
     */
    public static final int TAG_RESULT = 2;

    ViewPager2 viewPager;
    TabLayout tabLayout;
    Toolbar toolbar;
    ImageView btnSort;
    ImageView btnAlert;
    TextView txtTitle;

    PopupWindows popupWindow;
    ViewPagerAdapter pagerAdapter;
    SearchCriteriaHelper searchCriteriaHelper;

    /**
     * Filled in setupViewPager, either with instances the fragment manager restored or with new
     * ones.
     */
    ResultListFragment resultListFragment = null;
    ResultMapFragment resultMapFragment = null;
    TYPE_PAGE typePage = TYPE_PAGE.RESULT;

    @Inject
    CMPHelper cmpHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);

        // Both ViewModels are scoped to this activity, so their state survives configuration
        // changes while the activity is recreated.
        contactAdvertiserViewModel = new ViewModelProvider(this).get(ContactAdvertiserViewModel.class);
        viewModel = new ViewModelProvider(this).get(ResultViewModel.class);

        observeContactAdvertiserViewState();

        searchCriteriaHelper = new SearchCriteriaHelper(this);
        viewModel.setSeoResultsUrl(getIntent().getStringExtra("EXTRA_RESULTS_SEO_URL"));
        viewModel.setJsonSearchCriteria(getIntent().getStringExtra("EXTRA_RESULTS_SEARCH_CRITERIA_JSON"));
        viewModel.setSsgUUID(getIntent().getStringExtra("EXTRA_RESULTS_SSG_UUID"));

        String title = (getIntent().getStringExtra("EXTRA_RESULTS_TITLE"));

        // Title order: the explicit extra, else a title built from the criteria, else the
        // current_country string applied below when the result is empty.
        if (title == null && viewModel.getSearchCriteria() != null) {
            title = searchCriteriaHelper.getTitle(viewModel.getSearchCriteria());
        }

        // The extra defaults to false, so only callers that set it to true get the subscription
        // mode.
        boolean isFromSubcription = (getIntent().getBooleanExtra("EXTRA_RESULTS_IS_FROM_SUBSCRIPTION", false));

        if (isFromSubcription) {
            typePage = TYPE_PAGE.SEARCH_SUBSCRIPTION;
        } else {
            typePage = TYPE_PAGE.RESULT;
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

        // typePage must already be set because setupViewPager reads it; setupAlert needs btnAlert
        // found and the criteria JSON already stored in the ViewModel.
        setupToolBar();
        setupViewPager();
        setupAlert();

        if (typePage == TYPE_PAGE.SEARCH_SUBSCRIPTION) {
            btnAlert.setVisibility(View.GONE);
            btnSort.setVisibility(View.GONE);
            tabLayout.setVisibility(View.GONE);
        } else {
            setStateAlertIcon();
        }

        // Notification extras are handled after the views exist, since this step may open a
        // confirm dialog.
        initBundle();

        btnSort.setOnClickListener(v -> showPopup(btnSort));

        btnAlert.setOnClickListener(v -> {
            // The tag is null only before changeIconAlert has run; e.g. tag 0 (bell off) leads to
            // registering, tag 1 (bell on) leads to unregistering.
            if (btnAlert.getTag() != null) {
                if ((Integer) btnAlert.getTag() == 0) {
                    // With neither a logged-in user nor a stored email, the email is collected
                    // first and the alert is registered later in onActivityResult.
                    if (!UserManager.getInstance().isUserLoggedIn() && !SearchSubcriptionsManager.getInstance().isExistEmail()) {
                        Intent intent = new Intent(ResultActivity.this, AlertRegisterEmailActivity.class);
                        startActivityForResult(intent, TAG_RESULT);
                    } else {
                        registerAlert();
                    }
                } else {
                    unRegisterAlert();
                }
            }
        });

        cmpHelper.initializeCmpManager(this);

        getWindow().setStatusBarColor(getResources().getColor(R.color.background));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    private void observeContactAdvertiserViewState() {
        // Each result value maps to one UI action; observing with this activity as owner delivers
        // updates only while it is started.
        contactAdvertiserViewModel.getContactAdvertiserResult().observe(this, result -> {
            switch (result) {
                case NetworkError:
                    AlertUtil.showInternetConnectionError(this);
                    break;
                case ShowContactForm:
                    new ContactAdvertiserView().show(getSupportFragmentManager(), null);
                    break;
                case ShowContactSent:
                    SuccessSnackbarKt.showEnquirySuccessSnackbar(findViewById(android.R.id.content)).show();
                    break;
                case DefaultError:
                    AlertUtil.showGeneralError(this);
                    break;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        if (viewPager != null) {
            // Runs on every resume, so coming back to this screen logs a view for whichever tab is
            // current.
            trackView(viewPager.getCurrentItem());
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private void setupToolBar() {
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.ic_back_green));
    }

    /**
     * The bell starts off and is switched on only if a stored subscription matching the criteria
     * is active.
     */
    private void setupAlert() {
        changeIconAlert(false);
        if (!TextUtils.isEmpty(viewModel.getJsonSearchCriteria())) {
            SearchCriteria tmpCriteria = SearchCriteria.fromJson(viewModel.getJsonSearchCriteria());

            // Example: searchType CurrentLocationSearch with a non-empty location string has that
            // string cleared, so the lookup below compares against criteria without it.
            if (!TextUtils.isEmpty(tmpCriteria.getLocationSearchString()) &&
                    !TextUtils.isEmpty(tmpCriteria.getSearchType()) &&
                    (tmpCriteria.getSearchType().equals(SearchType.CurrentLocationSearch.toString()) ||
                            tmpCriteria.getSearchType().equals(SearchType.ViewportSearch.toString()))
            ) {
                //removes the location text only for the search type locationSearch 'Current location' and 'Map'
                //entfernt Ort Text nur für Suchart 'Aktueller standort' und 'Karte'
                tmpCriteria.setLocationSearchString(null);
            }

            SearchSubscription searchSubscription = SearchSubcriptionsManager.getInstance().findSearchSubscription(tmpCriteria);
            if (searchSubscription != null) {
                changeIconAlert(searchSubscription.isActive());
            }
        }
    }

    private void setupViewPager() {
        // Swiping between pages is disabled; only selecting a tab changes the page.
        viewPager.setUserInputEnabled(false);
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        pagerAdapter = new ViewPagerAdapter(this);

        // After recreation the fragment manager already holds the restored fragments; reusing them
        // keeps one instance of each page instead of adding new copies.
        for (Fragment currentFragment : fragmentList) {
            if (currentFragment instanceof ResultListFragment) {
                resultListFragment = (ResultListFragment) currentFragment;
            }
            if (currentFragment instanceof ResultMapFragment) {
                resultMapFragment = (ResultMapFragment) currentFragment;
            }
        }

        if (resultListFragment == null) {
            resultListFragment = new ResultListFragment();
        }

        if (resultMapFragment == null) {
            resultMapFragment = new ResultMapFragment();
        }

        if (typePage == TYPE_PAGE.SEARCH_SUBSCRIPTION) {
            resultListFragment.setTypePage(ResultListFragment.TYPE_PAGE.SEARCH_SUBSCRIPTION);
        }

        // The list fragment decides when sorting is unavailable; the button is then dimmed to half
        // opacity and stops taking clicks.
        resultListFragment.setDisableSortListener(disabled -> {
            if (disabled) {
                btnSort.setAlpha(0.5f);
                btnSort.setEnabled(false);
            } else {
                btnSort.setAlpha(1f);
                btnSort.setEnabled(true);
            }
        });

        pagerAdapter.addFragment(resultListFragment, ResourceUtil.getString(R.string.tab_list));
        pagerAdapter.addFragment(resultMapFragment, ResourceUtil.getString(R.string.tab_map));

        viewPager.setAdapter(pagerAdapter);

        // Tab labels come from the titles passed to addFragment, in the same order as the pages.
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> tab.setText(pagerAdapter.getTitle(position))).attach();

        // A limit of 2 keeps both pages alive, so switching tabs does not rebuild either fragment.
        viewPager.setOffscreenPageLimit(2);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                String pageUrl;
                String pageLabel;
                SearchCriteria searchCriteria = viewModel.getSearchCriteria();
                // The list tab refreshes the list and shows the sort button; the map tab hides
                // sorting and asks the map fragment to load its map.
                if (tab.getPosition() == TAB_RESULT.TAB_RESULT_LIST) {
                    ((ResultListFragment) pagerAdapter.getFragment(0)).refreshResultList();
                    btnSort.setVisibility(View.VISIBLE);
                    pageUrl = "/immobilien/resultpage/map";
                    pageLabel = "change to list view";
                } else {
                    btnSort.setVisibility(View.GONE);
                    resultMapFragment.loadMap();
                    pageUrl = "/immobilien/resultpage/list";
                    pageLabel = "change to map view";
                }
                trackView(tab.getPosition());

                trackingManager.sendEvent(new FunnelActionEventModel(
                        pageUrl,
                        "property market | result page",
                        "result page",
                        "click",
                        pageLabel,
                        trackingHelper.getExtraProperties(searchCriteria)
                ));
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
     * Starts from result-page defaults; on the list tab, subscription mode swaps in the
     * subscription screen name, category and label, while the map tab always reports the map
     * screen with the result-page category. Example: position 1 sends "/immobilien/resultpage/map"
     * with label "result page". Deal type and search type stay null when there are no criteria.
     */
    private void trackView(int viewPagerPos) {
        if (viewPager == null) return;
        Integer dealType = null;
        String screenName = "/immobilien/resultpage/list";
        String category = "property market | result page";
        String screenLabel = "result page";
        String searchType = null;
        if (viewPagerPos == TAB_RESULT.TAB_RESULT_LIST) {
            if (viewModel.getSearchCriteria() != null) {
                dealType = viewModel.getSearchCriteria().getDealType();
                searchType = viewModel.getSearchCriteria().getSearchType();
            }

            if (typePage == TYPE_PAGE.SEARCH_SUBSCRIPTION) {
                screenName = "/immobilien/searchsubscriptions";
                category = "property market | search subscription page";
                screenLabel = "search subscription page";
            } else {
                screenName = "/immobilien/resultpage/list";
                screenLabel = "result page";
            }
        } else {
            if (viewModel.getSearchCriteria() != null) {
                dealType = viewModel.getSearchCriteria().getDealType();
                searchType = viewModel.getSearchCriteria().getSearchType();
            }
            screenName = "/immobilien/resultpage/map";
        }

        trackingManager.sendEvent(new ScreenViewEventModel(
                screenName, category, screenLabel,
                trackingHelper.getScreenViewProperties(dealType, searchType)
        ));
    }

    void initBundle() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            Log.d(TAG, "extras: " + bundle);
            if (bundle != null) {
                // The id defaults to 0 when absent, so the confirm path runs only when a
                // notification sets it to 2 together with a GID.
                int notificationActionId = getIntent().getIntExtra("ch.cybeno.homefinder.extra_notification_action_id", 0);
                String notificationGUID = bundle.getString("EXTRA_NOTIFICATION_SEARCH_SUBSCRIPTION_GID");

                //action 2: confirm before updating the subscription's last viewed date
                if (notificationActionId == 2 && notificationGUID != null) {
                    AlertUtil.showConfirm(this, getResources().getString(R.string.notification_extend_popup_title),
                            getResources().getString(R.string.notification_extend_popup_text), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    updateLastViewedDate(notificationGUID, true);
                                    dialog.dismiss();
                                }
                            });
                } else if (!TextUtils.isEmpty(notificationGUID)) {
                    updateLastViewedDate(notificationGUID, false);
                }
            }
        }
    }

    /**
     * Looks the subscription up in the local DAO by its activity GID; when nothing is found the
     * method does nothing. The toast appears only when isShowPopup is true and the server reports
     * success, and failures are ignored.
     */
    void updateLastViewedDate(String notificationGUID, final boolean isShowPopup) {

        SavedSearchSubscription savedSearchSubscription = SearchSubcriptionsManager.getInstance().getSubscriptionDao().findByActivityGID(notificationGUID);

        if (savedSearchSubscription != null && savedSearchSubscription.getSearchSubscription() != null) {
            SearchSubcriptionsManager.getInstance().setSearchSubscriptionLastViewDate(savedSearchSubscription.getSearchSubscription(), new GetResultListener() {
                @Override
                public void onGetResultSuccess(MobileApiResponseBase response) {
                    if (response.isSuccess()) {
                        if (isShowPopup) {
                            ToastUtils.showLong(R.string.notification_extend_success);
                        }
                    }
                }

                @Override
                public void onGetFailure() {
                }
            });
        }
    }

    /**
     * Builds a new popup on every click and highlights the active order: none set highlights
     * publication date, AVAILABLE_DATE highlights move-in date, AGE highlights publication date,
     * and any other value highlights price.
     */
    public void showPopup(View anchor) {
        final ResultListFragment resultListFragment = (ResultListFragment) pagerAdapter.getFragment(0);

        View myView = getLayoutInflater().inflate(R.layout.holder_menu, null);
        TextView txtPublication = myView.findViewById(R.id.publicationDate);
        TextView txtPrice = myView.findViewById(R.id.price);
        TextView txtAvailableDate = myView.findViewById(R.id.moveInDate);

        // One listener serves all three rows; pageLabel stays empty if the clicked id matches none
        // of them.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String pageLabel = "";
                int id = view.getId();
                if (id == R.id.publicationDate) {
                    resultListFragment.setSearchSort(SearchOrderKey.AGE);
                    pageLabel = "firstfound";
                } else if (id == R.id.price) {
                    resultListFragment.setSearchSort(SearchOrderKey.PRICE);
                    pageLabel = "price";
                } else if (id == R.id.moveInDate) {
                    resultListFragment.setSearchSort(SearchOrderKey.AVAILABLE_DATE);
                    pageLabel = "moveindate";
                }
                // popupWindow is already assigned below before the popup is shown, so it is set
                // whenever a row can be clicked.
                popupWindow.dismiss();

                trackingManager.sendEvent(new FilterChangeEventModel(
                        "/immobilien/resultpage/list",
                        "property market | result page",
                        "result page",
                        "change order",
                        pageLabel
                ));
            }
        };
        txtPublication.setOnClickListener(onClickListener);
        txtPrice.setOnClickListener(onClickListener);
        txtAvailableDate.setOnClickListener(onClickListener);

        if (resultListFragment.getSearchSort() != null) {
            if (resultListFragment.getSearchSort().intValue() == SearchOrderKey.AVAILABLE_DATE.value()) {
                txtAvailableDate.setBackgroundColor(ContextCompat.getColor(this, R.color.black_12));
            } else {
                if (resultListFragment.getSearchSort().intValue() == SearchOrderKey.AGE.value()) {
                    txtPublication.setBackgroundColor(ContextCompat.getColor(this, R.color.black_12));
                } else {
                    txtPrice.setBackgroundColor(ContextCompat.getColor(this, R.color.black_12));
                }
            }
        } else {
            txtPublication.setBackgroundColor(ContextCompat.getColor(this, R.color.black_12));
        }

        popupWindow = new PopupWindows(this);
        popupWindow.setContentView(myView);
        popupWindow.preShow(myView);

        popupWindow.getWindow().showAsDropDown(anchor);
    }

    @Override
    public void onBackPressed() {
        resultMainActivity();
        super.onBackPressed();
    }

    /**
     * The current criteria go back to the caller under the key TAG with RESULT_OK, then the
     * activity finishes.
     */
    private void resultMainActivity() {
        Intent returnIntent = new Intent();
        returnIntent.putExtra(TAG, (Parcelable) viewModel.getSearchCriteria());
        setResult(RESULT_OK, returnIntent);

        finish();
    }

    /**
     * Selecting tab 0 fires onTabSelected, which refreshes the list and tracks the view; if the
     * list tab is already selected, only the empty onTabReselected runs.
     */
    public void goToFirstTab() {
        if (tabLayout != null) {
            tabLayout.getTabAt(TAB_RESULT.TAB_RESULT_LIST).select();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled or failed results are ignored; the alert is registered only if an email is now
        // stored.
        if (resultCode != RESULT_OK) return;

        if (requestCode == TAG_RESULT) {
            if (SearchSubcriptionsManager.getInstance().isExistEmail()) {
                registerAlert();
            }
        }
    }

    /**
     * The bell switches on before the sync call and stays on even if the sync returns false; the
     * tracking event is sent only when it returns true.
     */
    void registerAlert() {
        if (viewModel.getSearchCriteria() != null) {
            changeIconAlert(true);
            SearchCriteria searchCriteria = viewModel.getSearchCriteria();
            boolean isSynced = SearchSubcriptionsManager.getInstance().searchSubscriptionSynchronization(
                    searchCriteria, searchCriteriaHelper.getDescriptionForSearchScription(searchCriteria),
                    SearchSubscriptionStatus.Active
            );
            if (isSynced) {
                trackCreateSearchAlertEvent(searchCriteria);
            }
        }
    }

    /**
     * Mirrors registerAlert with the Inactive status, switching the bell off first; it sends the
     * same funnel event when the sync returns true.
     */
    void unRegisterAlert() {
        if (viewModel.getSearchCriteria() != null) {
            changeIconAlert(false);
            SearchCriteria searchCriteria = viewModel.getSearchCriteria();
            boolean isSynced = SearchSubcriptionsManager.getInstance().searchSubscriptionSynchronization(
                    searchCriteria, searchCriteriaHelper.getDescriptionForSearchScription(searchCriteria),
                    SearchSubscriptionStatus.Inactive
            );
            if (isSynced) {
                trackCreateSearchAlertEvent(searchCriteria);
            }
        }
    }

    private void trackCreateSearchAlertEvent(SearchCriteria searchCriteria) {
        trackingManager.sendEvent(new FunnelActionEventModel(
                "/immobilien/resultpage/list",
                "property market | result page",
                "result page",
                "click",
                "create search alert",
                trackingHelper.getExtraProperties(searchCriteria)
        ));
    }

    /**
     * The tag written here (1 active, 0 inactive) is what the bell's click listener reads to
     * decide between registering and unregistering.
     */
    public void changeIconAlert(boolean isActive) {
        if (isActive) {
            btnAlert.setImageResource(R.drawable.ic_alert_white);
            btnAlert.setTag(1);
        } else {
            btnAlert.setImageResource(R.drawable.ic_bell);
            btnAlert.setTag(0);
        }
    }

    public void setTitleToolBar(String title) {
        // An empty or null title is ignored. In result mode, setting a title also makes the bell
        // visible again, even if setStateAlertIcon had hidden it.
        if (TextUtils.isEmpty(title)) return;

        if (txtTitle != null) {
            if (typePage == TYPE_PAGE.RESULT) {
                if (btnAlert != null) {
                    btnAlert.setVisibility(View.VISIBLE);
                }
            }
            txtTitle.setText(title);
        }
    }

    /**
     * In result mode, the bell is hidden for CurrentLocationSearch criteria; other search types
     * leave its visibility unchanged.
     */
    public void setStateAlertIcon() {
        if (typePage == TYPE_PAGE.RESULT && viewModel.getSearchCriteria() != null) {
            if (btnAlert == null) return;
            if (!TextUtils.isEmpty(viewModel.getSearchCriteria().getSearchType()) && viewModel.getSearchCriteria().getSearchType().equals(SearchType.CurrentLocationSearch.toString())) {
                if (btnAlert != null) {
                    btnAlert.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow takes the same path as back, returning the criteria and
        // finishing.
        if (item.getItemId() == android.R.id.home) {
            resultMainActivity();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        // Clears the criteria held in the ViewModel and drops references to the helper, adapter,
        // popup and fragments before the activity is destroyed.
        searchCriteriaHelper = null;
        viewModel.setJsonSearchCriteria(null);
        viewModel.setSearchCriteria(null);

        pagerAdapter = null;
        popupWindow = null;
        resultListFragment = null;
        resultMapFragment = null;

        System.gc();
        super.onDestroy();
    }
}
