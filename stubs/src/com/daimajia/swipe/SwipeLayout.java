// Stands in for com.daimajia.swipe:library (no registry serves it): a row whose surface (its last
// child) slides left under a horizontal drag to reveal the view added with addDrag lying beneath it.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SwipeLayout extends FrameLayout {
    /**
     * Only LayDown exists here, while the library also offers PullOut.
     */
    public enum ShowMode { LayDown }

    /**
     * Only Right exists here, while the library also has Left, Top and Bottom.
     */
    public enum DragEdge { Right }

    /**
     * Only onOpen and onClose exist here, while the library's listener also has onStartOpen,
     * onStartClose, onUpdate and onHandRelease.
     */
    public interface SwipeListener {
        void onOpen(SwipeLayout layout);

        void onClose(SwipeLayout layout);
    }

    private final List<SwipeListener> listeners = new ArrayList<>();
    private final int touchSlop;
    private View bottom;
    private boolean swipeEnabled = true;
    private boolean opened;
    private boolean dragging;
    private float downX;
    private float downY;
    private float startX;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** LayDown (the one mode here): the bottom view stays put while the surface slides over it. */
    public void setShowMode(ShowMode mode) {
    }

    public void addDrag(DragEdge edge, View child) {
        bottom = child;
        apply();
    }

    public void setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
    }

    public void addSwipeListener(SwipeListener listener) {
        listeners.add(listener);
    }

    /**
     * Jumps straight to the open position with no animation, whereas the library's open() animates
     * by default.
     */
    public void open() {
        opened = true;
        apply();
        for (SwipeListener l : new ArrayList<>(listeners)) l.onOpen(this);
    }

    public void close() {
        opened = false;
        apply();
        for (SwipeListener l : new ArrayList<>(listeners)) l.onClose(this);
    }

    private View surface() {
        return getChildAt(getChildCount() - 1);
    }

    private void apply() {
        if (bottom == null || getChildCount() < 2) return;
        surface().setTranslationX(opened ? -bottom.getWidth() : 0);
        bottom.setVisibility(opened ? VISIBLE : INVISIBLE);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottomEdge) {
        super.onLayout(changed, left, top, right, bottomEdge);
        if (bottom == null) return;
        bottom.layout(getWidth() - bottom.getMeasuredWidth(), 0, getWidth(), getHeight());
        if (!dragging) apply();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return track(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swipeEnabled || bottom == null) return super.onTouchEvent(ev);
        track(ev);
        return true;
    }

    /** True while a horizontal drag moves the surface; a release past half the bottom's width opens. */
    private boolean track(MotionEvent ev) {
        if (!swipeEnabled || bottom == null || getChildCount() < 2) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                startX = surface().getTranslationX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                if (!dragging && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    bottom.setVisibility(VISIBLE);
                }
                if (dragging) surface().setTranslationX(Math.max(-bottom.getWidth(), Math.min(0, startX + dx)));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (surface().getTranslationX() < -bottom.getWidth() / 2f) open(); else close();
                    return true;
                }
                break;
        }
        return dragging;
    }
}
