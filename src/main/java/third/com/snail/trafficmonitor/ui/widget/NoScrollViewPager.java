/*
 * A ViewPager whose finger swiping can be turned off: while the flag is false both touch hooks
 * return false, so a drag never moves the pages, yet setCurrentItem still switches pages from
 * code.
 */
package third.com.snail.trafficmonitor.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可取消滑动的viewpager
 */
public class NoScrollViewPager extends ViewPager {

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // 设置viewpager的滚动性能
    private boolean scrollEnabled = false;

    /**
     * The flag starts false, so swiping stays off until this is called with true.
     */
    public void setScanScroll(boolean mScanScroll) {
        this.scrollEnabled = mScanScroll;
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (scrollEnabled) {
            return super.onTouchEvent(ev);
        } else {
            // Refusing the event here keeps the pager from starting a drag.
            return false;
        }
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (scrollEnabled) {
            return super.onInterceptTouchEvent(ev);
        } else {
            return false;
        }
    }
}
