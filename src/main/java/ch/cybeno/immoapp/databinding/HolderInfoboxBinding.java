/*
 * Inflates or wraps the holder_infobox layout and exposes its ConstraintLayout root plus five
 * required children (three text views, an image button and a button) as final fields. Both inflate
 * overloads lead into bind, which looks up each child by id and then either builds the binding or
 * throws. An instance therefore exists only once every field is non-null. Callers keep the
 * returned object and read its fields instead of calling findViewById themselves.
 */
package ch.cybeno.immoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.cybeno.immoapp.R;

public final class HolderInfoboxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageButton dismissButton;

  @NonNull
  public final Button link;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  private HolderInfoboxBinding(@NonNull ConstraintLayout rootView, @NonNull TextView description,
      @NonNull ImageButton dismissButton, @NonNull Button link, @NonNull TextView subTitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.dismissButton = dismissButton;
    this.link = link;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderInfoboxBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderInfoboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params for that container; attaching is
    // left to the explicit addView below.
    View root = inflater.inflate(R.layout.holder_infobox, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderInfoboxBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in field order, so when several ids are absent the error names the first one;
      // with both link and title gone, for example, it reports link.
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.dismissButton;
      ImageButton dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.link;
      Button link = ViewBindings.findChildViewById(rootView, id);
      if (link == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new HolderInfoboxBinding((ConstraintLayout) rootView, description, dismissButton,
          link, subTitle, title);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
