/*
 * Shows one property ad on the detail screen: the ad id from the fragment arguments drives a
 * details request, and the response fills the image pager, price, address, key facts, the
 * collapsible detail, feature and price-history sections, the promotion blocks and an ad banner.
 * The fragment sits inside DetailActivity's pager, so page-view tracking and visited marking wait
 * until both the response has arrived and an IndexVPEvent names this ad as the visible one;
 * setUserVisibleHint is where those two paths meet. The shared state is the loaded ad, the visible
 * id and the partner-banner flags. Most click handlers read the loaded ad, open another screen or
 * URL, and send a funnel tracking event.
 */
package ch.cybeno.immoapp.fragments;

import dagger.hilt.android.AndroidEntryPoint;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import ch.cybeno.common.hf.events.ObjectEvent;
import ch.cybeno.common.hf.helpers.SettingsHelper;
import ch.cybeno.common.hf.managers.DataSourceManager;
import ch.cybeno.common.hf.managers.FavoriteManager;
import ch.cybeno.common.hf.managers.VisitedAdsManager;
import ch.cybeno.common.hf.models.interfaces.listener.OnItemClickListener;
import ch.cybeno.common.hf.webservices.DetailsWebService;
import ch.cybeno.common.hf.webservices.TrackingWebService;
import ch.cybeno.common.hf.webservices.interfaces.GetResultListener;
import ch.cybeno.common.hf.webservices.requestobjects.AdStatus;
import ch.cybeno.common.hf.webservices.requestobjects.SearchCriteria;
import ch.cybeno.common.hf.webservices.requestobjects.SearchType;
import ch.cybeno.common.hf.webservices.responseobjects.Ad;
import ch.cybeno.common.hf.webservices.responseobjects.DetailResponse;
import ch.cybeno.common.hf.webservices.responseobjects.PostfinanceInfo;
import ch.cybeno.common.hf.webservices.responseobjects.PriceHistory;
import ch.cybeno.framework.activities.CybenoWebView;
import ch.cybeno.framework.helpers.AlertUtil;
import ch.cybeno.framework.helpers.ContextHelper;
import ch.cybeno.framework.helpers.FormatHelper;
import ch.cybeno.framework.helpers.ImageHelper;
import ch.cybeno.framework.helpers.IntentHelper;
import ch.cybeno.framework.helpers.LocaleHelper;
import ch.cybeno.framework.helpers.PriceFormatter;
import ch.cybeno.framework.helpers.ResourceUtil;
import ch.cybeno.framework.helpers.ScreenHelper;
import ch.cybeno.framework.helpers.TimeUtil;
import ch.cybeno.framework.helpers.UrlHelper;
import ch.cybeno.framework.helpers.ViewAnimationHelper;
import ch.cybeno.framework.managers.CybenoAdBannerManager;
import ch.cybeno.framework.managers.CybenoAdBannerManagerDelegate;
import ch.cybeno.framework.managers.GoogleAdBannerManager;
import ch.cybeno.framework.webservices.responseobjects.MobileApiResponseBase;
import ch.cybeno.framework.widget.CybenoExpandableTextView;
import ch.cybeno.framework.widget.InnerViewPager;
import ch.cybeno.framework.widget.SwipeDirectionViewPager;
import ch.cybeno.immoapp.R;
import ch.cybeno.immoapp.activities.CybenoRatingActivity;
import ch.cybeno.immoapp.activities.DetailActivity;
import ch.cybeno.immoapp.activities.LocationActivity;
import ch.cybeno.immoapp.activities.MainActivity;
import ch.cybeno.immoapp.feature.result_list.ui.ResultActivity;
import ch.cybeno.immoapp.activities.TrackableFullScreenGalleryActivity;
import ch.cybeno.immoapp.adapter.BannerSliderAdapter;
import ch.cybeno.immoapp.domain.contact.ContactAdvertiserTrackingEvent;
import ch.cybeno.immoapp.events.BottomBarEvent;
import ch.cybeno.immoapp.events.IndexVPEvent;
import ch.cybeno.immoapp.managers.AppIndexingManager;
import ch.cybeno.immoapp.ui.contactadvertiser.ContactAdvertiserViewModel;
import ch.cybeno.immoapp.utils.HolderViewUtils;
import ch.cybeno.immoapp.utils.TrackingHelper;
import ch.cybeno.immoapp.webservices.DealType;
import ch.cybeno.tracking.TrackingManager;
import ch.cybeno.tracking.models.ScreenViewEventModel;
import ch.cybeno.tracking.models.ViewItemEventModel;
import ch.cybeno.tracking.models.custom.ElementViewEventModel;
import ch.cybeno.tracking.models.custom.FunnelActionEventModel;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Hilt generates Hilt_DetailFragment as the superclass, based on the given base fragment class,
 * and injects the two tracking fields; mActivity, used throughout, is inherited rather than
 * declared here.
 */
@AndroidEntryPoint(ch.cybeno.common.hf.fragments.BaseFragment.class)
public class DetailFragment extends Hilt_DetailFragment implements OnItemClickListener, View.OnTouchListener, CybenoAdBannerManagerDelegate {
    /**
     * Hilt injects both fields when the fragment attaches, so they are set before any click, event
     * or response callback in this class can use them.
     */
    @Inject TrackingHelper trackingHelper;
    @Inject TrackingManager trackingManager;

    /**
     * Every view field is looked up once in onCreateView and stays bound to that inflated layout,
     * so methods that run before onCreateView would find these fields null.
     */
    private InnerViewPager viewPager;
    private TextView photos, price, street, address, roomArea, availability, buildingLaws, daysOnMarket, rating, adContent, adHighLight;
    private TextView landArea, builtin, searchSimilar, streetView;
    private CybenoExpandableTextView description;
    private ImageView detailArrow, featuresArrow, priceDevArrow, optionsArrow;
    private ImageView location;
    private ImageView direction, fav;
    private ImageView noImages, partnerLogo;
    private LinearLayout blockOptionsTitle, blockPriceDev, blockPriceDevTitle, blockFeatures, blockFeaturesTitle, blockCrifEntry;
    private TextView crifEntryTitle, crifEntryLink;
    private LinearLayout blockDetailTitle, blockLandArea, blockActive, blockAddress, blockAdvertise, blockRoom, blockBuildingLaws, blockAvailability;
    private LinearLayout blockMovingService, blockBenecasaService, blockDaysOnMarket, blockDescription, blockRating, blockDetailOption, blockFeaturesOption;
    private LinearLayout blockPriceDevOption, blockOptionsContent;
    private ViewGroup adBanner;
    private CybenoAdBannerManager adBannerManager;
    private ViewGroup adBannerContainer;
    private ViewGroup postfinanceBannerContent;
    private FrameLayout blockHeader;
    private CircularProgressIndicator progressBar;
    private ScrollView scrollView;

    /**
     * Only getAvailabilityValue uses this instance; the other TimeUtil calls in the file are
     * static.
     */
    private final TimeUtil timeUtil = new TimeUtil();
    /**
     * Both are replaced on each successful response, and the banner is shown only when the info
     * object, its mobile image URL and its target URL are all non-null.
     */
    private PostfinanceInfo postfinanceInfo = null;
    private Boolean shouldShowPostfinance = false;

    private ExtendedFloatingActionButton contactButton;
    private ContactAdvertiserViewModel contactAdvertiserViewModel;

    /**
     * The header is two thirds as tall as the portrait screen width, e.g. 1080 px wide gives 1080
     * / 1.5 = 720 px; the value is computed when the fragment object is created and the image
     * pager uses it as well.
     */
    int heightOfHeader = (int) (ScreenHelper.getWidthPortrait() / 1.5f);

    /**
     * Null until onCreateView reads the arguments; while it is null getData sends no request.
     */
    private Integer adId;
    private BannerSliderAdapter viewPagerAdapter;
    private Ad ad;

    // current id of ad visible
    Integer currentIDVisible = null;

    // create fragment
    public static DetailFragment newInstance(final int adId) {
        final DetailFragment fragment = new DetailFragment();
        Bundle bundle = new Bundle();
        // The id travels in the arguments bundle under this key, which onCreateView reads back;
        // the framework restores arguments when it recreates the fragment, which constructor
        // parameters would not survive.
        bundle.putInt("EXTRA_DETAIL_PAGE_AD_ID", adId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the framework attaches the returned view to the container
        // itself.
        View rootView = inflater.inflate(R.layout.fragment_detail, container, false);

        // Without arguments adId stays null, so getData returns at once and the layout is never
        // filled.
        if (getArguments() != null)
            adId = getArguments().getInt("EXTRA_DETAIL_PAGE_AD_ID");

        viewPager = rootView.findViewById(R.id.viewPager);
        photos = rootView.findViewById(R.id.photos);
        streetView = rootView.findViewById(R.id.streetView);
        price = rootView.findViewById(R.id.price);
        street = rootView.findViewById(R.id.street);
        address = rootView.findViewById(R.id.address);
        roomArea = rootView.findViewById(R.id.roomArea);

        availability = rootView.findViewById(R.id.availability);
        buildingLaws = rootView.findViewById(R.id.buildingLaws);
        daysOnMarket = rootView.findViewById(R.id.daysOnMarket);

        rating = rootView.findViewById(R.id.rating);
        adContent = rootView.findViewById(R.id.adContent);
        adHighLight = rootView.findViewById(R.id.adHighLight);


        landArea = rootView.findViewById(R.id.landArea);
        builtin = rootView.findViewById(R.id.builtin);
        searchSimilar = rootView.findViewById(R.id.searchSimilar);
        description = rootView.findViewById(R.id.description);
        progressBar = rootView.findViewById(R.id.progressBar);
        scrollView = rootView.findViewById(R.id.scrollView);
        noImages = rootView.findViewById(R.id.noImages);
        detailArrow = rootView.findViewById(R.id.detailArrow);
        featuresArrow = rootView.findViewById(R.id.featuresArrow);
        priceDevArrow = rootView.findViewById(R.id.priceDevArrow);
        optionsArrow = rootView.findViewById(R.id.optionsArrow);
        location = rootView.findViewById(R.id.location);
        direction = rootView.findViewById(R.id.direction);
        fav = rootView.findViewById(R.id.fav);
        partnerLogo = rootView.findViewById(R.id.partnerLogo);
        blockOptionsTitle = rootView.findViewById(R.id.blockOptionsTitle);
        blockPriceDev = rootView.findViewById(R.id.blockPriceDev);
        blockPriceDevTitle = rootView.findViewById(R.id.blockPriceDevTitle);
        blockFeatures = rootView.findViewById(R.id.blockFeatures);
        blockFeaturesTitle = rootView.findViewById(R.id.blockFeaturesTitle);
        blockCrifEntry = rootView.findViewById(R.id.blockCrifEntry);
        crifEntryTitle = rootView.findViewById(R.id.crifEntryTitle);
        crifEntryLink = rootView.findViewById(R.id.crifEntryLink);
        blockDetailTitle = rootView.findViewById(R.id.blockDetailTitle);
        blockLandArea = rootView.findViewById(R.id.blockLandArea);
        blockActive = rootView.findViewById(R.id.blockActive);
        blockAddress = rootView.findViewById(R.id.blockAddress);
        blockAdvertise = rootView.findViewById(R.id.blockAdvertise);
        blockRoom = rootView.findViewById(R.id.blockRoom);
        blockBuildingLaws = rootView.findViewById(R.id.blockBuildingLaws);
        blockAvailability = rootView.findViewById(R.id.blockAvailability);
        blockDaysOnMarket = rootView.findViewById(R.id.blockDaysOnMarket);
        blockDescription = rootView.findViewById(R.id.blockDescription);
        blockRating = rootView.findViewById(R.id.blockRating);
        blockDetailOption = rootView.findViewById(R.id.blockDetailOption);
        blockFeaturesOption = rootView.findViewById(R.id.blockFeaturesOption);
        blockPriceDevOption = rootView.findViewById(R.id.blockPriceDevOption);
        blockOptionsContent = rootView.findViewById(R.id.blockOptionsContent);


        adBannerContainer = rootView.findViewById(R.id.adBannerContainer);
        adBanner = rootView.findViewById(R.id.adBanner);
        blockHeader = rootView.findViewById(R.id.blockHeader);
        blockMovingService = rootView.findViewById(R.id.blockMovingService);
        blockBenecasaService = rootView.findViewById(R.id.blockBenecasaService);
        postfinanceBannerContent = rootView.findViewById(R.id.postfinanceBannerContent);
        contactButton = rootView.findViewById(R.id.contactButton);

        // These handlers run before the response may have arrived; several of them check the ad
        // for null themselves.
        blockAdvertise.setOnClickListener(view -> advertisementClicked());

        TextView movingServiceLink = rootView.findViewById(R.id.movingServiceLink);
        movingServiceLink.setOnClickListener(view -> topMoversLinkClicked());

        TextView benecasaServiceLink = rootView.findViewById(R.id.benecasaServiceLink);
        benecasaServiceLink.setOnClickListener(view -> benecasaLinkClicked());

        TextView optionReport = rootView.findViewById(R.id.optionReport);
        optionReport.setOnClickListener(view -> reportClicked());

        location.setOnClickListener(view -> locationClicked());
        direction.setOnClickListener(view -> directionClicked());
        streetView.setOnClickListener(view -> streetViewClicked());

        blockRating.setOnClickListener(view -> cybenoRatingClicked());

        contactButton.setOnClickListener(this::contactClicked);
        // Starts hidden; it is shown only for an active ad on the visible page, through setData or
        // setMenuVisibility.
        contactButton.hide();

        searchSimilar.setOnClickListener(view -> searchSimilarClicked());

        crifEntryLink.setOnClickListener(view -> crifEntryClicked());

        // The manager offers the three listed banner sizes; setting this fragment as delegate lets
        // a failed load hide the banner container through didFailToLoadAdBanner.
        adBannerManager = new GoogleAdBannerManager(requireContext(),
                getString(R.string.google_ad_manager_ad_unit_id),
                0, new AdSize(300, 250), new AdSize(320, 160), new AdSize(320, 416));
        adBannerManager.setDelegate(this);

        // initData sets the header height and starts the request before registering, and onDestroy
        // undoes the registration; while registered, onEvent receives the pager's visible-ad
        // events on the main thread.
        initData();
        initHandle();
        EventBus.getDefault().register(this);

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model is scoped to the host activity, so this fragment shares one instance with
        // the activity and its other fragments; contactClicked needs it, and it is set only after
        // onCreateView has returned.
        final ViewModelProvider modelProvider = new ViewModelProvider(requireActivity());
        contactAdvertiserViewModel = modelProvider.get(ContactAdvertiserViewModel.class);
    }

    /*
    Mark the ad as visited and track the detail page when this ad is the visible one
     */
    private void setUserVisibleHint() {
        // Called from setData and from onEvent, so whichever of the two happens second sees both
        // the ad and a matching visible id and fires the tracking. Every later IndexVPEvent naming
        // this ad fires it again, for example when the user swipes away and comes back.
        if (ad == null) return;

        // Integer.equals compares values; a null adId never matches, and neither does a visible id
        // belonging to a neighbouring page.
        if (currentIDVisible != null && currentIDVisible.equals(adId)) {
            VisitedAdsManager.getInstance().markAdVisited(ad.getAdId());
            AppIndexingManager.getInstance().updatePersonalContentIndexForVisitedAd(ad);

            // track detail page
            trackingManager.sendEvent(
                    new ScreenViewEventModel(
                            "/immobilien/detailpage",
                            "property market | detail page",
                            "detail page",
                            trackingHelper.getScreenViewProperties(ad.getDealTypeID())
                    ));

            // A second event follows the screen view, carrying the item data for the whole ad
            // instead of only its deal type.
            trackingManager.sendEvent(
                    new ViewItemEventModel(
                            "/immobilien/detailpage",
                            "property market | detail page",
                            "detail page",
                            trackingHelper.getViewItem(ad)
                    ));

            if (ad.getCrifEntry() != null) {
                trackingManager.sendEvent(
                        new ElementViewEventModel(
                                "/immobilien/detailpage",
                                "property market | detail page",
                                "detail page",
                                "view",
                                "crif promotion"
                        ));
            }

            // The impression URL is sent only when the ad carries one.
            if (!TextUtils.isEmpty(ad.getDetailImpressionTrackingUrl()))
                trackingRequestTask(ad.getDetailImpressionTrackingUrl());

            ((DetailActivity)mActivity).setCurrentAd(ad);
        }
    }

    /**
     * Returns without a request when the URL is null or empty.
     */
    private void trackingRequestTask(String url){

        if(TextUtils.isEmpty(url))
            return;

        TrackingWebService.getInstance().sendTrackingUrl(url);
    }

    // init data to layout
    void initData() {
        // The header's layout params object is changed in place before the view is first laid out,
        // so the header comes out at heightOfHeader.
        ViewGroup.LayoutParams layoutParams = blockHeader.getLayoutParams();
        layoutParams.height = heightOfHeader;

        getData();
    }

    private void initHandle() {
        noImages.setOnTouchListener(this);
        viewPager.setListener(this);
    }

    // get data from API
    private void getData() {
        // No request is sent without an id, and the progress bar is not shown either.
        if (adId == null) return;

        progressBar.setVisibility(View.VISIBLE);
        // The request is made on the activity's shared web service, so onDestroy can cancel it by
        // ad id; the callbacks may arrive after the fragment has been detached.
        getWS().getDetails(adId, new GetResultListener() {
            @Override
            public void onGetResultSuccess(MobileApiResponseBase response) {

                // A response that arrives after the fragment has left its activity is dropped
                // without touching any views.
                if (!isAdded() || mActivity == null ) return;

                DetailResponse detailResponse = (DetailResponse) response;
                // A response without an ad shows an error alert, but the progress bar is still
                // hidden below in both cases.
                if (detailResponse.getAd() != null) {
                    ad = detailResponse.getAd();

                    postfinanceInfo = detailResponse.PostFinanceInfo;
                    // The flag is taken from the response here and read at the end of setData to
                    // decide whether to add the partner banner.
                    shouldShowPostfinance = postfinanceInfo != null
                            && postfinanceInfo.getBannerMobileImageUrl() != null
                            && postfinanceInfo.getBannerUrl() != null;

                    // The ad field is set before setData runs, so setAdStatus and the click
                    // handlers see the new ad.
                    setData(detailResponse);
                } else
                    AlertUtil.showError(mActivity, ResourceUtil.getString(R.string.error_no_ad), null);

                if (progressBar != null)
                    progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onGetFailure() {

                // As on success, a failure after detachment changes nothing.
                if (!isAdded()) return;

                if (progressBar != null)
                    progressBar.setVisibility(View.GONE);

                // The connection-error dialog appears only when the fragment is visible, and
                // dismissing it finishes the host activity, leaving the detail screen.
                if (isVisible())
                    AlertUtil.showInternetConnectionError(getContext(), (dialog, which) -> {
                        dialog.dismiss();
                        getActivity().finish();
                    });
            }
        });
    }

    private void animateShowContactButton() {
        // The button appears 150 ms later, and the isAdded check skips it when the fragment has
        // been detached in the meantime.
        new Handler().postDelayed(() -> {
            if (!isAdded()) return;

            contactButton.show();
        }, 150);
    }

    // set data to layout
    private void setData(final DetailResponse detailResponse) {
        // Guards against a call after detachment, since the body needs the activity's resources
        // and views.
        if (!isAdded()) return;

        // This local shadows the field, so the listeners created in setData capture the local,
        // while setAdStatus and the click handlers read the field that getData set.
        final Ad ad = detailResponse.Ad;
        if (ad == null) return;

        // Runs before the layout is filled, so tracking fires as soon as the data is in when this
        // ad is already the visible page.
        setUserVisibleHint();

        //If scrollView visibility is set by default as gone, make it visible
        scrollView.setVisibility(View.VISIBLE);

        if (ad.getAddressDistinct()) {
            location.setVisibility(View.VISIBLE);
            direction.setVisibility(View.VISIBLE);
        } else {
            location.setVisibility(View.GONE);
            direction.setVisibility(View.GONE);
        }

        // getUserVisibleHint is the framework's fragment hint, not the private method above;
        // together with setMenuVisibility it keeps the button hidden for inactive ads and
        // off-screen pages.
        if (getUserVisibleHint() && ad.getAdStatus() == AdStatus.Active)
            animateShowContactButton();

        // images
        if (ad.getImageUrls() != null) {
            // The counter starts at the first photo: with 5 images the plural text for 5 has its
            // "5" replaced by "1/5", giving "1/5" followed by the plural word.
            initViewPager(ad.getImageUrls());

            String value = mActivity.getResources().getQuantityString(R.plurals.photos,
                    ad.getImageUrls().size(), ad.getImageUrls().size());

            value = value.replace(String.valueOf(ad.getImageUrls().size()),
                    "1/" + FormatHelper.formatNumberInt(ad.getImageUrls().size()));

            photos.setText(value);
            noImages.setVisibility(View.GONE);

            // A new listener is added each time setData runs; each one rebuilds the counter from
            // the selected page.
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // With 5 images and position 2 selected, the "5" in the plural text becomes
                    // "3/5", as positions count from zero.
                    String value = mActivity.getResources().getQuantityString(R.plurals.photos,
                            ad.getImageUrls().size(), ad.getImageUrls().size());
                    value = value.replace(String.valueOf(ad.getImageUrls().size()),
                            FormatHelper.formatNumberInt(position + 1) + "/" + FormatHelper.formatNumberInt(ad.getImageUrls().size()));
                    photos.setText(value);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        } else {
            // Without a URL list the placeholder view is shown and takes touches through onTouch,
            // and the counter uses the plural text for 0.
            noImages.setVisibility(View.VISIBLE);
            ImageHelper.displayDefaultImage(noImages);
            photos.setText(mActivity.getResources().getQuantityString(R.plurals.photos, 0, 0));
        }

        // The heart icon reflects the favourite state saved on the device at the time of loading.
        if (FavoriteManager.getInstance().isFavorite(ad.getAdId()))
            fav.setImageResource(R.drawable.ic_heart_full);
        else
            fav.setImageResource(R.drawable.ic_heart_empty);
        // Each tap re-reads the saved state instead of keeping a flag, so a change made on another
        // screen is respected; only adding a favourite is tracked.
        fav.setOnClickListener(view -> {
            if (FavoriteManager.getInstance().isFavorite(ad.getAdId())) {
                FavoriteManager.getInstance().delete(ad.getAdId().intValue());
                fav.setImageResource(R.drawable.ic_heart_empty);
            } else {
                //save favorite
                FavoriteManager.getInstance().save(ad);
                fav.setImageResource(R.drawable.ic_heart_full);
                //tracking fav clicked
                trackingManager.sendEvent(new FunnelActionEventModel(
                        "/immobilien/detailpage",
                        "property market | detail page",
                        "detail page",
                        "click",
                        "add to favorites",
                        trackingHelper.getExtraDetailedProperties(ad)));
            }
            // Rerun after each toggle because for an inactive ad the search-similar link is shown
            // only while the ad is a favourite.
            setAdStatus();
        });

        // Must run after the favourite icon is set and before the street-view block, since it
        // hides the counter and contact button for ads that are not active.
        setAdStatus();

        // street view, map and directions
        if (ad.getAddressDistinct()) {
            // Street view, map and directions depend on the ad having an exact address; INVISIBLE
            // rather than GONE keeps the street-view slot's space in the header.
            checkStreetViewAvailable();
            location.setVisibility(View.VISIBLE);
            direction.setVisibility(View.VISIBLE);
        } else {
            streetView.setVisibility(View.INVISIBLE);
            location.setVisibility(View.GONE);
            direction.setVisibility(View.GONE);
        }

        // price
        if (ad.getPriceValue() != null) {
            // The full format includes the price type next to the amount; an ad without a price
            // shows the on-request text instead.
            String value = PriceFormatter.getFullFormat(ResourceUtil.getString(R.string.chf), ad.getPriceValue(), ad.getPriceType());
            price.setText(value);
        } else {
            price.setText(ResourceUtil.getString(R.string.price_on_Request));
        }


        // An empty street leaves whatever text the layout gives the view.
        if (!TextUtils.isEmpty(ad.getStreet()))
            street.setText(ad.getStreet());

        // zip and city
        String addressValue = "";
        // Zip and city are joined with a space, e.g. "1234" and "Town" give "1234 Town"; with only
        // a city the leading space is trimmed away, and with neither the address block is hidden.
        if (!TextUtils.isEmpty(ad.getZip()))
            addressValue += ad.getZip();
        if (!TextUtils.isEmpty(ad.getCity()))
            addressValue += " " + ad.getCity();
        if (!TextUtils.isEmpty(addressValue)) {
            address.setText(addressValue.trim());
            blockAddress.setVisibility(View.VISIBLE);
        } else {
            blockAddress.setVisibility(View.GONE);
        }


        // Advertisement
        if (ad.getAdvertisementEntry() != null) {
            // Empty content or highlight text keeps the layout's text, but the block is shown
            // whenever an advertisement entry exists.
            if (!TextUtils.isEmpty(ad.getAdvertisementEntry().Content)) {
                adContent.setText(ad.getAdvertisementEntry().Content);
            }
            if (!TextUtils.isEmpty(ad.getAdvertisementEntry().HighlightedContent)) {
                adHighLight.setText(ad.getAdvertisementEntry().HighlightedContent);
            }

            blockAdvertise.setVisibility(View.VISIBLE);
        } else {
            blockAdvertise.setVisibility(View.GONE);
        }


        // roomArea
        String rooms = "";
        // Picks the singular or plural rooms text by the rooms value, then localizes its digits.
        if (ad.getRooms() != null) {
            rooms += ResourceUtil.getQuantityString(R.string.roomArea_rooms_one, R.string.roomArea_rooms_other, ad.getRooms());
            rooms = FormatHelper.digitsLocalizeWithInt(rooms);
        }

        String area = "";
        // Living space fills the area format; if absent, area stays empty.
        if (ad.getLivingSpace() != null)
            area = String.format(ResourceUtil.getString(R.string.roomArea_area), ad.getLivingSpace());

        String roomArea = "";
        // Rooms and area are joined with a comma only when both exist; otherwise whichever is
        // present is used, or an empty string when neither is.
        if (!TextUtils.isEmpty(area) && !TextUtils.isEmpty(rooms)) {
            roomArea = rooms + "," + FormatHelper.digitsLocalizeWithInt(area);
        } else {
            roomArea = rooms + FormatHelper.digitsLocalizeWithInt(area);
        }

        // The name of the root property type is used unless the ad also has a subtype, whose name
        // then replaces it; both names are looked up as string resources by key.
        if (ad.getRootPropertyTypeID() != null) {
            String keyProperty = DataSourceManager.getNamePropertype(ad.getRootPropertyTypeID());
            String propertyName = ResourceUtil.getStringResourceByName(mActivity, keyProperty);

            if (ad.getPropertyTypeID() != null) {
                keyProperty = DataSourceManager.getNameSubPropertype(ad.getPropertyTypeID());
                propertyName = ResourceUtil.getStringResourceByName(mActivity, keyProperty);
            }

            String type;
            // Every deal type other than Buy is labelled as rent.
            if (ad.getDealTypeID() == DealType.Buy.value())
                type = ResourceUtil.getString(R.string.sale);
            else
                type = ResourceUtil.getString(R.string.rent);

            // The type sentence built from property name and deal label is followed by the
            // roomArea_with text and the rooms/area part when one exists, or stands alone
            // otherwise.
            if (!TextUtils.isEmpty(roomArea))
                roomArea = (String.format(ResourceUtil.getString(R.string.roomArea), propertyName, type) +
                        ResourceUtil.getString(R.string.roomArea_with) + roomArea);
            else
                roomArea = (String.format(ResourceUtil.getString(R.string.roomArea), propertyName, type));
        }

        // When there is no root property type and no rooms or area, the whole block is hidden.
        if (!TextUtils.isEmpty(roomArea)) {
            this.roomArea.setText(roomArea);
            blockRoom.setVisibility(View.VISIBLE);
        } else
            blockRoom.setVisibility(View.GONE);

        // buy
        if (ad.getDealTypeID() == DealType.Buy.value()) {
            // builtin
            if (ad.getYearOfConstruction() != null) {
                // Year of construction and land area are shown only for purchase ads; rental ads
                // hide this block entirely.
                builtin.setText(String.format(ResourceUtil.getString(R.string.built_in), ad.getYearOfConstruction()));
                builtin.setVisibility(View.VISIBLE);
            } else
                builtin.setVisibility(View.GONE);


            // landArea
            if (ad.getBuildingArea() != null) {
                // The land area comes from getBuildingArea, formatted into the land-area string
                // with its digits localized.
                String value = FormatHelper.digitsLocalizeWithInt(String.format(ResourceUtil.getString(R.string.land_area), ad.getBuildingArea()));
                landArea.setText(value);
                landArea.setVisibility(View.VISIBLE);
            } else
                landArea.setVisibility(View.GONE);


            // The shared block hides only when both of its lines are missing.
            if (ad.getYearOfConstruction() == null && ad.getBuildingArea() == null)
                blockLandArea.setVisibility(View.GONE);
            else
                blockLandArea.setVisibility(View.VISIBLE);

            // This visibility is set again by the availability check right below and by the detail
            // section later.
            blockAvailability.setVisibility(View.GONE);
        } else {
            blockLandArea.setVisibility(View.GONE);
            blockAvailability.setVisibility(View.VISIBLE);
        }

        // avaibility
        if (TextUtils.isEmpty(ad.getAvailability()))
            blockAvailability.setVisibility(View.GONE);
        else {
            // The label and value are joined as "label: value", where the value is translated by
            // getAvailabilityValue, e.g. the on-request or immediate text instead of a date.
            availability.setText(String.format("%s: %s",
                    ResourceUtil.getString(R.string.availability_detail),
                    getAvailabilityValue(ad.getAvailability())));
            blockAvailability.setVisibility(View.VISIBLE);
        }

        // under building laws
        if (ad.getIsUnderBuildingLaws()){
            // A flag only; the shown text is a fixed string resource.
            buildingLaws.setText(ResourceUtil.getString(R.string.is_under_building_laws));
            blockBuildingLaws.setVisibility(View.VISIBLE);
        } else {
            blockBuildingLaws.setVisibility(View.GONE);
        }


        // time on market
        if (!TextUtils.isEmpty(ad.getLastRelevantChangeDate())) {
            // The age is measured from the last relevant change date to now, in whole days by
            // integer division, which truncates toward zero.
            Calendar calendar = TimeUtil.standardToCalendar(ad.getLastRelevantChangeDate());
            Date date = Calendar.getInstance().getTime();
            long diffTime = date.getTime() - calendar.getTime().getTime();
            int diffDays = (int) (diffTime / (1000 * 60 * 60 * 24));

            // E.g. 40 days shows the fixed over-30-days text, 30 days exactly still counts as 30
            // and takes the plural branch, and 3.5 days shows 3 days.
            if (diffDays > 30) // if >30 days say > 30 days
                daysOnMarket.setText(ResourceUtil.getString(R.string.maxDaysOnMarket));
            else if (diffDays > 0) // if < 30 days and > 0 days say xx days
            {
                String value = mActivity.getResources().getQuantityString(R.plurals.daysOnMarket, diffDays, diffDays);
                value = FormatHelper.digitsLocalizeWithInt(value);
                daysOnMarket.setText(value);
            } else { // xx hours
                // Below one day the hours are used: 5 h 20 min gives 5, and under an hour gives 0,
                // shown as 1 hour. A change date up to a day in the future gives diffDays 0 and a
                // negative diff, e.g. 2 h ahead gives -2, which shows the not-available text.
                int diff = (int) ((diffTime / (1000 * 60 * 60)) % 24);
                if (diff > 0)
                    daysOnMarket.setText(mActivity.getResources().getQuantityString(R.plurals.hoursOnMarket, diff, diff));
                else if (diff == 0) // 1 hour
                    daysOnMarket.setText(mActivity.getResources().getQuantityString(R.plurals.hoursOnMarket, 1, 1));
                else
                    daysOnMarket.setText(ResourceUtil.getString(R.string.not_available_on_the_market));
            }
            blockDaysOnMarket.setVisibility(View.VISIBLE);
        } else
            blockDaysOnMarket.setVisibility(View.GONE);


        // partner logo
        if (!TextUtils.isEmpty(ad.getPartnerLogoUrl())) {
            // The logo is loaded asynchronously into a Glide target; a failed load clears the
            // image so nothing from the layout remains.
            ImageHelper.loadDrawableResource(partnerLogo.getContext(), ad.getPartnerLogoUrl(), new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                    partnerLogo.setImageDrawable(drawable);
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    partnerLogo.setImageDrawable(null);
                }
            });
        } else {
            partnerLogo.setImageDrawable(null);
        }


        // description
        if (!TextUtils.isEmpty(ad.getDescriptionHtml())) {
            // The description arrives as HTML and is rendered as styled text in compact mode,
            // which separates block elements with single line breaks.
            description.setText(Html.fromHtml(ad.getDescriptionHtml(), Html.FROM_HTML_MODE_COMPACT));
            blockDescription.setVisibility(View.VISIBLE);
        } else
            blockDescription.setVisibility(View.GONE);


        // BenecasaService
        if (!TextUtils.isEmpty(ad.getBenecasaServiceUrl()))
            blockBenecasaService.setVisibility(View.VISIBLE);
        else
            blockBenecasaService.setVisibility(View.GONE);


        // rating
        if (ad.getCybenoPoints() != null && SettingsHelper.isCybenoPointsEnabled()) {
            // Shown with one decimal, and only when the ad has points and the app setting enables
            // them.
            rating.setText(FormatHelper.formatDouble(ad.getCybenoPoints(), 1));
            blockRating.setVisibility(View.VISIBLE);
        } else
            blockRating.setVisibility(View.GONE);


        // adBanner
        if (!SettingsHelper.showGoogleAdManagerMobileAdsDetail() || !adBannerManager.isAdBannerAvailable()) {
            // The container is hidden when the setting is off or the manager reports no banner;
            // otherwise the banner view replaces any earlier one and a load starts with the
            // response's targeting data.
            adBannerContainer.setVisibility(View.GONE);
        } else {
            adBanner.removeAllViews();
            adBanner.addView(adBannerManager.getBannerView());
            adBannerManager.loadNewAdBanner(detailResponse.GoogleAdManagerTargetingInformation);
        }

        //view detail
        final int smallPadding = (int) getResources().getDimension(R.dimen.dip5);
        // The detail section's title toggles its content; the lines below are appended to that
        // content block.
        setListenerArrow(blockDetailTitle, blockDetailOption, detailArrow);

        {
            if (ad.getRootPropertyTypeID() != null) {
                String propertyType = HolderViewUtils.getProperTy(ad.getRootPropertyTypeID(), ad.getPropertyTypeID());
                // Each addLine call appends one key/value row; the padding arguments are top,
                // left, right, bottom in that order.
                addLine(blockDetailOption, ResourceUtil.getString(R.string.Property_type), propertyType, smallPadding, 0, 0, smallPadding);
            }

            if (!TextUtils.isEmpty(ad.getAvailability())) {
                String availableValue = getAvailabilityValue(ad.getAvailability());
                // The availability block's visibility is decided here one last time, for every
                // deal type, by whether an availability string exists.
                addLine(blockDetailOption, ResourceUtil.getString(R.string.Available), availableValue, smallPadding, 0, 0, smallPadding);

                blockAvailability.setVisibility(View.VISIBLE);
            } else {
                blockAvailability.setVisibility(View.GONE);
            }

            // The label reads Selling price for purchase ads and Rent for every other deal type.
            if (ad.getPriceValue() != null && ad.getDealTypeID() != null) {

                String priceField = ResourceUtil.getString(R.string.Rent);
                if (ad.getDealTypeID().equals(DealType.Buy.value()))
                    priceField = ResourceUtil.getString(R.string.Selling_price);

                String value = PriceFormatter.format(ResourceUtil.getString(R.string.chf), ad.getPriceValue());
                addLine(blockDetailOption, priceField, value, smallPadding, 0, 0, smallPadding);

                if (ad.getExtraCosts() != null) {
                    String extraCosts = PriceFormatter.format(ResourceUtil.getString(R.string.chf), ad.getExtraCosts());

                    // Net rent is the price minus the extra costs, e.g. 2000 - 250 = 1750; the net
                    // line has no bottom padding and the charges line no top padding so the two
                    // read as one pair.
                    int netRent = ad.getPriceValue() - ad.getExtraCosts();
                    String netRentValue = PriceFormatter.format(ResourceUtil.getString(R.string.chf), netRent);
                    addLine(blockDetailOption, ResourceUtil.getString(R.string.Net_Rent), netRentValue, smallPadding, 0, 0, 0);
                    addLine(blockDetailOption, ResourceUtil.getString(R.string.Charges), extraCosts, 0, 0, 0, smallPadding);
                }
            }

            if (ad.getUsefulArea() != null) {
                String areaValue = FormatHelper.formatNumberInt(ad.getUsefulArea()) + " " + ResourceUtil.getString(R.string.m_square);
                addLine(blockDetailOption, ResourceUtil.getString(R.string.Net_size), areaValue, smallPadding, 0, 0, smallPadding);
            }
            if (ad.getBuildingArea() != null) {
                String areaValue = FormatHelper.formatNumberInt(ad.getBuildingArea()) + " " + ResourceUtil.getString(R.string.m_square);
                addLine(blockDetailOption, ResourceUtil.getString(R.string.Property_Area), areaValue, smallPadding, 0, 0, smallPadding);
            }
            if (ad.getLivingSpace() != null) {
                String areaValue = FormatHelper.formatNumberInt(ad.getLivingSpace()) + " " + ResourceUtil.getString(R.string.m_square);
                areaValue = FormatHelper.digitsLocalizeWithInt(areaValue);
                addLine(blockDetailOption, ResourceUtil.getString(R.string.Living_space), areaValue, smallPadding, 0, 0, smallPadding);
            }
            // Price per square metre is shown only for purchase ads with price type 2, using
            // integer division, e.g. 800000 / 120 = 6666.
            if (ad.getPriceValue() != null && ad.getUsefulArea() != null &&
                    ad.getPriceType() != null && ad.getDealTypeID() == DealType.Buy.value() && ad.getPriceType() == 2) {
                int price = ad.getPriceValue() / ad.getUsefulArea();
                String value = PriceFormatter.format(ResourceUtil.getString(R.string.chf), price);
                addLine(blockDetailOption, ResourceUtil.getString(R.string.price_2_m), value, smallPadding, 0, 0, smallPadding);
            }
            if (ad.getVolume() != null) {
                String volume = FormatHelper.formatNumberInt(ad.getVolume()) + " " + ResourceUtil.getString(R.string.m_cube);
                addLine(blockDetailOption, ResourceUtil.getString(R.string.Volume), volume, smallPadding, 0, 0, smallPadding);
            }
            // Rooms are formatted with zero decimal places.
            if (ad.getRooms() != null)
                addLine(blockDetailOption, ResourceUtil.getString(R.string.Rooms), FormatHelper.formatDouble(ad.getRooms(), 0), smallPadding, 0, 0, smallPadding);
            if (ad.getStories() != null)
                addLine(blockDetailOption, ResourceUtil.getString(R.string.Number_of_stories), FormatHelper.formatNumberInt(ad.getStories()), smallPadding, 0, 0, smallPadding);
            if (ad.getFloor() != null)
                addLine(blockDetailOption, ResourceUtil.getString(R.string.Floor), FormatHelper.getFloorFormatted(ad.getFloor()), smallPadding, 0, 0, smallPadding);
            if (ad.getCeilingHeight() != null)
                addLine(blockDetailOption, ResourceUtil.getString(R.string.CeilingHeight), FormatHelper.formatNumberInt(ad.getCeilingHeight()) + " cm", smallPadding, 0, 0, smallPadding);
            if (ad.getYearOfConstruction() != null)
                addLine(blockDetailOption, ResourceUtil.getString(R.string.Built_in_date), String.valueOf(ad.getYearOfConstruction()), smallPadding, 0, 0, smallPadding);
            // The first-time-on-market line uses the same last relevant change date that drives
            // the days-on-market text.
            if (ad.getLastRelevantChangeDate() != null)
                addLine(blockDetailOption, ResourceUtil.getString(R.string.First_time_on_market), TimeUtil.standardToDayMonthYear(ad.getLastRelevantChangeDate()), smallPadding, 0, 0, smallPadding);
            if (ad.getAdViews() != null)
                addLine(blockDetailOption, ResourceUtil.getString(R.string.Number_of_ad_views), PriceFormatter.format(ad.getAdViews().intValue()), smallPadding, 0, 0, smallPadding);
            // The street goes on its own line above zip and city.
            String streetTitle = "";
            if (!TextUtils.isEmpty(ad.getStreet()))
                streetTitle = ad.getStreet() + "\n";
            if (!TextUtils.isEmpty(addressValue)) {
                // The address line is left out only when the street is empty while both zip and
                // city are present; e.g. with street "Main 1" the line reads the street, a line
                // break, then "1234 Town".
                if (TextUtils.isEmpty(ad.getZip()) || !TextUtils.isEmpty(ad.getStreet()) ||
                        TextUtils.isEmpty(ad.getCity())) {
                    streetTitle += addressValue;
                    addLine(blockDetailOption, ResourceUtil.getString(R.string.Address), streetTitle.trim(), smallPadding, 0, 0, smallPadding);
                }
            }

            // The promotion block takes its title and link text from the ad's entry;
            // crifEntryClicked opens its link.
            if (ad.getCrifEntry() != null) {
                blockCrifEntry.setVisibility(View.VISIBLE);
                crifEntryTitle.setText(ad.getCrifEntry().Title);
                crifEntryLink.setText(ad.getCrifEntry().LinkText);
            } else {
                blockCrifEntry.setVisibility(View.GONE);
            }

        }


        //promotionEntry moving
        if (!TextUtils.isEmpty(ad.getMovingServiceUrl()))
            blockMovingService.setVisibility(View.VISIBLE);
        else
            blockMovingService.setVisibility(View.GONE);

        //View features
        {
            // Features arrive as one comma-separated string, laid out two per row by
            // addLineFeatures.
            if (!TextUtils.isEmpty(ad.getFeatures())) {

                addLineFeatures(ad.getFeatures());
                blockFeatures.setVisibility(View.VISIBLE);

                setListenerArrow(blockFeaturesTitle, blockFeaturesOption, featuresArrow);
            } else {
                blockFeatures.setVisibility(View.GONE);
            }
        }

        //view price development
        {
            // A non-null but empty history neither shows nor hides blockPriceDev, so its layout
            // visibility stays.
            List<PriceHistory> priceHistories = null;

            if (ad.getPriceDevelopment() != null) {
                priceHistories = ad.getPriceDevelopment();
                if (priceHistories.size() > 0)
                    addViewPriceDevelopment(ad.getPriceDevelopment());
            } else {
                blockPriceDev.setVisibility(View.GONE);
            }

        }

        // The options section scrolls to its last child after expanding, unlike the other
        // sections, which scroll to their first.
        setListenerArrow(blockOptionsTitle, blockOptionsContent, optionsArrow, true);

        // The partner banner is added after all other content; each call to setData with the flag
        // set adds one more banner view.
        if (shouldShowPostfinance) {
            inflatePostfinanceBanner(postfinanceInfo);
        }
    }// end set data

    private void inflatePostfinanceBanner(PostfinanceInfo postfinanceInfo) {
        // attachToRoot is false so the container's layout params apply to the view, which is added
        // to the container at the end.
        final View view = getLayoutInflater().inflate(R.layout.item_postfinance_banner, postfinanceBannerContent, false);
        final ImageView imageView = view.findViewById(R.id.bannerImage);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click reads the field rather than the parameter, so it follows the info of
                // the latest response.
                IntentHelper.openBrowser(getContext(), DetailFragment.this.postfinanceInfo.getBannerUrl());

                trackingManager.sendEvent(
                        new ElementViewEventModel(
                                "/immobilien/detailpage",
                                "property market | detail page",
                                "detail page",
                                "click",
                                "PostFinance cta redirect"
                        ));
            }
        });

        // Glide loads the banner at 300 by 300; both listener methods return false, so Glide still
        // applies its own image or error handling afterwards.
        ImageHelper.displayUrl(
                postfinanceInfo.getBannerMobileImageUrl(),
                300, 300,
                imageView,
                new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // On failure the default error image is shown centred, unscaled.
                        imageView.setScaleType(ImageView.ScaleType.CENTER);
                        ImageHelper.displayDefaultImageOnError(imageView);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        // The banner view is tracked only once its image has loaded, not when it
                        // is added.
                        trackingManager.sendEvent(
                                new ElementViewEventModel(
                                        "/immobilien/detailpage",
                                        "property market | detail page",
                                        "detail page",
                                        "view",
                                        "Postfinance banner"
                                ));
                        return false;
                    }
                });

        postfinanceBannerContent.addView(view);
    }

    // set status ad
    private void setAdStatus() {
        // Needs a non-null ad field; with a null status nothing changes.
        if (ad.getAdStatus() != null) {
            if (ad.getAdStatus() != AdStatus.Active) {
                blockActive.setVisibility(View.VISIBLE);
                // For an ad that is not active the photo counter is hidden and the image click is
                // removed, so the gallery cannot be opened.
                photos.setVisibility(View.GONE);
                if (viewPagerAdapter != null)
                    viewPagerAdapter.setOnItemClickListener(null);
                // INVISIBLE rather than GONE keeps the button's place in the layout.
                contactButton.setVisibility(View.INVISIBLE);

                // The search-similar link follows the favourite state, which is why the favourite
                // toggle calls this method again.
                if (FavoriteManager.getInstance().isFavorite(ad.getAdId()))
                    searchSimilar.setVisibility(View.VISIBLE);
                else
                    searchSimilar.setVisibility(View.GONE);
            } else
                blockActive.setVisibility(View.GONE);
        }
    }

    private void addViewPriceDevelopment(List<PriceHistory> priceHistories) {
        // Showing the block and wiring its title happen before the lines are added; only expanding
        // the section is tracked.
        int padding = (int) getResources().getDimension(R.dimen.dip5);
        blockPriceDev.setVisibility(View.VISIBLE);

        setListenerArrowWithTracking(blockPriceDevTitle, blockPriceDevOption, priceDevArrow, "price history section");

        // a single entry is only shown as the last line
        if (priceHistories.size() != 1) {
            // Each entry except the last is compared with the one after it: prices 500, 450, 480
            // give 500 an increase arrow (above 450), 450 a decrease arrow (below 480), and the
            // last line is added without an arrow.
            for (int i = 0; i < priceHistories.size() - 1; i++) {

                PriceHistory priceHistory = priceHistories.get(i);
                PriceHistory priceHistoryNext = priceHistories.get(i + 1);

                // Entries without a date are skipped, but they are still used as the comparison
                // partner of the entry before them.
                if (priceHistory.getPriceChangeDate() == null) {
                    continue;
                }

                // A missing or zero price shows the on-request text without an arrow.
                if (priceHistory.getPrice() == null || priceHistory.getPrice() == 0) {
                    addLinePriceDev(priceHistory.getPriceChangeDate(), ResourceUtil.getString(R.string.on_Request), null, padding);
                } else if (priceHistoryNext.getPrice() != null && priceHistory.getPrice() > 0 && priceHistory.getPrice() > priceHistoryNext.getPrice() && priceHistoryNext.getPrice() > 0) {
                    addLinePriceDev(priceHistory.getPriceChangeDate(), PriceFormatter.format(priceHistory.getPrice()), true, padding);
                } else if (priceHistoryNext.getPrice() != null && priceHistory.getPrice() > 0 && priceHistory.getPrice() < priceHistoryNext.getPrice() && priceHistoryNext.getPrice() > 0) {
                    addLinePriceDev(priceHistory.getPriceChangeDate(), PriceFormatter.format(priceHistory.getPrice()), false, padding);
                } else {
                    addLinePriceDev(priceHistory.getPriceChangeDate(), PriceFormatter.format(priceHistory.getPrice()), null, padding);
                }
            }
        }


        // The last entry always gets its own line, and for a single-entry list it is the only
        // line.
        addLastLinePriceDev(priceHistories, padding);
    }

    private void addLastLinePriceDev(List<PriceHistory> priceHistories, int paddingPriceDev) {

        // An empty list, or a last entry without a date, adds nothing.
        if (priceHistories == null)
            return;
        if (priceHistories.size() == 0)
            return;

        PriceHistory priceHistoryLast = priceHistories.get(priceHistories.size() - 1);

        if (priceHistoryLast.getPriceChangeDate() == null)
            return;

        String value = ResourceUtil.getString(R.string.on_Request);
        // A null or zero price shows as on request, as in the other rows.
        if (priceHistoryLast.getPrice() != null && priceHistoryLast.getPrice() != 0)
            value = PriceFormatter.format(priceHistoryLast.getPrice());

        addLinePriceDev(priceHistoryLast.getPriceChangeDate(), value, null, paddingPriceDev);
    }

    private void addLineFeatures(String features) {
        // The check reads the ad field, not the parameter; setData passes the same features
        // string.
        if (TextUtils.isEmpty(ad.getFeatures())) return;
        // Splitting drops trailing empty pieces, so "a,b," yields two features.
        String[] tabFeatures = features.split(",");
        if (tabFeatures.length == 0) return;

        int padding = (int) getResources().getDimension(R.dimen.dip5);

        // An odd count pairs from the front and puts the last feature on a row by itself, e.g.
        // "a,b,c" gives the rows (a, b) and (c); a single feature is a single row.
        if (tabFeatures.length % 2 != 0) {

            int tabLen = tabFeatures.length;
            if (tabLen == 1) {
                String nameFeature = String.format(ResourceUtil.getString(R.string.dot_and_text), tabFeatures[0].trim());
                addLine(blockFeaturesOption, nameFeature, "", padding, 0, 0, padding);
            } else {
                for (int i = 0; i < tabLen; i = i + 2) {
                    String nameFeature = String.format(ResourceUtil.getString(R.string.dot_and_text), tabFeatures[i].trim());

                    if (i == tabLen - 1) {
                        String nameFeatureEnd = String.format(ResourceUtil.getString(R.string.dot_and_text), tabFeatures[i].trim());
                        addLine(blockFeaturesOption, nameFeatureEnd, "", padding, 0, 0, padding);
                        break;
                    } else {
                        String nameFeature2 = String.format(ResourceUtil.getString(R.string.dot_and_text), tabFeatures[i + 1].trim());
                        addLine(blockFeaturesOption, nameFeature, nameFeature2, padding, 0, 0, padding);
                    }
                }
            }
        } else {

            // An even count pairs every feature, e.g. "a,b,c,d" gives (a, b) and (c, d); the loop
            // bound length - 1 keeps i + 1 in range.
            int size = tabFeatures.length - 1;
            for (int i = 0; i < size; i = i + 2) {
                String nameFeature = String.format(ResourceUtil.getString(R.string.dot_and_text), tabFeatures[i].trim());
                String nameFeature2 = String.format(ResourceUtil.getString(R.string.dot_and_text), tabFeatures[i + 1].trim());

                addLine(blockFeaturesOption, nameFeature, nameFeature2, padding, 0, 0, padding);
            }
        }
    }

    /**
     * The padding parameters run top, left, right, bottom, while setPadding takes left, top,
     * right, bottom, so they are reordered here.
     */
    private View addLine(ViewGroup rootLine, String key, String value, int top, int left, int right, int bottom) {

        // Each row is a fresh inflation of the line layout; the returned view lets callers reach
        // extra children such as the arrow.
        View lineView = getLayoutInflater().inflate(R.layout.holder_detail_line_option, null);
        lineView.setPadding(left, top, right, bottom);

        TextView name = lineView.findViewById(R.id.name);
        TextView valueOption = lineView.findViewById(R.id.value);

        name.setText(key);
        valueOption.setText(value);

        rootLine.addView(lineView);

        return lineView;
    }

    /**
     * Null hides the arrow, true shows the increase icon and false the decrease icon, in the row
     * that addLine has just appended.
     */
    private void addLinePriceDev(String key, String value, Boolean inCrease, int padding) {

        View line = addLine(blockPriceDevOption, key, value, padding, 0, 0, padding);
        ImageView arrow = line.findViewById(R.id.arrow);

        if (inCrease != null) {
            if (inCrease)
                arrow.setImageResource(R.drawable.ic_price_increase);
            else
                arrow.setImageResource(R.drawable.ic_price_decrease);

            arrow.setVisibility(View.VISIBLE);
        } else {
            arrow.setVisibility(View.GONE);
        }
    }

    // expand or collapse the content when its title block is clicked
    private void setListenerArrow(final ViewGroup block,
                                  final ViewGroup blockContent,
                                  final View arrow) {
        // The three overloads differ only in scrolling to the last child and in a tracking label;
        // all of them end in the five-argument version.
        setListenerArrow(block, blockContent, arrow, false, null);
    }

    private void setListenerArrow(final ViewGroup block, final ViewGroup blockContent, final View arrow, final boolean scrollBottom) {
        setListenerArrow(block, blockContent, arrow, scrollBottom, null);
    }

    private void setListenerArrowWithTracking(final ViewGroup block, final ViewGroup blockContent, final View arrow, String screenTrackingValue) {
        setListenerArrow(block, blockContent, arrow, false, screenTrackingValue);
    }

    /**
     * The arrow's rotation holds the open state: 90 means collapsed, so a click expands and turns
     * it to -90, and any other value collapses and turns it back to 90. The layout's initial
     * rotation decides what the first click does.
     */
    private void setListenerArrow(final ViewGroup block, final ViewGroup blockContent, final View arrow, final boolean scrollBottom, String screenTrackingValue) {
        block.setOnClickListener(view -> {
            if (arrow.getRotation() == 90) {
                // The tracking event is sent only when the section opens, and only for callers
                // that passed a label.
                if (!TextUtils.isEmpty(screenTrackingValue)) {
                    trackingManager.sendEvent(new FunnelActionEventModel(
                            "/immobilien/detailpage",
                            "property market | detail page",
                            "detail page",
                            "click",
                            screenTrackingValue,
                            trackingHelper.getExtraProperties(ad)));
                }
                arrow.setRotation(-90);
                ViewAnimationHelper.expand(blockContent, new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        //unused
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Scrolling waits for the end of the expand animation, so the scroll view
                        // knows the content's final height; an empty section is not scrolled.
                        if (blockContent.getChildCount() > 0) {
                            if (!scrollBottom)
                                scrollToView(blockContent.getChildAt(0));
                            else
                                scrollToView(blockContent.getChildAt(blockContent.getChildCount() - 1));
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                        //unused
                    }
                });
            } else {
                // Collapsing sends no tracking event and does not scroll.
                arrow.setRotation(90);
                ViewAnimationHelper.collapse(blockContent);
            }

        });
    }


    /**
     * Keeps two pages on each side of the current image alive and routes image clicks to
     * onItemClicked; setAdStatus may remove that click listener again for ads that are not active.
     */
    private void initViewPager(List<String> imageUrls) {
        if (imageUrls == null) return;

        viewPagerAdapter = new BannerSliderAdapter(mActivity, imageUrls,
                ScreenHelper.getWidthPortrait(), heightOfHeader,
                SettingsHelper.getImageMaxSize());
        viewPager.setAdapter(viewPagerAdapter);
        viewPager.setOffscreenPageLimit(2);
        viewPagerAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onDestroy() {
        // Undoes the EventBus registration from onCreateView and cancels any running details
        // request for this ad id on the shared web service.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        if (getWS() != null)
            getWS().cancelDetails(adId);
        super.onDestroy();
    }

    private void advertisementClicked() {
        // Nothing happens without a landing page URL; with one, the browser opens, the click
        // tracking URL is sent and a funnel event is tracked.
        if (ad != null && ad.getAdvertisementEntry() != null) {
            if (!TextUtils.isEmpty(ad.getAdvertisementEntry().LandingPageUrl)) {
                IntentHelper.openBrowser(mActivity, ad.getAdvertisementEntry().LandingPageUrl);
                // send tracking url
                sendTracking(ad.getAdvertisementEntry().ClickTrackingUrl);

                // The promotion label depends only on whether the ad is a rent.
                String infoName = (ad.getDealTypeID() == DealType.Rent.value()) ?
                        "service promotion axa" :
                        "service promotion hypoplus";
                trackingManager.sendEvent(new FunnelActionEventModel(
                        "/immobilien/detailpage",
                        "property market | detail page",
                        "detail page",
                        "click",
                        infoName,
                        trackingHelper.getExtraDetailedProperties(ad)));
            }
        }
    }

    public void topMoversLinkClicked() {

        // The moving-service URL is passed through addCMPToUrl and opened in the in-app web view.
        String url = UrlHelper.Companion.addCMPToUrl(ad.getMovingServiceUrl());
        CybenoWebView.start(getContext(), url, ResourceUtil.getString(R.string.movingService_title), true, true);

        trackingManager.sendEvent(new FunnelActionEventModel(
                "/immobilien/detailpage",
                "property market | detail page",
                "detail page",
                "click",
                "service promotion inad topmovers", trackingHelper.getExtraDetailedProperties(ad)));
    }

    public void crifEntryClicked() {

        // Opens the promotion link in the in-app web view, using its link text as the title.
        CybenoWebView.start(getContext(), ad.getCrifEntry().Link, ad.getCrifEntry().LinkText, true, true);

        trackingManager.sendEvent(new FunnelActionEventModel(
                "/immobilien/detailpage",
                "property market | detail page",
                "detail page",
                "click",
                "crif promotion"));
    }

    public void benecasaLinkClicked() {
        // Like the moving-service link, this URL is passed through addCMPToUrl before opening.
        String url = UrlHelper.Companion.addCMPToUrl(ad.getBenecasaServiceUrl());
        CybenoWebView.start(getContext(), url, getString(R.string.benecasaService_link), true, true);

        trackingManager.sendEvent(new FunnelActionEventModel(
                "/immobilien/detailpage",
                "property market | detail page",
                "detail page",
                "click",
                "service promotion inad benecasa", trackingHelper.getExtraDetailedProperties(ad)));
    }

    public void reportClicked() {
        // The subject is the report text with the ad id filled in and is passed twice; the message
        // body is the ad's web URL.
        if (ad != null && ad.getAdId() != null) {
            String subject = String.format(ResourceUtil.getString(R.string.Ad_report), ad.getAdId());
            String message = ad.getCybenoUrl();
            IntentHelper.sendReport(mActivity, null, subject, subject, message);

            trackingManager.sendEvent(new FunnelActionEventModel(
                    "/immobilien/detailpage",
                    "property market | detail page",
                    "detail page",
                    "click",
                    "fraud report",
                    trackingHelper.getExtraProperties(ad)));
        }
    }

    /**
     * The request travels up from the view's parent, and an enclosing ScrollView reacts by
     * scrolling to bring the view into sight.
     */
    private void scrollToView(final View view) {
        view.getParent().requestChildFocus(view, view);
    }

    private void sendTracking(final String trackingUrl) {
        // An empty or null URL sends nothing.
        if (!TextUtils.isEmpty(trackingUrl)) {
            TrackingWebService.getInstance().sendTrackingUrl(trackingUrl);
        }
    }

    public void locationClicked() {
        // Only ads with an exact address open the map screen, which receives the ad as a
        // Parcelable extra.
        if (ad != null && ad.getAddressDistinct()) {
            Intent intent = new Intent(mActivity, LocationActivity.class);
            intent.putExtra("EXTRA_DETAIL_LOCATION_AD", (Parcelable) ad);
            mActivity.startActivity(intent);
            trackingManager.sendEvent(new FunnelActionEventModel(
                    "/immobilien/detailpage",
                    "property market | detail page",
                    "detail page",
                    "click",
                    "change to map view",
                    trackingHelper.getExtraProperties(ad)));
        }
    }

    public void directionClicked() {
        if (ad != null && ad.getAddressDistinct()) {
            // The address is built from street, zip and city as the search text, and the map opens
            // at zoom level 19 on the ad's coordinates.
            String address = FormatHelper.getAddressForQuery(ad.getStreet(), ad.getZip(), ad.getCity());
            IntentHelper.openGoogleMap(mActivity, ad.getGeoCoordinates(), address, 19);
        }
    }

    public void streetViewClicked() {
        if (ad != null) {
            // The Google Maps app is tried first; if no activity in that package can handle the
            // URL, any app that can view it is used.
            Uri uri = Uri.parse(ad.getStreetViewUrl());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setPackage("com.google.android.apps.maps");

            if (intent.resolveActivity(ContextHelper.getCurrentActivity().getPackageManager()) != null) {
                startActivity(intent);
            } else {
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            }

            trackingManager.sendEvent(new FunnelActionEventModel(
                    "/immobilien/detailpage",
                    "property market | detail page",
                    "detail page",
                    "click",
                    "street view tab",
                    trackingHelper.getExtraProperties(ad)));
        }
    }


    @Override
    public void onItemClicked(ViewGroup parent, View view, Object obj, int pos, Object sender) {
        // Only clicks coming from the image slider adapter are handled, and the position must fall
        // inside the image list.
        if (sender instanceof String && "BannerSliderAdapter".equals((String) sender)) {
            if (ad != null && ad.getImageUrls() != null && ad.getImageUrls().size() > 0 && pos < ad.getImageUrls().size()) {
                trackingManager.sendEvent(
                        new ScreenViewEventModel(
                                "/immobilien/detailpage/pictureview",
                                "property market | detail page",
                                "detail page",
                                trackingHelper.getScreenViewProperties(ad.getDealTypeID())
                        ));

                trackingManager.sendEvent(new FunnelActionEventModel(
                        "/immobilien/detailpage",
                        "property market | detail page",
                        "detail page",
                        "click",
                        "property image enlarge",
                        trackingHelper.getExtraProperties(ad)));
                // The gallery receives all image URLs and the clicked position; onActivityResult
                // does nothing with request code 2001 beyond the default handling.
                startActivityForResult(
                        new Intent(getContext(), TrackableFullScreenGalleryActivity.class)
                                .putExtra(
                                        "EXTRA_GALLERY_IMAGE_URLS",
                                        ad.getImageUrls().toArray(new String[0]))
                                .putExtra(
                                        "EXTRA_GALLERY_CURRENT_POSITION",
                                        pos),
                        2001
                );
            }
        }
    }

    public void cybenoRatingClicked() {
        // An ad whose points are NaN does not open the rating screen.
        if (ad != null && !Double.isNaN(ad.getCybenoPoints())) {
            startActivity(new Intent(getContext(), CybenoRatingActivity.class)
                    .putExtra("EXTRA_DETAIL_AD", (Parcelable) ad));
            trackingManager.sendEvent(new FunnelActionEventModel(
                    "/immobilien/detailpage",
                    "property market | detail page",
                    "detail page",
                    "click",
                    "open cybeno points info",
                    trackingHelper.getExtraProperties(ad)));
        }
    }

    private void checkStreetViewAvailable() {
        if (ad == null) return;
        // INVISIBLE and not clickable when there is no street-view URL, so the slot keeps its
        // space but ignores taps.
        if (ad.getStreetViewUrl() != null) {
            streetView.setVisibility(View.VISIBLE);
            streetView.setClickable(true);
        } else {
            streetView.setVisibility(View.INVISIBLE);
            streetView.setClickable(false);
        }
    }

    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        // While the placeholder image is pressed the activity's pager stops swiping; on release or
        // cancel swiping is allowed again. Returning true on ACTION_DOWN is what makes the later
        // up or cancel events reach this listener.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                ((DetailActivity) mActivity).setSwipeDirection(SwipeDirectionViewPager.SwipeDirection.none);
                return true;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                ((DetailActivity) mActivity).setSwipeDirection(SwipeDirectionViewPager.SwipeDirection.all);
                return false;
        }

        return false;
    }

    public void contactClicked(@SuppressWarnings("unused") final View view) {
        // Does nothing until an ad with an id has loaded; the view model receives both the
        // tracking event and the ad.
        if (ad == null || ad.getAdId() == null) return;

        contactAdvertiserViewModel.onContactAdvertiserFormClick(
                new ContactAdvertiserTrackingEvent.Details(ad),
                ad
        );
    }

    public void searchSimilarClicked() {
        if (ad != null) {
            // Selects the first bottom bar tab before the other screens start.
            EventBus.getDefault().post(new BottomBarEvent(0));

            final SearchCriteria searchCriteria = new SearchCriteria();

            String location = "";
            // The city is preferred as search location and the zip is the fallback; with neither,
            // the search string is empty. The center is cleared so the location string decides the
            // area.
            if (!TextUtils.isEmpty(ad.getCity()))
                location = ad.getCity();
            else if (!TextUtils.isEmpty(ad.getZip()))
                location = ad.getZip();
            searchCriteria.setLocationSearchString(location);
            searchCriteria.setCenter(null);
            searchCriteria.setSearchType(SearchType.LocationStringSearch);

            // The subtype is set only together with a root type.
            if (ad.getRootPropertyTypeID() != null) {
                ArrayList<Integer> keyProperty = new ArrayList<>();
                keyProperty.add(ad.getRootPropertyTypeID());
                searchCriteria.setRootPropertyTypes(keyProperty);

                if (ad.getPropertyTypeID() != null) {
                    ArrayList<Integer> key = new ArrayList<>();
                    key.add(ad.getPropertyTypeID());
                    searchCriteria.setPropertyTypes(key);
                }
            }

            if (ad.getDealTypeID() != null) {
                searchCriteria.setDealType(ad.getDealTypeID());

                // set price range
                Integer[] range = DataSourceManager.getInstance().priceRange(ad.getPriceValue(), ad.getDealTypeID());
                // The price bounds come from the range computed for the ad's price and deal type,
                // as entries 0 and 1.
                searchCriteria.setPriceFrom(range[0]);
                searchCriteria.setPriceTo(range[1]);
            }

            // The search criteria are posted 500 ms later, after MainActivity has been started
            // with a cleared task and this activity has finished. The runnable captures only
            // searchCriteria. The results for them open above MainActivity.
            new Handler().postDelayed(() -> {
                ObjectEvent event = new ObjectEvent(searchCriteria);
                EventBus.getDefault().post(event);
            }, 500);
            if (mActivity != null) {
                // MainActivity starts with a cleared task and the result screen opens above it,
                // receiving the criteria as JSON; finishing this activity leaves only those two.
                mActivity.startActivities(new Intent[]{new Intent(getContext(), MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK),
                        new Intent(getContext(), ResultActivity.class).putExtra("EXTRA_RESULTS_SEARCH_CRITERIA_JSON", SearchCriteria.toJson(searchCriteria))});
                mActivity.finish();
            }
        }
    }

    // the detail pager moved to another page: remember which ad is visible now
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IndexVPEvent event) {

        // Only Integer values count; the stored id is compared with adId in setUserVisibleHint,
        // and swiping is re-enabled in every direction.
        if (event.getValue() != null && mActivity != null)
            if (event.getValue() instanceof Integer) {
                currentIDVisible = ((Integer) event.getValue());

                setUserVisibleHint();

                ((DetailActivity) mActivity).setSwipeDirection(SwipeDirectionViewPager.SwipeDirection.all);
            }
    }

    @Override
    public void setMenuVisibility(final boolean menuVisible) {

        // The pager calls this for every page; it can arrive before onCreateView has set the
        // button, hence the null check.
        super.setMenuVisibility(menuVisible);

        if (contactButton == null) {
            return;
        }

        // The visible page shows the button only for an active ad; every other page hides it.
        if (menuVisible) {
            if (ad != null && ad.getAdStatus() == AdStatus.Active)
                animateShowContactButton();
        } else {
            contactButton.hide();
        }

    }

    private DetailsWebService getWS() {
        // Using the activity's web service keeps getDetails and cancelDetails on one object;
        // without an activity a new service is created each call, so a cancel there reaches
        // nothing sent before.
        if (mActivity != null)
            return ((DetailActivity) mActivity).webService;

        return new DetailsWebService();
    }

    private String getAvailabilityValue(String date) {
        // The date 31.12.9999 is shown as on request, a date the current locale treats as already
        // available shows the immediate text, and any other date is shown as given.
        if (date.equals("31.12.9999"))
            return ResourceUtil.getString(R.string.on_Request);
        else if (timeUtil.isCurrentlyAvailable(date, LocaleHelper.getInstance().getCurrentLocale(ContextHelper.getAppContext())))
            return ResourceUtil.getString(R.string.immediate_availability);
        return date;
    }

    /**
     * The banner view was already added in setData before loading began, so nothing remains to do
     * on success.
     */
    @Override
    public void didLoadAdBanner(int index, AdManagerAdView adBannerView) {

    }

    /**
     * A failed load clears the banner view and hides the whole container, so no empty slot
     * remains.
     */
    @Override
    public void didFailToLoadAdBanner() {
        adBanner.removeAllViews();
        adBannerContainer.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes results, including the gallery's code 2001, on to the default handling only.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
