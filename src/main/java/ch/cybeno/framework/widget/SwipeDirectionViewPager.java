/*
 * A ViewPager that ignores all touch input while its direction is none, so the user cannot swipe
 * between pages. With all, both touch hooks defer to ViewPager unchanged. Page changes made from
 * code do not pass through these hooks, so they still work.
 */
package ch.cybeno.framework.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose swiping can be switched off.
 */
public class SwipeDirectionViewPager extends ViewPager {

    public enum SwipeDirection {
        all, none
    }

    /**
     * Starts as all, so swiping works until setAllowedSwipeDirection is called.
     */
    private SwipeDirection direction = SwipeDirection.all;

    public SwipeDirectionViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAllowedSwipeDirection(SwipeDirection direction) {
        this.direction = direction;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // With none this returns false without calling super, so the pager never takes over a drag
        // from its children.
        return direction == SwipeDirection.all && super.onInterceptTouchEvent(event);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false for none means the pager consumes no touch events, so a drag never moves
        // its page.
        return direction == SwipeDirection.all && super.onTouchEvent(event);
    }
}
