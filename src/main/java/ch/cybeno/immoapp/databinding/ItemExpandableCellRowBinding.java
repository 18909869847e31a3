/*
 * Gives typed access to one expandable cell row: an icon, a title and value text pair and a
 * Guideline, under a ConstraintLayout root. inflate creates the row and hands it to bind, which
 * resolves the four children in a fixed order and throws on the first one absent, so callers get
 * either a fully populated binding or an exception.
 */
package ch.cybeno.immoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.cybeno.immoapp.R;

public final class ItemExpandableCellRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cellRowIcon;

  @NonNull
  public final TextView cellRowTitle;

  @NonNull
  public final TextView cellRowValue;

  @NonNull
  public final Guideline guideline;

  private ItemExpandableCellRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cellRowIcon, @NonNull TextView cellRowTitle,
      @NonNull TextView cellRowValue, @NonNull Guideline guideline) {
    this.rootView = rootView;
    this.cellRowIcon = cellRowIcon;
    this.cellRowTitle = cellRowTitle;
    this.cellRowValue = cellRowValue;
    this.guideline = guideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpandableCellRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpandableCellRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params while attaching stays under the
    // attachToParent flag; with that flag true, parent must not be null.
    View root = inflater.inflate(R.layout.item_expandable_cell_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpandableCellRowBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is icon, title, value, guideline; if title and guideline were both missing, the
    // message would name only the title.
    missingId: {
      id = R.id.cell_row_icon;
      ImageView cellRowIcon = ViewBindings.findChildViewById(rootView, id);
      if (cellRowIcon == null) {
        break missingId;
      }

      id = R.id.cell_row_title;
      TextView cellRowTitle = ViewBindings.findChildViewById(rootView, id);
      if (cellRowTitle == null) {
        break missingId;
      }

      id = R.id.cell_row_value;
      TextView cellRowValue = ViewBindings.findChildViewById(rootView, id);
      if (cellRowValue == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // The cast holds only if the root view is a ConstraintLayout, otherwise ClassCastException
      // is thrown.
      return new ItemExpandableCellRowBinding((ConstraintLayout) rootView, cellRowIcon, cellRowTitle,
          cellRowValue, guideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
