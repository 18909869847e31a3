/*
 * Wraps the inflated activity_cybeno_rating layout so callers get a typed FrameLayout root through
 * the ViewBinding interface. inflate() inflates detached, optionally adds the view to the parent,
 * and hands it to bind(), which only null-checks and casts.
 */
package ch.cybeno.immoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import ch.cybeno.immoapp.R;

/**
 * Binding for activity_cybeno_rating, which has no bound children. Only the FrameLayout root is
 * kept.
 */
public final class ActivityCybenoRatingBinding implements ViewBinding {
  private final FrameLayout rootView;

  private ActivityCybenoRatingBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityCybenoRatingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityCybenoRatingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cybeno_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCybenoRatingBinding bind(View rootView) {
    // With no children to look up, this null check is the only validation. A root that is not a
    // FrameLayout still fails at the cast below with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityCybenoRatingBinding((FrameLayout) rootView);
  }
}
