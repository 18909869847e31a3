/*
 * Shows a toolbar and a swipeable pager of image URLs taken from intent extras, starting at a
 * requested page, and reports the page back on exit. A scroll listener keeps the toolbar title in
 * step with the pager. Back and the toolbar's up button both return the current page index under
 * the same extra key used for input.
 */
package ch.cybeno.framework.gallery

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import ch.cybeno.framework.R
import ch.cybeno.framework.databinding.ActivityFullScreenGalleryBinding

/**
 * A full screen gallery that pages through images.
 */
open class BasicFullScreenGalleryActivity : AppCompatActivity() {

    lateinit var binding: ActivityFullScreenGalleryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFullScreenGalleryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.galleryToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // Missing extras fall back to page 0, an empty image list and the framework's default
        // drawable.
        val currentPosition = intent.extras?.getInt("EXTRA_GALLERY_CURRENT_POSITION") ?: 0
        val images = intent.extras?.getStringArray("EXTRA_GALLERY_IMAGE_URLS") ?: arrayOf()
        val defaultImage = intent.extras?.getInt("EXTRA_GALLERY_DEFAULT_IMAGE", R.drawable.ic_img_default) ?: R.drawable.ic_img_default
        setTitle(0, images.size)
        binding.galleryPager.adapter = FullScreenGalleryAdapter(images.toList(), defaultImage)
        binding.galleryPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) { }
            override fun onPageSelected(position: Int) { }
            // The title follows onPageScrolled, not onPageSelected, so it changes during a drag to
            // the leftmost page that is visible.
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                setTitle(position, images.size)
            }
        })
        binding.galleryPager.currentItem = currentPosition
    }

    private fun setTitle(index: Int, total: Int) {
        // The template is read again on each call and must take a 1-based index and a total as
        // format arguments, e.g. index 2 of 5 shows 3 and 5.
        val titleTemplate = intent.extras?.getInt("EXTRA_GALLERY_TITLE_TEMPLATE", R.string.photo_title) ?: R.string.photo_title
        binding.galleryToolbar.title = getString(titleTemplate, (index + 1), total)
    }

    override fun onBackPressed() {
        val resultIntent = Intent()
        resultIntent.putExtra("EXTRA_GALLERY_CURRENT_POSITION", binding.galleryPager.currentItem)
        // The result code is RESULT_CANCELED even though the position is attached, so callers must
        // read the data whatever the code is.
        setResult(Activity.RESULT_CANCELED, resultIntent)
        super.onBackPressed()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Up navigation goes through onBackPressed so that it returns the same result as the
            // back button.
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
