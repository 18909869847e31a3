/*
 * Keeps fragments and their titles in two parallel lists that addFragment fills together, so index
 * n of each list belongs to the same page. FragmentStateAdapter asks createFragment for page n and
 * gets back the instance already stored, not a new one. getTitle and getFragment read the same
 * lists by position.
 */
package ch.cybeno.immoapp.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager of the result screen: the fragments in the order they were added, each with its tab title.
 */
public class ViewPagerAdapter extends FragmentStateAdapter {

    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public ViewPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    /**
     * Both lists grow together, which keeps their positions aligned. No change notification is
     * sent, so a page added after the pager has read getItemCount is not announced.
     */
    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    public String getTitle(int position) {
        return titles.get(position);
    }

    public Fragment getFragment(int position) {
        return fragments.get(position);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Hands back the stored instance. The position must be below getItemCount or the list
        // throws.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
