/*
 * Shows one ad's location on an osmdroid map with a pin, a collapsible address block, a directions
 * action and an optional contact-advertiser button. onCreateView reads the ad from the arguments
 * and wires the directions click. It fills map, address and contact button only when map
 * permissions are already granted, and otherwise leaves that to didGrantMapPermission. It then
 * configures tile source, zoom and gestures. Contact requests go to a ContactAdvertiserViewModel
 * shared with the host activity, and its results, observed from onViewCreated, drive error
 * dialogs, the form dialog and the success snackbar. The fragment's lifecycle callbacks are passed
 * on to the MapView.
 */
package ch.cybeno.immoapp.fragments;

import dagger.hilt.android.AndroidEntryPoint;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import ch.cybeno.common.hf.webservices.responseobjects.AdBase;
import ch.cybeno.framework.helpers.AlertUtil;
import ch.cybeno.framework.helpers.ContextHelper;
import ch.cybeno.framework.helpers.FormatHelper;
import ch.cybeno.framework.helpers.IntentHelper;
import ch.cybeno.framework.helpers.OpenStreetMapHelper;
import ch.cybeno.framework.helpers.PreferencesHelper;
import ch.cybeno.framework.helpers.ViewAnimationHelper;
import ch.cybeno.immoapp.R;
import ch.cybeno.immoapp.activities.LocationActivity;
import ch.cybeno.immoapp.databinding.FragmentLocationMapBinding;
import ch.cybeno.immoapp.domain.contact.ContactAdvertiserTrackingEvent;
import ch.cybeno.immoapp.managers.AppRater;
import ch.cybeno.immoapp.managers.AppRaterAlertDialogManager;
import ch.cybeno.immoapp.managers.TrackingSourceInfo;
import ch.cybeno.immoapp.ui.contactadvertiser.ContactAdvertiserView;
import ch.cybeno.immoapp.ui.contactadvertiser.ContactAdvertiserViewModel;
import ch.cybeno.immoapp.ui.contactadvertiser.entity.ContactAdvertiserResult;
import ch.cybeno.immoapp.ui.contactadvertiser.views.SuccessSnackbarKt;
import ch.cybeno.immoapp.utils.TrackingHelper;
import ch.cybeno.tracking.TrackingManager;
import ch.cybeno.tracking.models.ScreenViewEventModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.osmdroid.api.IMapController;
import org.osmdroid.events.MapEventsReceiver;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.CustomZoomButtonsController;
import org.osmdroid.views.overlay.ItemizedIconOverlay;
import org.osmdroid.views.overlay.ItemizedOverlayWithFocus;
import org.osmdroid.views.overlay.MapEventsOverlay;
import org.osmdroid.views.overlay.OverlayItem;

/**
 * Hilt entry point whose annotation names BaseMapFragment as its base; it also serves as its own
 * BaseMapFragmentDelegate.
 */
@AndroidEntryPoint(ch.cybeno.immoapp.fragments.BaseMapFragment.class)
public class LocationMapFragment extends Hilt_LocationMapFragment implements BaseMapFragmentDelegate {

    /**
     * Used for the screen-view event in onResume and by the app-rater prompt after a contact form
     * is sent.
     */
    @Inject
    TrackingManager trackingManager;

    @Inject
    TrackingHelper trackingHelper;

    /**
     * Assigned in onCreateView; every method that reads it assumes the view has been created.
     */
    private FragmentLocationMapBinding binding;
    /**
     * Read from the EXTRA_DETAIL_LOCATION_AD argument; it stays null without arguments, and then
     * map, address and contact button are left unset.
     */
    private AdBase ad;
    /**
     * Obtained in onViewCreated from the activity scope, so anything else asking the same activity
     * for this view model gets the same instance.
     */
    private ContactAdvertiserViewModel contactAdvertiserViewModel;

    public LocationMapFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentLocationMapBinding.inflate(inflater);
        if (getArguments() != null) {
            ad = getArguments().getParcelable("EXTRA_DETAIL_LOCATION_AD");
        }
        // Directions need coordinates; without them the click does nothing. The destination text
        // combines street, zip and city.
        binding.setOnAddressDirectionClick(v -> {
            if (ad != null && ad.getGeoCoordinates() != null) {
                String destinationText = FormatHelper.getAddressForQuery(ad.getStreet(), ad.getZip(), ad.getCity());
                IntentHelper.openGoogleMap(this.mActivity, ad.getGeoCoordinates(), destinationText, 19);
            }
        });
        // Without permissions the content stays empty here; didGrantMapPermission runs the same
        // loading once permission is granted.
        if (arePermissionsGranted()) {
            loadResultFromVisibleTiles();
        }

        onCreateMapView();

        return binding.getRoot();
    }

    private void onCreateMapView() {
        binding.mapView.setTileSource(OpenStreetMapHelper.getCybenoTileSource());
        // The built-in zoom buttons are hidden, so zooming relies on the multi-touch gestures
        // enabled below.
        binding.mapView.getZoomController().setVisibility(CustomZoomButtonsController.Visibility.NEVER);
        // initial zoom level 15
        binding.mapView.getController().setZoom(15d);
        binding.mapView.setMultiTouchControls(true);
        binding.mapView.invalidate();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to requireActivity rather than to this fragment, so results from the contact
        // dialog reach this observer.
        contactAdvertiserViewModel = new ViewModelProvider(requireActivity()).get(ContactAdvertiserViewModel.class);
        observeContactAdvertiserViewState();
    }

    private void observeContactAdvertiserViewState() {
        // Bound to the view lifecycle owner, so the observer is dropped when the view is destroyed
        // and registered again on the next onViewCreated.
        contactAdvertiserViewModel.getContactAdvertiserResult().observe(getViewLifecycleOwner(), result -> {
            switch (result) {
                case DefaultError:
                    AlertUtil.showGeneralError(getContext());
                    break;
                case NetworkError:
                    AlertUtil.showInternetConnectionError(getContext());
                    break;
                case ShowContactForm:
                    // A new contact form dialog is shown through the parent fragment manager,
                    // without a tag.
                    ContactAdvertiserView contactAdvertiserView = new ContactAdvertiserView();
                    contactAdvertiserView.show(getParentFragmentManager(), null);
                    break;
                case ShowContactSent:
                    // The snackbar needs a view to anchor to; the app-rater step below runs either
                    // way.
                    if (getView() != null) {
                        SuccessSnackbarKt.showEnquirySuccessSnackbar(getView()).show();
                    }
                    // Reports the submitted form with the same page path and names as the
                    // screen-view event sent in onResume.
                    new AppRater(new AppRaterAlertDialogManager(requireActivity(), trackingManager), PreferencesHelper.getInstance()).didSubmitContactForm(
                            new TrackingSourceInfo("/immobilien/detailpage/map", "property market | detail page", "detail page"));
                    break;
            }
        });
    }

    /**
     * Centers the map on the ad's coordinates with a span of 0.003 degrees of latitude and
     * longitude, then adds a pin overlay and a map-events overlay. Together they toggle the
     * address block: tapping the pin expands it when hidden, and tapping elsewhere collapses it
     * when visible. Callers must ensure ad is non-null.
     */
    private void setupMap() {
        if (ad.getGeoCoordinates() != null) {
            GeoPoint adGeoPoint = new GeoPoint(
                    ad.getGeoCoordinates().getLatitude(),
                    ad.getGeoCoordinates().getLongitude());

            IMapController controller = binding.mapView.getController();
            controller.zoomToSpan(0.003, 0.003);
            controller.setCenter(adGeoPoint);

            List<OverlayItem> items = new ArrayList<>();
            // Title and snippet are null; the item carries only its position and the pin drawable.
            OverlayItem marker = new OverlayItem(null, null, adGeoPoint);
            Drawable pinDrawable = ContextCompat.getDrawable(binding.mapView.getContext(), R.drawable.ic_location_current);
            marker.setMarker(pinDrawable);
            items.add(marker);

            //the overlay
            ItemizedOverlayWithFocus<OverlayItem> currentLocationOverlay = new ItemizedOverlayWithFocus<>(ContextHelper.getAppContext(), items,
                    new ItemizedIconOverlay.OnItemGestureListener<OverlayItem>() {
                        @Override
                        public boolean onItemSingleTapUp(int index, OverlayItem item) {
                            // expand the address block when it is hidden
                            if (binding.addressBlock.getVisibility() == View.GONE) {
                                ViewAnimationHelper.expand(binding.addressBlock);
                                // Returning true marks the tap as handled; when the block is
                                // already visible the tap is left to other handlers.
                                return true;
                            }
                            return false;
                        }

                        @Override
                        public boolean onItemLongPress(int index, OverlayItem item) {
                            return false;
                        }
                    });
            // Focus on tap is off, so a tap only toggles the address block and does not focus the
            // item, whose title and snippet are null.
            currentLocationOverlay.setFocusItemsOnTap(false);
            binding.mapView.getOverlays().add(currentLocationOverlay);

            MapEventsReceiver eventsReceiver = new MapEventsReceiver() {
                @Override
                public boolean singleTapConfirmedHelper(GeoPoint p) {
                    // A tap anywhere on the map hides a visible address block; with the block
                    // already hidden the tap is not consumed.
                    if (binding.addressBlock.getVisibility() == View.VISIBLE) {
                        ViewAnimationHelper.collapse(binding.addressBlock);
                        return true;
                    }

                    return false;
                }

                @Override
                public boolean longPressHelper(GeoPoint p) {
                    return false;
                }
            };

            MapEventsOverlay eventsOverlay = new MapEventsOverlay(eventsReceiver);
            binding.mapView.getOverlays().add(eventsOverlay);
        }
    }

    /**
     * Called from onCreateView and from didGrantMapPermission. The directions flag is first set to
     * visible, and setupAddress then overrides it from the address text, so with a null ad it
     * stays true.
     */
    private void loadResultFromVisibleTiles() {
        binding.setIsAddressDirectionVisible(true);
        if (ad != null) {
            if (ad.getGeoCoordinates() != null) {
                setupMap();
            }

            // Address and contact button are set up even when coordinates are missing, so only the
            // map stays empty.
            setupAddress();

            setupAdvertiserContactButton();
        }
    }

    private void setupAddress() {
        // address
        binding.setStreet(ad.getStreet());

        String address = formatAddress();
        binding.setAddress(address);

        // show 'address' block only when a valid address is given
        binding.setIsAddressDirectionVisible(!address.isEmpty());
    }

    /**
     * Joins zip and city with a space and skips empty parts. Zip 8000 with city Basel gives "8000
     * Basel", an empty zip with city Basel gives " Basel" with a leading space, and both empty
     * give "", which hides the address block in setupAddress.
     */
    private String formatAddress() {
        String address = "";
        if (!TextUtils.isEmpty(ad.getZip())) {
            address += ad.getZip();
        }
        if (!TextUtils.isEmpty(ad.getCity())) {
            address += " " + ad.getCity();
        }
        return address;
    }

    private void setupAdvertiserContactButton() {
        // advertiser
        binding.setIsAdvertiserContactEnabled(ad.getHasContactForm());

        // The listener is installed only when the ad has a contact form. It re-reads the ad field
        // at click time and ignores the click if it is null.
        if (ad.getHasContactForm()) {
            binding.setOnContactAdvertiserClick(v -> {
                if (ad != null) {
                    onContactAdvertiserClick(ad);
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A screen-view event is sent on each resume, but only while hosted by LocationActivity,
        // with properties built from the ad's deal type ID.
        if (mActivity != null && mActivity instanceof LocationActivity) {
            ScreenViewEventModel screenViewEventModel = new ScreenViewEventModel("/immobilien/detailpage/map",
                    "property market | detail page", "detail page", trackingHelper.getScreenViewProperties(ad.getDealTypeID()));
            trackingManager.sendEvent(screenViewEventModel);
        }
        // Forwards the lifecycle to the osmdroid MapView; onPause and onDestroy do the same with
        // onPause and onDetach.
        binding.mapView.onResume();
    }

    @Override
    public void onDestroy() {
        binding.mapView.onDetach();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();

        binding.mapView.onPause();
    }

    private void onContactAdvertiserClick(AdBase ad) {
        // The tracking event records the location screen as the origin; the view model's answer
        // comes back through the observer registered in onViewCreated.
        contactAdvertiserViewModel.onContactAdvertiserFormClick(new ContactAdvertiserTrackingEvent.Location(ad), ad);
    }

    @Override
    public void didGrantMapPermission() {
        // Runs the same loading that onCreateView performs when permissions are already granted.
        loadResultFromVisibleTiles();
    }

    @Override
    public BaseMapFragmentDelegate getDelegate() {
        // The fragment serves as its own delegate.
        return this;
    }
}
