/*
 * Inflates or wraps an ad list item and exposes the frame that holds the ad together with the root
 * LinearLayout. bind looks up only adBanner and casts the root for detailCardView, so
 * detailCardView and getRoot() return the same object.
 */
package ch.cybeno.immoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.cybeno.immoapp.R;

public final class HolderGoogleAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adBanner;

  @NonNull
  public final LinearLayout detailCardView;

  private HolderGoogleAdBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adBanner,
      @NonNull LinearLayout detailCardView) {
    this.rootView = rootView;
    this.adBanner = adBanner;
    this.detailCardView = detailCardView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderGoogleAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderGoogleAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_google_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderGoogleAdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // adBanner is the only child that is looked up, so it is the only ID the exception below can
      // ever name.
      id = R.id.adBanner;
      FrameLayout adBanner = ViewBindings.findChildViewById(rootView, id);
      if (adBanner == null) {
        break missingId;
      }

      // detailCardView is the root itself, which findChildViewById does not search, so it is
      // obtained by casting; a root that is not a LinearLayout throws ClassCastException.
      LinearLayout detailCardView = (LinearLayout) rootView;

      return new HolderGoogleAdBinding((LinearLayout) rootView, adBanner, detailCardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
