/*
 * Hosts the app's bottom-bar tabs as fragments that share one container and are shown or hidden
 * rather than replaced, and routes the launch intent to other screens. onCreate builds the tab
 * fragments and the bar, then tries deep-link steps, then notification extras, then the marketing
 * opt-in dialog. It starts the consent manager only when none of these applied. Routes build a
 * TaskStackBuilder stack whose MainActivity entries carry EXTRA_MAIN_TAB_SELECTION, which onStart
 * consumes to pick a tab. EventBus events switch tabs, rebuild the bar after settings change,
 * refresh the search-subscription badge and show incoming marketing notifications; the activity
 * registers for them in onStart and unregisters in onDestroy.
 */
package ch.cybeno.immoapp.activities;

import dagger.hilt.android.AndroidEntryPoint;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.app.TaskStackBuilder;
import androidx.core.splashscreen.SplashScreen;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import ch.cybeno.common.hf.databaseutil.SearchCriteriaDao;
import ch.cybeno.common.hf.events.ReceiveMarketingNotificationEvent;
import ch.cybeno.common.hf.events.SearchSubscriptionEvent;
import ch.cybeno.common.hf.events.SettingsUpdatedEvent;
import ch.cybeno.common.hf.events.UserEvent;
import ch.cybeno.common.hf.fcm.FirebaseTopicMessagingClient;
import ch.cybeno.common.hf.global.HomeFinderConstants;
import ch.cybeno.common.hf.helpers.AppLaunchHelper;
import ch.cybeno.common.hf.helpers.FcmTokenHelper;
import ch.cybeno.common.hf.helpers.SettingsHelper;
import ch.cybeno.common.hf.managers.SearchSubcriptionsManager;
import ch.cybeno.common.hf.webservices.HomefinderAppStartupContext;
import ch.cybeno.common.hf.webservices.requestobjects.SavedSearchSubscription;
import ch.cybeno.common.hf.webservices.requestobjects.SearchCriteria;
import ch.cybeno.framework.activities.CybenoEmbeddedBrowserActivity;
import ch.cybeno.framework.activities.CybenoWebView;
import ch.cybeno.framework.cmp.CMPHelper;
import ch.cybeno.framework.helpers.ContextHelper;
import ch.cybeno.framework.helpers.LocaleHelper;
import ch.cybeno.framework.helpers.PreferencesHelper;
import ch.cybeno.framework.helpers.ResourceUtil;
import ch.cybeno.framework.helpers.UrlHelper;
import ch.cybeno.framework.managers.CybenoUserManager;
import ch.cybeno.immoapp.R;
import ch.cybeno.immoapp.events.BottomBarEvent;
import ch.cybeno.immoapp.feature.result_list.ui.ResultActivity;
import ch.cybeno.immoapp.fragments.AdvertiseFragment;
import ch.cybeno.immoapp.fragments.FavoritesFragment;
import ch.cybeno.immoapp.fragments.MoreFragment;
import ch.cybeno.immoapp.fragments.SearchSubscriptionsFragment;
import ch.cybeno.immoapp.managers.PushNotificationManager;
import ch.cybeno.immoapp.utils.SearchResultOpener;
import ch.cybeno.product.homefinder.feature.search.SearchFragment;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Hilt injects cmpHelper during super.onCreate, so the field can be used only after that call;
 * onCreate touches it near its end.
 */
@AndroidEntryPoint(ch.cybeno.common.hf.activities.BaseActivity.class)
public class MainActivity extends Hilt_MainActivity implements MoreFragment.CMPListener {

    private static final String TAG = "MainActivity";

    private BottomNavigationView bottomBar;
    /**
     * Created in onCreate before any deep link is applied, because the result-list step of
     * applyAppLaunch saves criteria through it.
     */
    private SearchCriteriaDao searchCriteriaDao;

    @Inject
    CMPHelper cmpHelper;

    private final SearchResultOpener searchResultOpener = SearchResultOpener.INSTANCE;
    /**
     * Kept as one stored instance so that onDestroy removes the same listener object it added; a
     * fresh method reference there would not match.
     */
    private final CybenoUserManager.CybenoUserManagerStateChangeListener loginStateListener = this::requestPushNotificationPermission;

    // Fragment Based Navigation
    private final SearchFragment searchFragment = SearchFragment.newInstance(searchResultOpener);
    private final FavoritesFragment favoritesFragment = new FavoritesFragment();
    private final SearchSubscriptionsFragment subscriptionsFragment = new SearchSubscriptionsFragment();
    private final AdvertiseFragment advertiseFragment = new AdvertiseFragment();
    private final MoreFragment moreFragment = new MoreFragment();
    /**
     * Null until the first tab is shown; onResume reads null as "no tab chosen yet" and falls back
     * to index 0.
     */
    private Fragment activeFragment;

    static public final String RESULT_SEARCH_CRITERIA = "resultSearchCriteria";
    static public final String RESULT_IS_SEARCH_HISTORY = "isSearchHistory";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The splash screen has to be installed before super.onCreate so it can take over the
        // starting window.
        SplashScreen.installSplashScreen(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        bottomBar = findViewById(R.id.bottomBar);
        ContextHelper.setMainActivity(this);

        searchCriteriaDao = new SearchCriteriaDao(this);

        // The fragments must be in the container before setupBottomBar, and bottomBar must be
        // looked up first, because setupBottomBar reads its menu and item views.
        setupViewPager();
        setupBottomBar();

        // The deep-link check runs first, after the bar exists, because applyAppLaunch returns at
        // once when bottomBar is null.
        boolean appLaunchUrlsReceived = initAppLaunchUrls();
        boolean pushNotificationInitiated = initPushNotification();
        checkPlayServices();
        checkFcmRegistration();

        CybenoUserManager.getInstance().addCybenoUserManagerStateChangeListener(loginStateListener);

        boolean msgDisplayed = optInForMarketingNotifications();
        // Consent is requested only on a plain start. Any intent extras count as a handled
        // notification. For example, a MainActivity started by a deep-link stack with only
        // EXTRA_MAIN_TAB_SELECTION also skips it.
        if (!appLaunchUrlsReceived
                && !pushNotificationInitiated
                && !msgDisplayed) {
            cmpHelper.initializeCmpManager(this);
        }
        // Lets MoreFragment reach openCMP on this activity.
        moreFragment.cmpListener = this;
    }

    /**
     * Asks for the notification permission only when the user is logged in, on API 33 or later,
     * and only if it is not yet granted; the result is not handled here.
     */
    private void requestPushNotificationPermission(boolean loggedIn) {
        if (loggedIn && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ActivityCompat.checkSelfPermission(this,
                    Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                int REQUEST_CODE = 456;
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, REQUEST_CODE);
            }
        }
    }


    /**
     * Adds the tab fragments to main_container, all hidden; showFragment decides which one is
     * visible.
     */
    private void setupViewPager() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // A re-created activity gets the last one's tab fragments back: they give way to this one's.
        for (Fragment restored : getSupportFragmentManager().getFragments())
            if (restored.getId() == R.id.main_container) transaction.remove(restored);
        transaction
                .add(R.id.main_container, moreFragment).hide(moreFragment)
                .add(R.id.main_container, subscriptionsFragment).hide(subscriptionsFragment)
                .add(R.id.main_container, favoritesFragment).hide(favoritesFragment)
                .add(R.id.main_container, searchFragment).hide(searchFragment)
                .commit();
    }

    /**
     * Returns true whenever the intent has any extras, whatever the action. Only the link and
     * search-subscription actions start anything.
     */
    private boolean initPushNotification() {
        // Push Notification
        Bundle extras = getIntent() == null ? null : getIntent().getExtras();
        if (extras != null) {
            // when the app is opened by clicking a notification
            int action = getIntent().getIntExtra("ch.cybeno.homefinder.extra_notification_action_id", 0);
            if (action == 0 && extras.containsKey("actionid")) {
                try {
                    action = Integer.parseInt(getIntent().getStringExtra("actionid"));
                } catch (NumberFormatException e) {
                    // A missing or unreadable action id opens the app as usual.
                }
            }
            switch (action) {
                case HomeFinderConstants.NOTIFICATION.NOTIFICATION_DEVICE_ACTION_OPEN_LINK:
                    String url;
                    // Either key may carry the URL; when neither is present, the browser is
                    // started with a null URL.
                    if (extras.containsKey("EXTRA_NOTIFICATION_OPEN_LINK")) {
                        url = getIntent().getStringExtra("EXTRA_NOTIFICATION_OPEN_LINK");
                    } else {
                        url = getIntent().getStringExtra("link");
                    }
                    openInEmbeddedBrowser(url);
                    break;
                case HomeFinderConstants.NOTIFICATION.NOTIFICATION_DEVICE_ACTION_SEARCH_SUBSCRIPTION_RENEW:
                case HomeFinderConstants.NOTIFICATION.NOTIFICATION_DEVICE_ACTION_SEARCH_SUBSCRIPTION_VIEW:
                    // Open the alert tab and, if known, the results of the notifying alert
                    TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
                    Intent resultIntent = new Intent(this, MainActivity.class);
                    resultIntent.putExtra("EXTRA_MAIN_TAB_SELECTION", 2);
                    stackBuilder.addNextIntent(resultIntent);
                    String gid = getIntent().getStringExtra("EXTRA_NOTIFICATION_SEARCH_SUBSCRIPTION_GID");
                    if (gid != null) {
                        SavedSearchSubscription subscription = SearchSubcriptionsManager.getInstance().getSubscriptionDao().findByActivityGID(gid);
                        if (subscription != null
                                && subscription.getSearchSubscription() != null
                                && subscription.getSearchSubscription().getSearchCriteria() != null) {
                            SearchCriteria searchCriteria = subscription.getSearchSubscription().getSearchCriteria();

                            resultIntent = new Intent(this, ResultActivity.class);
                            resultIntent.putExtra("EXTRA_RESULTS_SEARCH_CRITERIA_JSON", SearchCriteria.toJson(searchCriteria));
                            resultIntent.putExtra("EXTRA_RESULTS_IS_FROM_SUBSCRIPTION", true);
                            // The action id and gid travel on to ResultActivity along with the
                            // criteria JSON.
                            resultIntent.putExtra("ch.cybeno.homefinder.extra_notification_action_id", action);
                            resultIntent.putExtra("EXTRA_NOTIFICATION_SEARCH_SUBSCRIPTION_GID", gid);
                            stackBuilder.addNextIntent(resultIntent);
                        }
                    }
                    stackBuilder.startActivities();
                    break;
            }
            return true;
        }
        return false;
    }

    private boolean initAppLaunchUrls() {
        Intent intent = getIntent();
        if (intent != null) {
            Uri data = intent.getData();
            if (data != null && data.getSchemeSpecificPart() != null && data.getSchemeSpecificPart().length() > 2) {
                // Two characters are cut without checking that they are slashes.
                String schemaScpecificPart = data.getSchemeSpecificPart().substring(2); // strips the leading "//"
                AppLaunchHelper.getInstance().launchOptions(schemaScpecificPart);
                applyAppLaunch();
                return true;
            }
        }
        return false;
    }

    /**
     * Turns the parsed steps into one activity stack, in step order, and starts it only if some
     * step added an intent. The null check covers calls made before the bar exists.
     */
    private void applyAppLaunch() {
        if (bottomBar == null) return;
        Log.d("AppLaunchHelper", "STEPS : " + AppLaunchHelper.getInstance().getSteps().toString());

        List<Integer> steps = AppLaunchHelper.getInstance().getSteps();
        // Set by a search-tab step; a result-list step uses stored search criteria only if such a
        // step came earlier.
        boolean searchTabOpened = false;
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);

        HomefinderAppStartupContext appStartupContext = AppLaunchHelper.getInstance().getHomefinderAppStartupContext();
        for (int n = 0; n < steps.size(); n++) {
            switch (AppLaunchHelper.getInstance().getSteps().get(n)) {

                case AppLaunchHelper.STEP_SEARCH_TAB:
                    Log.d("AppLaunchHelper", "STEP_SEARCH_TAB");
                    searchTabOpened = true;
                    Intent resultIntent = new Intent(this, MainActivity.class);
                    resultIntent.putExtra("EXTRA_MAIN_TAB_SELECTION", 0);
                    stackBuilder.addNextIntent(resultIntent);
                    break;

                case AppLaunchHelper.STEP_ALERT_TAB:
                    Log.d("AppLaunchHelper", "STEP_ALERT_TAB");
                    resultIntent = new Intent(this, MainActivity.class);
                    resultIntent.putExtra("EXTRA_MAIN_TAB_SELECTION", 2);
                    stackBuilder.addNextIntent(resultIntent);
                    break;

                case AppLaunchHelper.STEP_FAVORITE_TAB:
                    Log.d("AppLaunchHelper", "STEP_FAVORITE_TAB");
                    resultIntent = new Intent(this, MainActivity.class);
                    resultIntent.putExtra("EXTRA_MAIN_TAB_SELECTION", 1);
                    stackBuilder.addNextIntent(resultIntent);
                    break;

                case AppLaunchHelper.STEP_RESULT_LIST:
                    Log.d("AppLaunchHelper", "STEP_RESULT_LIST");
                    // With no startup context, result-list and detail steps add nothing.
                    if (appStartupContext == null) break;
                    // Criteria without a preceding search-tab step do not stop the check; control
                    // falls through to the subscription GUID branch.
                    if (appStartupContext.getSearchCriteria() != null && searchTabOpened) {

                        SearchCriteria searchCriteria = appStartupContext.getSearchCriteria();
                        // Saves the deep-linked search in the local criteria store before its
                        // results are opened.
                        searchCriteriaDao.SaveSearchCriteria(searchCriteria);

                        resultIntent = new Intent(this, ResultActivity.class);
                        resultIntent.putExtra("EXTRA_RESULTS_SEARCH_CRITERIA_JSON", SearchCriteria.toJson(searchCriteria));
                        resultIntent.putExtra("EXTRA_RESULTS_IS_FROM_SUBSCRIPTION", false);
                        stackBuilder.addNextIntent(resultIntent);

                    } else if (!TextUtils.isEmpty(appStartupContext.getSearchSubscriptionGuid())) {
                        SavedSearchSubscription search = SearchSubcriptionsManager.getInstance().getSubscriptionDao().findByActivityGID(appStartupContext.getSearchSubscriptionGuid());
                        // If the subscription is unknown locally or has no criteria,
                        // ResultActivity gets only the GUID. Otherwise the last-view date is
                        // updated and the criteria go as JSON.
                        if (search == null
                                || search.getSearchSubscription() == null
                                || search.getSearchSubscription().getSearchCriteria() == null) {
                            resultIntent = new Intent(this, ResultActivity.class);
                            resultIntent.putExtra("EXTRA_RESULTS_SSG_UUID", appStartupContext.getSearchSubscriptionGuid());
                            stackBuilder.addNextIntent(resultIntent);
                        } else {
                            SearchSubcriptionsManager.getInstance().setSearchSubscriptionLastViewDate(search.getSearchSubscription());
                            SearchCriteria searchCriteria = search.getSearchSubscription().getSearchCriteria();
                            resultIntent = new Intent(this, ResultActivity.class);
                            resultIntent.putExtra("EXTRA_RESULTS_SEARCH_CRITERIA_JSON", SearchCriteria.toJson(searchCriteria));
                            resultIntent.putExtra("EXTRA_RESULTS_IS_FROM_SUBSCRIPTION", true);
                            stackBuilder.addNextIntent(resultIntent);
                        }

                    }
                    break;

                case AppLaunchHelper.STEP_RESULT_LIST_SEO:
                    Log.d("AppLaunchHelper", "STEP_RESULT_LIST_SEO");
                    if (AppLaunchHelper.getInstance().getSeoResultsUrl() != null) {
                        resultIntent = new Intent(this, ResultActivity.class);
                        resultIntent.putExtra("EXTRA_RESULTS_SEO_URL", AppLaunchHelper.getInstance().getSeoResultsUrl());
                        stackBuilder.addNextIntent(resultIntent);
                    }
                    break;

                case AppLaunchHelper.STEP_DETAIL:
                    Log.d("AppLaunchHelper", "STEP_DETAIL");
                    if (appStartupContext == null) break;

                    if (appStartupContext.getAdId() != null) {

                        // A one-element id list with page index 0 opens the detail screen on that
                        // single ad.
                        ArrayList<Integer> ads = new ArrayList<Integer>();
                        ads.add(appStartupContext.getAdId());

                        resultIntent = new Intent(this, DetailActivity.class);
                        resultIntent.putExtra("EXTRA_DETAIL_PAGE_INDEX", 0);
                        resultIntent.putIntegerArrayListExtra("EXTRA_DETAIL_PAGE_IDS", new ArrayList<Integer>(ads));
                        stackBuilder.addNextIntent(resultIntent);
                    }
                    break;

                case AppLaunchHelper.STEP_OPEN_LOGIN:
                    Log.d("AppLaunchHelper", "STEP_OPEN_LOGIN");
                    // The login step targets the last menu item. For example, in a five-item menu
                    // that is index 4. A web view with the auth URL is pushed above it.
                    if (bottomBar != null && bottomBar.getMenu().size() > 0) {
                        Intent mainIntent = new Intent(this, MainActivity.class);
                        mainIntent.putExtra("EXTRA_MAIN_TAB_SELECTION", bottomBar.getMenu().size() - 1);
                        stackBuilder.addNextIntent(mainIntent);

                        Intent browserIntent = new Intent(this, CybenoWebView.class);
                        UrlHelper urlHelper = new UrlHelper("HF");
                        browserIntent.putExtra("ch.cybeno.homefinder.webview.url", urlHelper.getAuthUrl());
                        browserIntent.putExtra("ch.cybeno.homefinder.webview.modal", false);
                        browserIntent.putExtra("ch.cybeno.homefinder.webview.allowbrowserback", false);
                        browserIntent.putExtra("ch.cybeno.homefinder.webview.title", ResourceUtil.getString(R.string.MyCybeno));
                        browserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        stackBuilder.addNextIntent(browserIntent);
                    }
                    break;
            }
        }

        // Unknown step values match no case and add nothing, so an empty stack starts nothing.
        if (stackBuilder.getIntentCount() > 0) {
            stackBuilder.startActivities();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground while unregistration happens only in
        // onDestroy, so the check avoids registering twice, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey("EXTRA_MAIN_TAB_SELECTION")) {
            // Selecting the tab runs the bar listener and sets activeFragment, so the index-0
            // fallback in onResume does not override it.
            goToTabIndex(extras.getInt("EXTRA_MAIN_TAB_SELECTION"));
            // The extra is removed so a later onStart with the same intent does not reset the tab.
            getIntent().removeExtra("EXTRA_MAIN_TAB_SELECTION");
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * UI updates.
     *
     * @param event Triggers UI update.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSettingsUpdatedEvent(SettingsUpdatedEvent event) {
        // Rebuilding can swap the menu, which also replaces the item views, so setupBottomBar
        // reattaches the badge and refreshes its count.
        setupBottomBar();
    }

    /**
     * Shows the fragment and hides the previous one.
     *
     * @param fragment A Fragment which container is a child of the Main Activity Container.
     */
    private void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Hiding and showing happen in one transaction. Reselecting the current tab hides and
        // shows the same fragment.
        if (this.activeFragment != null) {
            transaction.hide(this.activeFragment);
        }
        if (!fragment.isAdded()) {
            transaction.add(R.id.main_container, fragment);
        }
        transaction.show(fragment).commit();
        this.activeFragment = fragment;
    }

    private int getStatusBarFlagsForFragments(int itemId) {
        if (itemId == R.id.tab_search) {
            // The search tab keeps the current flags but clears the light-status-bar bit, giving
            // light icons on the green bar. Other tabs set only that bit, dropping any other
            // flags.
            return (getWindow().getDecorView().getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            return (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    @ColorRes
    private int getStatusBarColorForFragment(int itemId) {
        if (itemId == R.id.tab_search) {
            return R.color.brand_green_100;
        } else {
            return R.color.black_6;
        }
    }

    private void styleStatusBar(int itemId) {
        getWindow().setStatusBarColor(getResources().getColor(getStatusBarColorForFragment(itemId)));
        getWindow().getDecorView().setSystemUiVisibility(getStatusBarFlagsForFragments(itemId));
    }

    /**
     * Kept so setupBottomBar can tell whether the badge is still attached to the current third
     * item view.
     */
    private FrameLayout bottomBarSearchSubscriptionBadge;

    private void setupBottomBar() {
        // The menu is replaced only while it still has the advertise item. That avoids
        // re-inflating on each settings event.
        if (!SettingsHelper.doesStuffleAcceptNewAds() && bottomBar.getMenu().findItem(R.id.tab_advertise) != null) {

            bottomBar.getMenu().clear();
            bottomBar.inflateMenu(R.menu.navigation_without_advertise);

        }

        // Set pages and icons for each destination
        bottomBar.setOnNavigationItemSelectedListener(item -> {
            styleStatusBar(item.getItemId());

            if (item.getItemId() == R.id.tab_search) {
                showFragment(searchFragment);
                return true;
            } else if (item.getItemId() == R.id.tab_favorites) {
                showFragment(favoritesFragment);
                return true;
            } else if (item.getItemId() == R.id.tab_search_subscriptions) {
                showFragment(subscriptionsFragment);
                return true;
            } else if (item.getItemId() == R.id.tab_advertise) {
                showFragment(advertiseFragment);
                return true;
            } else if (item.getItemId() == R.id.tab_more) {
                showFragment(moreFragment);
                return true;
            }
            return false;
        });

        // Child 0 of the bar is its menu view, and child 2 of that is the third item. The menu
        // must therefore have at least three items.
        BottomNavigationMenuView bottomNavigationMenuView = (BottomNavigationMenuView) bottomBar.getChildAt(0);
        BottomNavigationItemView itemView = (BottomNavigationItemView) bottomNavigationMenuView.getChildAt(2);

        // A new badge is inflated the first time and after the menu is re-inflated, when the old
        // badge's parent is no longer the current item view.
        if (bottomBarSearchSubscriptionBadge == null || bottomBarSearchSubscriptionBadge.getParent() != itemView) {
            bottomBarSearchSubscriptionBadge = (FrameLayout) LayoutInflater.from(this).inflate(R.layout.view_navigation_bottom_badge, bottomNavigationMenuView, false);
            TextView badgeCount = bottomBarSearchSubscriptionBadge.findViewById(R.id.badgeCount);
            badgeCount.setBackground(getVectorDrawable(R.drawable.bg_circle_orange, this));

            itemView.addView(bottomBarSearchSubscriptionBadge);
        }

        updateBadgeForActiveSearchSubscriptions();
    }

    // ACTIVITY LIFECYCLE

    @Override
    public void onResume() {
        super.onResume();

        // Runs on each resume. A failed token fetch leaves the token null, so the next resume
        // tries again.
        checkPlayServices();
        checkFcmRegistration();
        if (this.activeFragment == null)
            goToTabIndex(0);

        SettingsHelper.fetchSettings();
    }

    /**
     * Indexes at or past the menu size are ignored. For example, index 4 does nothing on a
     * four-item menu.
     */
    public void goToTabIndex(int index) {

        if (index < bottomBar.getMenu().size()) {
            MenuItem menuItem = bottomBar.getMenu().getItem(index);
            // Selecting the item runs the bar listener, which shows the fragment and restyles the
            // status bar.
            bottomBar.setSelectedItemId(menuItem.getItemId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BottomBarEvent event) {
        // Only Integer payloads switch tabs; other values are ignored.
        if (event.getValue() != null && event.getValue() instanceof Integer) {
            Integer value = (Integer) event.getValue();
            goToTabIndex(value);
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onStart and the listener added in onCreate.
        EventBus.getDefault().unregister(this);
        CybenoUserManager.getInstance().removeCybenoUserManagerStateChangeListener(loginStateListener);
        super.onDestroy();
    }

    /**
     * ###########################
     * PUSH NOTIFICATIONS
     * ###########################
     */

    /**
     * Incoming Push Notifications whilst app is running.
     *
     * @param payload A Push Notification payload. Includes title, message and url.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ReceiveMarketingNotificationEvent payload) {

        // Not cancelable, so the user must choose. Continue opens the payload's link in the
        // embedded browser.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(payload.payload.getTitle())
                .setMessage(payload.payload.getBody())
                .setCancelable(false)
                .setPositiveButton(R.string.Continue, (dialogInterface, i) -> {
                    openInEmbeddedBrowser(payload.payload.getLink());
                    dialogInterface.dismiss();
                })
                .setNegativeButton(R.string.Dismiss, (dialogInterface, i) -> dialogInterface.dismiss())
                .setOnDismissListener(DialogInterface::dismiss)
                .create();

        dialog.show();
    }

    /**
     * Update badge for active search subscriptions.
     *
     * @param searchSubscriptionEvent Triggers the badge update.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SearchSubscriptionEvent searchSubscriptionEvent) {
        updateBadgeForActiveSearchSubscriptions();
    }

    /**
     * Needs the badge built by setupBottomBar. The badge shows the count when it is above zero and
     * is gone at zero.
     */
    public void updateBadgeForActiveSearchSubscriptions() {
        int activeSearchSubscriptionsCount = SearchSubcriptionsManager.getInstance().getCountBadge();
        TextView tv = bottomBarSearchSubscriptionBadge.findViewById(R.id.badgeCount);
        tv.setText(String.valueOf(activeSearchSubscriptionsCount));
        bottomBarSearchSubscriptionBadge.setVisibility(activeSearchSubscriptionsCount > 0 ? View.VISIBLE : View.GONE);
    }

    private void openInEmbeddedBrowser(String url) {
        Intent browserIntent = new Intent(MainActivity.this, CybenoEmbeddedBrowserActivity.class);
        browserIntent.putExtra("ch.cybeno.homefinder.embeddedBrowser.url", url);
        // Started with NEW_TASK, so the browser opens in a new task.
        browserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(browserIntent);
    }

    /**
     * Handles app launch URLs received while the activity is running.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent lets initAppLaunchUrls and the tab extra read in onStart see
        // the new one. Notification extras are not re-handled here.
        setIntent(intent);

        initAppLaunchUrls();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserEvent userEvent) {
        // Guards against events arriving before the bar and its badge are set up.
        if (bottomBar != null) {
            updateBadgeForActiveSearchSubscriptions();
        }
    }

    /**
     * Update Push Notification Token.
     */
    private void checkFcmRegistration() {

        // Without a cached token, it fetches one asynchronously and stores it. With a cached
        // token, it retries sending it to the server.
        if (FcmTokenHelper.getInstance().getCurrentFcmToken() == null) {

            FirebaseMessaging.getInstance().getToken()
                    .addOnCompleteListener(task -> {
                        if (!task.isSuccessful()) {
                            Log.w(TAG, "getInstanceId failed", task.getException());
                            return;
                        }

                        // Get new token
                        String token = task.getResult();
                        FcmTokenHelper.getInstance().updateFcmToken(token);
                    });

        } else {
            FcmTokenHelper.getInstance().trySendingTokenToServer();
        }
    }

    /**
     * Loads the drawable with the given context's theme, so theme attributes in it resolve.
     */
    public static Drawable getVectorDrawable(int id, Context activity) {
        return activity.getResources().getDrawable(id, activity.getTheme());
    }

    /**
     * Shows a dialog to let the user opt-in for marketing notifications, unless a choice was
     * already stored.
     *
     * @return True, if the dialog was shown. False, otherwise.
     */
    private boolean optInForMarketingNotifications() {
        PushNotificationManager pushNotificationManager = new PushNotificationManager(
                new FirebaseTopicMessagingClient(), PreferencesHelper.getInstance());

        // A stored marketing topic means a choice was already made, so the dialog is skipped.
        if (pushNotificationManager.loadMarketingTopic() != null) {
            // The user already made a choice.
            return false;
        } else {
            // The user made no choice yet.

            String language = LocaleHelper.getInstance().getLanguage(this);

            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setMessage(R.string.marketing_notification_message)
                    .setCancelable(false)
                    .setPositiveButton(R.string.marketing_notification_accept, (dialogInterface, i) ->
                            pushNotificationManager.subscribeToMarketingNotifications(language))
                    .setNegativeButton(R.string.marketing_notification_decline, (dialogInterface, i) ->
                            pushNotificationManager.disableMarketingNotifications(language))
                    .create();

            dialog.show();
            return true;
        }
    }

    @Override
    public void openCMP() {
        cmpHelper.openConsentLayer(this);
    }
}
