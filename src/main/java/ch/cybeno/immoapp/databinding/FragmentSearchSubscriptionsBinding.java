/*
 * Inflates or wraps the search-subscriptions layout and exposes its content frame, dim overlay,
 * list and refresh container as typed fields. inflate builds the tree and then calls bind, which
 * checks the required children in a fixed order and throws at the first one that is absent. Both
 * root and getRoot() hand back the same LinearLayout.
 */
package ch.cybeno.immoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.cybeno.immoapp.R;

public final class FragmentSearchSubscriptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout blockContent;

  @NonNull
  public final View blockDim;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView rvwResultList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentSearchSubscriptionsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout blockContent, @NonNull View blockDim, @NonNull LinearLayout root,
      @NonNull RecyclerView rvwResultList, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.blockContent = blockContent;
    this.blockDim = blockDim;
    this.root = root;
    this.rvwResultList = rvwResultList;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchSubscriptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchSubscriptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root suitable layout parameters; attaching is
    // left to the explicit check below.
    View root = inflater.inflate(R.layout.fragment_search_subscriptions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchSubscriptionsBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being searched for, so after a break the exception names exactly the
    // view that was not found.
    missingId: {
      id = R.id.blockContent;
      FrameLayout blockContent = ViewBindings.findChildViewById(rootView, id);
      if (blockContent == null) {
        break missingId;
      }

      id = R.id.blockDim;
      View blockDim = ViewBindings.findChildViewById(rootView, id);
      if (blockDim == null) {
        break missingId;
      }

      // The root cannot be found by findChildViewById, which only looks among the root's
      // descendants, so it is cast here instead; a non-LinearLayout root throws
      // ClassCastException.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.rvwResultList;
      RecyclerView rvwResultList = ViewBindings.findChildViewById(rootView, id);
      if (rvwResultList == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // root and the first argument are the same LinearLayout instance.
      return new FragmentSearchSubscriptionsBinding((LinearLayout) rootView, blockContent, blockDim,
          root, rvwResultList, swipeRefresh);
    }
    // Reached only through a break above; a successful bind returns before this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
