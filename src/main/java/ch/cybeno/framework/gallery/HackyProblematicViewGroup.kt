/*
 * This ViewPager replacement reports that it is not intercepting when the base pager throws during
 * touch interception. The gesture then goes on to child views, and the app does not crash.
 */
package ch.cybeno.framework.gallery

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class HackyProblematicViewGroup @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {
    // Swallows IllegalArgumentException thrown by ViewPager while intercepting touches.
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return try {
            super.onInterceptTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            false
        }
    }
}
