/*
 * View binding for activity_detail_page_content, whose LinearLayout root holds a RelativeLayout
 * barLayout, four ImageViews, a title TextView and a SwipeDirectionViewPager. bind() looks up the
 * seven children in declaration order and throws a NullPointerException naming the first absent
 * id. inflate() feeds the freshly inflated root into bind(), attaching it to the parent only when
 * asked.
 */
package ch.cybeno.immoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.cybeno.framework.widget.SwipeDirectionViewPager;
import ch.cybeno.immoapp.R;

public final class ActivityDetailPageContentBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView back;

  public final RelativeLayout barLayout;

  public final ImageView pageBack;

  public final ImageView pageNext;

  public final ImageView shareAd;

  public final TextView txtTitle;

  /**
   * Typed as SwipeDirectionViewPager, so the view declared under this id must be that class.
   * Otherwise the generic lookup result fails with a ClassCastException on assignment in bind().
   */
  public final SwipeDirectionViewPager viewPager;

  /**
   * Private: only bind() creates instances, after all seven lookups have returned non-null views.
   */
  private ActivityDetailPageContentBinding(LinearLayout rootView, ImageView back,
      RelativeLayout barLayout, ImageView pageBack, ImageView pageNext,
      ImageView shareAd, TextView txtTitle,
      SwipeDirectionViewPager viewPager) {
    this.rootView = rootView;
    this.back = back;
    this.barLayout = barLayout;
    this.pageBack = pageBack;
    this.pageNext = pageNext;
    this.shareAd = shareAd;
    this.txtTitle = txtTitle;
    this.viewPager = viewPager;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityDetailPageContentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityDetailPageContentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. Attachment is done manually below, so the
    // value handed to bind() is the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_detail_page_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if shareAd is absent, the lookups for back through pageNext succeed. id then becomes
   * R.id.shareAd, the null result breaks out of the block, and the exception message names that
   * resource.
   */
  public static ActivityDetailPageContentBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.barLayout;
      RelativeLayout barLayout = ViewBindings.findChildViewById(rootView, id);
      if (barLayout == null) {
        break missingId;
      }

      id = R.id.pageBack;
      ImageView pageBack = ViewBindings.findChildViewById(rootView, id);
      if (pageBack == null) {
        break missingId;
      }

      id = R.id.pageNext;
      ImageView pageNext = ViewBindings.findChildViewById(rootView, id);
      if (pageNext == null) {
        break missingId;
      }

      id = R.id.shareAd;
      ImageView shareAd = ViewBindings.findChildViewById(rootView, id);
      if (shareAd == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      SwipeDirectionViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityDetailPageContentBinding((LinearLayout) rootView, back, barLayout,
          pageBack, pageNext, shareAd, txtTitle, viewPager);
    }
    // id still holds the value from the lookup that failed, because each step assigns id before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
