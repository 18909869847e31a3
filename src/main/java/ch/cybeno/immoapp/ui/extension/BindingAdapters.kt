/*
 * Data binding adapters for views. One loads a thumbnail into an image view and requires a
 * placeholder. Two boolean properties set visibility and differ only in how they hide the view.
 */
package ch.cybeno.immoapp.ui.extension

import android.view.View
import android.widget.ImageView

import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter

import ch.cybeno.framework.helpers.ImageHelper

@BindingAdapter(value = ["loadFromUrl", "placeholder"], requireAll = true)
fun ImageView.loadThumbnail(imageUrl: String?, @DrawableRes placeholder: Int) {
    ImageHelper.loadThumbnail(context, imageUrl, this, placeholder)
}

var View.visibleOrGone
    get() = visibility == View.VISIBLE
    @BindingAdapter("visibleOrGone")
    set(value) {
        // GONE takes the view out of the layout, while visible uses INVISIBLE and keeps its space.
        visibility = if (value) View.VISIBLE else View.GONE
    }

var View.visible
    get() = visibility == View.VISIBLE
    @BindingAdapter("visible")
    set(value) {
        visibility = if (value) View.VISIBLE else View.INVISIBLE
    }
