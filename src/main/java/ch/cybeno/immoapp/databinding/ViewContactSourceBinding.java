/*
 * Binds the view_contact_source layout, a LinearLayout root holding a RecyclerView and a TextView,
 * to typed fields. inflate creates the view hierarchy and hands it to bind, which checks both
 * children by ID before it constructs the binding. When a child is absent, bind reports the
 * resource name of that ID and does not return a partial binding.
 */
package ch.cybeno.immoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.cybeno.immoapp.R;

@SuppressWarnings("CanBeFinal")
public final class ViewContactSourceBinding implements ViewBinding {
  /**
   * Set from the view passed to bind and cast to LinearLayout, so the layout root must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView contactSourceList;

  @NonNull
  public final TextView contactSourceTitle;

  /**
   * Only bind calls this, and it does so after both lookups returned non-null views.
   */
  private ViewContactSourceBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView contactSourceList, @NonNull TextView contactSourceTitle) {
    this.rootView = rootView;
    this.contactSourceList = contactSourceList;
    this.contactSourceTitle = contactSourceTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewContactSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewContactSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is a separate addView step and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_contact_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewContactSourceBinding bind(@NonNull View rootView) {
    // Tracks the ID of the view being looked up so a missing one can be reported.
    int id;
    // The list is looked up before the title. If both are missing, the error names
    // contact_source_list, because the first break ends the block.
    missingId: {
      id = R.id.contact_source_list;
      RecyclerView contactSourceList = ViewBindings.findChildViewById(rootView, id);
      if (contactSourceList == null) {
        break missingId;
      }

      id = R.id.contact_source_title;
      TextView contactSourceTitle = ViewBindings.findChildViewById(rootView, id);
      if (contactSourceTitle == null) {
        break missingId;
      }

      return new ViewContactSourceBinding((LinearLayout) rootView, contactSourceList,
          contactSourceTitle);
    }
    // id holds the ID whose lookup returned null; getResourceName gives its readable name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
