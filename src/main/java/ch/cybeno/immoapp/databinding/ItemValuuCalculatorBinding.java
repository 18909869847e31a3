/*
 * Gives typed access to a calculator form: a button, title and powered-by text, a logo and four
 * input rows, under a LinearLayout root. bind finds each direct piece by id and, for the four
 * rows, wraps the found container in its own ItemValuuCalculatorInputBinding, so each row's fields
 * are searched only inside that row. Any missing view, here or inside a row, ends in a
 * NullPointerException, and a binding is built only once all eight pieces resolve.
 */
package ch.cybeno.immoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.cybeno.immoapp.R;

public final class ItemValuuCalculatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button calculatorButton;

  @NonNull
  public final TextView calculatorTitle;

  /**
   * The four row fields share one row type, so each exposes the same inner views, told apart only
   * by the container it was bound from.
   */
  @NonNull
  public final ItemValuuCalculatorInputBinding financeAssets;

  @NonNull
  public final ItemValuuCalculatorInputBinding financeIncome;

  @NonNull
  public final TextView poweredBy;

  @NonNull
  public final ItemValuuCalculatorInputBinding propertyLocation;

  @NonNull
  public final ItemValuuCalculatorInputBinding propertyPrice;

  @NonNull
  public final ImageView valuuLogo;

  private ItemValuuCalculatorBinding(@NonNull LinearLayout rootView,
      @NonNull Button calculatorButton, @NonNull TextView calculatorTitle,
      @NonNull ItemValuuCalculatorInputBinding financeAssets,
      @NonNull ItemValuuCalculatorInputBinding financeIncome, @NonNull TextView poweredBy,
      @NonNull ItemValuuCalculatorInputBinding propertyLocation,
      @NonNull ItemValuuCalculatorInputBinding propertyPrice, @NonNull ImageView valuuLogo) {
    this.rootView = rootView;
    this.calculatorButton = calculatorButton;
    this.calculatorTitle = calculatorTitle;
    this.financeAssets = financeAssets;
    this.financeIncome = financeIncome;
    this.poweredBy = poweredBy;
    this.propertyLocation = propertyLocation;
    this.propertyPrice = propertyPrice;
    this.valuuLogo = valuuLogo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemValuuCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemValuuCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only for layout params; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_valuu_calculator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemValuuCalculatorBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, so the exception names the first absent id in that order; a
    // missing propertyPrice is reported only when everything before it was found.
    missingId: {
      id = R.id.calculatorButton;
      Button calculatorButton = ViewBindings.findChildViewById(rootView, id);
      if (calculatorButton == null) {
        break missingId;
      }

      id = R.id.calculatorTitle;
      TextView calculatorTitle = ViewBindings.findChildViewById(rootView, id);
      if (calculatorTitle == null) {
        break missingId;
      }

      id = R.id.financeAssets;
      // Row containers are looked up as plain View, since only the nested bind needs their
      // contents.
      View financeAssets = ViewBindings.findChildViewById(rootView, id);
      if (financeAssets == null) {
        break missingId;
      }
      // Bound right after its container is found, so the row's own bind throws for a missing inner
      // view before the outer lookups continue, and its message names the inner id.
      ItemValuuCalculatorInputBinding binding_financeAssets = ItemValuuCalculatorInputBinding.bind(financeAssets);

      id = R.id.financeIncome;
      View financeIncome = ViewBindings.findChildViewById(rootView, id);
      if (financeIncome == null) {
        break missingId;
      }
      ItemValuuCalculatorInputBinding binding_financeIncome = ItemValuuCalculatorInputBinding.bind(financeIncome);

      id = R.id.poweredBy;
      TextView poweredBy = ViewBindings.findChildViewById(rootView, id);
      if (poweredBy == null) {
        break missingId;
      }

      id = R.id.propertyLocation;
      View propertyLocation = ViewBindings.findChildViewById(rootView, id);
      if (propertyLocation == null) {
        break missingId;
      }
      ItemValuuCalculatorInputBinding binding_propertyLocation = ItemValuuCalculatorInputBinding.bind(propertyLocation);

      id = R.id.propertyPrice;
      View propertyPrice = ViewBindings.findChildViewById(rootView, id);
      if (propertyPrice == null) {
        break missingId;
      }
      ItemValuuCalculatorInputBinding binding_propertyPrice = ItemValuuCalculatorInputBinding.bind(propertyPrice);

      id = R.id.valuuLogo;
      ImageView valuuLogo = ViewBindings.findChildViewById(rootView, id);
      if (valuuLogo == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast, and the four row bindings are passed in the
      // same order as their lookups.
      return new ItemValuuCalculatorBinding((LinearLayout) rootView, calculatorButton,
          calculatorTitle, binding_financeAssets, binding_financeIncome, poweredBy,
          binding_propertyLocation, binding_propertyPrice, valuuLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
