/*
 * Recycler adapter that inflates one supported-portal row per Portal item and binds each holder
 * with its item, its position and a fixed width and height.
 */
package ch.cybeno.immoapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ch.cybeno.common.hf.models.abstracts.adapter.AbsRecyclerAdapter;
import ch.cybeno.common.hf.webservices.responseobjects.Portal;
import ch.cybeno.framework.helpers.ScreenHelper;
import ch.cybeno.immoapp.R;
import ch.cybeno.immoapp.holder.PortalViewHolder;

public class PortalAdapter extends AbsRecyclerAdapter<Portal, PortalViewHolder> {

    @Override
    public PortalViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.holder_supportedportal_item, viewGroup, false);

        return new PortalViewHolder(view);
    }

    /**
     * Read once, when the adapter is constructed, from the portrait screen width; the height
     * passed on binding is a quarter of it, so 1080 gives 270 by integer division.
     */
    int defaultW = ScreenHelper.getWidthPortrait();

    @Override
    public void onBindViewHolder(PortalViewHolder viewHolder, int position) {
        final Portal item = getItem(position);
        viewHolder.setData(item, position, defaultW, defaultW/4);
    }
}
