/*
 * Holds typed references to the views of the filter_search layout, whose root is a ScrollView, so
 * screen code can reach the filter controls without repeated lookups. inflate creates the layout
 * and passes the root to bind. bind looks up each child by id; at the first one it cannot find, it
 * throws with that id's resource name rather than returning a partly filled object. The private
 * constructor only stores what bind found, so each public field is set once and is non-null for
 * the life of the binding.
 */
package ch.cybeno.immoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.cybeno.framework.widget.CybenoDatePicker;
import ch.cybeno.framework.widget.CybenoSpinner;
import ch.cybeno.framework.widget.CybenoSpinnerMutil;
import ch.cybeno.immoapp.R;

import com.kyleduo.switchbutton.SwitchButton;

/**
 * Each view field is final and assigned only through bind, and the unused-warning suppression
 * covers fields that screen code never reads.
 */
@SuppressWarnings("unused")
public final class FilterSearchBinding implements ViewBinding {
  /**
   * The inflated root returned by getRoot; it is the same object as scrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout blockMoreFilter;

  @NonNull
  public final CybenoDatePicker cdrAvailability;

  @NonNull
  public final CybenoSpinnerMutil csmAmenities;

  @NonNull
  public final CybenoSpinnerMutil csmSubPropertyType;

  @NonNull
  public final CybenoSpinner csrAgeOfAd;

  @NonNull
  public final CybenoSpinner csrAreaFrom;

  @NonNull
  public final CybenoSpinner csrAreaTo;

  @NonNull
  public final CybenoSpinner csrCybenoPriceRating;

  @NonNull
  public final CybenoSpinner csrFloor;

  @NonNull
  public final CybenoSpinner csrPriceFrom;

  @NonNull
  public final CybenoSpinner csrPriceTo;

  @NonNull
  public final CybenoSpinner csrPropertyType;

  @NonNull
  public final CybenoSpinner csrRadius;

  @NonNull
  public final CybenoSpinner csrRoomFrom;

  @NonNull
  public final CybenoSpinner csrRoomTo;

  @NonNull
  public final CybenoSpinner csrSourceOfAd;

  @NonNull
  public final LinearLayout lltAccessHouse;

  @NonNull
  public final LinearLayout lltPetFriendly;

  @NonNull
  public final SwitchButton sbnAccessHouse;

  @NonNull
  public final TextView sbnAccessHouseTitle;

  @NonNull
  public final SwitchButton sbnPetFriendly;

  @NonNull
  public final TextView sbnPetFriendlyTitle;

  /**
   * The root view itself, obtained by a cast in bind rather than a lookup, since the root is not
   * searched as its own child.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * Takes the views bind has already found and checks nothing itself, so it is private and bind is
   * the only way to build an instance.
   */
  private FilterSearchBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout blockMoreFilter, @NonNull CybenoDatePicker cdrAvailability,
      @NonNull CybenoSpinnerMutil csmAmenities,
      @NonNull CybenoSpinnerMutil csmSubPropertyType, @NonNull CybenoSpinner csrAgeOfAd,
      @NonNull CybenoSpinner csrAreaFrom, @NonNull CybenoSpinner csrAreaTo,
      @NonNull CybenoSpinner csrCybenoPriceRating, @NonNull CybenoSpinner csrFloor,
      @NonNull CybenoSpinner csrPriceFrom, @NonNull CybenoSpinner csrPriceTo,
      @NonNull CybenoSpinner csrPropertyType, @NonNull CybenoSpinner csrRadius,
      @NonNull CybenoSpinner csrRoomFrom, @NonNull CybenoSpinner csrRoomTo,
      @NonNull CybenoSpinner csrSourceOfAd, @NonNull LinearLayout lltAccessHouse,
      @NonNull LinearLayout lltPetFriendly, @NonNull SwitchButton sbnAccessHouse,
      @NonNull TextView sbnAccessHouseTitle, @NonNull SwitchButton sbnPetFriendly,
      @NonNull TextView sbnPetFriendlyTitle, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.blockMoreFilter = blockMoreFilter;
    this.cdrAvailability = cdrAvailability;
    this.csmAmenities = csmAmenities;
    this.csmSubPropertyType = csmSubPropertyType;
    this.csrAgeOfAd = csrAgeOfAd;
    this.csrAreaFrom = csrAreaFrom;
    this.csrAreaTo = csrAreaTo;
    this.csrCybenoPriceRating = csrCybenoPriceRating;
    this.csrFloor = csrFloor;
    this.csrPriceFrom = csrPriceFrom;
    this.csrPriceTo = csrPriceTo;
    this.csrPropertyType = csrPropertyType;
    this.csrRadius = csrRadius;
    this.csrRoomFrom = csrRoomFrom;
    this.csrRoomTo = csrRoomTo;
    this.csrSourceOfAd = csrSourceOfAd;
    this.lltAccessHouse = lltAccessHouse;
    this.lltPetFriendly = lltPetFriendly;
    this.sbnAccessHouse = sbnAccessHouse;
    this.sbnAccessHouseTitle = sbnAccessHouseTitle;
    this.sbnPetFriendly = sbnPetFriendly;
    this.sbnPetFriendlyTitle = sbnPetFriendlyTitle;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from a container, and
    // the caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the returned view is the layout root, with the
    // parent's layout params applied when a parent is given. The root is then added by hand below,
    // and bind receives the root rather than the parent.
    View root = inflater.inflate(R.layout.filter_search, parent, false);
    // Passing true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterSearchBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which names it in the thrown error.
    int id;
    // Lookups run in this fixed order and stop at the first miss. For example, if csrFloor were
    // absent, the eight lookups before it succeed and the ones after it never run, so the error
    // names csrFloor even if later views are missing too.
    missingId: {
      id = R.id.blockMoreFilter;
      LinearLayout blockMoreFilter = ViewBindings.findChildViewById(rootView, id);
      if (blockMoreFilter == null) {
        break missingId;
      }

      id = R.id.cdrAvailability;
      CybenoDatePicker cdrAvailability = ViewBindings.findChildViewById(rootView, id);
      if (cdrAvailability == null) {
        break missingId;
      }

      id = R.id.csmAmenities;
      CybenoSpinnerMutil csmAmenities = ViewBindings.findChildViewById(rootView, id);
      if (csmAmenities == null) {
        break missingId;
      }

      id = R.id.csmSubPropertyType;
      CybenoSpinnerMutil csmSubPropertyType = ViewBindings.findChildViewById(rootView, id);
      if (csmSubPropertyType == null) {
        break missingId;
      }

      id = R.id.csrAgeOfAd;
      CybenoSpinner csrAgeOfAd = ViewBindings.findChildViewById(rootView, id);
      if (csrAgeOfAd == null) {
        break missingId;
      }

      id = R.id.csrAreaFrom;
      CybenoSpinner csrAreaFrom = ViewBindings.findChildViewById(rootView, id);
      if (csrAreaFrom == null) {
        break missingId;
      }

      id = R.id.csrAreaTo;
      CybenoSpinner csrAreaTo = ViewBindings.findChildViewById(rootView, id);
      if (csrAreaTo == null) {
        break missingId;
      }

      id = R.id.csrCybenoPriceRating;
      CybenoSpinner csrCybenoPriceRating = ViewBindings.findChildViewById(rootView, id);
      if (csrCybenoPriceRating == null) {
        break missingId;
      }

      id = R.id.csrFloor;
      CybenoSpinner csrFloor = ViewBindings.findChildViewById(rootView, id);
      if (csrFloor == null) {
        break missingId;
      }

      id = R.id.csrPriceFrom;
      CybenoSpinner csrPriceFrom = ViewBindings.findChildViewById(rootView, id);
      if (csrPriceFrom == null) {
        break missingId;
      }

      id = R.id.csrPriceTo;
      CybenoSpinner csrPriceTo = ViewBindings.findChildViewById(rootView, id);
      if (csrPriceTo == null) {
        break missingId;
      }

      id = R.id.csrPropertyType;
      CybenoSpinner csrPropertyType = ViewBindings.findChildViewById(rootView, id);
      if (csrPropertyType == null) {
        break missingId;
      }

      id = R.id.csrRadius;
      CybenoSpinner csrRadius = ViewBindings.findChildViewById(rootView, id);
      if (csrRadius == null) {
        break missingId;
      }

      id = R.id.csrRoomFrom;
      CybenoSpinner csrRoomFrom = ViewBindings.findChildViewById(rootView, id);
      if (csrRoomFrom == null) {
        break missingId;
      }

      id = R.id.csrRoomTo;
      CybenoSpinner csrRoomTo = ViewBindings.findChildViewById(rootView, id);
      if (csrRoomTo == null) {
        break missingId;
      }

      id = R.id.csrSourceOfAd;
      CybenoSpinner csrSourceOfAd = ViewBindings.findChildViewById(rootView, id);
      if (csrSourceOfAd == null) {
        break missingId;
      }

      id = R.id.lltAccessHouse;
      LinearLayout lltAccessHouse = ViewBindings.findChildViewById(rootView, id);
      if (lltAccessHouse == null) {
        break missingId;
      }

      id = R.id.lltPetFriendly;
      LinearLayout lltPetFriendly = ViewBindings.findChildViewById(rootView, id);
      if (lltPetFriendly == null) {
        break missingId;
      }

      id = R.id.sbnAccessHouse;
      SwitchButton sbnAccessHouse = ViewBindings.findChildViewById(rootView, id);
      if (sbnAccessHouse == null) {
        break missingId;
      }

      id = R.id.sbnAccessHouseTitle;
      TextView sbnAccessHouseTitle = ViewBindings.findChildViewById(rootView, id);
      if (sbnAccessHouseTitle == null) {
        break missingId;
      }

      id = R.id.sbnPetFriendly;
      SwitchButton sbnPetFriendly = ViewBindings.findChildViewById(rootView, id);
      if (sbnPetFriendly == null) {
        break missingId;
      }

      id = R.id.sbnPetFriendlyTitle;
      TextView sbnPetFriendlyTitle = ViewBindings.findChildViewById(rootView, id);
      if (sbnPetFriendlyTitle == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root of another type fails here with a
      // ClassCastException rather than with the missing-view error.
      ScrollView scrollView = (ScrollView) rootView;

      // The root is passed twice, as rootView and as scrollView, so both fields refer to the same
      // object.
      return new FilterSearchBinding((ScrollView) rootView, blockMoreFilter, cdrAvailability,
          csmAmenities, csmSubPropertyType, csrAgeOfAd, csrAreaFrom, csrAreaTo,
          csrCybenoPriceRating, csrFloor, csrPriceFrom, csrPriceTo, csrPropertyType, csrRadius,
          csrRoomFrom, csrRoomTo, csrSourceOfAd, lltAccessHouse, lltPetFriendly, sbnAccessHouse,
          sbnAccessHouseTitle, sbnPetFriendly, sbnPetFriendlyTitle, scrollView);
    }
    // Turns the numeric id into its full resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning means no caller ever gets a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
