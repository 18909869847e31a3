/*
 * A ViewPager adapter that, for each page the pager asks for, creates an ImageView filling the
 * container and loads the URL at that index through Glide, fitted to the page. The ImageView
 * itself is returned as the page's key, so isViewFromObject compares by identity and destroyItem
 * removes exactly that view.
 */
package ch.cybeno.framework.gallery

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide

/**
 * One full-size image per page; defaultImage shows while loading and when an image fails.
 */
class FullScreenGalleryAdapter(private val images: List<String>, private val defaultImage: Int) : PagerAdapter() {

    override fun getCount(): Int = images.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val imageView = ImageView(container.context)
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        Glide.with(imageView).load(images[position]).placeholder(defaultImage).error(defaultImage).fitCenter().into(imageView)
        return imageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
