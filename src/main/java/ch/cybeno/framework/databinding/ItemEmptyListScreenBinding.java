/*
 * Binds an already inflated empty-list layout: its action button, icon, body and header views are
 * found once and held in final fields. There is no inflate method here, so callers inflate
 * item_empty_list_screen themselves and pass its root to bind.
 */
package ch.cybeno.framework.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ch.cybeno.framework.R;

/**
 * Views of the item_empty_list_screen layout, in the shape the view-binding generator gives.
 */
public final class ItemEmptyListScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnEmptyListAction;

  @NonNull
  public final ImageView ivEmptyListIcon;

  @NonNull
  public final TextView tvEmptyListBody;

  @NonNull
  public final TextView tvEmptyListHeader;

  private ItemEmptyListScreenBinding(@NonNull LinearLayout rootView, @NonNull Button btnEmptyListAction, @NonNull ImageView ivEmptyListIcon, @NonNull TextView tvEmptyListBody, @NonNull TextView tvEmptyListHeader) {
    this.rootView = rootView;
    this.btnEmptyListAction = btnEmptyListAction;
    this.ivEmptyListIcon = ivEmptyListIcon;
    this.tvEmptyListBody = tvEmptyListBody;
    this.tvEmptyListHeader = tvEmptyListHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmptyListScreenBinding bind(@NonNull View rootView) {
    int id;
    // Views are checked in the order button, icon, body, header, and the first missing one stops
    // the search; if both the icon and the header are absent, only the icon's resource name
    // appears in the exception.
    missingId: {
      id = R.id.btnEmptyListAction;
      Button btnEmptyListAction = ViewBindings.findChildViewById(rootView, id);
      if (btnEmptyListAction == null) {
        break missingId;
      }

      id = R.id.ivEmptyListIcon;
      ImageView ivEmptyListIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyListIcon == null) {
        break missingId;
      }

      id = R.id.tvEmptyListBody;
      TextView tvEmptyListBody = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyListBody == null) {
        break missingId;
      }

      id = R.id.tvEmptyListHeader;
      TextView tvEmptyListHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyListHeader == null) {
        break missingId;
      }

      // Every field is non-null once construction succeeds; a root that is not a LinearLayout
      // fails the cast instead.
      return new ItemEmptyListScreenBinding((LinearLayout) rootView, btnEmptyListAction, ivEmptyListIcon, tvEmptyListBody, tvEmptyListHeader);
    }
    // getResourceName turns the numeric id into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
