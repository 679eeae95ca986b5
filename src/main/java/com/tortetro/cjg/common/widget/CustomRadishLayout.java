/*
 * Lays children out left to right in rows, starting a new row when the next child would pass the
 * available width or after every eighth child. onMeasure pads each child, measures it
 * unconstrained and sizes the view from the row count. onLayout then walks the children again with
 * the same wrap rule, but against r-l rather than the width minus 8. Row height comes from a
 * single child's measured height, so rows assume children of equal height.
 */
package com.tortetro.cjg.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class CustomRadishLayout extends ViewGroup {

    public CustomRadishLayout(Context context, AttributeSet attrs,
                              int defStyle) {
        super(context, attrs, defStyle);
    }

    public CustomRadishLayout(Context context) {
        super(context);
    }

    public CustomRadishLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int border = 8 ;
        int childCount = getChildCount();

        int initLeft = border/2;
        int currRow = 1;
        int bottom = 0;

        int availWidth = r-l;

        int rights = initLeft;// 当前子控件的右边界

        for (int i = 0; i < childCount; i++) {
            View child = this.getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            rights += w + initLeft;

            // This groups as (i > 0 && i % 8 == 0) || rights > availWidth: indices 8, 16 and so on
            // always start a row, and any child that overflows starts one too.
            if(i > 0 && i%8 == 0 || rights > availWidth) {//超出宽度或每满8个换一行
                // The wrapped child opens the new row, so the running edge restarts at its width
                // plus the 4px gap.
                rights = w + initLeft;
                currRow++;
            }

            // A row's bottom is the row number times this child's height, e.g. row 2 with h=40
            // spans 40 to 80.
            bottom = currRow * h;
            if(i == 0) {
                child.layout(rights-w-initLeft, bottom - h , rights - initLeft, bottom);//　为父窗体左右各空4
            }
            else {
                child.layout(rights-w, bottom - h , rights, bottom);//　为父窗体左右各空4
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure our child
        int border = 8 ;
        int availWidth = MeasureSpec.getSize(widthMeasureSpec) - border;	//减去左右各4的边距

        int initLeft = border/2;
        int currRow = 1;

        int lefts = initLeft;	//左起始位置
        int rights = 0;	//右结束位置

        int availHeight = 0;	// 总高度
        int childCount = getChildCount();

        for (int i = 0; i < childCount; i++) {
            View child = this.getChildAt(i);
            child.setPadding(initLeft, initLeft, initLeft, initLeft);
            // measure(0,0) passes UNSPECIFIED specs, so each child reports its wrap_content size
            // including the 4px padding set just above.
            child.measure(0,0);//支持wrap_content的处理,　获取child的大小
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();

            rights = lefts + initLeft + w;

            // Worked case: a spec width of 400 gives availWidth 392, and children 100px wide reach
            // right edges 108, 216 and 324; the fourth would end at 432, so it wraps to row 2 and
            // lefts becomes 104.
            if(i > 0 && i%8 == 0 || rights > availWidth) {//超出宽度或每满8个换一行
                lefts = w + initLeft;
                currRow++;
            }
            else {
                lefts = rights;
            }

            // The total height uses the last child's height, e.g. three rows with h=40 give 120.
            availHeight = h * currRow;
        }

        // The reported width is the spec size minus 8, whatever the children need.
        setMeasuredDimension(availWidth, availHeight);
    }
}
