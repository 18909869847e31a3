/*
 * Binds SearchSubscription items, held by the AbsSwipeRecyclerAdapter base and read through
 * getData(), into rows inflated from holder_alert_item, each wrapped in a
 * SearchSubscriptionViewHolder. The type value from setType goes to every holder and decides the
 * row mode: 0 turns swiping on and registers the row with mItemManger, and any other value turns
 * swiping off. Values given to setType and setOnItemClickListener reach only rows bound after the
 * call.
 */
package ch.cybeno.immoapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ch.cybeno.common.hf.models.interfaces.listener.OnItemClickListener;
import ch.cybeno.common.hf.webservices.requestobjects.SearchSubscription;
import ch.cybeno.immoapp.R;
import ch.cybeno.immoapp.holder.SearchSubscriptionViewHolder;
import ch.cybeno.immoapp.model.abs.AbsSwipeRecyclerAdapter;

public class SearchSubscriptionsAdapter extends AbsSwipeRecyclerAdapter<SearchSubscription, RecyclerView.ViewHolder> {

    OnItemClickListener listener;
    /**
     * Defaults to 0, the mode with swiping enabled.
     */
    int type = 0;
    private Context mContext;

    public SearchSubscriptionsAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.holder_alert_item, parent, false);
        return new SearchSubscriptionViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SearchSubscriptionViewHolder) {
            SearchSubscription bean = getData().get(position);
            SearchSubscriptionViewHolder vh = (SearchSubscriptionViewHolder) holder;
            vh.setData(type, bean, position);
            vh.setOnItemClickListener(listener);
            // Swiping is set on every bind because holders are recycled between rows and could
            // otherwise keep the previous row's setting.
            if (type == 0) {
                vh.getSwipeLayout().setSwipeEnabled(true);
                mItemManger.bindView(vh.getBind(), position);
            } else {
                vh.getSwipeLayout().setSwipeEnabled(false);
            }
        }
    }

    /**
     * The same id for every position: the swipe layout inside each row.
     */
    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipeLayout;
    }
}
