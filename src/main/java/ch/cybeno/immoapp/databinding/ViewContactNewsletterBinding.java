/*
 * Binds the view_contact_newsletter layout to typed references for its root ConstraintLayout, a
 * TextView and a CheckBox. Both inflate overloads end in bind, and a caller holding an already
 * inflated view can call bind directly. bind looks up each child by ID in a fixed order and builds
 * the binding only when every lookup succeeds. Otherwise it throws a NullPointerException naming
 * the first ID that was not found.
 */
package ch.cybeno.immoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.cybeno.immoapp.R;

@SuppressWarnings("CanBeFinal")
public final class ViewContactNewsletterBinding implements ViewBinding {
  /**
   * bind casts the given view to ConstraintLayout, so a layout whose root is another type fails
   * there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contactNewsletterText;

  @NonNull
  public final CheckBox contactNewsletterValue;

  /**
   * Private, so instances come only from bind, after every child view has been found.
   */
  private ViewContactNewsletterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contactNewsletterText, @NonNull CheckBox contactNewsletterValue) {
    this.rootView = rootView;
    this.contactNewsletterText = contactNewsletterText;
    this.contactNewsletterValue = contactNewsletterValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewContactNewsletterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout parameters declared on the XML root are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewContactNewsletterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view afterwards, so the parent is
    // used only to resolve layout parameters. If attachToParent is true, parent must be non-null,
    // or the addView call throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_contact_newsletter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewContactNewsletterBinding bind(@NonNull View rootView) {
    // Tracks the ID of the view being looked up so a missing one can be reported.
    int id;
    // Labeled block: a failed lookup breaks out while id still holds the ID that was not found.
    // For example, if contact_newsletter_text is found but contact_newsletter_value is not, id
    // equals R.id.contact_newsletter_value at the break.
    missingId: {
      id = R.id.contact_newsletter_text;
      TextView contactNewsletterText = ViewBindings.findChildViewById(rootView, id);
      if (contactNewsletterText == null) {
        break missingId;
      }

      id = R.id.contact_newsletter_value;
      CheckBox contactNewsletterValue = ViewBindings.findChildViewById(rootView, id);
      if (contactNewsletterValue == null) {
        break missingId;
      }

      return new ViewContactNewsletterBinding((ConstraintLayout) rootView, contactNewsletterText,
          contactNewsletterValue);
    }
    // Reached only through a break; the numeric ID is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
