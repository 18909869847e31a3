/*
 * Wraps the inflated sticky layout, whose root FrameLayout doubles as the lltShow view, together
 * with a circular progress indicator and a search-count text view. Both inflate overloads lead to
 * bind, which looks up both children by id and returns a binding only if both exist. Otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package ch.cybeno.immoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.cybeno.immoapp.R;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class StickyBinding implements ViewBinding {

    /**
     * Same object as lltShow, because bind passes the root for both.
     */
    private final FrameLayout rootView;

    public final FrameLayout lltShow;

    public final CircularProgressIndicator progressBar;

    public final TextView tvwSearchCount;

    private StickyBinding(
            FrameLayout rootView,
            FrameLayout lltShow,
            CircularProgressIndicator progressBar,
            TextView tvwSearchCount
    ) {
        this.rootView = rootView;
        this.lltShow = lltShow;
        this.progressBar = progressBar;
        this.tvwSearchCount = tvwSearchCount;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static StickyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static StickyBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent here only supplies layout params; the view is attached only when
        // attachToParent is true, and that case needs a non-null parent.
        View root = inflater.inflate(R.layout.sticky, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static StickyBinding bind(View rootView) {
        // the root view itself is the lltShow view
        FrameLayout lltShow = (FrameLayout) rootView;

        int id;
        id = R.id.progressBar;
        CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar != null) {
            id = R.id.tvwSearchCount;
            TextView tvwSearchCount = ViewBindings.findChildViewById(rootView, id);
            if (tvwSearchCount != null) {
                return new StickyBinding(lltShow, lltShow, progressBar, tvwSearchCount);
            }
        }
        // id holds whichever lookup failed, and progressBar is checked first.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
