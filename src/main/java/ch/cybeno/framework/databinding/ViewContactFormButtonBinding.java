/*
 * Typed holder for a layout that consists of one ExtendedFloatingActionButton, which serves as
 * both the root and the contactButton field. inflate creates the view and hands it to bind, which
 * wraps it without searching for child views.
 */
package ch.cybeno.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ch.cybeno.framework.R;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class ViewContactFormButtonBinding implements ViewBinding {
  @NonNull
  private final ExtendedFloatingActionButton rootView;

  /**
   * Same object as rootView; it is the public handle that callers use for the button.
   */
  @NonNull
  public final ExtendedFloatingActionButton contactButton;

  private ViewContactFormButtonBinding(@NonNull ExtendedFloatingActionButton rootView,
      @NonNull ExtendedFloatingActionButton contactButton) {
    this.rootView = rootView;
    this.contactButton = contactButton;
  }

  @NonNull
  @Override
  public ExtendedFloatingActionButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewContactFormButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewContactFormButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params; the view is added to it afterwards only when
    // attachToParent is true, and a null parent in that case throws.
    View root = inflater.inflate(R.layout.view_contact_form_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewContactFormButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the button, so no child lookup is needed; a view of any other type fails
    // this cast.
    ExtendedFloatingActionButton contactButton = (ExtendedFloatingActionButton) rootView;

    return new ViewContactFormButtonBinding((ExtendedFloatingActionButton) rootView, contactButton);
  }
}
