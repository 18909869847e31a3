package ch.cybeno.framework.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager inside another pager: every touch is shown to the listener first, so the outer pager
 * can be locked while a finger is on this one.
 */
public class InnerViewPager extends ViewPager {

    private View.OnTouchListener listener;

    public InnerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(View.OnTouchListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (listener != null) {
            listener.onTouch(this, event);
        }
        return super.dispatchTouchEvent(event);
    }
}
