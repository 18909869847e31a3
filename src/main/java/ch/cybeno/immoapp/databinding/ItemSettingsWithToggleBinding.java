/*
 * Binds the item_settings_with_toggle layout: a RelativeLayout root holding a description
 * TextView, a title TextView and a SwitchMaterial, all required. inflate builds the tree and calls
 * bind, which resolves the three children in order. bind constructs the binding only when each
 * child is found. A missing child ends bind with a NullPointerException carrying that id's
 * resource name.
 */
package ch.cybeno.immoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.cybeno.immoapp.R;

import com.google.android.material.switchmaterial.SwitchMaterial;

public final class ItemSettingsWithToggleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView settingsItemDescription;

  @NonNull
  public final TextView settingsItemTitle;

  /**
   * The switch's checked state lives on this view; the binding only holds the reference.
   */
  @NonNull
  public final SwitchMaterial settingsItemToggle;

  private ItemSettingsWithToggleBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView settingsItemDescription, @NonNull TextView settingsItemTitle,
      @NonNull SwitchMaterial settingsItemToggle) {
    this.rootView = rootView;
    this.settingsItemDescription = settingsItemDescription;
    this.settingsItemTitle = settingsItemTitle;
    this.settingsItemToggle = settingsItemToggle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsWithToggleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsWithToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_settings_with_toggle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsWithToggleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The description is checked before the title and toggle, so a layout lacking both
      // description and toggle, for example, reports settings_item_description.
      id = R.id.settings_item_description;
      TextView settingsItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (settingsItemDescription == null) {
        break missingId;
      }

      id = R.id.settings_item_title;
      TextView settingsItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsItemTitle == null) {
        break missingId;
      }

      id = R.id.settings_item_toggle;
      SwitchMaterial settingsItemToggle = ViewBindings.findChildViewById(rootView, id);
      if (settingsItemToggle == null) {
        break missingId;
      }

      // Reached only with all three views present; the root must be a RelativeLayout.
      return new ItemSettingsWithToggleBinding((RelativeLayout) rootView,
          settingsItemDescription, settingsItemTitle, settingsItemToggle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
