/*
 * Generic RecyclerView adapter that keeps its rows in mData and sends a change notice for each
 * edit. setData reconciles mData with a new list through removals, inserts and moves matched by
 * equals, while initData replaces all rows with one full refresh. Subclasses create and bind the
 * holders.
 */
package ch.cybeno.common.hf.models.abstracts.adapter;

import android.util.Log;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class AbsRecyclerAdapter<V, K extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<K> {
    protected List<V> mData;

    public AbsRecyclerAdapter() {
        mData = new ArrayList<>();
    }

    public List<V> getData() {
        return mData;
    }

    @Override
    public int getItemCount() {
        Log.d("AbsRecyclerAdapter", "AbsRecyclerAdapter");
        int count = mData.size();
        return count;
    }

    public void addData(int position, V entity) {
        mData.add(position, entity);
        notifyDataSetChanged();
        notifyItemInserted(position);
    }

    public void deteleData(int position) {
        mData.remove(position);
        notifyItemRemoved(position);
    }


    public V getItem(int position) {
        return mData.get(position);
    }

    public void moveData(int fromPosition, int toPosition) {
        move(mData, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
    }


    private void move(List<V> list, int fromPosition, int toPosition) {
        // The removal happens first, so toPosition indexes the shortened list; e.g. [a,b,c] moved
        // from 0 to 2 gives [b,c,a].
        list.add(toPosition, list.remove(fromPosition));
    }

    /**
     * Syncs the adapter data with the given list: removes missing items,
     * inserts new ones and moves existing ones into place.
     *
     * @param list 数据源
     */
    public void setData(List<V> list) {
        int i = 0;
        // Walks backwards so that a removal does not shift indices still to be checked.
        for (i = mData.size() - 1; i >= 0; i--) {
            if (getLocation(list, mData.get(i)) < 0)
                deteleData(i);
        }
        // Each pass puts list[i] at index i; e.g. mData [a,b] and list [b,a]: b moves from 1 to 0,
        // then a is already at 1.
        for (i = 0; i < list.size(); i++) {
            V item = list.get(i);
            int location = getLocation(mData, item);
            if (location < 0) {
                addData(i, item);
            } else if (location != i) {
                moveData(location, i);
            }
        }
    }

    private int getLocation(List<V> list, V item) {
        for (int i = 0; i < list.size(); i++) {
            // Uses equals, so duplicates match their first copy and a null item throws.
            if (item.equals(list.get(i)))
                return i;
        }
        return -1;
    }


    public void addAllData(List<V> list) {
        for (int i = 0; i < list.size(); i++) {
            addData(i, list.get(i));
        }
    }

    public void addAllData(List<V> list, int location) {
        for (int i = 0; i < list.size(); i++) {
            // Every item goes to the same index, so the list lands reversed; e.g. [x,y] at 0 gives
            // y,x.
            addData(location, list.get(i));
        }
    }

    public void initData(List<V> list) {
        mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public abstract void onBindViewHolder(K holder, int position);

    @Override
    public abstract K onCreateViewHolder(ViewGroup parent, int viewType);
}
