/*
 * Holds direct references to the no-result screen's views: a search text, an empty-state image,
 * three text lines, and the root layout, which is also exposed as lltNoResult. inflate creates the
 * layout detached, attaches it only when asked, and always finishes with bind. bind finds each
 * child in a fixed order and throws a NullPointerException with the resource name of the first
 * missing one. Every field of a returned binding is therefore non-null.
 */
package ch.cybeno.immoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.cybeno.immoapp.R;

public final class FragmentNoResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final ImageView imageEmpty;

  /**
   * Same object as rootView; it is filled from the root rather than looked up.
   */
  @NonNull
  public final LinearLayout lltNoResult;

  @NonNull
  public final TextView titleFilter;

  @NonNull
  public final TextView titleLarge;

  @NonNull
  public final TextView tvwNoResultInfor;

  private FragmentNoResultBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSearch,
      @NonNull ImageView imageEmpty, @NonNull LinearLayout lltNoResult,
      @NonNull TextView titleFilter, @NonNull TextView titleLarge,
      @NonNull TextView tvwNoResultInfor) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.imageEmpty = imageEmpty;
    this.lltNoResult = lltNoResult;
    this.titleFilter = titleFilter;
    this.titleLarge = titleLarge;
    this.tvwNoResultInfor = tvwNoResultInfor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Nothing is attached during inflation. A true attachToParent needs a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.fragment_no_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoResultBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btnSearch;
      TextView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.imageEmpty;
      ImageView imageEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imageEmpty == null) {
        break missingId;
      }

      // The root stands in for lltNoResult, so there is no lookup and no failure case for it. The
      // cast needs the layout's top element to be a LinearLayout.
      LinearLayout lltNoResult = (LinearLayout) rootView;

      id = R.id.titleFilter;
      TextView titleFilter = ViewBindings.findChildViewById(rootView, id);
      if (titleFilter == null) {
        break missingId;
      }

      id = R.id.titleLarge;
      TextView titleLarge = ViewBindings.findChildViewById(rootView, id);
      if (titleLarge == null) {
        break missingId;
      }

      id = R.id.tvwNoResultInfor;
      TextView tvwNoResultInfor = ViewBindings.findChildViewById(rootView, id);
      if (tvwNoResultInfor == null) {
        break missingId;
      }

      return new FragmentNoResultBinding((LinearLayout) rootView, btnSearch, imageEmpty, lltNoResult,
          titleFilter, titleLarge, tvwNoResultInfor);
    }
    // Only reached via break, with id holding the lookup that failed. For example, a missing
    // titleLarge gives a message ending in its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
