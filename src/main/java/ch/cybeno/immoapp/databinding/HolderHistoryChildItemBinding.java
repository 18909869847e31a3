/*
 * Wraps a history child row, which holds date and price labels and an inner RelativeLayout under a
 * FrameLayout root. bind resolves date, price and root in that order. It stops at the first one
 * not found and throws a NullPointerException carrying its resource name. inflate creates the row
 * and then runs the same checks.
 */
package ch.cybeno.immoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.cybeno.immoapp.R;

public final class HolderHistoryChildItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView price;

  /**
   * Distinct from rootView: this is the RelativeLayout with ID root inside the FrameLayout, not
   * the outer view that getRoot returns.
   */
  @NonNull
  public final RelativeLayout root;

  private HolderHistoryChildItemBinding(@NonNull FrameLayout rootView, @NonNull TextView date,
      @NonNull TextView price, @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.date = date;
    this.price = price;
    this.root = root;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderHistoryChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderHistoryChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; the row is added to it afterwards only when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.holder_history_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderHistoryChildItemBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.root;
      RelativeLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      return new HolderHistoryChildItemBinding((FrameLayout) rootView, date, price, root);
    }
    // id holds the ID of the failed lookup; a layout that has date and price but no root reports
    // the resource name of R.id.root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
