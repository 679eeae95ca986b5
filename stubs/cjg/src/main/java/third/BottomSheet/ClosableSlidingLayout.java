// Replacement for the bottom-sheet library that the app carries under this package (not in
// the tree, not served by a registry): the sheet's root, which a downward drag (while its
// list shows its top) moves down; released past a third of its height it closes.
package third.BottomSheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.FrameLayout;

public class ClosableSlidingLayout extends FrameLayout {

    public interface SlideListener {
        void onClosed();

        void onOpened();
    }

    private SlideListener mListener;
    private AbsListView mTarget;
    private boolean mCollapsible = true;
    private final int mTouchSlop;
    private float mDownY;
    private boolean mDragging;

    public ClosableSlidingLayout(Context context) {
        this(context, null);
    }

    public ClosableSlidingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSlideListener(SlideListener listener) {
        mListener = listener;
    }

    /** The list whose top must show before the sheet moves. */
    public void setTarget(AbsListView target) {
        mTarget = target;
    }

    public void setCollapsible(boolean collapsible) {
        mCollapsible = collapsible;
    }

    private boolean targetAtTop() {
        if (mTarget == null || mTarget.getChildCount() == 0) {
            return true;
        }
        return mTarget.getFirstVisiblePosition() == 0 && mTarget.getChildAt(0).getTop() >= mTarget.getPaddingTop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!mCollapsible) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && event.getY() - mDownY > mTouchSlop && targetAtTop()) {
                    mDragging = true;
                }
                break;
            default:
                mDragging = false;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mCollapsible) {
            return false;
        }
        float dy = Math.max(0, event.getRawY() - mDownY);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                setTranslationY(dy);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                if (event.getActionMasked() == MotionEvent.ACTION_UP && dy > getHeight() / 3f) {
                    if (mListener != null) {
                        mListener.onClosed();
                    }
                } else {
                    setTranslationY(0);
                    if (mListener != null) {
                        mListener.onOpened();
                    }
                }
                return true;
        }
        return true;
    }
}
