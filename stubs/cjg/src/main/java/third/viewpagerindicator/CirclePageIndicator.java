// Replacement (see PageIndicator): one circle per page of a ViewPager, the current page's
// filled. It follows a support-library ViewPager or an androidx one, as the screens use both.
package third.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CirclePageIndicator extends View implements PageIndicator {
    private final Paint mPaintPage = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mRadius;
    private int mCurrentPage;
    private Pager mPager;
    /** Set for pagers with more pages than circles (auto-scrolling ones): the page modulo this. */
    private int mCircleCount;

    /** The one thing the indicator needs of either kind of ViewPager. */
    private interface Pager {
        int getCount();
    }

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRadius = 3 * getResources().getDisplayMetrics().density;
        mPaintPage.setStyle(Paint.Style.FILL);
        mPaintPage.setColor(0x88FFFFFF);
        mPaintFill.setStyle(Paint.Style.FILL);
        mPaintFill.setColor(Color.WHITE);
    }

    public void setViewPager(final android.support.v4.view.ViewPager view) {
        if (view.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        mPager = new Pager() {
            @Override
            public int getCount() {
                return view.getAdapter() == null ? 0 : view.getAdapter().getCount();
            }
        };
        view.addOnPageChangeListener(new android.support.v4.view.ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setCurrentItem(position);
            }
        });
        mCurrentPage = view.getCurrentItem();
        invalidate();
    }

    public void setViewPager(final androidx.viewpager.widget.ViewPager view) {
        if (view.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        mPager = new Pager() {
            @Override
            public int getCount() {
                return view.getAdapter() == null ? 0 : view.getAdapter().getCount();
            }
        };
        view.addOnPageChangeListener(new androidx.viewpager.widget.ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setCurrentItem(position);
            }
        });
        mCurrentPage = view.getCurrentItem();
        invalidate();
    }

    public void setViewPager(android.support.v4.view.ViewPager view, int circleCount) {
        setViewPager(view);
        refreshData(circleCount);
    }

    public void setViewPager(androidx.viewpager.widget.ViewPager view, int circleCount) {
        setViewPager(view);
        refreshData(circleCount);
    }

    /** Shows circleCount circles whatever the pager's page count. */
    public void refreshData(int circleCount) {
        mCircleCount = circleCount;
        requestLayout();
        invalidate();
    }

    public void setFillColor(int fillColor) {
        mPaintFill.setColor(fillColor);
        invalidate();
    }

    public void setPageColor(int pageColor) {
        mPaintPage.setColor(pageColor);
        invalidate();
    }

    public void setRadius(float radius) {
        mRadius = radius;
        invalidate();
    }

    @Override
    public void setCurrentItem(int item) {
        mCurrentPage = item;
        invalidate();
    }

    public int getCurrentItem() {
        return mCurrentPage;
    }

    public int getPageCount() {
        if (mCircleCount > 0) {
            return mCircleCount;
        }
        return mPager == null ? 0 : mPager.getCount();
    }

    @Override
    public void notifyDataSetChanged() {
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = Math.max(1, getPageCount());
        int width = (int) (getPaddingLeft() + getPaddingRight() + count * 2 * mRadius + (count - 1) * mRadius + 1);
        int height = (int) (2 * mRadius + getPaddingTop() + getPaddingBottom() + 1);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getPageCount();
        if (count == 0) {
            return;
        }
        float step = 3 * mRadius;
        float total = count * 2 * mRadius + (count - 1) * mRadius;
        float left = (getWidth() - total) / 2f + mRadius;
        float cy = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(left + i * step, cy, mRadius, i == mCurrentPage % count ? mPaintFill : mPaintPage);
        }
    }
}
