/*
 * Base for swipeable RecyclerView adapters that keep their items in one mutable list and turn each
 * list change into the matching RecyclerView notification. Subclasses only create and bind view
 * holders. setData reconciles the shown list with a new one through the same remove, add and move
 * helpers.
 */
package ch.cybeno.immoapp.model.abs;

import android.util.Log;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class AbsSwipeRecyclerAdapter<V, K extends RecyclerView.ViewHolder> extends
        RecyclerSwipeAdapter<K> {
    protected List<V> mData;

    public List<V> getData() {
        return mData;
    }

    public AbsSwipeRecyclerAdapter() {
        mData = new ArrayList<V>();
    }

    @Override
    public int getItemCount() {
        // Logs on every call, and RecyclerView asks for the count often.
        Log.d("AbsRecyclerAdapter", "AbsRecyclerAdapter");
        return mData.size();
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

    private void move(List<V> data, int from, int to) {
        data.add(to, data.remove(from));
    }

    /**
     * Removes absent items first, scanning backwards so earlier indices stay valid, then walks the
     * new list adding or moving items into place. Example: old [A,B,C], new [C,A]: B is removed
     * giving [A,C], then C moves from 1 to 0 giving [C,A], and A already sits at 1.
     */
    public void setData(final List<V> data) {
        for (int i = this.mData.size() - 1; i >= 0; i--) {
            V entity = this.mData.get(i);
            // check if object in new list
            if (this.getLocation(data, entity) < 0) {
                deteleData(i);
            }
        }

        for (int i = 0; i < data.size(); i++) {
            V newEntity = data.get(i);
            // check if new object in old list
            int oldPosition = this.getLocation(this.mData, newEntity);
            if (oldPosition < 0) {
                this.addData(i, newEntity);
            } else if (oldPosition != i) {
                this.moveData(oldPosition, i);
            }
        }
    }

    /**
     * Matches by calling equals on the searched entity and returns the first hit, so duplicates
     * resolve to their earliest index; -1 means absent.
     */
    private int getLocation(List<V> data, V entity) {
        for (int j = 0; j < data.size(); j++) {
            V entity1 = data.get(j);
            if (entity.equals(entity1)) {
                return j;
            }
        }
        return -1;
    }

    public void addAllData(final List<V> data) {
        for (int i = 0; i < data.size(); i++) {
            addData(i, data.get(i));
        }
    }

    /**
     * Each item goes in at the same index, so they end up reversed: [X] with [A,B] at 0 becomes
     * [B,A,X].
     */
    public void addAllData(final List<V> data, int positionStart) {
        for (int i = 0; i < data.size(); i++) {
            addData(positionStart, data.get(i));
        }
    }

    /**
     * Copies the elements into the existing list and sends one full refresh instead of per-item
     * notifications.
     */
    public void initData(final List<V> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public abstract K onCreateViewHolder(ViewGroup parent, int viewType);

    @Override
    public abstract void onBindViewHolder(final K holder, final int position);
}
