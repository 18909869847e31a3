/*
 * Pages through a list of image URL strings in a ViewPager, one page each. instantiateItem
 * inflates a page, adds it to the container, shows a progress bar and starts an image load through
 * ImageHelper, whose Glide listener hides the bar and sets the scale type for success or failure.
 * The inflated page itself is the key object: isViewFromObject compares against it, and
 * destroyItem clears and removes it. Taps on a page's image go to the listener set by
 * setOnItemClickListener, which is read at tap time.
 */
package ch.cybeno.immoapp.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import ch.cybeno.common.hf.models.interfaces.listener.OnItemClickListener;
import ch.cybeno.framework.helpers.ImageHelper;
import ch.cybeno.immoapp.R;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.List;

public class BannerSliderAdapter extends PagerAdapter {

    public static final String TAG = "BannerSliderAdapter";
    int widthImage;
    int heightImage;
    int imgMaxSize;
    private Context context;
    /**
     * The constructor replaces this empty list with the caller's list without copying it, so
     * getCount and each page's URL follow that list.
     */
    private List<String> images = new ArrayList<>();
    private OnItemClickListener listener;

    public BannerSliderAdapter(Context context, List<String> imgs, int widthImage, int heightImage, int imgMaxSize) {
        this.context = context;
        images = imgs;
        this.widthImage = widthImage;
        this.heightImage = heightImage;
        this.imgMaxSize = imgMaxSize;
    }

    /**
     * May be called after pages exist, since each click handler reads the field when tapped; while
     * it is null, taps do nothing.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public Object instantiateItem(@NonNull final ViewGroup collection, final int position) {

        // Inflated without attaching, so the page can be added explicitly below and returned as
        // the key.
        ViewGroup layout = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.holder_bannerslider_item, collection, false);
        final ProgressBar imageProgressBar = layout.findViewById(R.id.imageProgressBar);
        imageProgressBar.setVisibility(View.VISIBLE);
        @SuppressLint("CutPasteId") final ImageView imageView = layout.findViewById(R.id.image);
        // Crop while loading and on success; the failure callback switches to CENTER so the
        // default image is shown unscaled.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // position is captured from instantiateItem, so the URL is looked up again at
                    // tap time from the same list.
                    listener.onItemClicked(collection, imageView, images.get(position), position, TAG);
                }
            }
        });
        collection.addView(layout);
        // imgMaxSize is passed as both the requested width and the requested height.
        ImageHelper.displayUrl(images.get(position), imgMaxSize, imgMaxSize, imageView, new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                imageProgressBar.setVisibility(View.GONE);
                imageView.setScaleType(ImageView.ScaleType.CENTER);
                ImageHelper.displayDefaultImageOnError(imageView);
                // Returning false leaves Glide's own failure handling on the target in place.
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                imageProgressBar.setVisibility(View.GONE);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Returning false lets Glide put the bitmap into imageView as usual.
                return false;
            }
        });
        return layout;

    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public void destroyItem(ViewGroup collection, int position, @NonNull Object view) {
        View v = (View) view;
        ImageHelper.clear(v);
        collection.removeView((View) view);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity comparison works because instantiateItem returns the inflated page itself as
        // the key.
        return view == object;
    }
}
