/*
 * View binding for the contact information layout, with a LinearLayout root and six text views for
 * title, name, street, city, phone and mobile. There are no variables and no refresh cycle: bind
 * looks each view up once and stores it in a final field. Both inflate overloads inflate the
 * layout and then delegate to bind. If a required view cannot be found, bind throws a
 * NullPointerException whose message names that id's resource.
 */
package ch.cybeno.immoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.cybeno.immoapp.R;

public final class ViewContactInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contactInfoCity;

  @NonNull
  public final TextView contactInfoMobile;

  @NonNull
  public final TextView contactInfoName;

  @NonNull
  public final TextView contactInfoPhone;

  @NonNull
  public final TextView contactInfoStreet;

  @NonNull
  public final TextView contactInfoTitle;

  /**
   * Private, so bind is the only way to create an instance, and it supplies only views it has
   * actually found.
   */
  private ViewContactInformationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contactInfoCity, @NonNull TextView contactInfoMobile,
      @NonNull TextView contactInfoName, @NonNull TextView contactInfoPhone,
      @NonNull TextView contactInfoStreet, @NonNull TextView contactInfoTitle) {
    this.rootView = rootView;
    this.contactInfoCity = contactInfoCity;
    this.contactInfoMobile = contactInfoMobile;
    this.contactInfoName = contactInfoName;
    this.contactInfoPhone = contactInfoPhone;
    this.contactInfoStreet = contactInfoStreet;
    this.contactInfoTitle = contactInfoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewContactInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewContactInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the root afterwards, so bind always
    // receives the layout root rather than the parent. Passing attachToParent true therefore
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.view_contact_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewContactInformationBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the view
    // that was not found.
    int id;
    // Views are looked up in a fixed order. The first one that is absent breaks out of the block,
    // so later ids are never checked.
    missingId: {
      id = R.id.contact_info_city;
      TextView contactInfoCity = ViewBindings.findChildViewById(rootView, id);
      if (contactInfoCity == null) {
        break missingId;
      }

      id = R.id.contact_info_mobile;
      TextView contactInfoMobile = ViewBindings.findChildViewById(rootView, id);
      if (contactInfoMobile == null) {
        break missingId;
      }

      id = R.id.contact_info_name;
      TextView contactInfoName = ViewBindings.findChildViewById(rootView, id);
      if (contactInfoName == null) {
        break missingId;
      }

      id = R.id.contact_info_phone;
      TextView contactInfoPhone = ViewBindings.findChildViewById(rootView, id);
      if (contactInfoPhone == null) {
        break missingId;
      }

      id = R.id.contact_info_street;
      TextView contactInfoStreet = ViewBindings.findChildViewById(rootView, id);
      if (contactInfoStreet == null) {
        break missingId;
      }

      id = R.id.contact_info_title;
      TextView contactInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (contactInfoTitle == null) {
        break missingId;
      }

      // The cast assumes the given root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ViewContactInformationBinding((LinearLayout) rootView, contactInfoCity,
          contactInfoMobile, contactInfoName, contactInfoPhone, contactInfoStreet,
          contactInfoTitle);
    }
    // Example: if contact_info_phone is absent, the city, mobile and name lookups succeed and id
    // still holds contact_info_phone. The thrown message therefore ends with that id's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
