/*
 * Holds direct references to the favorites screen's views: a RecyclerView, a SwipeRefreshLayout,
 * an included toolbar and the root LinearLayout. They are found once, so callers need no repeated
 * lookups. inflate builds the view tree detached, adds it to a parent only on request, then hands
 * it to bind. bind locates every required child in a fixed order and throws a NullPointerException
 * naming the first one missing, so a returned binding never has a null field. The included toolbar
 * is wrapped in its own binding, so its views are reached through toolbarContainer.
 */
package ch.cybeno.immoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.cybeno.framework.databinding.ToolbarAsActionbarBinding;
import ch.cybeno.immoapp.R;

public final class FragmentFavoritesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView favoritesList;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ToolbarAsActionbarBinding toolbarContainer;

  private FragmentFavoritesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView favoritesList, @NonNull LinearLayout root,
      @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull ToolbarAsActionbarBinding toolbarContainer) {
    this.rootView = rootView;
    this.favoritesList = favoritesList;
    this.root = root;
    this.swipeRefresh = swipeRefresh;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root comes back detached and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; attaching happens through addView below, so bind always
    // receives this layout's own root. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoritesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.favoritesList;
      RecyclerView favoritesList = ViewBindings.findChildViewById(rootView, id);
      if (favoritesList == null) {
        break missingId;
      }

      // The root layout stands in for the root id, so it needs no lookup and cannot be the missing
      // view. The cast needs the layout's top element to be a LinearLayout.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbarContainer;
      View toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }
      // The included toolbar view is wrapped in its own binding class rather than exposed as a
      // plain View.
      ToolbarAsActionbarBinding binding_toolbarContainer = ToolbarAsActionbarBinding.bind(toolbarContainer);

      return new FragmentFavoritesBinding((LinearLayout) rootView, favoritesList, root,
          swipeRefresh, binding_toolbarContainer);
    }
    // Reached only through break. id still holds the last attempted id, so if swipeRefresh is
    // absent the message ends with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
