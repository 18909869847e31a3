/*
 * Binds the view_success_snackbar layout to typed references for its ConstraintLayout root, two
 * ImageViews and a TextView. Callers create it through inflate, which inflates the hierarchy and
 * calls bind, or pass an existing view straight to bind. bind checks the check icon, the dismiss
 * icon and the text in that order. It returns a binding only if all three exist, and otherwise
 * throws a NullPointerException naming the first missing ID.
 */
package ch.cybeno.immoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.cybeno.immoapp.R;

@SuppressWarnings("CanBeFinal")
public final class ViewSuccessSnackbarBinding implements ViewBinding {
  /**
   * Comes from the view passed to bind, cast to ConstraintLayout, so the layout root must be that
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView snackbarCheck;

  @NonNull
  public final ImageView snackbarDismiss;

  @NonNull
  public final TextView snackbarText;

  /**
   * Private; the only caller is bind, once all three children have been found non-null.
   */
  private ViewSuccessSnackbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView snackbarCheck, @NonNull ImageView snackbarDismiss,
      @NonNull TextView snackbarText) {
    this.rootView = rootView;
    this.snackbarCheck = snackbarCheck;
    this.snackbarDismiss = snackbarDismiss;
    this.snackbarText = snackbarText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSuccessSnackbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSuccessSnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; if attachToParent is true, the code adds it itself
    // with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_success_snackbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSuccessSnackbarBinding bind(@NonNull View rootView) {
    // Tracks the ID of the view being looked up so a missing one can be reported.
    int id;
    // Each failed lookup breaks out with id still set to the view being sought. For example, if
    // snackbar_check and snackbar_dismiss are found but snackbar_text is not, id equals
    // R.id.snackbar_text when the block exits.
    missingId: {
      id = R.id.snackbar_check;
      ImageView snackbarCheck = ViewBindings.findChildViewById(rootView, id);
      if (snackbarCheck == null) {
        break missingId;
      }

      id = R.id.snackbar_dismiss;
      ImageView snackbarDismiss = ViewBindings.findChildViewById(rootView, id);
      if (snackbarDismiss == null) {
        break missingId;
      }

      // Looked up last, so a missing text view is reported only when both image views are present.
      id = R.id.snackbar_text;
      TextView snackbarText = ViewBindings.findChildViewById(rootView, id);
      if (snackbarText == null) {
        break missingId;
      }

      return new ViewSuccessSnackbarBinding((ConstraintLayout) rootView, snackbarCheck,
          snackbarDismiss, snackbarText);
    }
    // Only reached through a break; the resource name of id forms the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
