/*
 * Wraps the inflated fragment_search_mask layout and keeps direct references to its root
 * RelativeLayout and seven required children: app bar, filter container, search view, tabs,
 * toolbar and two text views. Both inflate overloads end in bind, which looks up each child by
 * resource id and creates an instance only when every child is found. If a child is absent, bind
 * throws a NullPointerException naming that id, so callers get either a complete binding or
 * nothing.
 */
package ch.cybeno.immoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.cybeno.framework.widget.CybenoFloatingSearchView;
import ch.cybeno.immoapp.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class FragmentSearchMaskBinding implements ViewBinding {

    /**
     * Returned by getRoot; bind casts the passed view to RelativeLayout, so the layout's top
     * element must be that type.
     */
    private final RelativeLayout rootView;

    public final AppBarLayout barLayout;

    public final LinearLayout filter;

    public final CybenoFloatingSearchView searchView;

    public final TabLayout tabLayout;

    public final Toolbar toolbar;

    public final TextView tvwMoreLess;

    public final TextView tvwResetFilter;

    /**
     * Private, so instances come only from bind, after every view has been checked as non-null.
     */
    private FragmentSearchMaskBinding(
            RelativeLayout rootView,
            AppBarLayout barLayout,
            LinearLayout filter,
            CybenoFloatingSearchView searchView,
            TabLayout tabLayout,
            Toolbar toolbar,
            TextView tvwMoreLess,
            TextView tvwResetFilter
    ) {
        this.rootView = rootView;
        this.barLayout = barLayout;
        this.filter = filter;
        this.searchView = searchView;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.tvwMoreLess = tvwMoreLess;
        this.tvwResetFilter = tvwResetFilter;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no parent-derived layout params and stays
     * detached.
     */
    public static FragmentSearchMaskBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSearchMaskBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent with attach set to false lets the inflater build layout params
        // matching the parent's type, while attaching stays a separate step below.
        View root = inflater.inflate(R.layout.fragment_search_mask, parent, false);
        // When attachToParent is true, parent must not be null here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSearchMaskBinding bind(View rootView) {
        // holds the id of the first required view that is missing
        int id;
        // Views are checked in a fixed order, and the first absent one ends the chain; for
        // example, if filter is missing, id still holds R.id.filter when control falls through to
        // the error below.
        id = R.id.barLayout;
        AppBarLayout barLayout = ViewBindings.findChildViewById(rootView, id);
        if (barLayout != null) {
            id = R.id.filter;
            LinearLayout filter = ViewBindings.findChildViewById(rootView, id);
            if (filter != null) {
                id = R.id.searchView;
                CybenoFloatingSearchView searchView = ViewBindings.findChildViewById(rootView, id);
                if (searchView != null) {
                    id = R.id.tabLayout;
                    TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
                    if (tabLayout != null) {
                        id = R.id.toolbar;
                        Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                        if (toolbar != null) {
                            id = R.id.tvwMoreLess;
                            TextView tvwMoreLess = ViewBindings.findChildViewById(rootView, id);
                            if (tvwMoreLess != null) {
                                id = R.id.tvwResetFilter;
                                TextView tvwResetFilter = ViewBindings.findChildViewById(rootView, id);
                                if (tvwResetFilter != null) {
                                    // The cast throws ClassCastException if the root is not a
                                    // RelativeLayout.
                                    return new FragmentSearchMaskBinding((RelativeLayout) rootView, barLayout, filter, searchView, tabLayout, toolbar, tvwMoreLess, tvwResetFilter);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its readable resource name for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
