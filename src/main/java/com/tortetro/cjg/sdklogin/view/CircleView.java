/*
 * Draws two filled grey dots side by side, the second one fainter. The dot size and spacing are
 * converted from dp to pixels once, at construction, through dip2px. onDraw and onMeasure both
 * read these stored pixel values, so the measured size always fits both dots exactly.
 */
package com.tortetro.cjg.sdklogin.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆点小图标
 */
public class CircleView extends View {

    public final static int BASE_SIZE = 3;
    public final static int BASE_MARGIN = 13;//两圆点间隔

    private int radius;
    private int point1X;
    private int point2X;
    private int pointY;

    public CircleView(Context context) {
        super(context);
        init();
    }

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CircleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // The first dot's centre X and the centre Y equal the radius, so that dot touches the left
        // and top edges. With density 2.0, 3dp gives 6px.
        radius = dip2px(getContext(), BASE_SIZE);
        point1X = dip2px(getContext(), BASE_SIZE);
        // The second centre lies 16dp in, which is 32px at density 2.0, so 13dp separates the two
        // centres.
        point2X = dip2px(getContext(), BASE_SIZE + BASE_MARGIN);
        pointY = dip2px(getContext(), BASE_SIZE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Paint cPaint = new Paint();
        cPaint.setAntiAlias(true);
        cPaint.setStyle(Paint.Style.FILL);
        cPaint.setColor(Color.parseColor("#a8abb5"));

        canvas.drawCircle(point1X, pointY, radius, cPaint);
        // Setting the color again makes it fully opaque, then setAlpha(100) out of 255 makes the
        // second dot translucent.
        cPaint.setColor(Color.parseColor("#a8abb5"));
        cPaint.setAlpha(100);
        canvas.drawCircle(point2X, pointY, radius, cPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // This ignores the parent's measure specs. At density 2.0 the width is 32+6=38 and the
        // height is 12.
        setMeasuredDimension(point2X + radius, pointY * 2);
    }

    /**
     * dp 转 px
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel. For example, 3dp at density
        // 1.5 gives 4.5+0.5, which casts to 5.
        return (int) (dpValue * scale + 0.5f);
    }
}
