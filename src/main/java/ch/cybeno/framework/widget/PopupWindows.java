/*
 * Wraps a PopupWindow sized to its content. Set the content, optionally call preShow and
 * setBackGround, then call showAtLocation. Closing by dismiss or by a touch outside hides the dim
 * view again.
 */
package ch.cybeno.framework.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A focusable popup that closes on an outside touch. preShow may name a dim view, which
 * setBackGround shows at the given alpha while the popup is open.
 */
public class PopupWindows {

    private final PopupWindow window;
    private View dimView;

    public PopupWindows(Context context) {
        window = new PopupWindow(context);
        window.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        // Fully transparent, so only the content view is visible.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setOnDismissListener(() -> {
            if (dimView != null) {
                dimView.setVisibility(View.GONE);
            }
        });
    }

    public void setContentView(View view) {
        window.setContentView(view);
    }

    public void preShow(View dimView) {
        this.dimView = dimView;
    }

    /**
     * Does nothing unless preShow has named a view first.
     */
    public void setBackGround(float alpha) {
        if (dimView != null) {
            dimView.setAlpha(alpha);
            dimView.setVisibility(View.VISIBLE);
        }
    }

    public void showAtLocation(View parent, int x, int y) {
        // With NO_GRAVITY, x and y are offsets from the top-left of the parent's window.
        window.showAtLocation(parent, Gravity.NO_GRAVITY, x, y);
    }

    public PopupWindow getWindow() {
        return window;
    }

    public void dismiss() {
        window.dismiss();
    }
}
