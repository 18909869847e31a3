/*
 * Binds the holder_menu_setting_delete layout: a LinearLayout root holding two LinearLayout blocks
 * and a TextView, all required. inflate creates the view tree and delegates to bind. bind resolves
 * the three children in order and throws a NullPointerException naming the first id that is
 * absent.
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

public final class HolderMenuSettingDeleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout blockRemove;

  @NonNull
  public final LinearLayout blockSetting;

  @NonNull
  public final TextView setting;

  private HolderMenuSettingDeleteBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout blockRemove, @NonNull LinearLayout blockSetting,
      @NonNull TextView setting) {
    this.rootView = rootView;
    this.blockRemove = blockRemove;
    this.blockSetting = blockSetting;
    this.setting = setting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderMenuSettingDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderMenuSettingDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so the inflater does not add the view; when attaching is
    // requested, the addView below does it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.holder_menu_setting_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderMenuSettingDeleteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // blockRemove is checked first, so its id is what the message shows if every child is
      // missing.
      id = R.id.blockRemove;
      LinearLayout blockRemove = ViewBindings.findChildViewById(rootView, id);
      if (blockRemove == null) {
        break missingId;
      }

      id = R.id.blockSetting;
      LinearLayout blockSetting = ViewBindings.findChildViewById(rootView, id);
      if (blockSetting == null) {
        break missingId;
      }

      id = R.id.setting;
      TextView setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast requires the root to be a
      // LinearLayout.
      return new HolderMenuSettingDeleteBinding((LinearLayout) rootView, blockRemove, blockSetting,
          setting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
