/*
 * Shows paged property search results in a RecyclerView and keeps them in step with the
 * ResultViewModel it shares with its host activity. A reload starts in refreshResultList, and a
 * further page starts in the scroll listener's onLoadMore; both call viewModel.doSearch. Results
 * arrive through the searchState LiveData and flow through searchObserver, processResult and
 * onSearchResultSuccess into viewDataToRecyclerView. The flags dataChange, saved, noResult,
 * currentPage and totalPages decide when a reload may run and how a page is merged into the list.
 * EventBus events and adapter clicks, routed by tag, mark the data as changed, open other screens,
 * change favorites or send tracking events.
 */
package ch.cybeno.immoapp.feature.result_list.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import ch.cybeno.common.hf.databaseutil.SearchCriteriaDao
import ch.cybeno.common.hf.events.AdBaseEvent
import ch.cybeno.common.hf.events.FavConfirmEvent
import ch.cybeno.common.hf.events.SearchCriteriaEvent
import ch.cybeno.common.hf.managers.FavoriteManager
import ch.cybeno.common.hf.models.interfaces.listener.OnItemClickListener
import ch.cybeno.common.hf.webservices.requestobjects.SearchOrderKey
import ch.cybeno.common.hf.webservices.responseobjects.AdBase
import ch.cybeno.common.hf.webservices.responseobjects.ResultListFromUniversalLinksResponse
import ch.cybeno.common.hf.webservices.responseobjects.ResultListResponse
import ch.cybeno.framework.activities.CybenoEmbeddedBrowserActivity
import ch.cybeno.framework.helpers.AlertUtil
import ch.cybeno.framework.helpers.PreferencesHelper
import ch.cybeno.framework.managers.CybenoInfoboxManager
import ch.cybeno.framework.webservices.responseobjects.MobileApiResponseBase
import ch.cybeno.framework.widget.support.EndlessRecyclerViewScrollListener
import ch.cybeno.immoapp.R
import ch.cybeno.immoapp.activities.DetailActivity
import ch.cybeno.immoapp.activities.LocationActivity
import ch.cybeno.immoapp.callback.DisableSortListener
import ch.cybeno.immoapp.feature.result_list.model.ResultListItemCellData
import ch.cybeno.immoapp.feature.result_list.ui.EventWrapper
import ch.cybeno.immoapp.feature.result_list.ui.ResultActivity
import ch.cybeno.immoapp.feature.result_list.ui.ResultViewModel
import ch.cybeno.immoapp.feature.result_list.ui.SearchState
import ch.cybeno.immoapp.feature.result_list.ui.SearchType
import ch.cybeno.immoapp.feature.result_list.ui.adapter.ResultListAdapter
import ch.cybeno.immoapp.ui.contactadvertiser.ContactAdvertiserViewModel
import ch.cybeno.immoapp.ui.contactadvertiser.ContactClickSource
import ch.cybeno.immoapp.utils.SearchCriteriaHelper
import ch.cybeno.immoapp.utils.TrackingHelper
import ch.cybeno.tracking.TrackingManager
import ch.cybeno.tracking.models.ProductClickEventModel
import ch.cybeno.tracking.models.ProductImpressionEventModel
import ch.cybeno.tracking.models.custom.FunnelActionEventModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint(ch.cybeno.common.hf.fragments.BaseFragment::class)
class ResultListFragment : Hilt_ResultListFragment(), OnItemClickListener {

    @Inject
    lateinit var trackingManager: TrackingManager

    @Inject
    lateinit var trackingHelper: TrackingHelper

    /**
     * activityViewModels scopes this to the host activity, so its adContactStateManager is the
     * same instance for every fragment of that activity.
     */
    private val contactAdvertiserViewModel: ContactAdvertiserViewModel by activityViewModels()
    /**
     * Besides showing the spinner, its isRefreshing flag acts as a "reload in flight" marker:
     * onLoadMore will not load a further page while it is set.
     */
    internal lateinit var swipeRefresh: SwipeRefreshLayout
    private lateinit var rvwResultList: RecyclerView
    private lateinit var lltNoResult: LinearLayout
    private lateinit var mAdapter: ResultListAdapter
    private lateinit var tvwNoResultInfo: TextView

    /**
     * Page count from the latest response; it stays 0 until the first result arrives, and
     * onLoadMore ignores pages above it.
     */
    var totalPages = 0
    private var disableSortListener: DisableSortListener? = null
    /**
     * Null until setupRecyclerView runs for the first time; a null here is what marks the fragment
     * as having no list yet.
     */
    var adBases: List<AdBase>? = null
    private lateinit var scrollListener: EndlessRecyclerViewScrollListener
    /**
     * 0 marks a first-page load: viewDataToRecyclerView then clears the adapter and scrolls to the
     * top, and viewNoResult only acts when this is 0.
     */
    var currentPage = 0
    /**
     * Kept on the fragment instance, so onViewCreated can show the empty state again when the view
     * is rebuilt.
     */
    var noResult = false
    var infoboxManager = CybenoInfoboxManager(PreferencesHelper.getInstance())

    /**
     * Cleared by setupRecyclerView when adBases was null, which makes onViewCreated start the
     * first search.
     */
    var saved = true
    /**
     * Gate for refreshResultList. Criteria, sort, favorite and swipe changes set it, and it is
     * cleared after every success or failure.
     */
    var dataChange = true

    internal val viewModel: ResultViewModel by activityViewModels()

    /**
     * Ids from the latest response, handed to DetailActivity together with the clicked position.
     */
    var adIdList: List<Int> = listOf()
    /**
     * Chooses the tracking labels for impressions and result-row clicks, and whether the sorting
     * cell offers the filter button.
     */
    var typePage: TypePage = TypePage.RESULT

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val layoutResultList = inflater.inflate(R.layout.fragment_result_list, container, false)
        swipeRefresh = layoutResultList.findViewById(R.id.swipeRefresh)
        rvwResultList = layoutResultList.findViewById(R.id.rvwResultList)
        lltNoResult = layoutResultList.findViewById(R.id.lltNoResult)
        tvwNoResultInfo = layoutResultList.findViewById(R.id.tvwNoResultInfor)
        // The guard is needed because onCreateView can run again on the same instance while
        // unregister only happens in onDestroy, and EventBus throws when one subscriber registers
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        swipeRefresh.setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.dark_green_100))
        // The adapter is cleared and dataChange is forced to true, otherwise refreshResultList
        // would return at once after an earlier successful load.
        swipeRefresh.setOnRefreshListener {
            swipeRefresh.isRefreshing = true
            mAdapter.clear()
            dataChange = true
            refreshResultList()
        }
        // Must run here: it creates scrollListener, which refreshResultList resets, before
        // onViewCreated may call it.
        setupRecyclerView()
        return layoutResultList
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so both observers detach when the view is destroyed even
        // though the fragment itself lives on.
        viewModel.searchState.observe(viewLifecycleOwner, searchObserver)
        viewModel.eventData.observe(viewLifecycleOwner, eventObserver)
        // The list is seeded from adBases, which setupRecyclerView has already set to an ArrayList
        // when it was null.
        mAdapter = ResultListAdapter(
            requireContext(),
            (adBases ?: arrayListOf()) as MutableList<AdBase>,
            this,
            contactAdvertiserViewModel.adContactStateManager,
            showAddresses = true,
            onSearchTypeClicked = viewModel::onShowSortTypeClicked,
            onChangeFiltersClick = viewModel::onChangeFiltersClicked,
        )
        updateSorting()
        rvwResultList.adapter = mAdapter
        // No saved list means this is the first view, so the first page is requested here.
        if (!saved) refreshResultList()
        if (noResult) viewNoResult()
    }

    override fun onResume() {
        super.onResume()
        // Every row is rebound when the fragment returns, and impressions for the whole current
        // list are sent again, numbered from 1.
        mAdapter.notifyDataSetChanged()
        if (mAdapter.data.isNotEmpty()) {
            trackEcommerceImpressions(mAdapter.data, 1)
        }
    }

    override fun onDestroy() {
        // Pairs with the registration in onCreateView; the shared view model is also told to stop
        // its pending search.
        EventBus.getDefault().unregister(this)
        viewModel.cancelSearch()
        super.onDestroy()
    }

    /**
     * Builds the sorting header cell. The result count is read only when the current state is an
     * OnResult carrying a ResultListResponse, and is null otherwise. With no sort type set, the
     * header is left as it was.
     */
    private fun updateSorting() {
        val totalResults = (
            (viewModel.searchState.value as? SearchState.OnResult)?.response as? ResultListResponse
        )
            ?.resultCount
        val sortType = viewModel.sortType ?: return
        mAdapter.sorting =
            ResultListItemCellData.SortingCellData(
                sortType = sortType,
                resultCount = totalResults,
                showFilter = typePage == TypePage.RESULT,
            )
    }

    /**
     * Each handled result or failure is followed by viewModel.onIdle(), because LiveData hands its
     * latest value to every new observer, such as the one a rebuilt view registers.
     */
    val searchObserver = Observer<SearchState> {
        when (it) {
            is SearchState.OnResult -> {
                updateSorting()
                processResult(it)
                viewModel.onIdle()
            }

            is SearchState.OnFailure -> {
                onSearchResultFailure()
                viewModel.onIdle()
            }

            SearchState.Idle -> Unit
        }
    }

    /**
     * getIfNotProcessed yields null once an event is consumed. The dialog and filter events are
     * left unconsumed here; only a sort change is marked processed and triggers a reload.
     */
    val eventObserver = Observer<EventWrapper> {
        when (val event = it.getIfNotProcessed()) {
            EventWrapper.Event.ShowSortTypeDialog -> {}
            EventWrapper.Event.ShowChangeFilters -> {}
            is EventWrapper.Event.SortTypeChanged -> {
                // consume only when a sort change actually happened
                it.processed()
                setSearchSort(event.newSortType.searchOrderKey)
            }
            null -> Unit
        }
    }

    private fun processResult(state: SearchState.OnResult) {
        when (state.searchType) {
            SearchType.REGULAR -> processRegularResult(state.response)
            SearchType.UNIVERSAL_LINKS -> processUniversalLinkSearchResult(state.response)
        }
    }

    private fun processRegularResult(response: MobileApiResponseBase) {
        onSearchResultSuccess(response)
    }

    /**
     * A universal-link response carries its own search criteria. They are forced to AGE order,
     * stored in the view model, persisted, shown in the toolbar title and broadcast as a
     * SearchCriteriaEvent before the ads are shown like a regular result.
     */
    private fun processUniversalLinkSearchResult(response: MobileApiResponseBase) {
        // Only UNIVERSAL_LINKS states reach here, and their response must be this type, or the
        // cast throws ClassCastException.
        val resultListFromUniversalLinksResponse = response as ResultListFromUniversalLinksResponse
        val searchCriteria = resultListFromUniversalLinksResponse.searchCriteria
        searchCriteria.setSearchOrderKey(SearchOrderKey.AGE)
        viewModel.searchCriteria = searchCriteria
        val searchCriteriaDao = SearchCriteriaDao(context)
        searchCriteriaDao.SaveSearchCriteria(searchCriteria)
        //update title toolbar
        (mActivity as ResultActivity).setTitleToolBar(searchCriteria.locationSearchString)
        EventBus.getDefault().post(SearchCriteriaEvent(searchCriteria))
        onSearchResultSuccess(response)
    }

    /**
     * Does nothing unless dataChange is set. It restarts at page 0 and resets the scroll
     * listener's page count, and the spinner it turns on also blocks onLoadMore until the result
     * arrives.
     */
    fun refreshResultList() {
        if (!dataChange) return
        currentPage = 0
        scrollListener.resetState()
        swipeRefresh.isRefreshing = true
        viewModel.doSearch(currentPage)
    }

    private fun setupRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        rvwResultList.layoutManager = linearLayoutManager
        // First creation: the list starts empty, and saved = false asks onViewCreated to search.
        if (adBases == null) {
            adBases = ArrayList()
            saved = false
        }

        scrollListener = object : EndlessRecyclerViewScrollListener(linearLayoutManager) {

            // For example, with totalPages = 3 a request for page 4 is dropped. Pages are also
            // skipped while a reload runs, so an older page cannot mix into the fresh list.
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                if (page > totalPages) return
                if (swipeRefresh.isRefreshing) return

                currentPage = page
                viewModel.doSearch(currentPage)
            }
        }
        rvwResultList.addOnScrollListener(scrollListener)
    }

    /**
     * The isAdded check drops results that come back after the fragment was detached. Both regular
     * and universal-link responses reach the cast below, so both must be ResultListResponse
     * instances.
     */
    private fun onSearchResultSuccess(response: MobileApiResponseBase) {
        if (!isAdded) return
        response as ResultListResponse
        viewDataToRecyclerView(response)

        swipeRefresh.isRefreshing = false
        dataChange = false

        // A response without an id list keeps the previous adIdList.
        response.adIdList?.let {
            adIdList = it
        }
    }

    /**
     * Stops the spinner and clears dataChange, so a later refreshResultList does not retry until
     * something marks the data as changed. The alert only appears while the fragment is visible.
     */
    private fun onSearchResultFailure() {
        if (!isAdded) return
        swipeRefresh.isRefreshing = false
        dataChange = false
        if (isVisible) AlertUtil.showInternetConnectionError(context)
    }

    /**
     * Merges one page into the adapter. An empty page falls through to viewNoResult, which ignores
     * pages after the first, so an empty later page leaves the list as it is.
     */
    private fun viewDataToRecyclerView(resultListResponse: ResultListResponse) {
        if (!isAdded) return

        val listAd = resultListResponse.ads
        if (listAd == null || listAd.isEmpty()) {
            viewNoResult()
            return
        }
        // This is the 1-based tracking position of the page's first ad. Page 0 clears the list and
        // starts at 1; a later page with 20 entries already in the adapter starts at 21.
        val startingPosition = when (currentPage) {
            0 -> {
                mAdapter.clear()
                1
            }
            else -> mAdapter.data.size + 1
        }
        totalPages = resultListResponse.totalPages
        // For example, a response at page 2 of 3 gives true and one at page 3 of 3 gives false;
        // the adapter receives this flag together with the page's ads.
        val hasMore = (resultListResponse.currentPage < totalPages)

        mAdapter.setCustomTargeting(resultListResponse.GoogleAdManagerTargetingInformation)
        // The infobox is passed on only when infoboxManager still allows that id, for example when
        // it was not dismissed in the last week.
        val infobox = resultListResponse.infoboxDetails
            ?.takeIf { infoboxManager.shouldShowInfobox(it.id) }
        mAdapter.setData(resultListResponse.ads, hasMore, infobox)

        if (currentPage == 0) {
            rvwResultList.scrollToPosition(0)
        }
        viewResult()
        trackEcommerceImpressions(resultListResponse.ads, startingPosition)
    }

    /**
     * Sends one impression event for the given ads, labelled for either the search-subscription
     * page or the result page, and sends nothing when the helper returns no items.
     */
    private fun trackEcommerceImpressions(adItems: List<AdBase>, startingPosition: Int) {
        val pageTitle: String
        val pageName: String
        val listName: String
        val path: String
        if (typePage == TypePage.SEARCH_SUBSCRIPTION) {
            path = "/immobilien/searchsubscriptions"
            pageTitle = "property market | search subscription page"
            pageName = "search subscription page"
            listName = "property market - search subscription results"
        } else {
            path = "/immobilien/resultpage/list"
            pageTitle = "property market | result page"
            pageName = "result page"
            listName = "property market - search results"
        }

        val items = trackingHelper.getProductImpressionItems(adItems, startingPosition)
        if (items.isEmpty()) return
        trackingManager.sendEvent(
            ProductImpressionEventModel(
                screenClass = path,
                screenName = pageTitle,
                pageName = pageName,
                listName = listName,
                impressions = items,
            ),
        )
    }

    /**
     * Switches from the empty state back to the list and re-enables sorting;
     * setDisableSortListener must have been called before this runs.
     */
    fun viewResult() {
        noResult = false
        swipeRefresh.visibility = View.VISIBLE
        lltNoResult.visibility = View.GONE
        disableSortListener!!.disableSort(false)
    }

    /**
     * Acts only on the first page. It empties the list, swaps in the empty-state layout, disables
     * sorting and fills the info text from the current criteria.
     */
    fun viewNoResult() {
        if (currentPage > 0) return
        noResult = true
        mAdapter.clear()
        swipeRefresh.visibility = View.GONE
        lltNoResult.visibility = View.VISIBLE
        disableSortListener?.disableSort(true)
        val helper = SearchCriteriaHelper(context)
        tvwNoResultInfo.text = helper.getInforNoResult(viewModel.searchCriteria)
    }

    /**
     * Changes the order key on the shared criteria, if there are any, and forces a reload from
     * page 0.
     */
    fun setSearchSort(sortKey: SearchOrderKey) {
        val searchCriteria = viewModel.searchCriteria
        searchCriteria?.setSearchOrderKey(sortKey)
        dataChange = true
        refreshResultList()
    }

    fun setDisableSortListener(disableSortListener: DisableSortListener) {
        this.disableSortListener = disableSortListener
    }

    /**
     * A changed criteria set only marks the data as stale and resets the alert icon; the actual
     * reload is left to a later refreshResultList call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(messageEvent: SearchCriteriaEvent?) {
        if (messageEvent == null) return
        val searchCriteria = messageEvent.searchCriteria
        if (searchCriteria == null) return
        if (viewModel.searchCriteria == null ||
            !searchCriteria.equalsWithObject(viewModel.searchCriteria)
        ) {
            viewModel.searchCriteria = searchCriteria
            dataChange = true
            (mActivity as ResultActivity).changeIconAlert(false)
        }
    }

    /**
     * The tag decides the action, and each branch first checks that item has the type it needs. A
     * result row posts an AdBaseEvent and sends a click event when the item is an AdBase, then
     * opens the detail screen for any non-null item. Favorite-add, map and infobox-dismiss events
     * always use the result-page labels.
     */
    override fun onItemClicked(
        viewGroup: ViewGroup?,
        view: View?,
        item: Any?,
        position: Int,
        tag: Any?,
    ) {
        when (tag) {
            "ResultViewHolder" -> {
                item?.let { i ->
                    if (i is AdBase) {
                        EventBus.getDefault().post(AdBaseEvent(i))
                        val path: String
                        val pageTitle: String
                        val pageName: String
                        val listName: String
                        if (typePage == TypePage.SEARCH_SUBSCRIPTION) {
                            path = "/immobilien/searchsubscriptions"
                            pageTitle = "property market | search subscription page"
                            pageName = "search subscription page"
                            listName = "property market - search subscription results"
                        } else {
                            path = "/immobilien/resultpage/list"
                            pageTitle = "property market | result page"
                            pageName = "result page"
                            listName = "property market - search results"
                        }
                        trackingManager.sendEvent(
                            ProductClickEventModel(
                                screenClass = path,
                                screenName = pageTitle,
                                pageName = pageName,
                                listName = listName,
                                itemData = trackingHelper.getProductClickItem(i),
                            ),
                        )
                    }
                    startDetailActivity(position)
                }
            }
            "TAG_ONE_CLICK_FAV_ICON_ADD" -> (item as? AdBase)?.let { i ->
                FavoriteManager.getInstance().save(i)
                trackingManager.sendEvent(
                    FunnelActionEventModel(
                        screenClass = "/immobilien/resultpage/list",
                        screenName = "property market | result page",
                        pageName = "result page",
                        action = "click",
                        element = "add to favorites",
                        extras = trackingHelper.getExtraDetailedProperties(i),
                    ),
                )
            }
            "TAG_ONE_CLICK_FAV_ICON_DELETE" -> (item as? AdBase)?.let { i ->
                FavoriteManager.getInstance().delete(i.adId)
            }
            "TAG_CLICK_OPEN_LOCATION" -> (item as? AdBase)?.let { i ->
                trackingManager.sendEvent(
                    FunnelActionEventModel(
                        screenClass = "/immobilien/resultpage/list",
                        screenName = "property market | result page",
                        pageName = "result page",
                        action = "click",
                        element = "open address map",
                        extras = trackingHelper.getProductClickItem(i),
                    ),
                )
                onOpenMapLocationClick(i)
            }
            "TAG_CLICK_CONTACT_ADVERTISER" -> (item as? AdBase)?.let onContactAdvertiserClick@{ i ->
                onContactAdvertiserClick(i)
            }
            "TAG_CLICK_LINK" -> (item as? String)?.let { link ->
                CybenoEmbeddedBrowserActivity.start(context, link)
            }
            "TAG_CLICK_DISMISS" -> (item as? Int)?.let { infoboxId ->
                infoboxManager.hideInfoboxForOneWeek(infoboxId)
                // The week-long hide is stored in infoboxManager first, so the next page load does
                // not bring the removed cell back.
                mAdapter.hideInfobox()
                trackingManager.sendEvent(
                    FunnelActionEventModel(
                        screenClass = "/immobilien/resultpage/list",
                        screenName = "property market | result page",
                        pageName = "result page",
                        action = "click",
                        element = "close infobox",
                    ),
                )
            }
        }
    }

    private fun showSelectSortDialog() {
    }

    private fun onContactAdvertiserClick(ad: AdBase) {
        contactAdvertiserViewModel.onContactAdvertiserOneClick(
            clickSource = ContactClickSource.RESULT_LIST,
            adBase = ad,
        )
    }

    /**
     * DetailActivity receives both the clicked position and the full id list from the latest
     * response, so it can page through neighbouring ads.
     */
    private fun startDetailActivity(position: Int) {
        val intent = Intent(mActivity, DetailActivity::class.java)
        intent.putExtra("EXTRA_DETAIL_PAGE_INDEX", position)
        intent.putIntegerArrayListExtra("EXTRA_DETAIL_PAGE_IDS", ArrayList(adIdList))
        mActivity.startActivity(intent)
    }

    /**
     * The ad travels as a Parcelable extra, so AdBase must implement Parcelable for this cast to
     * succeed.
     */
    private fun onOpenMapLocationClick(ad: AdBase?) {
        ad?.let {
            val intent = Intent(mActivity, LocationActivity::class.java)
            intent.putExtra("EXTRA_DETAIL_LOCATION_AD", it as Parcelable)
            mActivity.startActivity(intent)
        }
    }

    enum class TypePage {
        RESULT, SEARCH_SUBSCRIPTION
    }

    /**
     * A confirmed favorite change forces a full reload from page 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(messageEvent: FavConfirmEvent?) {
        if (messageEvent != null) {
            dataChange = true
            refreshResultList()
        }
    }
}
