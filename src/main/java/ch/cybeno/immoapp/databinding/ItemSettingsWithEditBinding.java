/*
 * Binds the item_settings_with_edit layout: a RelativeLayout root with a required ImageView and
 * TextView. inflate creates the view tree and passes it to bind. bind resolves the icon and then
 * the title, and builds the binding only when both exist; otherwise it throws a
 * NullPointerException naming the first missing id. Fields are final and set once, so a binding
 * keeps pointing at the same views for its lifetime.
 */
package ch.cybeno.immoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.cybeno.immoapp.R;

public final class ItemSettingsWithEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView settingsItemIcon;

  @NonNull
  public final TextView settingsItemTitle;

  private ItemSettingsWithEditBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView settingsItemIcon, @NonNull TextView settingsItemTitle) {
    this.rootView = rootView;
    this.settingsItemIcon = settingsItemIcon;
    this.settingsItemTitle = settingsItemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsWithEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsWithEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below and requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.item_settings_with_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsWithEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The icon is checked first, so if both children are missing the error names
      // settings_item_icon.
      id = R.id.settings_item_icon;
      ImageView settingsItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingsItemIcon == null) {
        break missingId;
      }

      id = R.id.settings_item_title;
      TextView settingsItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsItemTitle == null) {
        break missingId;
      }

      // The cast throws if the root is not a RelativeLayout.
      return new ItemSettingsWithEditBinding((RelativeLayout) rootView, settingsItemIcon,
          settingsItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
