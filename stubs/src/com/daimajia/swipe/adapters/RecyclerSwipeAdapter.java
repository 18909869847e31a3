// Stands in for com.daimajia.swipe:library (no registry serves it): a RecyclerView adapter whose
// mItemManger keeps each bound row's SwipeLayout open or closed by position (one at a time in Single).
package com.daimajia.swipe.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.util.Attributes;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public abstract class RecyclerSwipeAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public final SwipeItemManger mItemManger = new SwipeItemManger();

    public abstract int getSwipeLayoutResourceId(int position);

    public void setMode(Attributes.Mode mode) {
        mItemManger.mode = mode;
    }

    public void removeShownLayouts(SwipeLayout layout) {
        mItemManger.positions.remove(layout);
    }

    /**
     * Offers only bindView and closeAllItems, while the library's manager also opens, closes and
     * queries single items by position.
     */
    public class SwipeItemManger implements SwipeLayout.SwipeListener {
        private final Map<SwipeLayout, Integer> positions = new LinkedHashMap<>();
        private final Set<Integer> openPositions = new HashSet<>();
        private Attributes.Mode mode = Attributes.Mode.Single;

        /** Tracks the row's SwipeLayout under its position and restores its open state. */
        public void bindView(View view, int position) {
            SwipeLayout layout = view.findViewById(getSwipeLayoutResourceId(position));
            if (!positions.containsKey(layout)) layout.addSwipeListener(this);
            positions.put(layout, position);
            if (openPositions.contains(position)) layout.open(); else layout.close();
        }

        public void closeAllItems() {
            openPositions.clear();
            for (SwipeLayout layout : positions.keySet()) layout.close();
        }

        @Override
        public void onOpen(SwipeLayout layout) {
            if (mode == Attributes.Mode.Single) {
                openPositions.clear();
                for (SwipeLayout other : positions.keySet()) if (other != layout) other.close();
            }
            Integer position = positions.get(layout);
            if (position != null) openPositions.add(position);
        }

        @Override
        public void onClose(SwipeLayout layout) {
            Integer position = positions.get(layout);
            if (position != null) openPositions.remove(position);
        }
    }
}
