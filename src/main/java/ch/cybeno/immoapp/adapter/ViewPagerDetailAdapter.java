/*
 * Supplies a DetailFragment per ad id to a ViewPager, with page order and count taken from the id
 * list that addIds extends. instantiateItem records each fragment's page position in a weak map.
 * saveState uses that map to store every added fragment under a key built from its position,
 * together with any entries in mSavedState.
 */
package ch.cybeno.immoapp.adapter;

import android.os.Bundle;
import android.os.Parcelable;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import ch.cybeno.common.hf.fragments.BaseFragment;
import ch.cybeno.immoapp.fragments.DetailFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class ViewPagerDetailAdapter extends FragmentStatePagerAdapter {

    private final List<Integer> mFragmentAdId = new ArrayList<>();
    FragmentManager fragmentManager;
    private ArrayList<Fragment.SavedState> mSavedState = new ArrayList<>();
    /**
     * Weak keys let an entry disappear once its fragment is otherwise unreachable, so the map does
     * not keep removed pages alive.
     */
    private final Map<Fragment, Integer> mPositions = new WeakHashMap<>();

    public ViewPagerDetailAdapter(FragmentManager fm) {
        super(fm);
        fragmentManager = fm;
    }

    @Override
    public BaseFragment getItem(int position) {
        return DetailFragment.newInstance(mFragmentAdId.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The base either reuses a fragment or creates one through getItem; the position is
        // recorded either way.
        Object item = super.instantiateItem(container, position);
        mPositions.put((Fragment) item, position);
        return item;
    }

    @Override
    public int getCount() {
        return mFragmentAdId.size();
    }


    /**
     * Only appends; the pager shows the new pages after the caller calls notifyDataSetChanged.
     */
    public void addIds(List<Integer> adId) {
        mFragmentAdId.addAll(adId);
    }

    /**
     * Writes mSavedState under "states", then every added page fragment under "f" plus its position.
     * Returns null when there is nothing to write.
     */
    @Override
    public Parcelable saveState() {
        Bundle state = null;
        if (mSavedState.size() > 0) {
            state = new Bundle();
            Fragment.SavedState[] fss = new Fragment.SavedState[mSavedState.size()];
            mSavedState.toArray(fss);
            state.putParcelableArray("states", fss);
        }
        if (fragmentManager.getFragments() == null) {
            return state;
        }
        for (int i = 0; i < fragmentManager.getFragments().size(); i++) {
            Fragment f = fragmentManager.getFragments().get(i);
            // Fragments in the same manager that did not come through instantiateItem have no
            // position and are skipped. The isAdded check is needed because putFragment only
            // accepts fragments currently in the manager.
            Integer position = f == null ? null : mPositions.get(f);
            if (f != null && f.isAdded() && position != null) {
                if (state == null) {
                    state = new Bundle();
                }
                // The index is the fragment's pager position, not its place in the manager's list.
                // For example, the fragment on the third page gets "f2".
                String key = "f" + position;
                fragmentManager.putFragment(state, key, f);
            }
        }
        return state;
    }


}
