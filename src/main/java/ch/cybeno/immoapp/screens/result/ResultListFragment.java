/*
 * Shows search-result ads in a paged list with pull-to-refresh and endless scrolling, driven by a
 * ResultViewModel shared with the host activity. A refresh resets to page 0 and asks the view
 * model to search. Results come back through a LiveData observer, are routed by search type, and
 * then replace or extend the adapter's data. The dataChange flag gates refreshes: new criteria, a
 * sort change or a favourite confirmation set it, while each search success or failure clears it.
 * Adapter clicks are dispatched by a string tag, and most of them also send tracking events.
 */
package ch.cybeno.immoapp.screens.result;

import dagger.hilt.android.AndroidEntryPoint;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ch.cybeno.common.hf.databaseutil.SearchCriteriaDao;
import ch.cybeno.common.hf.events.AdBaseEvent;
import ch.cybeno.common.hf.events.FavConfirmEvent;
import ch.cybeno.common.hf.events.SearchCriteriaEvent;
import ch.cybeno.common.hf.managers.FavoriteManager;
import ch.cybeno.common.hf.models.interfaces.listener.OnItemClickListener;
import ch.cybeno.common.hf.webservices.requestobjects.SearchCriteria;
import ch.cybeno.common.hf.webservices.requestobjects.SearchOrderKey;
import ch.cybeno.common.hf.webservices.responseobjects.AdBase;
import ch.cybeno.common.hf.webservices.responseobjects.InfoboxDetails;
import ch.cybeno.common.hf.webservices.responseobjects.ResultListFromUniversalLinksResponse;
import ch.cybeno.common.hf.webservices.responseobjects.ResultListResponse;
import ch.cybeno.framework.activities.CybenoEmbeddedBrowserActivity;
import ch.cybeno.framework.helpers.AlertUtil;
import ch.cybeno.framework.helpers.PreferencesHelper;
import ch.cybeno.framework.managers.CybenoInfoboxManager;
import ch.cybeno.framework.webservices.responseobjects.MobileApiResponseBase;
import ch.cybeno.framework.widget.support.EndlessRecyclerViewScrollListener;
import ch.cybeno.immoapp.R;
import ch.cybeno.immoapp.activities.DetailActivity;
import ch.cybeno.immoapp.adapter.ResultListAdapter;
import ch.cybeno.immoapp.callback.DisableSortListener;
import ch.cybeno.immoapp.ui.contactadvertiser.ContactAdvertiserViewModel;
import ch.cybeno.immoapp.ui.contactadvertiser.ContactClickSource;
import ch.cybeno.immoapp.utils.SearchCriteriaHelper;
import ch.cybeno.immoapp.utils.TrackingHelper;
import ch.cybeno.tracking.TrackingManager;
import ch.cybeno.tracking.models.ProductClickEventModel;
import ch.cybeno.tracking.models.ProductImpressionEventModel;
import ch.cybeno.tracking.models.custom.FunnelActionEventModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@AndroidEntryPoint(ch.cybeno.common.hf.fragments.BaseFragment.class)
public class ResultListFragment extends Hilt_ResultListFragment implements OnItemClickListener {

    /**
     * Taken from the activity's ViewModelProvider, so it is shared with the activity and with any
     * other fragment of it. Null until onViewCreated runs.
     */
    private ResultViewModel viewModel;
    private ContactAdvertiserViewModel contactAdvertiserViewModel;

    /**
     * Created in onViewCreated over adBases, so it is null before the first view exists.
     */
    private ResultListAdapter mAdapter;
    /**
     * Built in setupRecyclerView. refreshResultList calls resetState on it, so a refresh must not
     * run before onCreateView.
     */
    private EndlessRecyclerViewScrollListener scrollListener;
    CybenoInfoboxManager infoboxManager = new CybenoInfoboxManager(PreferencesHelper.getInstance());
    /**
     * Stays true only when adBases already existed at setupRecyclerView. It is set to false on the
     * first view creation, which makes onViewCreated start the initial search.
     */
    boolean saved = true;
    /**
     * Remembers the empty state so onViewCreated can show the no-result view again when the view
     * is recreated.
     */
    boolean noResult = false;
    /**
     * refreshResultList returns immediately unless this is true.
     */
    boolean dataChange = true;
    /**
     * Ad ids from the latest response that carried a non-null list. It is handed to the detail
     * screen so that screen can page through the results.
     */
    List<Integer> adIdList = new ArrayList<>();
    ArrayList<AdBase> adBases;
    /**
     * Page 0 means a fresh search. The adapter is cleared only then, and viewNoResult ignores
     * empty pages after it.
     */
    int currentPage;
    /**
     * Taken from the latest non-empty response. onLoadMore drops requests for pages beyond it.
     */
    int totalPages;
    /**
     * Selects which URL and screen names the impression and click tracking events use.
     */
    TYPE_PAGE typePage = TYPE_PAGE.RESULT;

    @Inject
    TrackingManager trackingManager;
    @Inject
    TrackingHelper trackingHelper;
    private DisableSortListener disableSortListener;

    SwipeRefreshLayout swipeRefresh;
    RecyclerView rvwResultList;
    LinearLayout lltNoResult;
    TextView tvwNoResultInfor;

    /**
     * Only OnResult and OnFailure are handled, and each is followed by viewModel.onIdle(). Any
     * other state is ignored.
     */
    final Observer<SearchState> searchObserver = state -> {
        if (state instanceof SearchState.OnResult) {
            processResult((SearchState.OnResult) state);
            viewModel.onIdle();
        } else if (state instanceof SearchState.OnFailure) {
            onSearchResultFailure();
            viewModel.onIdle();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_result_list, container, false);
        swipeRefresh = view.findViewById(R.id.swipeRefresh);
        rvwResultList = view.findViewById(R.id.rvwResultList);
        lltNoResult = view.findViewById(R.id.lltNoResult);
        tvwNoResultInfor = view.findViewById(R.id.tvwNoResultInfor);
        // onCreateView can run again on the same instance when the view is recreated, and EventBus
        // throws if an already registered subscriber registers again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        swipeRefresh.setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.dark_green_100));
        // Clearing the adapter and forcing dataChange makes sure refreshResultList does not skip
        // the search.
        swipeRefresh.setOnRefreshListener(() -> {
            swipeRefresh.setRefreshing(true);
            mAdapter.clear();
            dataChange = true;
            refreshResultList();
        });
        // Must run here so that scrollListener and adBases exist before onViewCreated builds the
        // adapter or starts a refresh.
        setupRecyclerView();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        contactAdvertiserViewModel = new ViewModelProvider(requireActivity()).get(ContactAdvertiserViewModel.class);
        viewModel = new ViewModelProvider(requireActivity()).get(ResultViewModel.class);
        // Bound to the view lifecycle, so results stop arriving once the view is destroyed.
        viewModel.getSearchState().observe(getViewLifecycleOwner(), searchObserver);
        mAdapter = new ResultListAdapter(requireContext(), adBases, this, contactAdvertiserViewModel.getAdContactStateManager());
        rvwResultList.setAdapter(mAdapter);
        // True only on the first view creation, when setupRecyclerView found adBases null.
        if (!saved) {
            refreshResultList();
        }
        if (noResult) {
            viewNoResult();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On each resume with shown data, impressions are sent again for the whole list, numbered
        // from position 1.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
            if (mAdapter.getData().size() > 0) {
                trackEcommerceImpressions(mAdapter.getData(), 1);
            }

        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Cancels any search still running once the fragment itself is destroyed.
        viewModel.cancelSearch();
        super.onDestroy();
    }

    private void processResult(SearchState.OnResult onResult) {
        // Only REGULAR and UNIVERSAL_LINKS results are shown; any other search type is dropped.
        switch (onResult.getSearchType()) {
            case REGULAR:
                processRegularResult(onResult.getResponse());
                break;
            case UNIVERSAL_LINKS:
                processUniversalLinkSearchResult(onResult.getResponse());
                break;
            default:
                break;
        }
    }

    private void processRegularResult(MobileApiResponseBase response) {
        onSearchResultSuccess(response);
    }

    /**
     * A universal-link response carries its own criteria. These are forced to AGE order, stored in
     * the view model and the DAO, and used as the toolbar title before the results are shown. The
     * host must be a ResultActivity, or the cast throws.
     */
    private void processUniversalLinkSearchResult(MobileApiResponseBase response) {
        SearchCriteria searchCriteria = ((ResultListFromUniversalLinksResponse) response).getSearchCriteria();
        searchCriteria.setSearchOrderKey(SearchOrderKey.AGE);
        viewModel.setSearchCriteria(searchCriteria);
        new SearchCriteriaDao(getContext()).SaveSearchCriteria(searchCriteria);
        ((ResultActivity) mActivity).setTitleToolBar(searchCriteria.getLocationSearchString());
        // Broadcast after the view model already holds the criteria, so other subscribers receive
        // the same object.
        EventBus.getDefault().post(new SearchCriteriaEvent(searchCriteria));
        onSearchResultSuccess(response);
    }

    /**
     * A no-op unless dataChange is set. Otherwise it restarts paging at 0 and resets the scroll
     * listener, so endless scrolling counts pages again from the start.
     */
    public void refreshResultList() {
        if (!dataChange) {
            return;
        }
        currentPage = 0;
        scrollListener.resetState();
        swipeRefresh.setRefreshing(true);
        viewModel.doSearch(currentPage);
    }

    private void setupRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvwResultList.setLayoutManager(linearLayoutManager);
        // adBases is only null on the first setup. A later view recreation keeps the list and
        // leaves saved true.
        if (adBases == null) {
            adBases = new ArrayList<>();
            saved = false;
        }

        scrollListener = new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // For example, with totalPages = 3 a request for page 4 is dropped.
                if (page > totalPages) {
                    return;
                }
                // Page loads are skipped while a refresh runs, so an appended page cannot mix with
                // a restart from page 0.
                if (swipeRefresh.isRefreshing()) {
                    return;
                }

                currentPage = page;
                viewModel.doSearch(currentPage);
            }
        };
        rvwResultList.addOnScrollListener(scrollListener);
    }

    private void onSearchResultSuccess(final MobileApiResponseBase response) {
        if (!isAdded()) {
            return;
        }

        // The response must be a ResultListResponse, or the cast throws.
        ResultListResponse resultListResponse = (ResultListResponse) response;
        viewDataToRecyclerView(resultListResponse);
        swipeRefresh.setRefreshing(false);
        dataChange = false;
        // A null id list keeps the previous ids.
        if (((ResultListResponse) response).getAdIdList() != null) {
            adIdList = ((ResultListResponse) response).getAdIdList();
        }
    }

    private void onSearchResultFailure() {
        if (!isAdded()) {
            return;
        }
        // dataChange is cleared even on failure. Pull-to-refresh still retries because it sets the
        // flag again itself.
        swipeRefresh.setRefreshing(false);
        dataChange = false;
        // The error alert appears only when the fragment is on screen.
        if (isVisible()) {
            AlertUtil.showInternetConnectionError(getContext());
        }
    }

    private void viewDataToRecyclerView(final ResultListResponse response) {
        if (!isAdded()) {
            return;
        }
        // An empty page after page 0 leaves the list as it is, because viewNoResult returns early
        // for currentPage > 0.
        if (response.getAds() == null || response.getAds().size() <= 0) {
            viewNoResult();
        } else {
            // Impression positions are 1-based. With 20 ads already shown, the next page's items
            // start at 21.
            int startingPosition;
            if (currentPage == 0) {
                mAdapter.clear();
                startingPosition = 1;
            } else {
                startingPosition = mAdapter.getData().size() + 1;
            }

            totalPages = response.getTotalPages();
            // Becomes false once the response's page reaches the total. For example, page 3 of 3
            // gives false.
            boolean hasMoreItems = !(response.getCurrentPage() >= totalPages);
            mAdapter.setCustomTargeting(response.GoogleAdManagerTargetingInformation);

            InfoboxDetails infoboxDetails = null;
            // The infobox is passed on only when the manager allows its id, for example not while
            // it is hidden after a dismiss.
            if (response.getInfoboxDetails() != null && infoboxManager.shouldShowInfobox(response.getInfoboxDetails().getId())) {
                infoboxDetails = response.getInfoboxDetails();
            }
            mAdapter.setData(response.getAds(), hasMoreItems, infoboxDetails);

            // Only a fresh search jumps to the top; appended pages keep the scroll position.
            if (currentPage == 0) {
                rvwResultList.scrollToPosition(0);
            }
            viewResult();
            trackEcommerceImpressions(response.getAds(), startingPosition);
        }
    }

    private void trackEcommerceImpressions(final List<AdBase> adItems, final int startingPosition) {
        // Entries are URL, screen name, page name and list name, in that order.
        // Search-subscription pages use their own set.
        String[] eventUrlAndScreenName = {"/immobilien/resultpage/list", "property market | result page", "result page", "property market - search results"};
        if (typePage == TYPE_PAGE.SEARCH_SUBSCRIPTION) {
            eventUrlAndScreenName = new String[]{"/immobilien/searchsubscriptions", "property market | search subscription page", "search subscription page", "property market - search subscription results"};
        }

        final List<Map<String, Object>> items = trackingHelper.getProductImpressionItems(adItems, startingPosition);
        // No event is sent when the helper yields no items for these ads.
        if (items.isEmpty()) {
            return;
        }

        trackingManager.sendEvent(
                new ProductImpressionEventModel(
                        eventUrlAndScreenName[0],
                        eventUrlAndScreenName[1],
                        eventUrlAndScreenName[2],
                        eventUrlAndScreenName[3],
                        items));
    }

    public void viewResult() {
        noResult = false;
        swipeRefresh.setVisibility(View.VISIBLE);
        lltNoResult.setVisibility(View.GONE);
        // setDisableSortListener must have been called before any result or empty state is shown.
        disableSortListener.disableSort(false);
    }

    public void viewNoResult() {
        // Only a fresh search can switch to the empty state. An empty follow-up page does not hide
        // the ads already shown.
        if (currentPage > 0) {
            return;
        }
        noResult = true;
        mAdapter.clear();
        swipeRefresh.setVisibility(View.GONE);
        lltNoResult.setVisibility(View.VISIBLE);
        disableSortListener.disableSort(true);
        SearchCriteriaHelper searchCriteriaHelper = new SearchCriteriaHelper(getContext());
        // The explanatory text is built from the criteria of the search that came back empty.
        tvwNoResultInfor.setText(searchCriteriaHelper.getInforNoResult(viewModel.getSearchCriteria()));
    }


    /**
     * With no criteria in the view model, the sort is not stored, but a refresh still runs.
     */
    public void setSearchSort(final SearchOrderKey sort) {
        SearchCriteria sf = viewModel.getSearchCriteria();
        if (sf != null) {
            sf.setSearchOrderKey(sort);
        }
        dataChange = true;
        refreshResultList();
    }

    /**
     * Returns null when there are no criteria or when they have no order key.
     */
    public Integer getSearchSort() {
        if (viewModel.getSearchCriteria() == null) {
            return null;
        }

        if (viewModel.getSearchCriteria().getSearchOrderKey() == null) {
            return null;
        }

        return viewModel.getSearchCriteria().getSearchOrderKey();
    }

    public void setDisableSortListener(DisableSortListener listener) {
        this.disableSortListener = listener;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final SearchCriteriaEvent event) {
        // New criteria are adopted only when none are set yet or equalsWithObject reports a
        // difference. The search itself waits for the next refreshResultList call.
        if (event != null
                && event.getSearchCriteria() != null
                && (viewModel.getSearchCriteria() == null
                || !event.getSearchCriteria().equalsWithObject(viewModel.getSearchCriteria()))) {
            viewModel.setSearchCriteria(event.getSearchCriteria());
            dataChange = true;
            ((ResultActivity) mActivity).changeIconAlert(false);
        }
    }

    private void onContactAdvertiserClick(AdBase adBase) {
        contactAdvertiserViewModel.onContactAdvertiserOneClick(ContactClickSource.RESULT_LIST, adBase);
    }

    @Override
    public void onItemClicked(ViewGroup adapterView, View view, Object item, int position, Object tag) {
        // The tag chooses the action. Tags that are not strings, and unknown strings, do nothing.
        if (!(tag instanceof String)) {
            return;
        }
        switch ((String) tag) {
            case "TAG_CLICK_LINK":
                if (item instanceof String) {
                    String link = (String) item;
                    CybenoEmbeddedBrowserActivity.start(getContext(), link);
                }

                break;

            // Saves the ad as a favourite and sends an add-to-favorites funnel event; removing a
            // favourite below sends no event.
            case "TAG_ONE_CLICK_FAV_ICON_ADD":
                if (item != null && item instanceof AdBase) {
                    AdBase adBase = (AdBase) item;
                    FavoriteManager.getInstance().save(adBase);
                    String[] eventUrlAndScreenName = new String[]{"/immobilien/resultpage/list", "property market | result page", "result page"};
                    trackingManager.sendEvent(
                            new FunnelActionEventModel(
                                    eventUrlAndScreenName[0],
                                    eventUrlAndScreenName[1],
                                    eventUrlAndScreenName[2],
                                    "click",
                                    "add to favorites",
                                    trackingHelper.getExtraDetailedProperties(adBase)));
                }

                break;

            case "TAG_ONE_CLICK_FAV_ICON_DELETE":
                if (item != null && item instanceof AdBase) {
                    AdBase adBase = (AdBase) item;
                    // Deletes the favourite by the ad's numeric id.
                    FavoriteManager.getInstance().delete(adBase.getAdId().intValue());
                }

                break;
            case "ResultViewHolder":
                if (item != null) {
                    // Ad items also post an AdBaseEvent and a product-click event. Any non-null
                    // item opens the detail screen.
                    if (item instanceof AdBase) {
                        AdBase adBase = (AdBase) item;
                        EventBus.getDefault().post(new AdBaseEvent(adBase));

                        String[] eventUrlAndScreenName = {"/immobilien/resultpage/list", "property market | result page", "result page", "property market - search results"};
                        if (typePage == TYPE_PAGE.SEARCH_SUBSCRIPTION) {
                            eventUrlAndScreenName = new String[]{"/immobilien/searchsubscriptions", "property market | search subscription page", "search subscription page", "property market - search subscription results"};
                        }
                        trackingManager.sendEvent(
                                new ProductClickEventModel(
                                        eventUrlAndScreenName[0],
                                        eventUrlAndScreenName[1],
                                        eventUrlAndScreenName[2],
                                        eventUrlAndScreenName[3],
                                        trackingHelper.getProductClickItem(adBase)));
                    }
                    // The adapter position is used as the index into adIdList on the detail
                    // screen.
                    startDetailActivity(position);
                }
                break;

            case "TAG_CLICK_DISMISS":
                // Here the item is the infobox id. The infobox is hidden for a week in the
                // manager, removed from the adapter, and a close-infobox event is sent.
                if (item instanceof Integer) {
                    infoboxManager.hideInfoboxForOneWeek((Integer) item);
                    mAdapter.hideInfobox();
                    String[] eventUrlAndScreenName = new String[]{"/immobilien/resultpage/list", "property market | result page", "result page"};
                    trackingManager.sendEvent(
                            new FunnelActionEventModel(
                                    eventUrlAndScreenName[0],
                                    eventUrlAndScreenName[1],
                                    eventUrlAndScreenName[2],
                                    "click",
                                    "close infobox")
                    );
                }
                break;

            case "TAG_CLICK_CONTACT_ADVERTISER":
                if (item != null && item instanceof AdBase) {
                    AdBase adBase = (AdBase) item;
                    onContactAdvertiserClick(adBase);
                }
                break;

            default:
                break;
        }
    }

    private void startDetailActivity(final int currentIndex) {
        Intent intent = new Intent(mActivity, DetailActivity.class);
        intent.putExtra("EXTRA_DETAIL_PAGE_INDEX", currentIndex);
        // The list is copied into a new ArrayList because the intent extra requires one and
        // adIdList is only typed as List.
        intent.putIntegerArrayListExtra("EXTRA_DETAIL_PAGE_IDS", new ArrayList<>(adIdList));
        mActivity.startActivity(intent);
    }

    /**
     * Affects only the tracking names used by later events.
     */
    public void setTypePage(TYPE_PAGE typePage) {
        this.typePage = typePage;
    }

    public enum TYPE_PAGE {
        RESULT,
        SEARCH_SUBSCRIPTION,
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final FavConfirmEvent event) {
        if (event == null) {
            return;
        }

        if (mAdapter == null || swipeRefresh == null) {
            return;
        }

        dataChange = true;
        refreshResultList();
    }

}
