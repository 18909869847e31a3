/*
 * Extends the basic full-screen gallery so that every page the user selects sends a screen view
 * tracking event for the detail page picture view.
 */
package ch.cybeno.immoapp.activities

import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import ch.cybeno.framework.gallery.BasicFullScreenGalleryActivity
import ch.cybeno.immoapp.utils.TrackingHelper
import ch.cybeno.tracking.TrackingManager
import ch.cybeno.tracking.models.ScreenViewEventModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BasicFullScreenGalleryActivity::class)
class TrackableFullScreenGalleryActivity : Hilt_TrackableFullScreenGalleryActivity() {

    /**
     * Hilt injects both fields during super.onCreate, before the page listener below is added, so
     * they are ready when onPageSelected fires.
     */
    @Inject
    lateinit var trackingHelper: TrackingHelper

    @Inject
    lateinit var trackingManager: TrackingManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.galleryPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // Stub
            }

            // The position is not used, so each selected page sends the same event. Only the
            // extras returned by trackingHelper can differ between calls.
            override fun onPageSelected(position: Int) {
                trackingManager.sendEvent(
                    ScreenViewEventModel(
                        screenClass = "/immobilien/detailpage/pictureview",
                        screenName = "property market | detail page",
                        pageName = "detail page",
                        extras = trackingHelper.getScreenViewProperties(),
                    )
                )
            }

            override fun onPageScrollStateChanged(state: Int) {
                // Stub
            }
        })
    }
}
