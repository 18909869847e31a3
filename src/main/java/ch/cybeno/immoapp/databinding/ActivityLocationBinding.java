/*
 * View binding for activity_location: a FrameLayout root holding one FragmentContainerView.
 * inflate() inflates detached, attaches to the parent on request, and then calls bind(). bind()
 * finds the container by id and returns the binding, or throws a NullPointerException with the
 * resource name when it is missing.
 */
package ch.cybeno.immoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.cybeno.immoapp.R;

public final class ActivityLocationBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FragmentContainerView LocationMapFragment;

  private ActivityLocationBinding(FrameLayout rootView,
      FragmentContainerView LocationMapFragment) {
    this.rootView = rootView;
    this.LocationMapFragment = LocationMapFragment;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityLocationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent makes addView throw a NullPointerException; the
   * one-argument overload avoids this by passing false.
   */
  public static ActivityLocationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityLocationBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.LocationMapFragment;
      // The binding holds only the container view, not any fragment it hosts.
      FragmentContainerView LocationMapFragment = ViewBindings.findChildViewById(rootView, id);
      if (LocationMapFragment == null) {
        break missingId;
      }

      return new ActivityLocationBinding((FrameLayout) rootView, LocationMapFragment);
    }
    // getResourceName converts the failing id into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
