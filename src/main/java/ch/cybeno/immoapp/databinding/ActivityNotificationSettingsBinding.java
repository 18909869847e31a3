/*
 * Holds the views of activity_notification_settings: a ScrollView root and the LinearLayout
 * notificationSettingsContent. inflate creates the layout without attaching it and, if asked, adds
 * it to the parent by hand. It then passes the root to bind, which looks up the one required child
 * and throws if that child is absent.
 */
package ch.cybeno.immoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ch.cybeno.immoapp.R;

/**
 * Views of the activity_notification_settings layout, in the shape the view-binding generator gives.
 */
public final class ActivityNotificationSettingsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout notificationSettingsContent;

  private ActivityNotificationSettingsBinding(@NonNull ScrollView rootView, @NonNull LinearLayout notificationSettingsContent) {
    this.rootView = rootView;
    this.notificationSettingsContent = notificationSettingsContent;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated with attachToParent false even when attaching, so the root view
    // itself is returned and then added below with addView. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_notification_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationSettingsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a missing view jump to the single throw below, with id holding the id
    // that was tried last.
    missingId: {
      id = R.id.notificationSettingsContent;
      LinearLayout notificationSettingsContent = ViewBindings.findChildViewById(rootView, id);
      if (notificationSettingsContent == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ScrollView; any other root type throws
      // ClassCastException.
      return new ActivityNotificationSettingsBinding((ScrollView) rootView, notificationSettingsContent);
    }
    // The resource name of the missing id is looked up only to build the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
