/*
 * Builds the cybeno rating view for one ad taken from the fragment arguments. onCreateView
 * inflates the layout, reads the ad once, and sets each of the four value blocks from the matching
 * ad getter. It then sends a screen-view event. Both injected fields must be set before
 * onCreateView runs, and Hilt does this when the fragment attaches.
 */
package ch.cybeno.immoapp.fragments;

import dagger.hilt.android.AndroidEntryPoint;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ch.cybeno.common.hf.webservices.responseobjects.Ad;
import ch.cybeno.framework.helpers.FormatHelper;
import ch.cybeno.framework.helpers.PriceFormatter;
import ch.cybeno.framework.helpers.ResourceUtil;
import ch.cybeno.immoapp.R;
import ch.cybeno.immoapp.utils.TrackingHelper;
import ch.cybeno.tracking.TrackingManager;
import ch.cybeno.tracking.models.ScreenViewEventModel;

import javax.inject.Inject;

/**
 * Shows the ad's purchase price, cybeno points, benchmark price and saving potential. Each block
 * is hidden when its value is missing.
 */
@AndroidEntryPoint(androidx.fragment.app.Fragment.class)
public class CybenoRatingFragment extends Hilt_CybenoRatingFragment {

    /**
     * Set by CybenoRatingFragment_MembersInjector, and used here only to send the screen-view
     * event.
     */
    @Inject
    TrackingManager trackingManager;

    /**
     * Supplies the shared properties that are attached to the screen-view event.
     */
    @Inject
    TrackingHelper trackingHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the fragment manager adds the returned view to
        // the container itself.
        View view = inflater.inflate(R.layout.fragment_cybeno_rating, container, false);

        // Without an ad there is nothing to show and no screen view is tracked
        if (getArguments() == null || !getArguments().containsKey("EXTRA_DETAIL_AD")) {
            return view;
        }

        // The ad must be stored as a Parcelable under this key, and this one instance feeds all
        // four blocks.
        Ad detailAd = getArguments().getParcelable("EXTRA_DETAIL_AD");

        LinearLayout blockPurchase = view.findViewById(R.id.blockPurchase);
        LinearLayout blockRating = view.findViewById(R.id.blockRating);
        LinearLayout blockBenchmark = view.findViewById(R.id.blockBenchmark);
        LinearLayout blockSaving = view.findViewById(R.id.blockSaving);
        TextView purchase = view.findViewById(R.id.purchase);
        TextView rating = view.findViewById(R.id.rating);
        TextView benchmark = view.findViewById(R.id.benchmark);
        TextView saving = view.findViewById(R.id.saving);

        // The full format needs both the amount and its price type along with the CHF label, so a
        // missing value or type hides the purchase block.
        if (detailAd.getPriceValue() != null && detailAd.getPriceType() != null) {
            purchase.setText(PriceFormatter.getFullFormat(ResourceUtil.getString(R.string.chf), detailAd.getPriceValue(), detailAd.getPriceType()));
            blockPurchase.setVisibility(View.VISIBLE);
        } else {
            blockPurchase.setVisibility(View.GONE);
        }

        // Missing cybeno points come as NaN rather than null, so a NaN check decides whether the
        // block is shown.
        if (!Double.isNaN(detailAd.getCybenoPoints())) {
            // Formatted with one fraction digit through FormatHelper.
            rating.setText(FormatHelper.formatDouble(detailAd.getCybenoPoints(), 1));
            blockRating.setVisibility(View.VISIBLE);
        } else {
            blockRating.setVisibility(View.GONE);
        }

        if (detailAd.getCybenoPrice() != null) {
            // The benchmark and saving blocks use the shorter format, which takes only the CHF
            // label and the amount.
            benchmark.setText(PriceFormatter.format(ResourceUtil.getString(R.string.chf), detailAd.getCybenoPrice()));
            blockBenchmark.setVisibility(View.VISIBLE);
        } else {
            blockBenchmark.setVisibility(View.GONE);
        }

        if (detailAd.getSavingPotential() != null) {
            saving.setText(PriceFormatter.format(ResourceUtil.getString(R.string.chf), detailAd.getSavingPotential()));
            blockSaving.setVisibility(View.VISIBLE);
        } else {
            blockSaving.setVisibility(View.GONE);
        }

        // Sent on every onCreateView that finds an ad, so recreating the view tracks the screen
        // again.
        trackingManager.sendEvent(new ScreenViewEventModel(
                "/immobilien/detailpage/infopagecomparispoints",
                "property market | detail page",
                "detail page",
                trackingHelper.getScreenViewProperties()));

        return view;
    }
}
