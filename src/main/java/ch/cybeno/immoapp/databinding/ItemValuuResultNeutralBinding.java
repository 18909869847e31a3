/*
 * Holds direct references to the views of the item_valuu_result_neutral layout: a LinearLayout
 * root with a RecyclerView, two TextViews and an ImageView. Callers either inflate the layout
 * through one of the inflate overloads, which both end in bind, or call bind on a view they
 * already inflated. bind finds every required child once, so callers can use the public fields
 * without further lookups. If a child is absent, bind throws a NullPointerException naming the
 * first ID it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.cybeno.immoapp.R;

public final class ItemValuuResultNeutralBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView accordionItems;

  @NonNull
  public final TextView calculatorTitle;

  @NonNull
  public final TextView poweredBy;

  @NonNull
  public final ImageView valuuLogo;

  private ItemValuuResultNeutralBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView accordionItems, @NonNull TextView calculatorTitle,
      @NonNull TextView poweredBy, @NonNull ImageView valuuLogo) {
    this.rootView = rootView;
    this.accordionItems = accordionItems;
    this.calculatorTitle = calculatorTitle;
    this.poweredBy = poweredBy;
    this.valuuLogo = valuuLogo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemValuuResultNeutralBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemValuuResultNeutralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added below instead. The parent
    // is still passed so the root's layout params are built for it. Passing true for
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_valuu_result_neutral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemValuuResultNeutralBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID before searching, so on a break id still holds the ID that was not
    // found. Views are checked in field order and only the first missing one is reported.
    missingId: {
      id = R.id.accordionItems;
      RecyclerView accordionItems = ViewBindings.findChildViewById(rootView, id);
      if (accordionItems == null) {
        break missingId;
      }

      id = R.id.calculatorTitle;
      TextView calculatorTitle = ViewBindings.findChildViewById(rootView, id);
      if (calculatorTitle == null) {
        break missingId;
      }

      id = R.id.poweredBy;
      TextView poweredBy = ViewBindings.findChildViewById(rootView, id);
      if (poweredBy == null) {
        break missingId;
      }

      id = R.id.valuuLogo;
      ImageView valuuLogo = ViewBindings.findChildViewById(rootView, id);
      if (valuuLogo == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, otherwise this cast throws ClassCastException instead of
      // the missing-view error.
      return new ItemValuuResultNeutralBinding((LinearLayout) rootView, accordionItems,
          calculatorTitle, poweredBy, valuuLogo);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
