/*
 * Gives typed access to the calculator screen's views: a button, a nested form binding and a
 * result container, all under a FrameLayout root. inflate builds the view tree and passes it to
 * bind, which finds each required child by id and throws if one is absent, so every returned
 * instance has all of its fields set.
 */
package ch.cybeno.immoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.cybeno.immoapp.R;

public final class ActivityValuuCalculatorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button calculatorCTA;

  @NonNull
  public final ItemValuuCalculatorBinding calculatorContent;

  @NonNull
  public final FrameLayout calculatorResult;

  private ActivityValuuCalculatorBinding(@NonNull FrameLayout rootView,
      @NonNull Button calculatorCTA, @NonNull ItemValuuCalculatorBinding calculatorContent,
      @NonNull FrameLayout calculatorResult) {
    this.rootView = rootView;
    this.calculatorCTA = calculatorCTA;
    this.calculatorContent = calculatorContent;
    this.calculatorResult = calculatorResult;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityValuuCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityValuuCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here and attaching happens below, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_valuu_calculator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityValuuCalculatorBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out leaves it on the first missing view; for
    // example, with calculatorContent absent, id ends on that id and the button already found is
    // dropped.
    missingId: {
      id = R.id.calculatorCTA;
      Button calculatorCTA = ViewBindings.findChildViewById(rootView, id);
      if (calculatorCTA == null) {
        break missingId;
      }

      id = R.id.calculatorContent;
      View calculatorContent = ViewBindings.findChildViewById(rootView, id);
      if (calculatorContent == null) {
        break missingId;
      }
      // Binding the nested form from its own container limits its lookups to that subtree, and it
      // throws its own exception if any of its children are missing.
      ItemValuuCalculatorBinding binding_calculatorContent = ItemValuuCalculatorBinding.bind(calculatorContent);

      id = R.id.calculatorResult;
      FrameLayout calculatorResult = ViewBindings.findChildViewById(rootView, id);
      if (calculatorResult == null) {
        break missingId;
      }

      return new ActivityValuuCalculatorBinding((FrameLayout) rootView, calculatorCTA,
          binding_calculatorContent, calculatorResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
