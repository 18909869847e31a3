/*
 * Gives typed access to one labelled input row: an info icon, a title, a TextInputEditText and a
 * TextInputLayout, under a ConstraintLayout root. It is used both standalone through inflate and
 * from the calculator form binding, which calls bind on an existing row container; in both cases
 * bind resolves the four children and throws if any is missing.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ItemValuuCalculatorInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView inputInfo;

  @NonNull
  public final TextView inputTitle;

  @NonNull
  public final TextInputEditText inputValue;

  @NonNull
  public final TextInputLayout inputValueLayout;

  private ItemValuuCalculatorInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView inputInfo, @NonNull TextView inputTitle,
      @NonNull TextInputEditText inputValue, @NonNull TextInputLayout inputValueLayout) {
    this.rootView = rootView;
    this.inputInfo = inputInfo;
    this.inputTitle = inputTitle;
    this.inputValue = inputValue;
    this.inputValueLayout = inputValueLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemValuuCalculatorInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemValuuCalculatorInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is created detached and added to parent only when attachToParent is true, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_valuu_calculator_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemValuuCalculatorInputBinding bind(@NonNull View rootView) {
    int id;
    // Because lookups are scoped to rootView's subtree, several rows with the same inner ids can
    // each be bound without clashing.
    missingId: {
      id = R.id.inputInfo;
      ImageView inputInfo = ViewBindings.findChildViewById(rootView, id);
      if (inputInfo == null) {
        break missingId;
      }

      id = R.id.inputTitle;
      TextView inputTitle = ViewBindings.findChildViewById(rootView, id);
      if (inputTitle == null) {
        break missingId;
      }

      id = R.id.inputValue;
      TextInputEditText inputValue = ViewBindings.findChildViewById(rootView, id);
      if (inputValue == null) {
        break missingId;
      }

      id = R.id.inputValueLayout;
      TextInputLayout inputValueLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputValueLayout == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed, and the cast needs a ConstraintLayout root.
      return new ItemValuuCalculatorInputBinding((ConstraintLayout) rootView, inputInfo, inputTitle,
          inputValue, inputValueLayout);
    }
    // For example, a row lacking its inputValueLayout view reports that id's resource name after
    // the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
