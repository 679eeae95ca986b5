/*
 * Draws a ring in an empty color and, on top of it, three colored arcs that split the full 360
 * degrees in proportion to three values. setValues clamps the values, computes each arc's full
 * sweep and start angle, then calls start. start animates the drawn sweeps from one twentieth up
 * to full size over mTime milliseconds, redrawing each frame. onMeasure fits the ring's rectangle
 * inside the view, inset by half the stroke.
 */
package com.tortetro.cjg.common.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.tortetro.cjg.R;

public class ArcView extends View {

	/**
	 * Bounds of the ring, set in onMeasure.
	 */
	private RectF mRectF;
	private Paint mPaint;
	private float strokeWidth;
	private int color1, color2, color3;
    private int emptyColor;

	private int mTime;

	/**
	 * Start angles are cumulative, so the arcs sit end to end; peSweep is what is drawn now,
	 * allSweep the target it grows toward.
	 */
	private float startAngle1, startAngle2, startAngle3;
	private float peSweepAngle1, peSweepAngle2, peSweepAngle3;
	private float allSweepAngle1, allSweepAngle2, allSweepAngle3;
	
	float default_stroke_width = 24;
	
	/**
	 * Set when every value is zero; then only the empty ring is drawn.
	 */
	private boolean isEmptyCircle, drawBackgroundColor;
	
	public ArcView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.ArcView, defStyle, 0);
        initByAttributes(a);
        a.recycle();
		// Must follow initByAttributes because it copies strokeWidth into the paint; the
		// one-argument constructor skips the attributes, so strokeWidth and colors keep their Java
		// defaults.
		init(context);
	}
	public ArcView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	public ArcView(Context context) {
		super(context);
		init(context);
	}
	

	protected void initByAttributes(TypedArray a){
		// Attributes are read by index: 0 to 2 are the arc colors, 3 the empty color, 4 the stroke
		// width.
		strokeWidth = a.getDimension(4, default_stroke_width);
		color1 = a.getColor(0, 0xffff0000);
		color2 = a.getColor(1, 0xff0000ff);
		color3 = a.getColor(2, 0xffffff00);
		emptyColor = a.getColor(3, 0xff000000);
	}

	private void init(Context context){
		mTime = 1200;
		mRectF = new RectF();
		mPaint = new Paint();
		mPaint.setColor(0xffff0000);
		mPaint.setAntiAlias(true);
		mPaint.setStrokeWidth(strokeWidth);
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setStrokeCap(Paint.Cap.BUTT);

	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		// The stroke is centered on the path, so insetting by half of it keeps it inside the view;
		// width 200 and stroke 24 give a rect from 12 to 188.
		mRectF.set(strokeWidth / 2, strokeWidth / 2, width - strokeWidth / 2, height - strokeWidth / 2);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		mPaint.setColor(emptyColor);
		// The full ring is painted first so the colored arcs cover it.
		canvas.drawArc(mRectF, 0, 360, false, mPaint);

		if(!isEmptyCircle){
			mPaint.setColor(color1);
			canvas.drawArc(mRectF, startAngle1, peSweepAngle1, false, mPaint);
	
			mPaint.setColor(color2);
			canvas.drawArc(mRectF, startAngle2, peSweepAngle2, false, mPaint);
			
			mPaint.setColor(color3);
			canvas.drawArc(mRectF, startAngle3, peSweepAngle3, false, mPaint);
		}
	}

	public void start(){
		// divisor goes from 20 down to 1, growing the arcs to their full sweep
		ValueAnimator animator = ValueAnimator.ofFloat(20, 1);
		animator.setInterpolator(new DecelerateInterpolator(2f));
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener(){
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				float value = (float) animation.getAnimatedValue();
				// With allSweepAngle1 at 180 the arc starts at 9 degrees and ends at 180; the
				// decelerate interpolator slows the final growth.
				peSweepAngle1 = allSweepAngle1 / value;
				peSweepAngle2 = allSweepAngle2 / value;
				peSweepAngle3 = allSweepAngle3 / value;
				invalidate();
			}
		});
		animator.setDuration(mTime);
		animator.start();
	}
	
	/**
	 * Neither resizes mRectF nor redraws; the new width shows on the next measure and draw.
	 */
	public void setStrokeWidth(int strokeWidth) {
		this.strokeWidth = strokeWidth;
		mPaint.setStrokeWidth(this.strokeWidth);
	}
	
	public void setValues(float v1, float v2, float v3){
		// Negative values count as zero.
		if(v1<=0){
			v1 = 0;
		}
		if(v2<=0){
			v2 = 0;
		}
		if(v3<=0){
			v3 = 0;
		}
		float sum = v1 + v2 + v3;
		if(sum==0){
			isEmptyCircle = true;
			allSweepAngle1 = 0;
			allSweepAngle2 = 0;
			allSweepAngle3 = 0;
		}else{
			isEmptyCircle = false;
			// A lone nonzero value gets all 360 degrees. Otherwise every nonzero value but the
			// last is truncated to whole degrees, and the last takes the remainder so the total is
			// exactly 360.
			if(v1==0){
				allSweepAngle1 = 0;
				if(v2==0){
					allSweepAngle2 = 0;
					allSweepAngle3 = 360;
				}else{
					if(v3==0){
						allSweepAngle2 = 360;
						allSweepAngle3 = 0;
					}else{
						allSweepAngle2 = (int) (v2/sum * 360);
						allSweepAngle3 = 360 - allSweepAngle2;
					}
					
				}
			}else{
				if(v2==0){
					if(v3==0){
						allSweepAngle1 = 360;
						allSweepAngle2 = 0;
						allSweepAngle3 = 0;
					}else{
						allSweepAngle1 = (int) (v1/sum * 360);
						allSweepAngle2 = 0;
						allSweepAngle3 = 360 - allSweepAngle1;
					}
				}else{
					if(v3==0){
						allSweepAngle1 = (int) (v1/sum * 360);
						allSweepAngle2 = 360 - allSweepAngle1;
						allSweepAngle3 = 0;
					}else{
						// For 1, 2, 4 the sum is 7, giving 51, 102 and 360 - 153 = 207.
						allSweepAngle1 = (int) (v1/sum * 360);
						allSweepAngle2 = (int) (v2/sum * 360);
						allSweepAngle3 = 360 - allSweepAngle1 - allSweepAngle2;
					}
					
				}
			}
		}
		// Arcs begin at 0 degrees, the 3 o'clock position, and run clockwise in order 1, 2, 3.
		startAngle1 = 0;
		startAngle2 = startAngle1 + allSweepAngle1;
		startAngle3 = startAngle2 + allSweepAngle2;
		// Each call restarts the grow animation from one twentieth of the sweep.
		start();
	}
	/**
	 * Takes color resource ids, not color values; no redraw is requested.
	 */
	public void setColors(int i, int j, int k) {
		color1 = getResources().getColor(i);
		color2 = getResources().getColor(j);
		color3 = getResources().getColor(k);
	}
	public void setEmptyColor(int emptyColor) {
		this.emptyColor = getResources().getColor(emptyColor);
	}
	/**
	 * Affects only animations started after this call.
	 */
	public void setTime(int time) {
		this.mTime = time;
	}
}
