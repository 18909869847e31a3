/*
 * Looks up the views of the full-screen gallery layout once and keeps them in final fields, so
 * callers reach the pager and toolbar without repeated searches. Both inflate variants end in
 * bind. bind either returns a complete binding or throws an exception naming the first view it
 * could not find.
 */
package ch.cybeno.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import ch.cybeno.framework.R;

/**
 * Views of the activity_full_screen_gallery layout, in the shape the view-binding generator gives.
 */
public final class ActivityFullScreenGalleryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager galleryPager;

  @NonNull
  public final Toolbar galleryToolbar;

  private ActivityFullScreenGalleryBinding(@NonNull LinearLayout rootView, @NonNull ViewPager galleryPager, @NonNull Toolbar galleryToolbar) {
    this.rootView = rootView;
    this.galleryPager = galleryPager;
    this.galleryToolbar = galleryToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullScreenGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is always inflated unattached and then added by hand when attachToParent is true;
   * that case needs a non-null parent.
   */
  @NonNull
  public static ActivityFullScreenGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_full_screen_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullScreenGalleryBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the missing view; for example, a
    // layout without the toolbar reports the resource name of galleryToolbar.
    missingId: {
      id = R.id.galleryPager;
      ViewPager galleryPager = ViewBindings.findChildViewById(rootView, id);
      if (galleryPager == null) {
        break missingId;
      }

      id = R.id.galleryToolbar;
      Toolbar galleryToolbar = ViewBindings.findChildViewById(rootView, id);
      if (galleryToolbar == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or the cast throws.
      return new ActivityFullScreenGalleryBinding((LinearLayout) rootView, galleryPager, galleryToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
