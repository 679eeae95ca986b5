/*
 * A ProgressBar drawn upright: size and measure calls reach the parent class with width and height
 * swapped, and onDraw rotates the canvas so the horizontal bar appears vertical; only modes 1 and
 * 2 draw anything.
 */
package third.com.snail.trafficmonitor.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class VerticalProgressBar extends ProgressBar {

    public VerticalProgressBar(Context context) {
        super(context);
    }

    public VerticalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public VerticalProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs,defStyle);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        // Swapping the measured result back makes the view as wide as the bar is thick and as tall
        // as it is long.
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        switch (mode) {
            case 1:
                canvas.rotate(90, canvas.getWidth(), 0);// 以右上角为中心旋转
                // Maps bar point (x, y) to (width - y, x + 10), so progress fills downward from 10
                // px below the top.
                canvas.translate(10, 0);
                super.onDraw(canvas);
                break;
            case 2:
                canvas.rotate(-90);
                // Maps bar point (x, y) to (y, H - x) with H the canvas height, so progress starts
                // at the bottom and fills upward.
                canvas.translate(-canvas.getHeight(), 0);
                super.onDraw(canvas);
                break;
        }
    }


    //设置进度
    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        invalidate();
    }

    //设置次要进度
    @Override
    public synchronized void setSecondaryProgress(int secondaryProgress
    ) {
        super.setSecondaryProgress(secondaryProgress);
        invalidate();
    }


    private int mode = 2;

    public void setCurrMode(int mode2){
        mode = mode2;
        invalidate();
    }

}
