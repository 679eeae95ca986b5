package com.snail.card.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.blankj.utilcode.util.SizeUtils;

/**
 * Spinner of twelve strokes that fade around a circle and turn while the view is attached.
 */
public class LoadingView extends View {

    private static final int LINE_COUNT = 12;
    private int mSize;
    private int mColor = 0xFF999999;
    private int mRotateStep;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator mAnimator;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSize = SizeUtils.dp2px(32);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setColor(int color) {
        mColor = color;
        invalidate();
    }

    public void setSize(int size) {
        mSize = size;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(mSize, mSize);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mAnimator = ValueAnimator.ofInt(0, LINE_COUNT - 1);
        mAnimator.setDuration(600);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(animation -> {
            mRotateStep = (int) animation.getAnimatedValue();
            invalidate();
        });
        mAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = mSize / 12f;
        float length = mSize / 6f;
        mPaint.setStrokeWidth(width);
        int save = canvas.save();
        canvas.rotate(mRotateStep * 360f / LINE_COUNT, mSize / 2f, mSize / 2f);
        for (int i = 0; i < LINE_COUNT; i++) {
            int alpha = 255 * (i + 1) / LINE_COUNT;
            mPaint.setColor((mColor & 0x00FFFFFF) | (alpha << 24));
            canvas.drawLine(mSize / 2f, width, mSize / 2f, width + length, mPaint);
            canvas.rotate(360f / LINE_COUNT, mSize / 2f, mSize / 2f);
        }
        canvas.restoreToCount(save);
    }
}
