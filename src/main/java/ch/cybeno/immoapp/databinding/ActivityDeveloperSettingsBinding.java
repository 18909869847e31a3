/*
 * View binding for activity_developer_settings: a ConstraintLayout root with one required
 * RecyclerView child. inflate() inflates detached, optionally adds the view to the parent, and
 * passes it to bind(). bind() finds the RecyclerView by id and builds the binding, or throws a
 * NullPointerException naming the missing id.
 */
package ch.cybeno.immoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.cybeno.immoapp.R;

public final class ActivityDeveloperSettingsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RecyclerView developerSettingsList;

  private ActivityDeveloperSettingsBinding(ConstraintLayout rootView,
      RecyclerView developerSettingsList) {
    this.rootView = rootView;
    this.developerSettingsList = developerSettingsList;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityDeveloperSettingsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. Inflating detached keeps the returned
   * view the layout root that bind() expects.
   */
  public static ActivityDeveloperSettingsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_developer_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityDeveloperSettingsBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.developerSettingsList;
      RecyclerView developerSettingsList = ViewBindings.findChildViewById(rootView, id);
      if (developerSettingsList == null) {
        break missingId;
      }

      // The root cast throws a ClassCastException if the layout's root element is not a
      // ConstraintLayout.
      return new ActivityDeveloperSettingsBinding((ConstraintLayout) rootView,
          developerSettingsList);
    }
    // Reached only through the break, so id is the RecyclerView id, and its resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
