/*
 * Thickens text by drawing the glyphs with a stroke as well as a fill, with the stroke width taken
 * from the textBold attribute (default 0).
 */
package com.snail.card.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.snail.card.R;

public class TextViewBold extends TextView {

    private Context mContext;

    private TextPaint paint;

    public TextViewBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TextViewBold);
        float textBold = a.getFloat(R.styleable.TextViewBold_textBold, 0);
        setTextBold(textBold);
    }

    /**
     * Sets the stroke width on this view's own paint; larger values give thicker glyphs.
     */
    public void setTextBold(float textBold) {
        paint = super.getPaint();
        paint.setStyle(Paint.Style.FILL_AND_STROKE);////////////设置加粗
        paint.setStrokeWidth(textBold);//////////////////////设置加粗度
    }
}
