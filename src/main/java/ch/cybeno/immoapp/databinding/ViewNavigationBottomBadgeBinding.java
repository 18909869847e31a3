/*
 * Binds the view_navigation_bottom_badge layout, a FrameLayout root with one TextView, to a typed
 * holder. inflate creates the hierarchy and passes it to bind. bind needs only the badgeCount
 * view, so exactly one lookup decides whether it returns a binding or throws a
 * NullPointerException naming that ID.
 */
package ch.cybeno.immoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.cybeno.immoapp.R;

@SuppressWarnings("CanBeFinal")
public final class ViewNavigationBottomBadgeBinding implements ViewBinding {
  /**
   * getRoot returns this view; bind casts the given view to FrameLayout, so any other root type
   * fails with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView badgeCount;

  private ViewNavigationBottomBadgeBinding(@NonNull FrameLayout rootView,
      @NonNull TextView badgeCount) {
    this.rootView = rootView;
    this.badgeCount = badgeCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNavigationBottomBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNavigationBottomBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root only when attachToParent is true; a null parent together
    // with true fails at addView.
    View root = inflater.inflate(R.layout.view_navigation_bottom_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNavigationBottomBadgeBinding bind(@NonNull View rootView) {
    // Tracks the ID of the view being looked up so a missing one can be reported.
    int id;
    // With a single lookup, the break can only occur for R.id.badgeCount, so that is the one ID
    // the error can name.
    missingId: {
      id = R.id.badgeCount;
      TextView badgeCount = ViewBindings.findChildViewById(rootView, id);
      if (badgeCount == null) {
        break missingId;
      }

      // Built only after badgeCount was found, which keeps the @NonNull contract on the public
      // field.
      return new ViewNavigationBottomBadgeBinding((FrameLayout) rootView, badgeCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
