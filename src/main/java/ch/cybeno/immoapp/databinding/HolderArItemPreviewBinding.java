/*
 * Binds ten child views of an item-preview row under a FrameLayout root. They are the text views
 * address, advertise, changeInPrice, city, inactive and price, the blockPriceAndAd layout, the fav
 * and image views, and imageProgressBar. bind looks up each one by ID in a fixed order and returns
 * a binding only if every one is present. Otherwise it leaves the labeled block at the first
 * missing view and throws a NullPointerException that names it. Callers then reach each child
 * through the public final fields without further lookups.
 */
package ch.cybeno.immoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.cybeno.immoapp.R;

public final class HolderArItemPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView advertise;

  @NonNull
  public final LinearLayout blockPriceAndAd;

  @NonNull
  public final TextView changeInPrice;

  @NonNull
  public final TextView city;

  @NonNull
  public final ImageView fav;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ProgressBar imageProgressBar;

  @NonNull
  public final TextView inactive;

  @NonNull
  public final TextView price;

  /**
   * Parameters follow the field order, and each one is stored as given.
   */
  private HolderArItemPreviewBinding(@NonNull FrameLayout rootView, @NonNull TextView address,
      @NonNull TextView advertise, @NonNull LinearLayout blockPriceAndAd,
      @NonNull TextView changeInPrice, @NonNull TextView city, @NonNull ImageView fav,
      @NonNull ImageView image, @NonNull ProgressBar imageProgressBar, @NonNull TextView inactive,
      @NonNull TextView price) {
    this.rootView = rootView;
    this.address = address;
    this.advertise = advertise;
    this.blockPriceAndAd = blockPriceAndAd;
    this.changeInPrice = changeInPrice;
    this.city = city;
    this.fav = fav;
    this.image = image;
    this.imageProgressBar = imageProgressBar;
    this.inactive = inactive;
    this.price = price;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderArItemPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderArItemPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned root as the new row; it is added to parent
    // only on request, and a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.holder_ar_item_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderArItemPreviewBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      // The order of the lookups decides which ID is reported when several are missing; if both
      // address and price are absent, only address appears in the message.
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.advertise;
      TextView advertise = ViewBindings.findChildViewById(rootView, id);
      if (advertise == null) {
        break missingId;
      }

      id = R.id.blockPriceAndAd;
      LinearLayout blockPriceAndAd = ViewBindings.findChildViewById(rootView, id);
      if (blockPriceAndAd == null) {
        break missingId;
      }

      id = R.id.changeInPrice;
      TextView changeInPrice = ViewBindings.findChildViewById(rootView, id);
      if (changeInPrice == null) {
        break missingId;
      }

      id = R.id.city;
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.fav;
      ImageView fav = ViewBindings.findChildViewById(rootView, id);
      if (fav == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageProgressBar;
      ProgressBar imageProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (imageProgressBar == null) {
        break missingId;
      }

      id = R.id.inactive;
      TextView inactive = ViewBindings.findChildViewById(rootView, id);
      if (inactive == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // Every one of the ten lookups has succeeded at this point; only the root type is still
      // checked, by this cast.
      return new HolderArItemPreviewBinding((FrameLayout) rootView, address, advertise,
          blockPriceAndAd, changeInPrice, city, fav, image, imageProgressBar, inactive, price);
    }
    // id still holds the last ID tried, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
