/*
 * Glide wrappers for loading images into views and targets. getUrlWithHeaders wraps remote URLs so
 * each request carries the user agent AppConfigurationHelper holds. displayUrl and
 * displayAndCacheUrl differ only in their disk-cache strategy. The fallback is a platform gallery
 * icon set directly on the view.
 */
package ch.cybeno.framework.helpers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;

public class ImageHelper {
    private static final int DEFAULT_IMAGE = android.R.drawable.ic_menu_gallery;

    /**
     * The image URL as a Glide model that sends the app's user agent.
     */
    public static GlideUrl getUrlWithHeaders(String url) {
        // The user agent is read when this model is built, so a later setEncodedUserAgent affects
        // only new requests; Glide keys its cache by the URL alone.
        return new GlideUrl(url, new LazyHeaders.Builder()
                .addHeader("User-Agent", AppConfigurationHelper.getInstance().getUserAgent()).build());
    }

    public static void displayUrl(String url, int width, int height, ImageView imageView, RequestListener<Bitmap> listener) {
        // With no disk cache the image is downloaded again once it leaves memory; override fixes
        // the decoded size in pixels.
        Glide.with(imageView).asBitmap().load(getUrlWithHeaders(url)).override(width, height)
                .diskCacheStrategy(DiskCacheStrategy.NONE).listener(listener).into(imageView);
    }

    public static void displayAndCacheUrl(String url, int width, int height, ImageView imageView, RequestListener<Bitmap> listener) {
        // ALL keeps the source and the resized bitmap on disk, so a later load at another size can
        // reuse the download.
        Glide.with(imageView).asBitmap().load(getUrlWithHeaders(url)).override(width, height)
                .diskCacheStrategy(DiskCacheStrategy.ALL).listener(listener).into(imageView);
    }

    public static void displayDefaultImage(ImageView imageView) {
        imageView.setImageResource(DEFAULT_IMAGE);
    }

    public static void displayDefaultImageOnError(ImageView imageView) {
        displayDefaultImage(imageView);
    }

    public static void clear(View view) {
        // Cancels a pending load for the view and frees its resource, so a reused view does not
        // show a late image.
        Glide.with(view.getContext()).clear(view);
    }

    public static void loadDrawableResource(Context context, String url, SimpleTarget<Drawable> target) {
        Glide.with(context).load(getUrlWithHeaders(url)).into(target);
    }

    public static void loadThumbnail(Context context, String url, ImageView imageView, int placeholder) {
        // A null URL goes to Glide unwrapped, and the view shows the placeholder instead.
        Glide.with(context).load(url == null ? null : getUrlWithHeaders(url)).placeholder(placeholder).into(imageView);
    }

    public static RequestBuilder<Drawable> requestTransformBuilder(int width, int height, RequestBuilder<Drawable> builder) {
        // Sizes the caller's request to width by height pixels and returns it for further
        // chaining.
        return builder.override(width, height);
    }
}
