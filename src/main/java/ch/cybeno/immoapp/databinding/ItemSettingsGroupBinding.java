/*
 * Binds the item_settings_group layout: a LinearLayout root with a title TextView and a nested
 * LinearLayout. inflate builds the tree and delegates to bind. bind finds both children in order
 * and returns a binding, or throws a NullPointerException naming the first id not found.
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

public final class ItemSettingsGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout settingsGroupList;

  @NonNull
  public final TextView settingsGroupTitle;

  private ItemSettingsGroupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout settingsGroupList, @NonNull TextView settingsGroupTitle) {
    this.rootView = rootView;
    this.settingsGroupList = settingsGroupList;
    this.settingsGroupTitle = settingsGroupTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing no parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the following addView does, and only when parent is non-null.
    View root = inflater.inflate(R.layout.item_settings_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The list is looked up before the title, so it is the one reported when both are absent.
      id = R.id.settings_group_list;
      LinearLayout settingsGroupList = ViewBindings.findChildViewById(rootView, id);
      if (settingsGroupList == null) {
        break missingId;
      }

      id = R.id.settings_group_title;
      TextView settingsGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsGroupTitle == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or the cast throws.
      return new ItemSettingsGroupBinding((LinearLayout) rootView, settingsGroupList,
          settingsGroupTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
