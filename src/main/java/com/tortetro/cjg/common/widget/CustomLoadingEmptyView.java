/*
 * A LinearLayout that stops a frame animation on an inner loading image whenever it is hidden,
 * then applies the visibility change. It expects a set layout: its second child is a LinearLayout,
 * whose first child is a LinearLayout, whose first child is an ImageView with an AnimationDrawable
 * background.
 */
package com.tortetro.cjg.common.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * {@link #setVisibility(int)} 强制关闭加载动画
 */
public class CustomLoadingEmptyView extends LinearLayout {

    public CustomLoadingEmptyView(Context context) {
        super(context);
    }

    public CustomLoadingEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomLoadingEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setVisibility(int visibility) {
        // Only hiding, with at least two children present, triggers the stop. VISIBLE passes
        // straight through and does not restart the animation.
        if ((visibility == View.GONE || visibility == View.INVISIBLE)
                && getChildCount() > 1) {
            // getChildAt returns null for a missing index, which the null checks cover. A child of
            // a different type would make these casts throw.
            LinearLayout layout = (LinearLayout)getChildAt(1);
            if (layout != null) {
                layout = (LinearLayout)layout.getChildAt(0);
                if (layout != null) {
                    ImageView loadingView = (ImageView)layout.getChildAt(0);
                    if (loadingView != null) {
                        AnimationDrawable drawable = (AnimationDrawable) loadingView.getBackground();
                        if (drawable != null && drawable.isRunning()) {
                            drawable.stop();
                        }
                    }
                }
            }
        }
        // The visibility change always goes through, after any running animation has been stopped.
        super.setVisibility(visibility);
    }
}
