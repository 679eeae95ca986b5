// Replacement for the app's vendored nested view pager (not in the tree): a ViewPager that
// sits inside a scrolling list; it tells a listener of each touch it looks at and keeps the
// list from taking its horizontal swipes.
package third.viewPager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public abstract class AbsNestedViewPager extends ViewPager {

    public interface InterceptTouchEventListener {
        void onInterceptTouchEvent(MotionEvent event);
    }

    private InterceptTouchEventListener mInterceptTouchEventListener;

    public AbsNestedViewPager(Context context) {
        super(context);
    }

    public AbsNestedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnInterceptTouchEventListener(InterceptTouchEventListener listener) {
        mInterceptTouchEventListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (mInterceptTouchEventListener != null) {
            mInterceptTouchEventListener.onInterceptTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onInterceptTouchEvent(event);
    }
}
