/*
 * Inflates or wraps the result-map layout and exposes its map, pager, navigation buttons, progress
 * overlay and bottom block as typed fields. inflate builds the tree and passes it to bind. bind
 * resolves the child views one after another, stopping at the first one that is missing and
 * throwing an exception that names it. A returned binding therefore has all thirteen view fields
 * filled, and two of them, rootView and resultMapFragmentLayout, refer to the same FrameLayout
 * object.
 */
package ch.cybeno.immoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import ch.cybeno.immoapp.R;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import org.osmdroid.views.MapView;

/**
 * Holds references only and adds no behaviour, so all setup of the map, pager and progress views
 * happens wherever this binding is used.
 */
public final class FragmentResultMapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout blockAdBase;

  @NonNull
  public final LinearLayout blockBottom;

  @NonNull
  public final FrameLayout blockProgressBar;

  @NonNull
  public final ImageView btnLeft;

  @NonNull
  public final ImageView btnRight;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final ImageView currentLocation;

  /**
   * osmdroid map view; callers must drive its lifecycle themselves, since this binding only hands
   * out the reference.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView mapped;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final TextView progressBarTitle;

  @NonNull
  public final FrameLayout resultMapFragmentLayout;

  @NonNull
  public final ViewPager viewPager;

  private FragmentResultMapBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout blockAdBase, @NonNull LinearLayout blockBottom,
      @NonNull FrameLayout blockProgressBar, @NonNull ImageView btnLeft,
      @NonNull ImageView btnRight, @NonNull FrameLayout contentLayout,
      @NonNull ImageView currentLocation, @NonNull MapView mapView, @NonNull TextView mapped,
      @NonNull CircularProgressIndicator progressBar, @NonNull TextView progressBarTitle,
      @NonNull FrameLayout resultMapFragmentLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.blockAdBase = blockAdBase;
    this.blockBottom = blockBottom;
    this.blockProgressBar = blockProgressBar;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.contentLayout = contentLayout;
    this.currentLocation = currentLocation;
    this.mapView = mapView;
    this.mapped = mapped;
    this.progressBar = progressBar;
    this.progressBarTitle = progressBarTitle;
    this.resultMapFragmentLayout = resultMapFragmentLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResultMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResultMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the FrameLayout root take layout
    // parameters of the parent's type; the manual addView then honours attachToParent, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_result_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResultMapBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order and each writes its ID to id first. A break therefore
    // reports the earliest missing view: if both btnLeft and viewPager are absent, the message
    // names R.id.btnLeft.
    missingId: {
      id = R.id.blockAdBase;
      FrameLayout blockAdBase = ViewBindings.findChildViewById(rootView, id);
      if (blockAdBase == null) {
        break missingId;
      }

      id = R.id.blockBottom;
      LinearLayout blockBottom = ViewBindings.findChildViewById(rootView, id);
      if (blockBottom == null) {
        break missingId;
      }

      id = R.id.blockProgressBar;
      FrameLayout blockProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (blockProgressBar == null) {
        break missingId;
      }

      id = R.id.btnLeft;
      ImageView btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btnRight;
      ImageView btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.currentLocation;
      ImageView currentLocation = ViewBindings.findChildViewById(rootView, id);
      if (currentLocation == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.mapped;
      TextView mapped = ViewBindings.findChildViewById(rootView, id);
      if (mapped == null) {
        break missingId;
      }

      id = R.id.progressBar;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBarTitle;
      TextView progressBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (progressBarTitle == null) {
        break missingId;
      }

      // This view is the root itself, so it is taken by casting rather than by findChildViewById,
      // which searches only below the root and would return null for it.
      FrameLayout resultMapFragmentLayout = (FrameLayout) rootView;

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView and resultMapFragmentLayout are the same object here, passed twice under two
      // names.
      return new FragmentResultMapBinding((FrameLayout) rootView, blockAdBase, blockBottom,
          blockProgressBar, btnLeft, btnRight, contentLayout, currentLocation, mapView, mapped,
          progressBar, progressBarTitle, resultMapFragmentLayout, viewPager);
    }
    // getResourceName turns the int ID into its full resource name, of the form package:id/entry,
    // so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
