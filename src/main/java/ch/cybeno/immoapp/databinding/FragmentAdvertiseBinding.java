/*
 * Holds the views of fragment_advertise: a progress bar, a retry button and its container, a web
 * view, and an included toolbar bound through the framework's ToolbarAsActionbarBinding. inflate
 * builds the layout, attaches it only if asked, and hands the root to bind. bind fetches the five
 * required children in a fixed order and throws at the first absent one.
 */
package ch.cybeno.immoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ch.cybeno.framework.databinding.ToolbarAsActionbarBinding;
import ch.cybeno.immoapp.R;

/**
 * Views of the fragment_advertise layout, in the shape the view-binding generator gives.
 */
public final class FragmentAdvertiseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final LinearLayout retryContainer;

  /**
   * This is the binding of the included toolbar layout from the framework module, not a single
   * view.
   */
  @NonNull
  public final ToolbarAsActionbarBinding toolbarContainer;

  @NonNull
  public final WebView webView;

  private FragmentAdvertiseBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar, @NonNull Button retryButton, @NonNull LinearLayout retryContainer, @NonNull ToolbarAsActionbarBinding toolbarContainer, @NonNull WebView webView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.retryButton = retryButton;
    this.retryContainer = retryContainer;
    this.toolbarContainer = toolbarContainer;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdvertiseBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdvertiseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is always inflated unattached so that the inflated root, not the parent, comes
    // back. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_advertise, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdvertiseBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order progressBar, retryButton, retryContainer, toolbarContainer,
    // webView. The first null breaks out with id set to that view's id.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.retryButton;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.retryContainer;
      LinearLayout retryContainer = ViewBindings.findChildViewById(rootView, id);
      if (retryContainer == null) {
        break missingId;
      }

      id = R.id.toolbarContainer;
      View toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }
      // Wraps the found container in its own binding. That call can throw if the toolbar layout
      // lacks its required children.
      ToolbarAsActionbarBinding binding_toolbarContainer = ToolbarAsActionbarBinding.bind(toolbarContainer);

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout.
      return new FragmentAdvertiseBinding((LinearLayout) rootView, progressBar, retryButton, retryContainer, binding_toolbarContainer, webView);
    }
    // Reached only after a break; the id's resource name forms the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
