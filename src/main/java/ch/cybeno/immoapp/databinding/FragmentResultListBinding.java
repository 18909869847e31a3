/*
 * Inflates or wraps the result-list layout and keeps typed references to its RecyclerView and
 * SwipeRefreshLayout. inflate builds the view tree and hands it to bind, and bind can also be
 * called directly on a tree that already exists. bind looks up each required child by ID and
 * throws if one is absent, so a binding it returns has every field set.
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

import ch.cybeno.immoapp.R;

public final class FragmentResultListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvwResultList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentResultListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvwResultList, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.rvwResultList = rvwResultList;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResultListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResultListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout parameters that suit that parent, but attaching
    // is done separately below. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_result_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResultListBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored in id before its lookup, so a break leaves id on the first missing view; a
    // tree lacking only swipeRefresh reports R.id.swipeRefresh.
    missingId: {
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

      // The root itself must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentResultListBinding((LinearLayout) rootView, rvwResultList, swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
