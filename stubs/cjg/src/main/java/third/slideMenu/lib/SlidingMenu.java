// Replacement for the sliding-menu library that the app carries under this package (not in
// the tree, not served by a registry): a menu lying behind the content; the content slides
// right to show it (toggle, showMenu, showContent or a horizontal drag) and leaves
// behindOffset pixels of itself on screen.
package third.slideMenu.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {

    public static final int TOUCHMODE_MARGIN = 0;
    public static final int TOUCHMODE_FULLSCREEN = 1;
    public static final int TOUCHMODE_NONE = 2;

    private static final int MARGIN_DP = 48;

    private final FrameLayout mBehind;
    private final FrameLayout mAbove;
    private int mTouchModeAbove = TOUCHMODE_MARGIN;
    private int mBehindOffset;
    private float mFadeDegree;
    private int mShadowWidth;
    private Drawable mShadowDrawable;
    private boolean mMenuShowing;
    private final int mTouchSlop;
    private final int mMargin;
    private float mDownX;
    private float mDownY;
    private float mStartTranslation;
    private boolean mDragging;
    private boolean mTracking;

    public SlidingMenu(Context context) {
        this(context, null);
    }

    public SlidingMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBehind = new FrameLayout(context);
        mAbove = new FrameLayout(context);
        mBehind.setVisibility(View.INVISIBLE);
        super.addView(mBehind, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        super.addView(mAbove, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mMargin = (int) (MARGIN_DP * getResources().getDisplayMetrics().density + 0.5f);
        setWillNotDraw(false);
    }

    public void setContent(View view) {
        mAbove.removeAllViews();
        detach(view);
        mAbove.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showContent();
    }

    public View getContent() {
        return mAbove.getChildCount() > 0 ? mAbove.getChildAt(0) : null;
    }

    public void setMenu(View view) {
        mBehind.removeAllViews();
        detach(view);
        mBehind.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public View getMenu() {
        return mBehind.getChildCount() > 0 ? mBehind.getChildAt(0) : null;
    }

    private static void detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public void setTouchModeAbove(int mode) {
        if (mode != TOUCHMODE_MARGIN && mode != TOUCHMODE_FULLSCREEN && mode != TOUCHMODE_NONE) {
            throw new IllegalStateException("TouchMode must be set to either"
                    + "TOUCHMODE_FULLSCREEN or TOUCHMODE_MARGIN or TOUCHMODE_NONE.");
        }
        mTouchModeAbove = mode;
    }

    public int getTouchModeAbove() {
        return mTouchModeAbove;
    }

    public void setBehindOffset(int offset) {
        mBehindOffset = offset;
        if (mMenuShowing) {
            mAbove.setTranslationX(openOffset());
        }
    }

    public void setBehindOffsetRes(int resId) {
        setBehindOffset(getResources().getDimensionPixelSize(resId));
    }

    public int getBehindOffset() {
        return mBehindOffset;
    }

    public void setFadeDegree(float degree) {
        if (degree > 1.0f || degree < 0.0f) {
            throw new IllegalStateException("The BehindFadeDegree must be between 0.0f and 1.0f");
        }
        mFadeDegree = degree;
    }

    public void setShadowWidth(int width) {
        mShadowWidth = width;
        invalidate();
    }

    public void setShadowWidthRes(int resId) {
        setShadowWidth(getResources().getDimensionPixelSize(resId));
    }

    public void setShadowDrawable(Drawable drawable) {
        mShadowDrawable = drawable;
        invalidate();
    }

    public void setShadowDrawable(int resId) {
        setShadowDrawable(getContext().getResources().getDrawable(resId));
    }

    public boolean isMenuShowing() {
        return mMenuShowing;
    }

    public void toggle() {
        if (mMenuShowing) {
            showContent();
        } else {
            showMenu();
        }
    }

    public void showMenu() {
        mMenuShowing = true;
        moveAbove(openOffset());
    }

    public void showContent() {
        mMenuShowing = false;
        moveAbove(0);
    }

    /** How far the content moves right when the menu shows. */
    private int openOffset() {
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        return Math.max(0, width - mBehindOffset);
    }

    private void moveAbove(float x) {
        mAbove.setTranslationX(x);
        int open = openOffset();
        float fraction = open == 0 ? 0 : x / open;
        mBehind.setVisibility(fraction > 0 ? View.VISIBLE : View.INVISIBLE);
        mBehind.setAlpha(1 - mFadeDegree * (1 - fraction));
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        moveAbove(mMenuShowing ? openOffset() : 0);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mShadowDrawable != null && mShadowWidth > 0 && mAbove.getTranslationX() > 0) {
            int right = (int) mAbove.getTranslationX();
            mShadowDrawable.setBounds(right - mShadowWidth, 0, right, getHeight());
            mShadowDrawable.draw(canvas);
        }
    }

    /** Whether a touch that starts at x may drag the content. */
    private boolean mayStartDrag(float x) {
        if (mMenuShowing) {
            return x >= mAbove.getTranslationX();
        }
        switch (mTouchModeAbove) {
            case TOUCHMODE_FULLSCREEN:
                return true;
            case TOUCHMODE_MARGIN:
                return x <= mMargin;
            default:
                return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                mStartTranslation = mAbove.getTranslationX();
                mTracking = mayStartDrag(mDownX);
                mDragging = false;
                // A touch on the content beside the open menu belongs to the menu's closing.
                return mTracking && mMenuShowing;
            case MotionEvent.ACTION_MOVE:
                if (mTracking && !mDragging) {
                    float dx = Math.abs(event.getX() - mDownX);
                    float dy = Math.abs(event.getY() - mDownY);
                    if (dx > mTouchSlop && dx > dy) {
                        mDragging = true;
                    } else if (dy > mTouchSlop) {
                        mTracking = false;
                    }
                }
                return mDragging;
            default:
                mTracking = false;
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTracking) {
            return false;
        }
        float dx = event.getX() - mDownX;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && Math.abs(dx) > mTouchSlop) {
                    mDragging = true;
                }
                if (mDragging) {
                    moveAbove(Math.max(0, Math.min(openOffset(), mStartTranslation + dx)));
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    if (mAbove.getTranslationX() > openOffset() / 2f) {
                        showMenu();
                    } else {
                        showContent();
                    }
                } else if (mMenuShowing) {
                    // A tap on the content beside the open menu closes it.
                    showContent();
                }
                mTracking = false;
                mDragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                moveAbove(mMenuShowing ? openOffset() : 0);
                mTracking = false;
                mDragging = false;
                return true;
        }
        return true;
    }
}
