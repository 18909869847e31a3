/*
 * Binds the views of bottom_sheet_contact_form from a root that is already inflated: a
 * LinearLayout root, the content container, a progress indicator, a toolbar and the included
 * contact header. The header gets its own ViewContactHeaderBinding. bind looks up each required
 * child in turn and stops at the first missing one. Only bind is offered, so the caller inflates
 * the layout itself.
 */
package ch.cybeno.immoapp.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ch.cybeno.immoapp.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Views of the bottom_sheet_contact_form layout, in the shape the view-binding generator gives.
 */
public final class BottomSheetContactFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contactAdvertiserContent;

  /**
   * This is the binding of the included header layout rather than a plain view, so the header's
   * own children are reachable through it.
   */
  @NonNull
  public final ViewContactHeaderBinding contactFormHeader;

  @NonNull
  public final CircularProgressIndicator progressCircular;

  @NonNull
  public final Toolbar toolbarContactForm;

  private BottomSheetContactFormBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contactAdvertiserContent, @NonNull ViewContactHeaderBinding contactFormHeader, @NonNull CircularProgressIndicator progressCircular, @NonNull Toolbar toolbarContactForm) {
    this.rootView = rootView;
    this.contactAdvertiserContent = contactAdvertiserContent;
    this.contactFormHeader = contactFormHeader;
    this.progressCircular = progressCircular;
    this.toolbarContactForm = toolbarContactForm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetContactFormBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before the search, so after a break id names the view that was not
    // found. Views after it are not looked up.
    missingId: {
      id = R.id.contact_advertiser_content;
      LinearLayout contactAdvertiserContent = ViewBindings.findChildViewById(rootView, id);
      if (contactAdvertiserContent == null) {
        break missingId;
      }

      id = R.id.contact_form_header;
      View contactFormHeader = ViewBindings.findChildViewById(rootView, id);
      if (contactFormHeader == null) {
        break missingId;
      }
      // Binding the header can throw on its own if the included layout lacks one of its required
      // views.
      ViewContactHeaderBinding binding_contactFormHeader = ViewContactHeaderBinding.bind(contactFormHeader);

      id = R.id.progress_circular;
      CircularProgressIndicator progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.toolbar_contact_form;
      Toolbar toolbarContactForm = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContactForm == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a different root type fails here.
      return new BottomSheetContactFormBinding((LinearLayout) rootView, contactAdvertiserContent, binding_contactFormHeader, progressCircular, toolbarContactForm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown NullPointerException carries the full resource name in package:type/entry form,
    // e.g. ending in id/toolbar_contact_form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
