/*
 * Inflates or wraps the rating screen layout and resolves its child views into final fields, so
 * callers can use them without repeated lookups. Both inflate overloads funnel into bind, which
 * looks up each required child by ID in a fixed order and constructs the object only once all of
 * them are found. The first lookup that returns null aborts through a labeled break and raises an
 * exception naming that ID's resource. getRoot hands back the scroll view the layout was bound
 * from.
 */
package ch.cybeno.immoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.cybeno.immoapp.R;

/**
 * Holds typed references to the views of fragment_cybeno_rating; all nine child views are
 * required.
 */
public final class FragmentCybenoRatingBinding implements ViewBinding {
  /**
   * The layout root as passed to bind and exposed through getRoot; bind casts it to
   * NestedScrollView, so the layout's top element must be that type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView benchmark;

  @NonNull
  public final LinearLayout blockBenchmark;

  @NonNull
  public final LinearLayout blockPurchase;

  @NonNull
  public final LinearLayout blockRating;

  @NonNull
  public final LinearLayout blockSaving;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView purchase;

  @NonNull
  public final TextView rating;

  @NonNull
  public final TextView saving;

  private FragmentCybenoRatingBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView benchmark, @NonNull LinearLayout blockBenchmark,
      @NonNull LinearLayout blockPurchase, @NonNull LinearLayout blockRating,
      @NonNull LinearLayout blockSaving, @NonNull TextView info, @NonNull TextView purchase,
      @NonNull TextView rating, @NonNull TextView saving) {
    this.rootView = rootView;
    this.benchmark = benchmark;
    this.blockBenchmark = blockBenchmark;
    this.blockPurchase = blockPurchase;
    this.blockRating = blockRating;
    this.blockSaving = blockSaving;
    this.info = info;
    this.purchase = purchase;
    this.rating = rating;
    this.saving = saving;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params are not resolved against any container.
   */
  @NonNull
  public static FragmentCybenoRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCybenoRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view separately afterwards, while still passing
    // parent so layout params are generated from it. When attachToParent is true, parent must be
    // non-null or the addView call fails.
    View root = inflater.inflate(R.layout.fragment_cybeno_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCybenoRatingBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so that after a break the failing one is known for
    // the message.
    int id;
    missingId: {
      id = R.id.benchmark;
      TextView benchmark = ViewBindings.findChildViewById(rootView, id);
      if (benchmark == null) {
        break missingId;
      }

      id = R.id.blockBenchmark;
      LinearLayout blockBenchmark = ViewBindings.findChildViewById(rootView, id);
      if (blockBenchmark == null) {
        break missingId;
      }

      id = R.id.blockPurchase;
      LinearLayout blockPurchase = ViewBindings.findChildViewById(rootView, id);
      if (blockPurchase == null) {
        break missingId;
      }

      id = R.id.blockRating;
      LinearLayout blockRating = ViewBindings.findChildViewById(rootView, id);
      if (blockRating == null) {
        break missingId;
      }

      id = R.id.blockSaving;
      LinearLayout blockSaving = ViewBindings.findChildViewById(rootView, id);
      if (blockSaving == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.purchase;
      TextView purchase = ViewBindings.findChildViewById(rootView, id);
      if (purchase == null) {
        break missingId;
      }

      id = R.id.rating;
      TextView rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.saving;
      TextView saving = ViewBindings.findChildViewById(rootView, id);
      if (saving == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // root is not a NestedScrollView.
      return new FragmentCybenoRatingBinding((NestedScrollView) rootView, benchmark,
          blockBenchmark, blockPurchase, blockRating, blockSaving, info, purchase, rating,
          saving);
    }
    // Turns the numeric ID into its resource name, in the form package:id/name, for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
