/*
 * A TextView that draws its text and then a rounded border over it, 2 pixels wide, with a 2 dp
 * corner radius. setColor sets both the border and the text color.
 */
package com.tortetro.cjg.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.TextView;

import com.tortetro.cjg.util.ComUtil;

public class ColorTextView extends TextView {


    private int textColor;
    /**
     * Zero, and so transparent, until setColor is called.
     */
    private int borderColor;

    public ColorTextView(Context context) {
        super(context);
    }

    public ColorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColor(int borderColor) {
        this.borderColor = borderColor;
        setTextColor(borderColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Inset by 1 so the 2-pixel stroke, centered on the edge, spans pixels 0 to 2 and is not
        // clipped.
        RectF rec = new RectF(1, 1, getWidth() - 1, getHeight() - 1);
        Paint paint = new Paint();
        paint.setColor(borderColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(2);
        canvas.drawRoundRect(rec, ComUtil.dpToPx(2), ComUtil.dpToPx(2), paint);
    }

}
