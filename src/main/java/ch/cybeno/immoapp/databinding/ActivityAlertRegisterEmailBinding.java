/*
 * View binding for activity_alert_register_email, whose LinearLayout root holds one required
 * AutoCompleteTextView. inflate() inflates the layout detached, optionally adds it to the parent,
 * and then passes it to bind(). bind() looks up the child by id. If the child is missing, it
 * throws a NullPointerException naming the resource.
 */
package ch.cybeno.immoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.cybeno.immoapp.R;

public final class ActivityAlertRegisterEmailBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AutoCompleteTextView autoCompleteTextView;

  private ActivityAlertRegisterEmailBinding(LinearLayout rootView,
      AutoCompleteTextView autoCompleteTextView) {
    this.rootView = rootView;
    this.autoCompleteTextView = autoCompleteTextView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityAlertRegisterEmailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAlertRegisterEmailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root. With true,
    // inflate would return the parent, and bind() would search the wrong tree.
    View root = inflater.inflate(R.layout.activity_alert_register_email, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException; the one-argument inflate always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAlertRegisterEmailBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.autoCompleteTextView;
      AutoCompleteTextView autoCompleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteTextView == null) {
        break missingId;
      }

      return new ActivityAlertRegisterEmailBinding((LinearLayout) rootView, autoCompleteTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
