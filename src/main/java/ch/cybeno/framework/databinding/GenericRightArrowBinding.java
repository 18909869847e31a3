/*
 * Gives typed access to a layout whose root is a single ImageView, either by inflating it or by
 * wrapping an existing view; there are no child views to look up.
 */
package ch.cybeno.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ch.cybeno.framework.R;

public final class GenericRightArrowBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private GenericRightArrowBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericRightArrowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenericRightArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned root as the new view rather than the
    // parent; it is added by hand only on request, and a null parent with true throws.
    View root = inflater.inflate(R.layout.generic_right_arrow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenericRightArrowBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not an ImageView.
    return new GenericRightArrowBinding((ImageView) rootView);
  }
}
