/*
 * Animates a view's height open from zero up to its measured content height, or shut from its
 * current height, over 300 ms by rewriting its layout params on each frame. expand and collapse
 * each supply a function from interpolated time to height, and animate runs that function inside a
 * custom Animation.
 */
package ch.cybeno.framework.helpers;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class ViewAnimationHelper {
    public static void expand(View view) {
        expand(view, null);
    }

    public static void expand(final View view, Animation.AnimationListener listener) {
        // Measures at the parent's exact width with an unbounded height to find the height the
        // content wants, so the view must already have a parent that has been laid out.
        view.measure(View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int target = view.getMeasuredHeight();
        view.getLayoutParams().height = 1;
        view.setVisibility(View.VISIBLE);
        // The last frame sets WRAP_CONTENT so later content changes can resize the view; with a
        // 200 px target, the halfway point gives 100 px.
        animate(view, listener, time -> time == 1 ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (target * time));
    }

    public static void collapse(final View view) {
        // Uses the last measured height, so the view should already have been laid out.
        final int initial = view.getMeasuredHeight();
        animate(view, null, time -> {
            if (time == 1) view.setVisibility(View.GONE);
            // At the end the height goes back to its starting value, but the view is GONE, and a
            // later expand measures again anyway.
            return time == 1 ? initial : initial - (int) (initial * time);
        });
    }

    private interface Height {
        int at(float time);
    }

    private static void animate(final View view, Animation.AnimationListener listener, final Height height) {
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float time, Transformation t) {
                // The time runs from 0 to 1, and requestLayout makes the new height take effect.
                view.getLayoutParams().height = height.at(time);
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                // Reports that the animation changes the view's bounds.
                return true;
            }
        };
        animation.setDuration(300);
        animation.setAnimationListener(listener);
        view.startAnimation(animation);
    }
}
