/*
 * A LinearLayout that fades in over 300 ms when made VISIBLE and fades out over 300 ms before
 * really becoming GONE. The one-argument setVisibility chooses the effect. The two-argument form
 * with immediately set to true skips any animation, and the fade-out's end listener uses it to
 * apply GONE. onHideAnimation is true only while a fade-out is running.
 */
package com.tortetro.cjg.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;

/**
 * 带渐亮渐暗动画效果view
 */
public class AlphaView extends LinearLayout {
    /**
     * Set in every branch of setVisibility, so a VISIBLE or other call made mid-fade clears it.
     */
    public boolean onHideAnimation = false;

    public AlphaView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public AlphaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlphaView(Context context) {
        super(context);
    }

    @Override
    public void setVisibility(int visibility) {
        if (visibility == View.VISIBLE) {
            onHideAnimation = false;
            // The view is made visible before the fade-in is attached, so the animation plays from
            // fully transparent as soon as it is drawn.
            super.setVisibility(visibility);
            Animation animation = new AlphaAnimation(0, 1);
            animation.setDuration(300);
            setAnimation(animation);
        } else if (visibility == View.GONE) {
            // The view stays visible here; only the listener below hides it, once the fade-out
            // ends.
            onHideAnimation = true;
            Animation animation = new AlphaAnimation(1, 0);
            animation.setDuration(300);
            startAnimation(animation);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Passing true is what keeps this call from entering the fade-out branch again
                    // and looping forever.
                    onHideAnimation = false;
                    // hide for real once the fade-out has finished
                    setVisibility(View.GONE, true);
                }
            });
        } else {
            // INVISIBLE, and any value other than VISIBLE or GONE, is applied at once with no
            // animation.
            onHideAnimation = false;
            super.setVisibility(visibility);
        }
    }

    /**
     * With immediately false this behaves exactly like the one-argument setVisibility, animations
     * included.
     */
    public void setVisibility(int visibility, boolean immediately) {
        if (immediately) {
            super.setVisibility(visibility);
        } else {
            setVisibility(visibility);
        }
    }
}
