/*
 * Adds scaling to the inherited color transition of a pager indicator title: it grows from
 * mMinScale to full size as its tab is entered and shrinks back as it is left.
 */
package com.snail.card.user.adapter;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

//颜色渐变 + 缩放的指示器标题
public class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView  {

    private float mMinScale  = 0.75f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        // Linear in enterPercent: with mMinScale 0.75 and enterPercent 0.5 the scale is 0.75 +
        // 0.25 × 0.5 = 0.875.
        setScaleX(mMinScale + (1.0f - mMinScale) * enterPercent);
        setScaleY(mMinScale + (1.0f - mMinScale) * enterPercent);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        // The reverse of onEnter: leavePercent 0 keeps 1.0, and 1 reaches mMinScale.
        setScaleX(1.0f + (mMinScale - 1.0f) * leavePercent);
        setScaleY(1.0f + (mMinScale - 1.0f) * leavePercent);
    }


    public float getMinScale() {
        return mMinScale;
    }

    /**
     * Only affects later onEnter and onLeave calls; the current scale is not reset.
     */
    public void setMinScale(float minScale) {
        mMinScale = minScale;
    }

}
