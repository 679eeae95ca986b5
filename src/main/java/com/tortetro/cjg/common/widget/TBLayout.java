package com.tortetro.cjg.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Two pages of one screen, one above the other: the top page (the first child) and the bottom
 * page (the second child). One shows at a time; the top page shows first.
 */
public class TBLayout extends FrameLayout {

    private boolean mBottomShown;

    public TBLayout(Context context) {
        super(context);
    }

    public TBLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        showPage(false);
    }

    /** The bottom page takes the screen. */
    public void switchToBottom() {
        showPage(true);
    }

    /** The top page takes the screen again. */
    public void switchToTop() {
        showPage(false);
    }

    public boolean isBottomShown() {
        return mBottomShown;
    }

    private void showPage(boolean bottom) {
        mBottomShown = bottom;
        if (getChildCount() < 2) {
            return;
        }
        getChildAt(0).setVisibility(bottom ? View.GONE : View.VISIBLE);
        getChildAt(1).setVisibility(bottom ? View.VISIBLE : View.GONE);
    }
}
