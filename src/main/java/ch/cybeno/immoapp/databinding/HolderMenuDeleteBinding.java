/*
 * Wraps a delete-menu row that has a blockItem LinearLayout and a remove TextView under a
 * LinearLayout root. bind resolves blockItem and then remove. If either is absent, it leaves the
 * labeled block and throws a NullPointerException carrying the resource name of the first missing
 * ID. inflate builds the row and then runs the same lookups.
 */
package ch.cybeno.immoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.cybeno.immoapp.R;

public final class HolderMenuDeleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout blockItem;

  @NonNull
  public final TextView remove;

  private HolderMenuDeleteBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout blockItem, @NonNull TextView remove) {
    this.rootView = rootView;
    this.blockItem = blockItem;
    this.remove = remove;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderMenuDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderMenuDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; the row is attached by hand only when
    // attachToParent is true, and a null parent in that case throws.
    View root = inflater.inflate(R.layout.holder_menu_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderMenuDeleteBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.blockItem;
      LinearLayout blockItem = ViewBindings.findChildViewById(rootView, id);
      if (blockItem == null) {
        break missingId;
      }

      // Reached only after blockItem was found, so a failure here reports the ID of remove.
      id = R.id.remove;
      TextView remove = ViewBindings.findChildViewById(rootView, id);
      if (remove == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type throws ClassCastException.
      return new HolderMenuDeleteBinding((LinearLayout) rootView, blockItem, remove);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
