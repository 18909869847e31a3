/*
 * The layout's root is the toolbar itself, so bind does no child lookup: it casts the given view
 * and stores the same object as both root and toolbarAsActionbar. A view that is not a Toolbar
 * makes the cast throw ClassCastException.
 */
package ch.cybeno.framework.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import ch.cybeno.framework.R;

/**
 * Views of the toolbar_as_actionbar layout, in the shape the view-binding generator gives.
 */
public final class ToolbarAsActionbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar toolbarAsActionbar;

  private ToolbarAsActionbarBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbarAsActionbar) {
    this.rootView = rootView;
    this.toolbarAsActionbar = toolbarAsActionbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarAsActionbarBinding bind(@NonNull View rootView) {
    Toolbar toolbarAsActionbar = (Toolbar) rootView;
    return new ToolbarAsActionbarBinding(toolbarAsActionbar, toolbarAsActionbar);
  }
}
