/*
 * Wraps a history item row that has a title label and a blockHistoryData LinearLayout under a
 * LinearLayout root. bind checks blockHistoryData and then title. It throws a NullPointerException
 * that names the first missing one. inflate creates the row and passes it through bind.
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

public final class HolderHistoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout child separate from the root; getRoot returns the outer layout, not this one.
   */
  @NonNull
  public final LinearLayout blockHistoryData;

  @NonNull
  public final TextView title;

  private HolderHistoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout blockHistoryData, @NonNull TextView title) {
    this.rootView = rootView;
    this.blockHistoryData = blockHistoryData;
    this.title = title;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned root as the new row; it is added by
    // hand only on request, and a null parent in that case throws.
    View root = inflater.inflate(R.layout.holder_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderHistoryItemBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      // blockHistoryData is checked first, so if both children are missing the error names it
      // rather than title.
      id = R.id.blockHistoryData;
      LinearLayout blockHistoryData = ViewBindings.findChildViewById(rootView, id);
      if (blockHistoryData == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is also cast to LinearLayout; any other root type throws ClassCastException.
      return new HolderHistoryItemBinding((LinearLayout) rootView, blockHistoryData, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
