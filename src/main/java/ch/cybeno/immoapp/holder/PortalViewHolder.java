/*
 * Shows one portal in a list cell, either as a logo image or as its name. The constructor finds
 * the image, title and indicator views once. The two-argument setData switches between logo mode
 * and name mode and sets the indicator's visibility. The four-argument setData first calls that
 * method, then starts a cached image load at the requested size, and its listener hides the
 * indicator whether the load succeeds or fails.
 */
package ch.cybeno.immoapp.holder;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ch.cybeno.common.hf.models.abstracts.AbsViewHolder;
import ch.cybeno.common.hf.webservices.responseobjects.Portal;
import ch.cybeno.framework.helpers.ImageHelper;
import ch.cybeno.immoapp.R;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.wang.avi.AVLoadingIndicatorView;

public class PortalViewHolder extends AbsViewHolder<Portal> {
  ImageView img;
  TextView title;
  AVLoadingIndicatorView loading;

  public PortalViewHolder(View itemView) {
    super(itemView);
    img = itemView.findViewById(R.id.img);
    title = itemView.findViewById(R.id.title);
    loading = itemView.findViewById(R.id.progressBar);
  }

  public void setData(Portal model, int position, int width, int height) {
    // Visibility is set before the load starts, so the indicator is already showing when the
    // listener hides it.
    setData(model, position);
    // Whether the load starts depends only on the URL, not on isShowLogo; in name mode the image
    // view stays GONE.
    if (!TextUtils.isEmpty(model.getLogoUrl())) {
      ImageHelper.displayAndCacheUrl(model.getLogoUrl(), width, height, img, new RequestListener<Bitmap>() {
        @Override
        public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
          if (loading != null) loading.hide();
          // Returning false lets Glide continue its default failure handling for the target.
          return false;
        }

        @Override
        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
          if (loading != null) loading.hide();
          if (resource != null) img.setImageBitmap(resource);
          // The bitmap is also set directly, and returning false still lets Glide deliver it to
          // the target as usual.
          return false;
        }
      });
    }
  }

  @Override
  public void setData(Portal model, int position) {
    // A null model changes nothing, so the cell keeps whatever state it showed before.
    if (model != null) {
      if (model.isShowLogo()) {
        // Without a logo URL no load starts, so nothing would hide the indicator.
        if (!TextUtils.isEmpty(model.getLogoUrl())) {
          loading.show();
        } else {
          loading.hide();
        }
        img.setVisibility(View.VISIBLE);
        title.setVisibility(View.GONE);
      } else {
        loading.hide();
        img.setVisibility(View.GONE);
        title.setVisibility(View.VISIBLE);
        if(!TextUtils.isEmpty(model.getName())) {
          title.setText(model.getName());
        } else {
          // The text is cleared so that a reused cell does not keep the previous portal's name.
          title.setText("");
        }
      }
    }
  }

}
