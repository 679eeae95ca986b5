/*
 * Draws a square gauge made of several layers: a thin inner arc, five short tick marks, a thicker
 * outer arc shaded by a vertical gradient, a title, an optional value with a unit, a centred
 * divider image and optional bottom text. onMeasure sets the size, radius and both arc rectangles,
 * and onDraw then reads them, so drawing relies on measuring having run first. The text setters
 * only store strings. onDraw paints nothing until setRefresh(true) has been called, and
 * setRealTimeValue posts the redraw.
 */
package com.tortetro.cjg.common.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.tortetro.cjg.R;

public class DashboardView extends View {
    private int mPadding; //整个View的内边距
    private int mInnerStrokeWidth; //内圆弧的宽度
    private int mOuterStrokeWidth; //外圆弧的宽度
    private int mScaleStrokeWidth; //刻度线的宽度
    private int mScaleLength; //刻度线的长度
    private int mScalePadding; //刻度线与内圆之间的间距
    private int distanceBetweenArc; //内弧与外弧的间距
    private int mRadius; //大圆的半径

    /**
     * Angles are in degrees, clockwise from three o'clock: 160 plus 220 ends at 380, which is 20,
     * so the 140-degree gap is centred on the bottom and the arc is symmetric about the vertical
     * axis.
     */
    private int mStartAngle = 160; //起始角度
    private int mSweepAngle = 220; //扫过的角度

    private RectF mInnerRectFArc; //内弧的矩形区域
    private RectF mOutRectFArc; //外弧的矩形区域
    private Paint mPaint;
    private float mCenterX;
    private float mCenterY;

    /**
     * One tick is drawn before the loop in onDraw and one more per section, so 4 gives five ticks
     * 45 degrees apart.
     */
    private int mSection = 4; //刻度总份数

    private LinearGradient linearGradient = null;
    private Paint mShaderPaint = null;
    private String middleText;
    private String suffix;
    private String bottomText;
    private Drawable totalDrawable;
    protected Paint textPaint;
    private boolean isRefresh;

    public DashboardView(Context context) {
        super(context);
        init();
    }

    public DashboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DashboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mInnerStrokeWidth = dp2px(1); //内弧的宽度
        mOuterStrokeWidth = dp2px(3);
        mScaleStrokeWidth = dp2px(2);
        mScaleLength = dp2px(4);
        mScalePadding = dp2px(4);
        distanceBetweenArc = dp2px(6); //两个弧的间距
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStrokeCap(Paint.Cap.SQUARE);
        mPaint.setStyle(Paint.Style.STROKE);
        mInnerRectFArc = new RectF();
        mOutRectFArc = new RectF();

        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);

        mShaderPaint = new Paint();
        totalDrawable = getResources().getDrawable(R.drawable.remain_flow_divider);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //取四边内边距的最大值作为统一的内边距
        mPadding = Math.max(
                Math.max(getPaddingLeft(), getPaddingTop()),
                Math.max(getPaddingRight(), getPaddingBottom())) ;
        // Writing the largest side back to all four sides keeps the circle centred. The arc
        // rectangles below read the padding getters, so this has to happen first.
        setPadding(mPadding, mPadding, mPadding, mPadding);
        int measureWidth = resolveSize(dp2px(140), widthMeasureSpec);
        // Example: a width of 280px, padding 0 and an outer stroke of 6px give a radius of (280 -
        // 0 - 12) / 2 = 134. The height is forced to the width, so the view is square and the
        // centre is width / 2 on both axes.
        mRadius = (measureWidth - mPadding * 2 - mOuterStrokeWidth * 2) / 2;
        setMeasuredDimension(measureWidth, measureWidth);
        mCenterY = mCenterX = getMeasuredWidth() / 2.0f;

        //确定外弧的矩形区域范围，整个区域就是一个圆。
        mOutRectFArc.set(
                getPaddingLeft() + mOuterStrokeWidth,
                getPaddingTop() + mOuterStrokeWidth,
                getMeasuredWidth() - getPaddingRight() - mOuterStrokeWidth,
                getMeasuredWidth() - getPaddingBottom() - mOuterStrokeWidth);
        //确定内弧的矩形区域范围，依然还是一个圆。
        mInnerRectFArc.set(
                mOutRectFArc.left + distanceBetweenArc,
                mOutRectFArc.top + distanceBetweenArc,
                mOutRectFArc.right - distanceBetweenArc,
                mOutRectFArc.bottom - distanceBetweenArc
        );

    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (isRefresh) {
            // 1、绘制内弧
            mPaint.setStrokeWidth(mInnerStrokeWidth); //设置内弧的宽度
            mPaint.setColor(ContextCompat.getColor(getContext(), R.color.translucent_10_white)); //设置内弧的颜色
            canvas.drawArc(mInnerRectFArc, mStartAngle, mSweepAngle, false, mPaint);
            // 2、绘制刻度线
            //计算左边刻度线的坐标
            float scaleLeftStartX = mPadding + mOuterStrokeWidth + distanceBetweenArc + mScalePadding;
            float scaleLeftStopX = scaleLeftStartX + mScaleLength;
            float scaleLeftY = mPadding + mOuterStrokeWidth + mRadius;

            //保存画布状态
            canvas.save();
            mPaint.setStrokeWidth(mScaleStrokeWidth); // 设置刻度线的宽度
            mPaint.setColor(ContextCompat.getColor(getContext(), R.color.translucent_10_white)); // 设置刻度线的颜色
            canvas.drawLine(scaleLeftStartX, scaleLeftY, scaleLeftStopX, scaleLeftY, mPaint);
            for (int i = 0; i < mSection; i++) {
                // Each rotation turns clockwise about the centre and adds to the previous ones, so
                // ticks land at 180, 225, 270, 315 and 360 degrees. restore() below undoes the
                // rotation.
                canvas.rotate(45, mCenterX, mCenterY);
                canvas.drawLine(scaleLeftStartX, scaleLeftY, scaleLeftStopX, scaleLeftY, mPaint);
            }
            //状态画布设置到之前的状态
            canvas.restore();

           // 3.渐变指示弧
            float centerX = mCenterX;
            float r = mRadius;
            float startY = mCenterY;
            float endY = mCenterY - r;
            int arcRColor = ContextCompat.getColor(getContext(), R.color.translucent_80_white);
            mShaderPaint.setStyle(Paint.Style.STROKE);
            mShaderPaint.setAntiAlias(true);
            mShaderPaint.setStrokeWidth(mOuterStrokeWidth);
            mShaderPaint.setColor(arcRColor);
            // The gradient runs from the centre (20% white) up to the top of the circle (80%
            // white). CLAMP keeps everything below the centre, including both arc ends, at the 20%
            // colour.
            linearGradient = new LinearGradient(centerX, startY, centerX, endY,
                    getResources().getColor(R.color.translucent_20_white), arcRColor, Shader.TileMode.CLAMP);
            mShaderPaint.setShader(linearGradient);
            // 3.2 绘制渐变指示器
            canvas.drawArc(mOutRectFArc, mStartAngle, mSweepAngle, false, mShaderPaint);
            Typeface tf4 = Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL);
            textPaint.setTypeface(tf4);
            textPaint.setTextSize(sp2px(10));
            // ascent is negative, so this sum is negative too, and subtracting it moves a baseline
            // down by roughly the text height.
            float fontHeight = textPaint.descent() + textPaint.ascent();
            float titleTextTop = mCenterY - mRadius + mOuterStrokeWidth + dp2px(30) - fontHeight - dp2px(6);
            String title = getResources().getString(R.string.total_flow_remain);
            textPaint.setColor(getResources().getColor(R.color.translucent_70_white));
            canvas.drawText(title, ((getWidth() - textPaint.measureText(title)) / 2),
                    titleTextTop, textPaint);
            textPaint.setColor(getResources().getColor(R.color.white));
            float valueTextTop;
            if (!TextUtils.isEmpty(middleText)) {
                valueTextTop = titleTextTop - (fontHeight - dp2px(10));
                textPaint.setTextSize(sp2px(24));
                fontHeight = textPaint.descent() + textPaint.ascent();
                valueTextTop = valueTextTop - fontHeight - dp2px(6);
                // The value is shifted left by half the width of the unit at 12sp, and the unit
                // starts where the unshifted value would end, so the pair sits near the centre.
                // Because suffix is measured here, it has to be set whenever middleText is
                // non-empty.
                float measureWidth = ((getWidth() - textPaint.measureText(middleText)) / 2);
                textPaint.setTextSize(sp2px(12));
                //数值与单位整体居中
                measureWidth = measureWidth - textPaint.measureText(suffix) / 2;
                textPaint.setTextSize(sp2px(24));
                canvas.drawText(middleText, measureWidth, valueTextTop, textPaint);
                // The bottom text position below uses this 24sp height.
                fontHeight = textPaint.descent() + textPaint.ascent();
                float measureWidth1 = ((getWidth() + textPaint.measureText(middleText)) / 2);
                textPaint.setTextSize(sp2px(12));
                canvas.drawText(suffix, measureWidth1, valueTextTop, textPaint);
            } else {
                // Without a value, this baseline is placed from the title alone, and fontHeight
                // keeps its 10sp measure.
                valueTextTop = titleTextTop - (fontHeight - dp2px(8));
            }

            Log.d("TAG", totalDrawable.getIntrinsicWidth()+" height="+totalDrawable.getIntrinsicHeight()+"textHeight="+fontHeight);
            // The translation is never undone, so the divider and the bottom text are both drawn
            // 7dp below their computed positions.
            canvas.translate(0,dp2px(7));
            totalDrawable.setBounds((int)mCenterX - totalDrawable.getIntrinsicWidth()/2, (int)mCenterY - totalDrawable.getIntrinsicHeight()/2,
                    (int)mCenterX + totalDrawable.getIntrinsicWidth()/2, (int)mCenterY + totalDrawable.getIntrinsicHeight()/2);
            totalDrawable.draw(canvas);
            textPaint.setTextSize(sp2px(10));
            textPaint.setColor(getResources().getColor(R.color.total_flow_color));
            // Places the bottom text one text height below the value baseline, using whichever
            // fontHeight was computed last.
            float des = valueTextTop - fontHeight;
            if (!TextUtils.isEmpty(bottomText)) {
                canvas.drawText(bottomText, ((getWidth() - textPaint.measureText(bottomText)) / 2), des,
                        textPaint);
            }


        }
    }

    /**
     * Uses the system display metrics and truncates toward zero, so 1dp at density 1.5 becomes
     * 1px.
     */
    private int dp2px(int dpVal) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpVal, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * Same as dp2px, but the SP unit also applies the system font scale.
     */
    private int sp2px(int spVal) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                spVal, Resources.getSystem().getDisplayMetrics());
    }


    /**
     * postInvalidate can be called from any thread. The redraw still paints nothing unless
     * setRefresh(true) was called.
     */
    public void setRealTimeValue(int realTimeValue) {
        postInvalidate();
    }

    /**
     * The new width only reaches the radius and the arc rectangles at the next measure pass,
     * because onMeasure computes them.
     */
    public void setOuterStrokeWidth(int outerStrokeWidth) {
        mOuterStrokeWidth = outerStrokeWidth;
    }

    public void setMiddleText(String middleText) {
        this.middleText = middleText;
    }

    public void setBottomText(String bottomText) {
        this.bottomText = bottomText;
    }

    /**
     * Gates onDraw: while this is false the view stays blank. None of these setters requests a
     * redraw.
     */
    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    public void setSuffix(String dataUnit) {
        this.suffix = dataUnit;
    }
}
