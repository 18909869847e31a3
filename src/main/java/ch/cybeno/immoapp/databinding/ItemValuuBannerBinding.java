/*
 * Gives typed access to a banner layout: an action button, header and interest text, a powered-by
 * text and a logo image, under a ConstraintLayout root. inflate builds the banner and passes it to
 * bind, which looks up the five children by id in declaration order and constructs the binding
 * only once all are found. A missing child ends in an exception that names it.
 */
package ch.cybeno.immoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.cybeno.immoapp.R;

public final class ItemValuuBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final TextView interestValue;

  @NonNull
  public final TextView poweredBy;

  @NonNull
  public final ImageView valuuLogo;

  private ItemValuuBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button actionButton, @NonNull TextView headerTitle, @NonNull TextView interestValue,
      @NonNull TextView poweredBy, @NonNull ImageView valuuLogo) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.headerTitle = headerTitle;
    this.interestValue = interestValue;
    this.poweredBy = poweredBy;
    this.valuuLogo = valuuLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemValuuBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemValuuBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false, so the view is added to parent only below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_valuu_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemValuuBannerBinding bind(@NonNull View rootView) {
    int id;
    // Exits the labeled block on the first null lookup, skipping the constructor; id still holds
    // the failed id for the error below.
    missingId: {
      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.headerTitle;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.interestValue;
      TextView interestValue = ViewBindings.findChildViewById(rootView, id);
      if (interestValue == null) {
        break missingId;
      }

      id = R.id.poweredBy;
      TextView poweredBy = ViewBindings.findChildViewById(rootView, id);
      if (poweredBy == null) {
        break missingId;
      }

      // Found views live only in locals until all five succeed, so a failure leaves no partial
      // binding behind.
      id = R.id.valuuLogo;
      ImageView valuuLogo = ViewBindings.findChildViewById(rootView, id);
      if (valuuLogo == null) {
        break missingId;
      }

      return new ItemValuuBannerBinding((ConstraintLayout) rootView, actionButton, headerTitle,
          interestValue, poweredBy, valuuLogo);
    }
    // getResourceName gives a package-qualified name of the form package:type/entry, which reads
    // better in the message than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
