/*
 * Shows a swipeable pager of property ads whose ids and starting position come from the launching
 * intent, and keeps a one-based "current of total" title and the back/next arrows in step with the
 * selected page. Whenever a page becomes current, and once 300 ms after setup, its ad id is posted
 * on the EventBus as an IndexVPEvent. Sharing works only after setCurrentAd has supplied an ad. A
 * contact-advertiser view model drives the contact form, the success snackbar and error alerts,
 * and a successful enquiry feeds the app-rating prompt.
 */
package ch.cybeno.immoapp.activities;

import dagger.hilt.android.AndroidEntryPoint;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import ch.cybeno.common.hf.webservices.DetailsWebService;
import ch.cybeno.common.hf.webservices.responseobjects.Ad;
import ch.cybeno.framework.cmp.CMPHelper;
import ch.cybeno.framework.fragments.CybenoWebViewFragment;
import ch.cybeno.framework.helpers.AlertUtil;
import ch.cybeno.framework.helpers.FormatHelper;
import ch.cybeno.framework.helpers.IntentHelper;
import ch.cybeno.framework.helpers.PreferencesHelper;
import ch.cybeno.framework.helpers.ResourceUtil;
import ch.cybeno.framework.helpers.ScreenHelper;
import ch.cybeno.framework.widget.SwipeDirectionViewPager;
import ch.cybeno.immoapp.R;
import ch.cybeno.immoapp.adapter.ViewPagerDetailAdapter;
import ch.cybeno.immoapp.events.IndexVPEvent;
import ch.cybeno.immoapp.managers.AppRater;
import ch.cybeno.immoapp.managers.AppRaterAlertDialogManager;
import ch.cybeno.immoapp.managers.TrackingSourceInfo;
import ch.cybeno.immoapp.ui.contactadvertiser.ContactAdvertiserView;
import ch.cybeno.immoapp.ui.contactadvertiser.ContactAdvertiserViewModel;
import ch.cybeno.immoapp.ui.contactadvertiser.views.SuccessSnackbarKt;
import ch.cybeno.immoapp.utils.TrackingHelper;
import ch.cybeno.tracking.TrackingManager;
import ch.cybeno.tracking.models.custom.FunnelActionEventModel;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

@AndroidEntryPoint(ch.cybeno.common.hf.activities.BaseActivity.class)
public class DetailActivity extends Hilt_DetailActivity implements CybenoWebViewFragment.webViewListener, CybenoWebViewFragment.nativeEventListener {

    private ImageView back;
    private TextView txtTitle;

    private ViewPagerDetailAdapter viewPagerAdapter;
    private SwipeDirectionViewPager viewPager;
    /**
     * Zero-based position of the shown page. It is read from the intent before the pager exists,
     * then updated by page selection and by the arrow buttons.
     */
    private int indexOfCurrent = 0;

    /**
     * Ad ids in pager order. The intent extra replaces this list and may be null, so each later
     * use checks for null.
     */
    private List<Integer> adIdList = new ArrayList<>();

    /**
     * Any requests still open on this service are cancelled in onDestroy.
     */
    public final DetailsWebService webService = new DetailsWebService();

    /**
     * Stays null until setCurrentAd is called, and while it is null the share button does nothing.
     */
    private Ad currentAd = null;

    private ImageView pageBack;
    private ImageView pageNext;

    /**
     * Created once in onCreate and anchored to the pager. It is shown after an enquiry is sent and
     * dismissed whenever another page is selected.
     */
    private Snackbar enquirySuccessSnackbar;

    private ContactAdvertiserViewModel contactAdvertiserViewModel;

    /**
     * The three injected fields are written by DetailActivity_MembersInjector. cmpHelper is
     * already used in onCreate, and the other two are used in share and rating handlers.
     */
    @Inject
    TrackingManager trackingManager;

    @Inject
    TrackingHelper trackingHelper;

    @Inject
    CMPHelper cmpHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Stays 0 when the ids extra is missing or null, so the title's total then shows 0.
        int numPages = 0;
        setContentView(R.layout.activity_detail);
        // LiveData calls the observer only once the activity is started, so
        // enquirySuccessSnackbar, created below, is set by the time any state arrives.
        contactAdvertiserViewModel = new ViewModelProvider(this).get(ContactAdvertiserViewModel.class);
        observeContactAdvertiserViewState();

        viewPager = findViewById(R.id.viewPager);
        back = findViewById(R.id.back);
        txtTitle = findViewById(R.id.txtTitle);
        pageBack = findViewById(R.id.pageBack);
        pageNext = findViewById(R.id.pageNext);

        enquirySuccessSnackbar = SuccessSnackbarKt.showEnquirySuccessSnackbar(viewPager);

        // The arrows move relative to the pager's current item. setCurrentItem drops targets
        // outside 0..count-1, so pressing back on page 0 asks for -1 and nothing happens.
        pageBack.setOnClickListener(v -> setCurrentItem(getItem(-1)));

        pageNext.setOnClickListener(v -> setCurrentItem(getItem(+1)));

        back.setOnClickListener(v -> finish());

        ImageView shareAd = findViewById(R.id.shareAd);
        shareAd.setOnClickListener(v -> openShareIntent());

        if (getIntent().hasExtra("EXTRA_DETAIL_PAGE_IDS")) {
            adIdList = getIntent().getIntegerArrayListExtra("EXTRA_DETAIL_PAGE_IDS");
            if (adIdList != null) {
                numPages = adIdList.size();
            }
        }

        if (getIntent().hasExtra("EXTRA_DETAIL_PAGE_INDEX")) {
            // Defaults to 0 and is not checked against the list size. With index 2 and 5 ids, the
            // title reads page 3 of 5.
            indexOfCurrent = getIntent().getIntExtra("EXTRA_DETAIL_PAGE_INDEX", 0);
        }

        setTitle(indexOfCurrent + 1, numPages);
        // When adIdList is null this returns at once, which leaves the pager with no adapter and
        // the arrows untouched.
        initViewPager(adIdList);

        // When the portrait width is below 768, the title gets weight 1 so that it takes the row
        // space the icons leave free.
        if (ScreenHelper.getWidthPortrait() < 768) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
            );
            params.weight = 1;
            txtTitle.setLayoutParams(params);
        }

        cmpHelper.initializeCmpManager(this);

        getWindow().setStatusBarColor(getResources().getColor(R.color.background));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    private void observeContactAdvertiserViewState() {
        // Each view-model state maps to one UI reaction, and any other state is ignored.
        contactAdvertiserViewModel.getContactAdvertiserResult().observe(this, state -> {
            switch (state) {
                case ShowContactForm:
                    new ContactAdvertiserView()
                            .show(getSupportFragmentManager(), null);
                    break;
                case ShowContactSent:
                    // A sent enquiry shows the snackbar and also counts towards the app-rating
                    // prompt, the same way sentNative does.
                    enquirySuccessSnackbar.show();
                    didSubmitContactForm();
                    break;
                case NetworkError:
                    AlertUtil.showInternetConnectionError(this);
                    break;
                case DefaultError:
                    AlertUtil.showGeneralError(this);
                    break;
                default:
            }
        });
    }

    public void setCurrentAd(Ad ad) {
        this.currentAd = ad;
    }

    /**
     * Sends a funnel tracking event and then passes the ad URL, with an empty body, to
     * IntentHelper.shareLink.
     */
    public void openShareIntent() {

        // Sharing and its tracking event happen only when the ad has a non-empty cybeno URL.
        if (currentAd != null && currentAd.getCybenoUrl() != null && !TextUtils.isEmpty(currentAd.getCybenoUrl())) {
            trackingManager.sendEvent(
                    new FunnelActionEventModel(
                            "/immobilien/detailpage",
                            "property market | detail page",
                            "detail page",
                            "click",
                            "share property",
                            trackingHelper.getExtraProperties(currentAd)
                    )
            );
            String body = "";
            IntentHelper.shareLink(this, currentAd.getCybenoUrl(), body);
        }
    }

    /**
     * Fills paging_index with the one-based index and the total, then replaces the plain digits of
     * each number with the text from FormatHelper.formatNumberInt.
     */
    private void setTitle(int indexOfCurrent, int numPages) {
        String templateString = String.format(ResourceUtil.getString(R.string.paging_index), indexOfCurrent, numPages);
        templateString = templateString.replace(String.valueOf(indexOfCurrent), FormatHelper.formatNumberInt(indexOfCurrent));
        templateString = templateString.replace(String.valueOf(numPages), FormatHelper.formatNumberInt(numPages));
        txtTitle.setText(templateString);
    }

    /**
     * Called once from onCreate. On every selection the listener updates the index, the title, the
     * arrows and the snackbar, and posts that page's ad id.
     */
    private void initViewPager(final List<Integer> adIdList) {
        if (adIdList == null) {
            return;
        }
        viewPagerAdapter = new ViewPagerDetailAdapter(getSupportFragmentManager());
        viewPagerAdapter.addIds(adIdList);
        viewPager.setAdapter(viewPagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                indexOfCurrent = position;
                setTitle(position + 1, viewPagerAdapter.getCount());
                statePageMoving(position);
                sendAdIdToFragment(adIdList, position);
                enquirySuccessSnackbar.dismiss();
            }

        });

        // Arrow state is also set here for the starting page, so it does not depend on the
        // selection listener firing for the first page.
        statePageMoving(indexOfCurrent);
        viewPager.setCurrentItem(indexOfCurrent);

        // Keeps two pages on each side of the visible one alive.
        viewPager.setOffscreenPageLimit(2);

        // The Handler is bound to the main thread, and indexOfCurrent is read when the delay ends,
        // so a page chosen within the 300 ms has its id sent a second time.
        new Handler().postDelayed(() -> sendAdIdToFragment(adIdList, indexOfCurrent), 300);

    }

    /**
     * Posts the id only for a position inside the list. For example, position 3 on a 3-id list
     * posts nothing.
     */
    private void sendAdIdToFragment(List<Integer> adIdList, Integer position) {
        if (adIdList == null) {
            return;
        }
        if (position == null) {
            return;
        }
        if (adIdList.size() > position) {
            EventBus.getDefault().post(new IndexVPEvent(adIdList.get(position)));
        }
    }

    /**
     * The single-page case must be tested first, because with one page position 0 is both the
     * first and the last page.
     */
    private void statePageMoving(final int pos) {
        if (viewPagerAdapter.getCount() == 1) {
            enablePageBack(false);
            enablePageNext(false);
        } else if (pos == 0) {
            enablePageBack(false);
            enablePageNext(true);
        } else if (viewPagerAdapter.getCount() - 1 == pos) { // last page
            enablePageBack(true);
            enablePageNext(false);
        } else if (pos < viewPagerAdapter.getCount() && pos > 0) { // in between
            enablePageBack(true);
            enablePageNext(true);
        }
    }

    /**
     * Only positions in range are applied. The index and the title are set here directly as well
     * as through onPageSelected.
     */
    private void setCurrentItem(final int pos) {
        if (viewPagerAdapter != null && pos < viewPagerAdapter.getCount() && pos >= 0) {
            viewPager.setCurrentItem(pos);

            indexOfCurrent = pos;
            setTitle(pos + 1, viewPagerAdapter.getCount());
        }
    }

    /**
     * Offset from the pager's current item. For example, current item 4 with i = -1 gives 3.
     */
    private int getItem(final int i) {
        return viewPager.getCurrentItem() + i;
    }

    /**
     * A disabled arrow is dimmed to half opacity, and an enabled one is shown at full opacity.
     */
    private void enablePageBack(boolean isEnable) {
        pageBack.setEnabled(isEnable);
        if (isEnable) {
            pageBack.setAlpha(1f);
        } else {
            pageBack.setAlpha(.5f);
        }
    }

    private void enablePageNext(boolean isEnable) {
        pageNext.setEnabled(isEnable);
        if (isEnable) {
            pageNext.setAlpha(1f);
        } else {
            pageNext.setAlpha(.5f);
        }
    }

    @Override
    public void onDestroy() {
        // Drops the views and the adapter and clears the id list, then cancels open webService
        // requests before the base class tears down.
        viewPagerAdapter = null;
        viewPager = null;
        back = null;
        txtTitle = null;
        pageBack = null;
        pageNext = null;
        if (adIdList != null) {
            adIdList.clear();
        }
        webService.cancelAll();
        super.onDestroy();
    }

    /**
     * Does nothing once onDestroy has set viewPager to null.
     */
    public void setSwipeDirection(SwipeDirectionViewPager.SwipeDirection direction) {
        if (viewPager != null) {
            viewPager.setAllowedSwipeDirection(direction);
        }
    }

    @Override
    public void sentNative(WebView webView) {
        // Clears the web view's history and counts the submission towards the rating prompt, the
        // same as a native enquiry.
        webView.goBackOrForward(Integer.MIN_VALUE);
        webView.clearHistory();
        didSubmitContactForm();
    }

    /**
     * A new AppRater is built on each call, tagged with the detail-page tracking source. Whether a
     * prompt appears is decided inside AppRater.
     */
    private void didSubmitContactForm() {
        AppRater appRater = new AppRater(new AppRaterAlertDialogManager(this, trackingManager), PreferencesHelper.getInstance());

        appRater.didSubmitContactForm(
                new TrackingSourceInfo(
                        "/immobilien/detailpage",
                        "property market | detail page",
                        "detail page"
                )
        );
    }

    /**
     * This callback and the three after it are required by the listener interfaces and do nothing
     * here.
     */
    @Override
    public void nativeData(String nativeDataJson) {

    }

    @Override
    public void processCompleted(String method) {

    }

    @Override
    public void successfulLogin(String method) {

    }

    @Override
    public void successfulLogout(String method) {

    }

}
