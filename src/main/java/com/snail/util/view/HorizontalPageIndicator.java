/*
 * A vertical LinearLayout that puts a code-built row of equal-width tabs at child 0, ahead of the
 * marker view and ViewPager declared in XML, which become children 1 and 2. setAdapter inflates
 * one tab per adapter page from the layout set by setIndicatorLayoutId. It then hands the adapter
 * to the pager and registers this object as the pager's page-change listener. onMeasure splits the
 * width into one slot per page and fits the marker into a slot. Scroll callbacks slide the marker,
 * selection callbacks mark the matching tab, and each event is then forwarded to an optional outer
 * listener.
 */
package com.snail.util.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 标题指示，用于匹配 {@link android.support.v4.view.ViewPager}. 在layout xml中须依次放置指示条和ViewPager作为本控件的子控件.
 */
public class HorizontalPageIndicator extends LinearLayout implements ViewPager.OnPageChangeListener {
    boolean indicatorClickable = true;
    /**
     * 页签
     */
    private LinearLayout indicatorLayout;
    /**
     * Width of one tab slot in pixels, worked out in onMeasure; it stays 0 until there are pages,
     * and while it is 0 animateIndicator does nothing.
     */
    private int pageWidth;
    /**
     * Marker x offset from the previous animation, used as the start point of the next translate.
     */
    private int lastOffset;
    /**
     * 页签布局文件ID
     */
    private int indicatorLayoutId;
    /**
     * Index last passed to setPage, returned by getPage.
     */
    private int page;

    public HorizontalPageIndicator(Context context) {
        super(context);
        initView();
    }

    public HorizontalPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        setOrientation(VERTICAL);
        // The tab row is created here and inserted at index 0, so the XML children shift to index
        // 1 (marker) and 2 (pager), the indexes every other method reads.
        indicatorLayout = new LinearLayout(getContext());
        indicatorLayout.setOrientation(HORIZONTAL);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        indicatorLayout.setLayoutParams(params);
        addView(indicatorLayout, 0);
    }

    /**
     * 设置标签布局文件资源号
     *
     * @param indicatorLayoutId 页签布局文件ID
     */
    public void setIndicatorLayoutId(int indicatorLayoutId) {
        this.indicatorLayoutId = indicatorLayoutId;
    }

    /**
     * 设置标签是否可以点击
     *
     * @param indicatorClickable 是否可以点击
     */
    public void setIndicatorClickable(boolean indicatorClickable) {
        this.indicatorClickable = indicatorClickable;
    }

    /**
     * Page count taken in setAdapter; onMeasure and refreshTitleView use this value, not the
     * adapter's live count.
     */
    private int pageCount;

    /**
     * 设置适配器
     *
     * @param adapter 适配器
     */
    public void setAdapter(PagerAdapter adapter) {
        indicatorLayout.removeAllViews();
        // Child 2 must be the ViewPager; any other layout order makes this cast fail.
        ViewPager pager = (ViewPager) getChildAt(2);
        pager.setAdapter(null);
        pageCount = adapter.getCount();
        for (int i = 0; i < pageCount; i++) {
            final CharSequence title = adapter.getPageTitle(i);
            // Each tab is inflated from indicatorLayoutId, so setIndicatorLayoutId must be called
            // before setAdapter.
            final View view = inflate(getContext(), indicatorLayoutId, null);
            view.setOnClickListener(new PageClickListener(this, i));
            setTitleText(view, title);
            // Zero width with weight 1 shares the row equally, which matches the even split used
            // for pageWidth.
            view.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            indicatorLayout.addView(view);
        }
        pager.setAdapter(adapter);
        // This takes the pager's single listener slot, so outside code must register through this
        // class's setOnPageChangeListener to receive events.
        pager.setOnPageChangeListener(this);
    }

    /**
     * Rereads each title from the pager's current adapter into the first pageCount tabs, assuming
     * the page count has not changed since setAdapter.
     */
    public void refreshTitleView() {
        ViewPager pager = (ViewPager) getChildAt(2);
        for (int i = 0; i < pageCount; i++) {
            final View parent = indicatorLayout.getChildAt(i);
            setTitleText(parent, pager.getAdapter().getPageTitle(i));
        }
    }

    /**
     * Walks the whole view tree recursively, so every TextView inside a tab receives the same
     * title.
     */
    private void setTitleText(View parent, CharSequence title) {
        if (parent instanceof TextView) {
            ((TextView) parent).setText(title);
        } else if (parent instanceof ViewGroup) {
            final ViewGroup vg = (ViewGroup) parent;
            for (int j = 0; j < vg.getChildCount(); j++) {
                final View view = vg.getChildAt(j);
                setTitleText(view, title);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int pageWidthMax = MeasureSpec.getSize(widthMeasureSpec);
        // Divides by pageCount; with no pages yet, pageWidth stays 0 and the bar is left as is.
        // Example: 1080 px over 3 pages gives a pageWidth of 360.
        pageWidth = pageCount > 0 ? pageWidthMax / pageCount : 0;
        if (pageWidth > 0) {
            // The marker (child 1) is limited to one slot: MATCH_PARENT or WRAP_CONTENT (negative)
            // and anything wider become pageWidth, e.g. 500 becomes 360 when the slot is 360,
            // while 200 stays 200.
            final View view = getChildAt(1);
            final ViewGroup.LayoutParams lp = view.getLayoutParams();
            if (lp.width < 0 || lp.width > pageWidth) {
                lp.width = pageWidth;
            }
            view.setLayoutParams(lp);
        }
        // The marker's width is fixed before the measure pass runs, so that pass uses the limited
        // width.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void animateIndicator(int position, int positionOffsetPixels) {
        if (pageWidth == 0) {
            return;
        }
        final View view = getChildAt(1);
        final ViewGroup.LayoutParams lp = view.getLayoutParams();
        // The pager scrolls by its full width while the marker moves only one slot, so the pixel
        // offset is divided by pageCount; e.g. pageWidth 360, 3 pages, position 1 and 540 px
        // scrolled give 360 + 180 = 540, halfway between slots 1 and 2.
        int newOffset = pageWidth * position + positionOffsetPixels / pageCount;
        // Centers a fixed-width marker in its slot, e.g. (360 - 200) / 2 = 80; a negative (match
        // or wrap) width gets no padding.
        int padding = lp.width < 0 ? 0 : (pageWidth - lp.width) / 2;
        final TranslateAnimation translateAnimation = new TranslateAnimation(
                lastOffset + padding, newOffset + padding, 0, 0);
        // A zero-length animation with fillAfter moves only where the marker is drawn and keeps it
        // there; its layout position is unchanged.
        translateAnimation.setDuration(0);
        translateAnimation.setFillAfter(true);
        view.startAnimation(translateAnimation);
        lastOffset = newOffset;
    }

    public int getPage() {
        return page;
    }

    /**
     * 设置当前页面
     *
     * @param item 页面索引
     */
    public void setPage(int item) {
        // Moves the pager and leaves only the matching tab selected; item must lie within the tab
        // range.
        final ViewPager vp = (ViewPager) getChildAt(2);
        vp.setCurrentItem(item);
        for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
            indicatorLayout.getChildAt(i).setSelected(false);
        }
        indicatorLayout.getChildAt(item).setSelected(true);
        page = item;
    }

    /**
     * Optional outer listener that receives each pager event after this class has handled it.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    /**
     * 设置页面变换监听器
     *
     * @param pageChangeListener 页面变换监听器
     * @see ViewPager#setOnPageChangeListener(android.support.v4.view.ViewPager.OnPageChangeListener)
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener pageChangeListener) {
        this.pageChangeListener = pageChangeListener;
    }

    /**
     * 页面滚动状态变化
     *
     * @param state 状态
     * @see android.support.v4.view.ViewPager.OnPageChangeListener#onPageScrollStateChanged(int)
     */
    public void onPageScrollStateChanged(int state) {
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrollStateChanged(state);
        }
    }

    /**
     * 页面变化
     *
     * @param position             索引
     * @param positionOffset       From [0, 1)
     * @param positionOffsetPixels Value in pixels indicating the offset from
     *                             position.
     */
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The marker is repositioned before the event is passed on.
        animateIndicator(position, positionOffsetPixels);
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    /**
     * 页面选中
     *
     * @param position 索引
     */
    public void onPageSelected(int position) {
        // Tab selection is updated before the outer listener sees the new position.
        setPage(position);
        if (pageChangeListener != null) {
            pageChangeListener.onPageSelected(position);
        }
    }
}
