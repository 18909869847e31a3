/*
 * Gives typed access to an error result layout with a title text and an image under a LinearLayout
 * root. inflate builds it and bind resolves both children by id, throwing a NullPointerException
 * that names the first missing one instead of returning a partial binding.
 */
package ch.cybeno.immoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.cybeno.immoapp.R;

public final class ItemValuuResultErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView errorTitle;

  @NonNull
  public final ImageView imageView;

  private ItemValuuResultErrorBinding(@NonNull LinearLayout rootView, @NonNull TextView errorTitle,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.errorTitle = errorTitle;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemValuuResultErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemValuuResultErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached: parent only informs layout params, and attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.item_valuu_result_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemValuuResultErrorBinding bind(@NonNull View rootView) {
    int id;
    // Order is errorTitle then imageView, so if both are missing the message names errorTitle.
    missingId: {
      id = R.id.errorTitle;
      TextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      // The imageView id is also used by the negative result layout, and searching only this root
      // keeps the two apart.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new ItemValuuResultErrorBinding((LinearLayout) rootView, errorTitle, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
