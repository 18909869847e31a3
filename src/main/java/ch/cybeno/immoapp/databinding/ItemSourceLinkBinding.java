/*
 * Binds the item_source_link layout: a RelativeLayout root with a required icon ImageView and
 * title TextView. inflate produces the view tree and hands it to bind. bind resolves the icon and
 * then the title, and returns a binding or throws a NullPointerException naming the first id that
 * could not be found.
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

public final class ItemSourceLinkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView sourceLinkIcon;

  @NonNull
  public final TextView sourceLinkTitle;

  private ItemSourceLinkBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView sourceLinkIcon, @NonNull TextView sourceLinkTitle) {
    this.rootView = rootView;
    this.sourceLinkIcon = sourceLinkIcon;
    this.sourceLinkTitle = sourceLinkTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSourceLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSourceLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; addView below does so on request, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_source_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSourceLinkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.source_link_icon;
      ImageView sourceLinkIcon = ViewBindings.findChildViewById(rootView, id);
      if (sourceLinkIcon == null) {
        break missingId;
      }

      // Reached only after the icon was found, so a failure here names source_link_title.
      id = R.id.source_link_title;
      TextView sourceLinkTitle = ViewBindings.findChildViewById(rootView, id);
      if (sourceLinkTitle == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root.
      return new ItemSourceLinkBinding((RelativeLayout) rootView, sourceLinkIcon, sourceLinkTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
