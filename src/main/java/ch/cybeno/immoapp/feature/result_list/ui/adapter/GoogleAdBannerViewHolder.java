package ch.cybeno.immoapp.feature.result_list.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import ch.cybeno.framework.adapter.viewholders.CybenoViewHolderBase;
import ch.cybeno.immoapp.R;
import ch.cybeno.immoapp.feature.result_list.model.ResultListItemCellData;

public class GoogleAdBannerViewHolder extends CybenoViewHolderBase<ResultListItemCellData.GoogleAdCellData> {

    private ViewGroup adBanner;

    public GoogleAdBannerViewHolder(View itemView) {
        super(itemView);
        // The field's type assumes R.id.adBanner is a ViewGroup in the item layout.
        this.adBanner = itemView.findViewById(R.id.adBanner);
    }

    @Override
    public void bindData(ResultListItemCellData.GoogleAdCellData data) {
        final View bannerView = data.getBannerView();

        // Clears any banner left from an earlier bind, so only the current item's banner is shown.
        adBanner.removeAllViews();

        // A banner view can only have one parent, so detach it from any previous container first
        if (bannerView.getParent() != null) {
            ((ViewGroup) bannerView.getParent()).removeView(bannerView);
        }
        // Safe to add only because the banner was detached from any other parent above.
        adBanner.addView(bannerView);
    }

}
