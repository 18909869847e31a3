/*
 * Holds direct references to the sixteen child views of the item_valuu_result_positive layout
 * under a LinearLayout root. The children are labels, values, info and check icons for
 * affordability, loan-to-value ratio, monthly cost and monthly interest, plus a RecyclerView, a
 * Guideline and a title. Both inflate overloads end in bind, and bind may also be called on a view
 * inflated elsewhere. bind looks up all sixteen IDs in a fixed order and builds the binding only
 * when every one is found; otherwise it throws a NullPointerException naming the first missing ID.
 * After that the public fields can be used directly without repeated findViewById calls.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.cybeno.immoapp.R;

public final class ItemValuuResultPositiveBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, so callers attach or return this view rather than reaching into
   * its parent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView accordionItems;

  @NonNull
  public final TextView affordability;

  @NonNull
  public final ImageView affordabilityInfo;

  @NonNull
  public final TextView affordabilityValue;

  /**
   * A ConstraintLayout Guideline has no visible content, but it is still required here, so a
   * layout without it fails in bind like any other missing child.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView loanToValueRatio;

  @NonNull
  public final ImageView loanToValueRatioCheck;

  @NonNull
  public final ImageView loanToValueRatioInfo;

  @NonNull
  public final TextView loanToValueRatioValue;

  @NonNull
  public final TextView monthlyCost;

  @NonNull
  public final TextView monthlyCostValue;

  @NonNull
  public final TextView monthlyInterest;

  @NonNull
  public final TextView monthlyInterestValue;

  @NonNull
  public final TextView offersFound;

  @NonNull
  public final TextView propertyLocationTitle;

  /**
   * Private, so the only way to get an instance is through bind, which guarantees that none of the
   * arguments is null.
   */
  private ItemValuuResultPositiveBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView accordionItems, @NonNull TextView affordability,
      @NonNull ImageView affordabilityInfo, @NonNull TextView affordabilityValue,
      @NonNull Guideline guideline, @NonNull ImageView imageView,
      @NonNull TextView loanToValueRatio, @NonNull ImageView loanToValueRatioCheck,
      @NonNull ImageView loanToValueRatioInfo, @NonNull TextView loanToValueRatioValue,
      @NonNull TextView monthlyCost, @NonNull TextView monthlyCostValue,
      @NonNull TextView monthlyInterest, @NonNull TextView monthlyInterestValue,
      @NonNull TextView offersFound, @NonNull TextView propertyLocationTitle) {
    this.rootView = rootView;
    this.accordionItems = accordionItems;
    this.affordability = affordability;
    this.affordabilityInfo = affordabilityInfo;
    this.affordabilityValue = affordabilityValue;
    this.guideline = guideline;
    this.imageView = imageView;
    this.loanToValueRatio = loanToValueRatio;
    this.loanToValueRatioCheck = loanToValueRatioCheck;
    this.loanToValueRatioInfo = loanToValueRatioInfo;
    this.loanToValueRatioValue = loanToValueRatioValue;
    this.monthlyCost = monthlyCost;
    this.monthlyCostValue = monthlyCostValue;
    this.monthlyInterest = monthlyInterest;
    this.monthlyInterestValue = monthlyInterestValue;
    this.offersFound = offersFound;
    this.propertyLocationTitle = propertyLocationTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, which is what a caller adds to a list or a
    // container.
    return rootView;
  }

  @NonNull
  public static ItemValuuResultPositiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached view with no parent layout params; the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemValuuResultPositiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed through; the inflater always gets false, and the view is added
    // afterwards only on request. The parent is still passed so the root gets layout params for
    // it. Passing true together with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_valuu_result_positive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemValuuResultPositiveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so when a lookup returns null and the block is left, id
    // names the view that was missing. Only the first missing view is reported; for example, a
    // layout lacking both monthlyCost and offersFound reports monthlyCost.
    missingId: {
      id = R.id.accordionItems;
      RecyclerView accordionItems = ViewBindings.findChildViewById(rootView, id);
      if (accordionItems == null) {
        break missingId;
      }

      id = R.id.affordability;
      TextView affordability = ViewBindings.findChildViewById(rootView, id);
      if (affordability == null) {
        break missingId;
      }

      id = R.id.affordabilityInfo;
      ImageView affordabilityInfo = ViewBindings.findChildViewById(rootView, id);
      if (affordabilityInfo == null) {
        break missingId;
      }

      id = R.id.affordabilityValue;
      TextView affordabilityValue = ViewBindings.findChildViewById(rootView, id);
      if (affordabilityValue == null) {
        break missingId;
      }

      id = R.id.guideline;
      // Found the same way as the other children even though it is not a TextView or ImageView;
      // the typed lookup needs the view with this ID to be a Guideline.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.loanToValueRatio;
      TextView loanToValueRatio = ViewBindings.findChildViewById(rootView, id);
      if (loanToValueRatio == null) {
        break missingId;
      }

      id = R.id.loanToValueRatioCheck;
      ImageView loanToValueRatioCheck = ViewBindings.findChildViewById(rootView, id);
      if (loanToValueRatioCheck == null) {
        break missingId;
      }

      id = R.id.loanToValueRatioInfo;
      ImageView loanToValueRatioInfo = ViewBindings.findChildViewById(rootView, id);
      if (loanToValueRatioInfo == null) {
        break missingId;
      }

      id = R.id.loanToValueRatioValue;
      TextView loanToValueRatioValue = ViewBindings.findChildViewById(rootView, id);
      if (loanToValueRatioValue == null) {
        break missingId;
      }

      id = R.id.monthlyCost;
      TextView monthlyCost = ViewBindings.findChildViewById(rootView, id);
      if (monthlyCost == null) {
        break missingId;
      }

      id = R.id.monthlyCostValue;
      TextView monthlyCostValue = ViewBindings.findChildViewById(rootView, id);
      if (monthlyCostValue == null) {
        break missingId;
      }

      id = R.id.monthlyInterest;
      TextView monthlyInterest = ViewBindings.findChildViewById(rootView, id);
      if (monthlyInterest == null) {
        break missingId;
      }

      id = R.id.monthlyInterestValue;
      TextView monthlyInterestValue = ViewBindings.findChildViewById(rootView, id);
      if (monthlyInterestValue == null) {
        break missingId;
      }

      id = R.id.offersFound;
      TextView offersFound = ViewBindings.findChildViewById(rootView, id);
      if (offersFound == null) {
        break missingId;
      }

      id = R.id.propertyLocationTitle;
      TextView propertyLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (propertyLocationTitle == null) {
        break missingId;
      }

      // Reached only if all sixteen lookups succeeded. The cast requires the root to be a
      // LinearLayout, otherwise it throws ClassCastException.
      return new ItemValuuResultPositiveBinding((LinearLayout) rootView, accordionItems,
          affordability, affordabilityInfo, affordabilityValue, guideline, imageView,
          loanToValueRatio, loanToValueRatioCheck, loanToValueRatioInfo, loanToValueRatioValue,
          monthlyCost, monthlyCostValue, monthlyInterest, monthlyInterestValue, offersFound,
          propertyLocationTitle);
    }
    // Converts the numeric ID into its resource name so the exception says which view is missing
    // rather than printing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
