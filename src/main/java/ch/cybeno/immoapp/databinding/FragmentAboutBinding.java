/*
 * Holds four required children of the about fragment layout, namely a loading indicator, a result
 * list, a scroll view and a version label, together with the FrameLayout root. bind searches for
 * each ID in a fixed order inside a labeled block. The first ID that is not found breaks out of
 * the block, and its resource name goes into a NullPointerException. inflate creates the layout
 * and then delegates to bind, so both paths check the same views.
 */
package ch.cybeno.immoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.cybeno.immoapp.R;

import com.wang.avi.AVLoadingIndicatorView;

public final class FragmentAboutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AVLoadingIndicatorView progressBar;

  @NonNull
  public final RecyclerView rvwResultList;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView version;

  private FragmentAboutBinding(@NonNull FrameLayout rootView,
      @NonNull AVLoadingIndicatorView progressBar, @NonNull RecyclerView rvwResultList,
      @NonNull NestedScrollView scrollView, @NonNull TextView version) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.rvwResultList = rvwResultList;
    this.scrollView = scrollView;
    this.version = version;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the ID that failed.
      id = R.id.progressBar;
      AVLoadingIndicatorView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvwResultList;
      RecyclerView rvwResultList = ViewBindings.findChildViewById(rootView, id);
      if (rvwResultList == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast still fails if the layout root is not
      // a FrameLayout.
      return new FragmentAboutBinding((FrameLayout) rootView, progressBar, rvwResultList,
          scrollView, version);
    }
    // getResourceName turns the numeric ID into its full resource name for the message; for
    // example, a missing version label yields the name of R.id.version.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
