/*
 * Shows search results on an osmdroid map, either as single markers or as counted clusters,
 * depending on the layer type the server returns. It also lets the user page through the ads
 * behind a tapped marker. Searches run from the activity-scoped ResultViewModel's SearchCriteria.
 * The first result sets the viewport from the server's map info. After that, each user scroll or
 * zoom is debounced into a viewport search over the map's current bounds. EventBus connects it to
 * the rest of the screen: it receives criteria changes, visited ads and favourite changes, and it
 * posts result counts and its criteria once the first map has loaded.
 */
package ch.cybeno.immoapp.feature.result_list.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import ch.cybeno.common.hf.events.AdBaseEvent;
import ch.cybeno.common.hf.events.FavEvent;
import ch.cybeno.common.hf.events.ObjectEvent;
import ch.cybeno.common.hf.events.SearchCriteriaEvent;
import ch.cybeno.common.hf.managers.FavoriteManager;
import ch.cybeno.common.hf.models.interfaces.listener.OnItemClickListener;
import ch.cybeno.common.hf.webservices.SearchWebService;
import ch.cybeno.common.hf.webservices.interfaces.GetResultListener;
import ch.cybeno.common.hf.webservices.requestobjects.SearchCriteria;
import ch.cybeno.common.hf.webservices.requestobjects.SearchTrigger;
import ch.cybeno.common.hf.webservices.requestobjects.SearchType;
import ch.cybeno.common.hf.webservices.responseobjects.AdBase;
import ch.cybeno.common.hf.webservices.responseobjects.Cluster;
import ch.cybeno.common.hf.webservices.responseobjects.MapInfo;
import ch.cybeno.common.hf.webservices.responseobjects.MapLayerTypeEnum;
import ch.cybeno.common.hf.webservices.responseobjects.Marker;
import ch.cybeno.common.hf.webservices.responseobjects.ResultMapResponse;
import ch.cybeno.framework.helpers.BitmapHelper;
import ch.cybeno.framework.helpers.ContextHelper;
import ch.cybeno.framework.helpers.FormatHelper;
import ch.cybeno.framework.helpers.OpenStreetMapHelper;
import ch.cybeno.framework.helpers.ResourceUtil;
import ch.cybeno.framework.location.MyLocationManager;
import ch.cybeno.framework.location.OnMyLocationManagerListener;
import ch.cybeno.framework.webservices.models.LatLongCoordinate;
import ch.cybeno.framework.webservices.responseobjects.MobileApiResponseBase;
import ch.cybeno.immoapp.R;
import ch.cybeno.immoapp.activities.DetailActivity;
import ch.cybeno.immoapp.activities.LocationActivity;
import ch.cybeno.immoapp.adapter.ViewPagerAdBaseAdapter;
import ch.cybeno.immoapp.feature.result_list.ui.ResultActivity;
import ch.cybeno.immoapp.feature.result_list.ui.ResultViewModel;
import ch.cybeno.immoapp.fragments.BaseMapFragmentDelegate;
import ch.cybeno.immoapp.ui.contactadvertiser.ContactAdvertiserViewModel;
import ch.cybeno.immoapp.ui.contactadvertiser.ContactClickSource;
import ch.cybeno.immoapp.utils.TrackingHelper;
import ch.cybeno.tracking.TrackingManager;
import ch.cybeno.tracking.models.ProductClickEventModel;
import ch.cybeno.tracking.models.ProductImpressionEventModel;
import ch.cybeno.tracking.models.custom.FunnelActionEventModel;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.osmdroid.events.MapListener;
import org.osmdroid.events.ScrollEvent;
import org.osmdroid.events.ZoomEvent;
import org.osmdroid.util.BoundingBox;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.CustomZoomButtonsController;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.ItemizedIconOverlay;
import org.osmdroid.views.overlay.ItemizedOverlayWithFocus;
import org.osmdroid.views.overlay.OverlayItem;

/**
 * Acts as its own map delegate, pager item-click listener, osmdroid map listener and location
 * listener, so all callbacks land on the shared fields below.
 */
@AndroidEntryPoint(ch.cybeno.immoapp.fragments.BaseMapFragment.class)
public class ResultMapFragment extends Hilt_ResultMapFragment implements BaseMapFragmentDelegate, OnItemClickListener, MapListener, OnMyLocationManagerListener {
    private final String TAG = "ResultMapFragment";

    @Inject
    TrackingHelper trackingHelper;
    @Inject
    TrackingManager trackingManager;

    private ResultViewModel viewModel;
    private ContactAdvertiserViewModel contactAdvertiserViewModel;

    /**
     * Holds the value of the layer drawn last, either marker or cluster overview; it stays 0 until
     * the first result arrives. Marker taps read it to ignore clicks while clusters are drawn.
     */
    private int MapLayerType;

    private MyLocationManager myLocationManager;
    /**
     * Set just before the code recenters the map itself. The next scroll or zoom event then clears
     * it instead of scheduling a new search.
     */
    private boolean isProgrammaticMapViewportUpdate;
    /**
     * True from the start of a map request until its callback runs. Marker taps are ignored in
     * that window.
     */
    private boolean isLoading;
    /**
     * Null until a location fix arrives. Once set, the next overlay rebuild adds a location dot.
     */
    private GeoPoint myCurrentLocation;

    /**
     * The marker whose ads are in the pager; it carries the highlighted icon. Reset to null
     * whenever the overlays are rebuilt.
     */
    OverlayItem selectedMarkerOverlayItem;
    /**
     * Maps each marker overlay item to its server marker. Cluster items and the location dot are
     * never put here, which is how taps tell real markers apart.
     */
    private final HashMap<OverlayItem, Marker> mapMarkerOverlayItems;
    /**
     * Ad ids the user has opened, kept in memory by this instance. A marker gets the visited icon
     * only when all its ad ids are in here.
     */
    private final ArrayList<Integer> adBasesVisited = new ArrayList<Integer>();
    /**
     * Created without an explicit looper, so it posts to the looper of the thread that constructs
     * the fragment.
     */
    private final Handler mapHandler = new Handler();
    /**
     * Kept as one stored instance so removeCallbacks can match and drop the pending run. A new
     * lambda per event would never be removed.
     */
    private final Runnable notifyMapChange = this::updateMapView;

    private MapView mapView;
    private TextView mapped;
    private ImageView currentLocation;

    private LinearLayout blockBottom;
    private FrameLayout blockProgressBar;
    private TextView progressBarTitle;
    private CircularProgressIndicator progressBar;
    private FrameLayout blockAdBase;
    private ViewPager viewPager;
    private ImageView btnLeft;
    private ImageView btnRight;
    /**
     * True until the first result has been processed. While true, map events don't trigger
     * searches and counts and criteria aren't posted.
     */
    private boolean firstMapLoaded;

    /* Webservices */
    private final SearchWebService webService = new SearchWebService();

    /* Adapters */
    private ViewPagerAdBaseAdapter adBaseAdapter;
    /**
     * Kept so the previous listener can be removed when a new pager adapter is installed.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    public ResultMapFragment() {
        this.mapMarkerOverlayItems = new HashMap<>();
        // Starting in first-load mode makes the first result set the viewport from the server
        // instead of from the map.
        this.firstMapLoaded = true;
        this.isLoading = false;
        this.isProgrammaticMapViewportUpdate = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the views, wires the clicks, creates the location manager and registers with
        // EventBus. Everything later assumes these fields are set, including onPause, which uses
        // myLocationManager without a null check.
        View view = inflater.inflate(R.layout.fragment_result_map, container, false);
        mapView = view.findViewById(R.id.mapView);
        mapped = view.findViewById(R.id.mapped);
        currentLocation = view.findViewById(R.id.currentLocation);
        blockBottom = view.findViewById(R.id.blockBottom);
        blockProgressBar = view.findViewById(R.id.blockProgressBar);
        progressBarTitle = view.findViewById(R.id.progressBarTitle);
        progressBar = view.findViewById(R.id.progressBar);
        blockAdBase = view.findViewById(R.id.blockAdBase);
        viewPager = view.findViewById(R.id.viewPager);
        btnLeft = view.findViewById(R.id.btnLeft);
        btnRight = view.findViewById(R.id.btnRight);

        currentLocation.setOnClickListener(v -> {
            // Location updates start only if permission is already granted. A SecurityException
            // from a revoked permission is swallowed, so the button then does nothing.
            if (mActivity.requestPermissonsForLocation()) {
                try {
                    myLocationManager.startLocationUpdates();
                } catch (SecurityException ex) {
                    // Nothing to do
                }
            }
        });

        mapped.setOnClickListener(v -> {
            if (mActivity != null) {
                ((ResultActivity) mActivity).goToFirstTab();
            }
        });

        // getItem adds the offset to the current page. ViewPager clamps the target to the page
        // range, so tapping past either end stays on the first or last ad.
        btnLeft.setOnClickListener(view12 -> viewPager.setCurrentItem(getItem(-1)));
        btnRight.setOnClickListener(view1 -> viewPager.setCurrentItem(getItem(+1)));

        this.myLocationManager = new MyLocationManager(view.getContext());
        myLocationManager.setListener(this);
        // EventBus throws if a subscriber registers twice, so the guard keeps a recreated view
        // from registering again. Unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        mapView.setTileSource(OpenStreetMapHelper.getCybenoTileSource());
        // The built-in zoom buttons are hidden and pinch zoom is enabled. Zooming therefore
        // reaches onZoom through the listener added next.
        mapView.getZoomController().setVisibility(CustomZoomButtonsController.Visibility.NEVER);
        mapView.setMultiTouchControls(true);
        mapView.addMapListener(this);
        mapView.invalidate();

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both view models are scoped to the activity, so the search criteria are the same object
        // other users of ResultViewModel in that activity see. viewModel stays null until this
        // runs.
        contactAdvertiserViewModel = new ViewModelProvider(requireActivity()).get(ContactAdvertiserViewModel.class);
        viewModel = new ViewModelProvider(requireActivity()).get(ResultViewModel.class);
    }

    private void swissMe() {
        // Fixed fallback viewport, with arguments in osmdroid order: north, east, south, west.
        // Used when the server's map info lacks corners.
        BoundingBox boundingBox = new BoundingBox(47.77372, 9.89881, 46.17376, 6.46432);
        setMapViewportToBoundingBox(boundingBox);
    }

    private void localizeMe() {
        // Requires myCurrentLocation to be set; its only caller assigns it just before.
        double latitude = myCurrentLocation.getLatitude();
        double longitude = myCurrentLocation.getLongitude();
        // Builds a box 0.01 degrees around the fix on each side. For example, a fix at 46.50, 7.40
        // gives north 46.51, east 7.41, south 46.49, west 7.39.
        BoundingBox boundingBox = new BoundingBox(latitude + 0.01, longitude + 0.01, latitude - 0.01, longitude - 0.01);
        setMapViewportToBoundingBox(boundingBox);
    }

    private void setMapViewportToBoundingBox(@NonNull BoundingBox boundingBox) {
        // Zooms without animation. The flag for programmatic updates is not set here, so any map
        // events this causes after the first load are treated like user moves.
        mapView.zoomToBoundingBox(boundingBox, false);
        mapView.invalidate();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
        if (adBaseAdapter != null) {
            // Rebuilds the pager cards so favourite icons changed on another screen show when
            // returning.
            adBaseAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Stops location updates so none keep running in the background.
        if (myLocationManager.isReceivingLocationUpdates()) {
            myLocationManager.stopLocationUpdates();
        }
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (webService != null) {
            // Drops any pending map search so its callback doesn't touch views after destroy.
            webService.cancelSearchMap();
        }
        if (mapView != null) {
            mapView.onDetach();
        }
        super.onDestroy();
    }

    private void loadResultsFromVisibleTiles() {
        if (viewModel.getSearchCriteria() != null) {
            // Sends the map's pixel size with the criteria before searching. If there are no
            // criteria, searchResult returns at once anyway.
            viewModel.getSearchCriteria().setMapViewHeight(mapView.getHeight());
            viewModel.getSearchCriteria().setMapViewWidth(mapView.getWidth());
        }
        searchResult();
    }

    /**
     * Shared entry for all map searches; it does nothing until the view model holds criteria. It
     * cancels any pending map search and shows the loading overlay before the request.
     */
    private void searchResult() {
        if (viewModel.getSearchCriteria() == null) {
            return;
        }

        if (webService != null) {
            webService.cancelSearchMap();
        }
        startProgressBar();

        if (!firstMapLoaded) {
            // After the first load, the criteria are broadcast. This fragment also gets the event,
            // but its handler compares it with the view model's own criteria, which is the same
            // object here.
            EventBus.getDefault().post(new SearchCriteriaEvent(viewModel.getSearchCriteria()));
        }

        isLoading = true;
        webService.searchMap(viewModel.getSearchCriteria(), new GetResultListener() {
            @Override
            public void onGetResultSuccess(MobileApiResponseBase data) {
                // The result is drawn before any message is chosen. The message then reuses the
                // progress block, which finishProgressBar has just hidden.
                final ResultMapResponse response = (ResultMapResponse) data;
                processResult(response);
                finishProgressBar();

                String errorMessage = "";
                if (data.getHeader() != null) {
                    if (data.getHeader().getStatusCode() != null) {
                        // Status 20043 shows the server's own message when there is one. Any other
                        // status checks for an empty result instead.
                        if (data.getHeader().getStatusCode().equals(20043)) {
                            if (!TextUtils.isEmpty(data.getHeader().getStatusMessage())) {
                                errorMessage = data.getHeader().getStatusMessage();
                            }
                        } else {
                            // Counts as empty only when there are no clusters, no markers and zero
                            // or unknown unmapped results. For example, no markers but 3 unmapped
                            // results shows no message.
                            if (response.ClusterOverview == null && response.Markers == null && (response.NumberOfUnmappedResults == null || response.NumberOfUnmappedResults.intValue() == 0)) {
                                errorMessage = ResourceUtil.getString(R.string.NoResultsFoundMap);
                            }
                        }
                    }
                    // Runs only when the header exists. An empty message makes showErrorMessage
                    // return without showing anything.
                    showErrorMessage(errorMessage);
                }

                isLoading = false;
            }

            @Override
            public void onGetFailure() {
                finishProgressBar();
                isLoading = false;
                // getString needs an attached context, so the message is shown only while the
                // fragment is visible. isLoading is cleared either way.
                if (isVisible()) {
                    showErrorMessage(getString(R.string.error_internet_title));
                }
            }
        });
    }

    private void startProgressBar() {
        // Also resets the title and spinner that showErrorMessage may have replaced or hidden.
        blockProgressBar.setVisibility(View.VISIBLE);
        progressBarTitle.setText(ResourceUtil.getString(R.string.loading));
        progressBar.setVisibility(View.VISIBLE);
    }

    private void finishProgressBar() {
        if (blockProgressBar != null) {
            blockProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Reuses the progress overlay as a message box: it shows the block, puts the text in the title
     * and hides the spinner. Empty or null messages are ignored, leaving the overlay as it was.
     */
    private void showErrorMessage(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        blockProgressBar.setVisibility(View.VISIBLE);
        if (progressBarTitle != null) {
            progressBarTitle.setText(message);
        }
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    private void processResult(final ResultMapResponse result) {
        // A detached fragment, null response or missing map info leaves the map unchanged.
        // firstMapLoaded then stays as it was.
        if (!isAdded()) {
            return;
        }

        if (result == null) {
            return;
        }

        if (result.getMapInfo() == null) {
            return;
        }

        // Only the first result moves the map, using the server's corners. It also reveals the
        // bottom block.
        if (firstMapLoaded) {
            setViewPort(result.getMapInfo());
            showOption();
        }

        if (result.getMapInfo().getMapLayerType() != null) {
            // Any layer type other than the marker value is drawn as clusters. A null type leaves
            // the overlays and MapLayerType as they were.
            if (result.getMapInfo().getMapLayerType() == MapLayerTypeEnum.Marker.getValue()) {
                MapLayerType = MapLayerTypeEnum.Marker.getValue();
                initMarker(result.getMarkers());
            } else {
                MapLayerType = MapLayerTypeEnum.ClusterOverview.getValue();
                initCluster(result.getClusterOverview());
            }
        }

        if (result.getNumberOfUnmappedResults() != null) {
            // Shows how many results have no map position. For example, 12 unmapped fills the
            // formatted string with "12". Zero or null empties and hides the label, which
            // adBasesHide later relies on.
            if (result.getNumberOfUnmappedResults() > 0) {
                mapped.setVisibility(View.VISIBLE);
                mapped.setText(String.format(ResourceUtil.getString(R.string.mapped),
                        FormatHelper.formatNumberInt(result.getNumberOfUnmappedResults())));
            } else {
                mapped.setVisibility(View.GONE);
                mapped.setText("");
            }
        } else {
            mapped.setText("");
            mapped.setVisibility(View.GONE);
        }

        if (firstMapLoaded) {
            // Cleared only after initMarker or initCluster have run, so the count from the first
            // result is never posted to the search mask.
            firstMapLoaded = false;
        }

        if (blockAdBase.isShown()) {
            // A new result set replaces the marker whose ads the pager showed, so the pager is
            // closed.
            adBasesHide();
        }
    }

    private void setViewPort(MapInfo mapInfo) {
        // Falls back to the fixed box when either corner is missing.
        if (mapInfo == null || mapInfo.getLowerLeft() == null || mapInfo.getUpperRight() == null) {
            swissMe();
            return;
        }
        double fromLatitude = mapInfo.getLowerLeft().getLatitude();
        double fromLongitude = mapInfo.getLowerLeft().getLongitude();
        double toLatitude = mapInfo.getUpperRight().getLatitude();
        double toLongitude = mapInfo.getUpperRight().getLongitude();
        // BoundingBox takes north, east, south, west, so the upper-right corner supplies the first
        // two. For example, lower-left 46.0, 6.0 and upper-right 47.0, 8.0 gives box 47.0, 8.0,
        // 46.0, 6.0.
        BoundingBox boundingBox = new BoundingBox(toLatitude, toLongitude, fromLatitude, fromLongitude);
        setMapViewportToBoundingBox(boundingBox);
    }

    /**
     * Posts a result count, but only after the first map has loaded. Before that the value is
     * dropped.
     */
    public void sendToSearchMask(int value) {
        if (!firstMapLoaded) {
            EventBus.getDefault().post(new ObjectEvent(value));
        }
    }

    private void refreshResultList() {
        searchResult();
    }

    private void showOption() {
        blockBottom.setVisibility(View.VISIBLE);
    }

    private int getItem(int i) {
        return viewPager.getCurrentItem() + i;
    }

    /**
     * Rebuilds the whole overlay list from scratch. A null list only posts a count of 0 and leaves
     * the old overlays on the map.
     */
    private void initMarker(final List<Marker> markers) {
        if (markers == null) {
            sendToSearchMask(0);
            return;
        }
        if (mapView == null) {
            return;
        }
        // Clearing all overlays also drops the old selection and marker map. Stale items could
        // otherwise still be matched by taps.
        this.mapView.getOverlays().clear();
        this.mapMarkerOverlayItems.clear();
        this.selectedMarkerOverlayItem = null;
        // For markers, the count posted is the number of markers, sent before the overlay is
        // added.
        sendToSearchMask(markers.size());

        List<OverlayItem> items = new ArrayList<OverlayItem>();
        if (myCurrentLocation != null) {
            // The location dot goes first and is not in mapMarkerOverlayItems, so tapping it never
            // opens the pager.
            items.add(createMyLocationOverlayItem());
        }

        for (int i = 0; i < markers.size(); i++) {
            Marker marker = markers.get(i);
            OverlayItem overlayItem = createMarkerOverlayItem(marker);
            mapMarkerOverlayItems.put(overlayItem, marker);
            items.add(overlayItem);
        }
        ItemizedOverlayWithFocus<OverlayItem> overlay;
        overlay = new ItemizedOverlayWithFocus<OverlayItem>(ContextHelper.getAppContext(), items, new ItemizedIconOverlay.OnItemGestureListener<OverlayItem>() {
            @Override public boolean onItemSingleTapUp(int index, OverlayItem item) {
                return onMarkerOverlayItemClick(item);
            }

            @Override public boolean onItemLongPress(int index, OverlayItem item) {
                return false;
            }
        });
        // The overlay's own focus highlight is turned off. Selection is shown only through the
        // icon swap in onMarkerOverlayItemClick.
        overlay.setFocusItemsOnTap(false);
        this.mapView.getOverlays().add(overlay);
        this.mapView.invalidate();
    }

    @NonNull
    private OverlayItem createMyLocationOverlayItem() {
        OverlayItem overlayItem = new OverlayItem(null, null, myCurrentLocation);
        // Uses the deprecated theme-less getDrawable on the fragment's resources. The same call
        // appears wherever an icon is set below.
        overlayItem.setMarker(getResources().getDrawable(R.drawable.ic_location_dot));
        return overlayItem;
    }

    @NonNull
    private OverlayItem createMarkerOverlayItem(Marker marker) {
        OverlayItem markerOverlay = new OverlayItem(null, null, new GeoPoint(marker.GeoCoordinates.Latitude.doubleValue(), marker.GeoCoordinates.Longitude.doubleValue()));
        Drawable markerDrawable = getResources().getDrawable(R.drawable.ic_location_normal);
        boolean wasVisited = wasVisited(marker);
        // A marker is drawn with the visited icon only when wasVisited finds all its ads opened.
        markerOverlay.setMarker(wasVisited ? getResources().getDrawable(R.drawable.ic_location_visited) : markerDrawable);
        return markerOverlay;
    }

    /**
     * Returns true only when every ad of the marker is in adBasesVisited. For example, ads 5 and 7
     * with visited ids 5 gives flags true, false, so the result is false. A marker with an empty
     * ad list counts as visited once any id is recorded.
     */
    private boolean wasVisited(@Nullable Marker marker) {
        if (marker == null) return false;
        if (this.adBasesVisited.size() == 0) return false;
        if (marker.getAds() == null) return false;

        final int count = marker.getAds().size();
        boolean[] visitedArray = new boolean[count];
        Arrays.fill(visitedArray, false);
        for (int i = 0; i < marker.getAds().size(); i++) {
            final AdBase ad = marker.getAds().get(i);
            for (int j = 0; j < this.adBasesVisited.size(); j++) {
                // Compares the boxed ids with equals, so identity of the Integer objects doesn't
                // matter. A null ad id would throw here.
                if (ad.getAdId().equals(this.adBasesVisited.get(j))) {
                    visitedArray[i] = true;
                }
            }
        }
        for (int i = 0; i < count; i++) {
            if (!visitedArray[i]) return false;
        }

        return true;
    }

    /**
     * Works like initMarker, but taps on clusters are ignored and the posted count is the sum of
     * cluster result counts.
     */
    private void initCluster(List<Cluster> clusters) {
        if (clusters == null) {
            sendToSearchMask(0);
            return;
        }
        if (mapView == null) {
            return;
        }

        this.mapView.getOverlays().clear();
        this.mapMarkerOverlayItems.clear();
        this.selectedMarkerOverlayItem = null;

        int countCluster = 0;
        List<OverlayItem> items = new ArrayList<OverlayItem>();
        if (myCurrentLocation != null) {
            items.add(createMyLocationOverlayItem());
        }

        for (Cluster cluster : clusters) {
            // Adds up results across clusters. For example, clusters of 12 and 30 post 42.
            countCluster += cluster.ResultCount;
            items.add(createClusterOverlayItem(cluster));
        }
        ItemizedOverlayWithFocus<OverlayItem> overlay;
        overlay = new ItemizedOverlayWithFocus<>(ContextHelper.getAppContext(), items, new ItemizedIconOverlay.OnItemGestureListener<OverlayItem>() {
            @Override public boolean onItemSingleTapUp(int index, OverlayItem item) {
                return false;
            }

            @Override public boolean onItemLongPress(int index, OverlayItem item) {
                return false;
            }
        });
        overlay.setFocusItemsOnTap(false);
        this.mapView.getOverlays().add(overlay);
        this.mapView.invalidate();

        // Posted after the overlay is added; the marker path posts before.
        sendToSearchMask(countCluster);
    }

    @NonNull
    private OverlayItem createClusterOverlayItem(Cluster cluster) {
        // Each cluster is placed at the middle of its box and drawn as a bitmap of its formatted
        // count.
        OverlayItem clusterOverlay = new OverlayItem(null, null, getCenter(cluster.getLowerLeft(), cluster.getUpperRight()));
        Drawable clusterDrawable = new BitmapDrawable(getResources(),
                BitmapHelper.createBitmapFromView(getContext(), FormatHelper.formatNumberInt(cluster.ResultCount)));
        clusterOverlay.setMarker(clusterDrawable);
        return clusterOverlay;
    }

    /**
     * Takes the arithmetic mean of both corners. For example, 46.0, 6.0 and 48.0, 10.0 gives 47.0,
     * 8.0.
     */
    public GeoPoint getCenter(LatLongCoordinate leftBottom, LatLongCoordinate rightTop) {
        double dblatitude = (rightTop.getLatitude() + leftBottom.getLatitude()) / 2;
        double dblongitude = (rightTop.getLongitude() + leftBottom.getLongitude()) / 2;
        return new GeoPoint(dblatitude, dblongitude);
    }

    /**
     * Runs 100 ms after the last user scroll or zoom and turns the visible area into a viewport
     * search. Skipped if the fragment has been detached by then.
     */
    public void updateMapView() {
        if (!isAdded()) {
            return;
        }
        SearchCriteria searchCriteria = viewModel.getSearchCriteria();
        if (searchCriteria != null) {
            // Clears radius, center and location text, so the next request is a map-change
            // viewport search limited to the box.
            searchCriteria.setSearchType(SearchType.ViewportSearch);
            searchCriteria.setSearchTrigger(SearchTrigger.MapChange);
            searchCriteria.setRadius(null);
            searchCriteria.setCenter(null);
            searchCriteria.setLocationSearchString(null);
        }

        // The bounds must be written before searchResult sends the criteria.
        updateViewport();

        ((ResultActivity) mActivity).setTitleToolBar(ResourceUtil.getString(R.string.Current_map_section));

        if (blockAdBase.isShown()) {
            // Restores the selected marker's normal or visited icon before closing the pager, so
            // no highlighted marker stays behind.
            checkSelectedMarkerOverlayItem(selectedMarkerOverlayItem);
            adBasesHide();
        }

        searchResult();
    }

    private void updateViewport() {
        // Uses the south-west and north-east corners of what the map shows right now.
        final BoundingBox boundingBox = this.mapView.getBoundingBox();
        SearchCriteria searchCriteria = viewModel.getSearchCriteria();
        if (searchCriteria != null) {
            searchCriteria.setLowerLeft(new LatLongCoordinate(boundingBox.getLatSouth(), boundingBox.getLonWest()));
            searchCriteria.setUpperRight(new LatLongCoordinate(boundingBox.getLatNorth(), boundingBox.getLonEast()));
        }
    }

    /**
     * Returns true to mark the tap as handled by the overlay. The checks run in order: ignored
     * while loading; non-marker items such as the location dot; cluster mode; the same marker
     * tapped again.
     */
    public boolean onMarkerOverlayItemClick(OverlayItem item) {
        if (isLoading) {
            return false;
        }
        if (!mapMarkerOverlayItems.containsKey(item)) {
            // Taps on items that aren't markers report handled only while the pager is open.
            return blockAdBase.isShown();
        }
        if (MapLayerType == MapLayerTypeEnum.ClusterOverview.getValue()) {
            return false;
        }
        if (selectedMarkerOverlayItem != null && selectedMarkerOverlayItem.equals(item)) {
            return true;
        }
        // Highlights the new marker before the old one is restored. The old icon is reset only if
        // the pager is open.
        item.setMarker(getResources().getDrawable(R.drawable.ic_location_current));
        if (selectedMarkerOverlayItem != null && blockAdBase.isShown() && !selectedMarkerOverlayItem.equals(item)) {
            checkSelectedMarkerOverlayItem(selectedMarkerOverlayItem);
        }
        selectedMarkerOverlayItem = item;
        Marker marker = mapMarkerOverlayItems.get(item);
        if (marker != null && marker.getAds() != null) {
            initViewPager(marker.getAds());

            // An impression is sent for the marker's ads only when the tracking helper returns
            // items.
            List<Map<String, String>> impressionItems = trackingHelper.getProductImpressionItems(marker.getAds(), 1);
            if (!impressionItems.isEmpty()) {
                trackingManager.sendEvent(new ProductImpressionEventModel(
                        "/immobilien/resultpage/map",
                        "property market | result page",
                        "result page",
                        "property market - map",
                        impressionItems
                ));
            }
        }
        // If the pager is already open, only its content changes and the map stays put.
        if (blockAdBase.isShown()) {
            return true;
        }
        adBasesShow();
        // Flags the recenter so the resulting map event doesn't start a search and replace the
        // markers just tapped.
        isProgrammaticMapViewportUpdate = true;
        mapView.getController().setCenter(item.getPoint());
        return false;
    }

    /**
     * Uses item only to look up the marker's visited state. The icon is always set on
     * selectedMarkerOverlayItem, which every caller passes as item.
     */
    private void checkSelectedMarkerOverlayItem(OverlayItem item) {
        if (selectedMarkerOverlayItem != null
                && item != null
                && mapMarkerOverlayItems.containsKey(item)) {
            boolean wasVisited = wasVisited(mapMarkerOverlayItems.get(item));
            selectedMarkerOverlayItemSetIcon(wasVisited);
        }
    }

    protected void selectedMarkerOverlayItemSetIcon(boolean visited) {
        if (selectedMarkerOverlayItem == null) {
            return;
        }
        try {
            // Exceptions while setting the icon are printed and ignored, so a failed redraw
            // doesn't end the click flow.
            markerOverlayItemSetIcon(selectedMarkerOverlayItem, visited);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates a new adapter for each selected marker. The old page listener is removed first, so
     * listeners don't pile up on the shared ViewPager.
     */
    private void initViewPager(final List<AdBase> data) {
        if (data == null) {
            return;
        }

        adBaseAdapter = new ViewPagerAdBaseAdapter(getContext(), data, this, contactAdvertiserViewModel.getAdContactStateManager());
        viewPager.setAdapter(adBaseAdapter);
        if (pageChangeListener != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                // Disables left on the first page and right on the last. For example, with 3 ads,
                // page 0 dims left and page 2 dims right.
                setImageViewEnabled(btnLeft, i > 0 ? true : false);
                setImageViewEnabled(btnRight, i < data.size() - 1 ? true : false);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        };
        viewPager.addOnPageChangeListener(pageChangeListener);
        // A new adapter starts on page 0 with no page-selected call, so the arrows are set here by
        // hand. A single ad hides both arrows.
        if (adBaseAdapter.getCount() > 1) {
            setImageViewEnabled(btnLeft, false);
            setImageViewEnabled(btnRight, true);
            btnLeft.setVisibility(View.VISIBLE);
            btnRight.setVisibility(View.VISIBLE);
        } else {
            btnLeft.setVisibility(View.GONE);
            btnRight.setVisibility(View.GONE);
        }
    }

    private void setImageViewEnabled(ImageView view, Boolean enabled) {
        // Turning clickable off blocks the arrow's click listener; alpha only shows the state.
        view.setClickable(enabled);
        if (enabled) {
            view.setImageAlpha(255);
        } else {
            // 30% of full opacity
            view.setImageAlpha(Math.round(76.5F));
        }
    }

    private void adBasesShow() {
        // While ads are shown, the location button and unmapped label are hidden.
        blockAdBase.setVisibility(View.VISIBLE);
        currentLocation.setVisibility(View.GONE);
        mapped.setVisibility(View.GONE);
    }

    private void adBasesHide() {
        blockAdBase.setVisibility(View.GONE);
        currentLocation.setVisibility(View.VISIBLE);
        // The label comes back only if processResult left text in it, meaning there are unmapped
        // results.
        if (TextUtils.isEmpty(mapped.getText())) {
            mapped.setVisibility(View.GONE);
        } else {
            mapped.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClicked(ViewGroup parent, View view, Object data, int position, Object tag) {
        // Dispatches pager card actions by the string tag the adapter passes. Unknown tags and
        // non-string tags do nothing.
        if (tag instanceof String) {
            switch ((String) tag) {
                case "TAG_CLICK_OPEN_LOCATION":
                    if (data != null && data instanceof AdBase) {
                        final AdBase adBase = (AdBase) data;

                        trackingManager.sendEvent(new FunnelActionEventModel(
                                "/immobilien/resultpage/map",
                                "property market | result page",
                                "result page",
                                "click",
                                "open address map",
                                trackingHelper.getProductClickItem(adBase)
                        ));

                        onOpenMapLocationClick(adBase);
                    }
                    break;
                case "TAG_ONE_CLICK_FAV_ICON_ADD":
                    if (data != null) {
                        if (data instanceof AdBase) {
                            AdBase ad = (AdBase) data;
                            // Saves the favourite before tracking. The heart turns full for any
                            // ImageView, even when data isn't an AdBase.
                            FavoriteManager.getInstance().save(ad);

                            trackingManager.sendEvent(new FunnelActionEventModel(
                                    "/immobilien/resultpage/map",
                                    "property market | result page",
                                    "result page",
                                    "click",
                                    "add to favorites",
                                    trackingHelper.getExtraDetailedProperties(ad)
                            ));
                        }

                        if ((view != null) && (view instanceof ImageView)) {
                            ImageView imageView = (ImageView) view;
                            imageView.setImageResource(R.drawable.ic_heart_full);
                        }
                    }
                    break;
                case "TAG_ONE_CLICK_FAV_ICON_DELETE":
                    if (data != null && data instanceof AdBase) {
                        AdBase ad = (AdBase) data;
                        // Deletes by ad id. The heart is emptied even when data is null.
                        FavoriteManager.getInstance().delete(ad.getAdId().intValue());
                    }

                    if ((view != null) && (view instanceof ImageView)) {
                        ImageView imageView = (ImageView) view;
                        imageView.setImageResource(R.drawable.ic_heart_empty);
                    }
                    break;
                case "TAG_CLICK_CONTACT_ADVERTISER":
                    if (data != null && data instanceof AdBase) {
                        AdBase ad = (AdBase) data;

                        trackingManager.sendEvent(new ProductClickEventModel(
                                "/immobilien/resultpage/map",
                                "property market | result page",
                                "result page",
                                "property market - map",
                                trackingHelper.getProductClickItem(ad)
                        ));

                        onContactAdvertiserClick(ad);
                    }
                    break;
                case "ResultViewHolder":
                    if (data != null) {
                        // The pager always belongs to the selected marker, so its ads give the
                        // list the detail screen pages through.
                        Marker marker = this.mapMarkerOverlayItems.get(this.selectedMarkerOverlayItem);
                        if (marker != null) {
                            // Marks every ad of the marker as visited, not just the clicked one.
                            // When the fragment comes back, the marker can switch to the visited
                            // icon.
                            for (int i = 0; i < marker.getAds().size(); i++) {
                                if (!adBasesVisited.contains(marker.getAds().get(i).getAdId())) {
                                    adBasesVisited.add(marker.getAds().get(i).getAdId());
                                }
                            }
                            {
                                List<Integer> ids = new ArrayList<>();
                                for (AdBase ad : marker.getAds()) {
                                    ids.add(ad.getAdId());
                                }
                                Intent intent = new Intent(mActivity, DetailActivity.class);
                                // position is the pager page, so the detail screen opens on the
                                // tapped ad within the full id list.
                                intent.putExtra("EXTRA_DETAIL_PAGE_INDEX", position);
                                intent.putIntegerArrayListExtra("EXTRA_DETAIL_PAGE_IDS", new ArrayList<>(ids));
                                mActivity.startActivity(intent);

                                if (data instanceof AdBase) {
                                    AdBase adBase = (AdBase) data;
                                    trackingManager.sendEvent(new ProductClickEventModel(
                                            "/immobilien/resultpage/map",
                                            "property market | result page",
                                            "result page",
                                            "property market - map",
                                            trackingHelper.getProductClickItem(adBase)
                                    ));
                                }
                            }
                        }
                    }
                    break;
            }
        }
    }


    private void onContactAdvertiserClick(final AdBase data) {
        // Hands the one-click contact to the shared contact view model, tagged as coming from the
        // result map.
        contactAdvertiserViewModel.onContactAdvertiserOneClick(ContactClickSource.RESULT_MAP, data);
    }

    private void onOpenMapLocationClick(final AdBase data) {
        if (data != null) {
            Intent locationActivity = new Intent(mActivity, LocationActivity.class);
            // Passes the ad as a Parcelable, so the cast fails if AdBase isn't one.
            locationActivity.putExtra("EXTRA_DETAIL_LOCATION_AD", (Parcelable) data);
            mActivity.startActivity(locationActivity);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SearchCriteriaEvent event) {
        if (event != null && event.getSearchCriteria() != null) {

            // Refreshes only when the criteria are new or differ from the current ones. This stops
            // the event this fragment posts itself from starting another search.
            if (viewModel.getSearchCriteria() == null || !event.getSearchCriteria().equalsWithObject(viewModel.getSearchCriteria())) {
                viewModel.setSearchCriteria(event.getSearchCriteria());

                refreshResultList();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AdBaseEvent event) {
        if (event != null && event.getAdBase() != null) {
            // Records an ad opened elsewhere, ignoring duplicates, then repaints marker icons.
            if (!adBasesVisited.contains(event.getAdBase().getAdId())) {
                adBasesVisited.add(event.getAdBase().getAdId());
            }

            changeStateMarker();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FavEvent event) {
        if (event != null) {
            if (adBaseAdapter != null) {
                // Favourite state may have changed, so the cards are redrawn.
                adBaseAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Public trigger for a search over the visible map. It does nothing when detached or when the
     * map permissions aren't granted.
     */
    public void loadMap() {
        if (!isAdded()) {
            return;
        }
        if (arePermissionsGranted()) {
            loadResultsFromVisibleTiles();
        }
    }

    public void changeStateMarker() {
        if (!isAdded()) {
            return;
        }

        // Skipped while the pager is open, so the selected marker's highlight isn't replaced by a
        // normal or visited icon.
        if (blockAdBase.isShown()) {
            return;
        }

        // Recomputes each marker's icon from the current visited ids.
        for (HashMap.Entry<OverlayItem, Marker> mapMarker : this.mapMarkerOverlayItems.entrySet()) {
            final boolean wasVisited = wasVisited(mapMarker.getValue());
            markerOverlayItemSetIcon(mapMarker.getKey(), wasVisited);
        }
    }

    protected void markerOverlayItemSetIcon(OverlayItem overlayItem, boolean visited) {
        if (!isAdded()) {
            return;
        }

        if (overlayItem == null) {
            return;
        }
        try {
            // Redraws the map after each change, so a loop over many markers invalidates once per
            // marker.
            final Drawable markerDrawable = getResources().getDrawable(R.drawable.ic_location_normal);
            overlayItem.setMarker(visited ? getResources().getDrawable(R.drawable.ic_location_visited) : markerDrawable);
            this.mapView.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Map change or scroll listener
     * an event listener that will be notified when the map view scroll position changes, or is centered to another location.
     * @param event information about the scroll: x and y.
     * @return true if the listener has consumed the event (ie: no further listeners are notified). Not used in this implementation.
     */
    @Override
    public boolean onScroll(final ScrollEvent event) {
        // Returns the result of onMapViewEvent, which always returns false.
        return this.onMapViewEvent();
    }

    /**
     * Map change or zoom listener
     * an event listener that will be notified when the map view change its zoom level.
     * @param event information about the zoom: the new zoom level.
     * @return true if the listener has consumed the event (ie: no further listeners are notified). Not used in this implementation.
     */
    @Override
    public boolean onZoom(final ZoomEvent event) {
        return this.onMapViewEvent();
    }

    /**
     * Debounces map moves. Each event removes the pending run and posts it again 100 ms later, so
     * a fling firing many scroll events leads to one search after the last. It only does this when
     * the fragment is visible to the user, the move isn't programmatic and the first map has
     * loaded.
     */
    private boolean onMapViewEvent() {
        if (this.getUserVisibleHint() && !this.isProgrammaticMapViewportUpdate && !firstMapLoaded) {
            this.mapHandler.removeCallbacks(this.notifyMapChange);
            this.mapHandler.postDelayed(this.notifyMapChange, 100);
        }
        // The flag is cleared on every event, so only the first event after a programmatic
        // recenter is skipped.
        this.isProgrammaticMapViewportUpdate = false;
        return false;
    }

    @Override
    public void didGrantMapPermission() {
        // Once permission is granted, searches the area currently shown.
        loadResultsFromVisibleTiles();
    }

    @Override
    public void didReceiveLocation(double latitude, double longitude) {
        Log.d(TAG, "Latitude: " + latitude + "| Longitude:" + longitude);
        // Stops updates after the first fix, so each button press gives one location.
        if (myLocationManager.isReceivingLocationUpdates()) {
            myLocationManager.stopLocationUpdates();
        }

        // The fix is stored before zooming. The dot appears only when markers or clusters are next
        // rebuilt.
        this.myCurrentLocation = new GeoPoint(latitude, longitude);
        localizeMe();
    }

    @Override
    public BaseMapFragmentDelegate getDelegate() {
        // The fragment is its own delegate.
        return this;
    }
}
