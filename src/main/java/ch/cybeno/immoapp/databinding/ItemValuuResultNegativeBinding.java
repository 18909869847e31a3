/*
 * Gives typed access to a negative result layout: a buying-potential value, an alert and a title
 * text, plus two images, under a LinearLayout root. inflate creates the view tree and hands it to
 * bind, which resolves the five children one by one and constructs the binding only when none is
 * missing. A missing child stops the lookups and raises a NullPointerException carrying its
 * resource name.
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

public final class ItemValuuResultNegativeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buyingPotentialValue;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView negativeAlert;

  @NonNull
  public final ImageView negativeErrorIcon;

  @NonNull
  public final TextView negativeTitle;

  private ItemValuuResultNegativeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buyingPotentialValue, @NonNull ImageView imageView,
      @NonNull TextView negativeAlert, @NonNull ImageView negativeErrorIcon,
      @NonNull TextView negativeTitle) {
    this.rootView = rootView;
    this.buyingPotentialValue = buyingPotentialValue;
    this.imageView = imageView;
    this.negativeAlert = negativeAlert;
    this.negativeErrorIcon = negativeErrorIcon;
    this.negativeTitle = negativeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemValuuResultNegativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemValuuResultNegativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by an explicit addView rather than by the inflater, so parent
    // must be non-null when it is true.
    View root = inflater.inflate(R.layout.item_valuu_result_negative, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemValuuResultNegativeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to that view's id; for instance, if
    // negativeErrorIcon is absent, the three views found before it are discarded and the message
    // names negativeErrorIcon.
    missingId: {
      id = R.id.buyingPotentialValue;
      TextView buyingPotentialValue = ViewBindings.findChildViewById(rootView, id);
      if (buyingPotentialValue == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.negativeAlert;
      TextView negativeAlert = ViewBindings.findChildViewById(rootView, id);
      if (negativeAlert == null) {
        break missingId;
      }

      id = R.id.negativeErrorIcon;
      ImageView negativeErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (negativeErrorIcon == null) {
        break missingId;
      }

      id = R.id.negativeTitle;
      TextView negativeTitle = ViewBindings.findChildViewById(rootView, id);
      if (negativeTitle == null) {
        break missingId;
      }

      // Construction happens only here, after all five lookups, and the cast needs the root to be
      // a LinearLayout.
      return new ItemValuuResultNegativeBinding((LinearLayout) rootView, buyingPotentialValue,
          imageView, negativeAlert, negativeErrorIcon, negativeTitle);
    }
    // getResourceName converts the failed integer id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
