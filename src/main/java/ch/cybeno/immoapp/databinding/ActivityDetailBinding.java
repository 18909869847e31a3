/*
 * View binding for activity_detail that exposes no child views, only the CoordinatorLayout root
 * via getRoot(). inflate() inflates detached, adds the view to the parent when asked, and calls
 * bind(), which rejects null and casts.
 */
package ch.cybeno.immoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import ch.cybeno.immoapp.R;

public final class ActivityDetailBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  private ActivityDetailBinding(CoordinatorLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static ActivityDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind() receives the layout root, not the parent.
    View root = inflater.inflate(R.layout.activity_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityDetailBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root element is not a CoordinatorLayout.
    return new ActivityDetailBinding((CoordinatorLayout) rootView);
  }
}
