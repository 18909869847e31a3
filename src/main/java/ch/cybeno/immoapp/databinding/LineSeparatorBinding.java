/*
 * Wraps the line_separator layout, whose root is a plain View with no children, so the binding
 * holds only that root and bind needs no lookups or cast.
 */
package ch.cybeno.immoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ch.cybeno.immoapp.R;

public final class LineSeparatorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private LineSeparatorBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LineSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached; attaching happens through addView and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.line_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineSeparatorBinding bind(@NonNull View rootView) {
    // Rejects a null root explicitly, since no child lookup would otherwise catch it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LineSeparatorBinding(rootView);
  }
}
