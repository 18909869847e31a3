/*
 * Binds the item_expandable_header layout: a ConstraintLayout root with a Guideline, an ImageView
 * and two TextViews, all required. inflate builds the tree and calls bind. bind resolves the four
 * children in a fixed order and returns a binding only if each one exists. Otherwise it throws a
 * NullPointerException whose message carries the resource name of the first missing id.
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

public final class ItemExpandableHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView headerExpansionIcon;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final TextView headerValue;

  private ItemExpandableHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull ImageView headerExpansionIcon,
      @NonNull TextView headerTitle, @NonNull TextView headerValue) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.headerExpansionIcon = headerExpansionIcon;
    this.headerTitle = headerTitle;
    this.headerValue = headerValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpandableHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpandableHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root's layout attributes be applied for
    // that container type.
    View root = inflater.inflate(R.layout.item_expandable_header, parent, false);
    // Needs a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpandableHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Order matters only for the error message: a missing guideline is reported before any
      // header view.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // The ids here use snake_case resource names, while the fields use camelCase.
      id = R.id.header_expansion_icon;
      ImageView headerExpansionIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerExpansionIcon == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.header_value;
      TextView headerValue = ViewBindings.findChildViewById(rootView, id);
      if (headerValue == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new ItemExpandableHeaderBinding((ConstraintLayout) rootView, guideline,
          headerExpansionIcon, headerTitle, headerValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
