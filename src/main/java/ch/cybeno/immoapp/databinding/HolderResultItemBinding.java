/*
 * Wraps the holder_result_item layout, whose root is a single ComposeView with no looked-up
 * children, so the binding holds only that root.
 */
package ch.cybeno.immoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import ch.cybeno.immoapp.R;

public final class HolderResultItemBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  private HolderResultItemBinding(@NonNull ComposeView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached; addView attaches it only on request, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.holder_result_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderResultItemBinding bind(@NonNull View rootView) {
    // The only check possible here is on the root itself, as no child ids are resolved.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a ComposeView.
    return new HolderResultItemBinding((ComposeView) rootView);
  }
}
