/*
 * Binds the viewholder_load_more layout, a LinearLayout root with a CircularProgressIndicator, to
 * typed fields. Both inflate overloads inflate the layout and delegate to bind. bind finds the
 * progress indicator by ID and either wraps it with the root or throws a NullPointerException that
 * names the missing ID.
 */
package ch.cybeno.immoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.cybeno.immoapp.R;

import com.google.android.material.progressindicator.CircularProgressIndicator;

@SuppressWarnings("CanBeFinal")
public final class ViewholderLoadMoreBinding implements ViewBinding {
  /**
   * bind casts the given view to LinearLayout, so a root of another type fails with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Guaranteed non-null, because bind throws before the constructor runs if the lookup fails.
   */
  @NonNull
  public final CircularProgressIndicator progressBar;

  private ViewholderLoadMoreBinding(@NonNull LinearLayout rootView,
      @NonNull CircularProgressIndicator progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attaching, so the root's XML layout parameters are
    // not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; the parent is used only for layout parameters, and attaching happens
    // through addView when attachToParent is true.
    View root = inflater.inflate(R.layout.viewholder_load_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderLoadMoreBinding bind(@NonNull View rootView) {
    // Tracks the ID of the view being looked up so a missing one can be reported.
    int id;
    // Only one view is required, so the sole way out through the break is a missing
    // R.id.progressBar, and that ID is the one reported.
    missingId: {
      id = R.id.progressBar;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ViewholderLoadMoreBinding((LinearLayout) rootView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
