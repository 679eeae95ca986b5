// Stand-in for the MPAndroidChart 3.1 library (not served by Maven Central), card module only: a
// line chart drawn on a Canvas: left/right y axes with labels and grid lines, an x axis with
// labels, the lines (straight, stepped or curved), their circles, and a marker over the entry
// nearest to the touch.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.ArrayList;
import java.util.List;

public class LineChart extends Chart<LineData> {
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private boolean mDrawBorders = false;
    private final RectF mContent = new RectF();
    private float mXMin;
    private float mXMax;
    private float mYMin;
    private float mYMax;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    /** The data range, widened to the axes' set minimum and maximum. */
    private void computeRange() {
        mXMin = Float.MAX_VALUE;
        mXMax = -Float.MAX_VALUE;
        mYMin = Float.MAX_VALUE;
        mYMax = -Float.MAX_VALUE;
        for (LineDataSet set : mData.getDataSets()) {
            if (set.getEntryCount() == 0) {
                continue;
            }
            mXMin = Math.min(mXMin, set.getXMin());
            mXMax = Math.max(mXMax, set.getXMax());
            mYMin = Math.min(mYMin, set.getYMin());
            mYMax = Math.max(mYMax, set.getYMax());
        }
        if (mXAxis.isAxisMinCustom()) {
            mXMin = mXAxis.getAxisMinimum();
        }
        if (mXAxis.isAxisMaxCustom()) {
            mXMax = mXAxis.getAxisMaximum();
        }
        YAxis y = mAxisLeft.isEnabled() || !mAxisRight.isEnabled() ? mAxisLeft : mAxisRight;
        float spread = Math.abs(mYMax - mYMin);
        if (!y.isAxisMaxCustom()) {
            mYMax += (spread == 0 ? Math.max(1f, Math.abs(mYMax)) : spread) * 0.1f;
        } else {
            mYMax = y.getAxisMaximum();
        }
        if (!y.isAxisMinCustom()) {
            mYMin -= (spread == 0 ? Math.max(1f, Math.abs(mYMin)) : spread) * 0.1f;
        } else {
            mYMin = y.getAxisMinimum();
        }
        if (mXMax <= mXMin) {
            mXMax = mXMin + 1;
        }
        if (mYMax <= mYMin) {
            mYMax = mYMin + 1;
        }
    }

    /** The values at which an axis shows labels. */
    static List<Float> labelValues(AxisBase axis, float min, float max) {
        List<Float> values = new ArrayList<>();
        int count = axis.getLabelCount();
        if (axis.isForceLabelsEnabled()) {
            float step = (max - min) / (count - 1);
            for (int i = 0; i < count; i++) {
                values.add(min + step * i);
            }
            return values;
        }
        double raw = (max - min) / count;
        if (axis.isGranularityEnabled() && raw < axis.getGranularity()) {
            raw = axis.getGranularity();
        }
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double residual = raw / magnitude;
        double step = residual > 5 ? 10 * magnitude : residual > 2 ? 5 * magnitude : residual > 1 ? 2 * magnitude : magnitude;
        if (axis.isGranularityEnabled() && step < axis.getGranularity()) {
            step = axis.getGranularity();
        }
        for (double v = Math.ceil(min / step) * step; v <= max + step * 1e-6; v += step) {
            values.add((float) v);
        }
        return values;
    }

    private float px(float x) {
        return mContent.left + (x - mXMin) / (mXMax - mXMin) * mContent.width();
    }

    private float py(float y) {
        return mContent.bottom - (y - mYMin) / (mYMax - mYMin) * mContent.height();
    }

    private float labelWidth(YAxis axis, List<Float> values) {
        if (!axis.isEnabled()) {
            return 0;
        }
        mTextPaint.setTextSize(dp(axis.getTextSize()));
        float width = 0;
        for (float v : values) {
            width = Math.max(width, mTextPaint.measureText(axis.getValueFormatter().getAxisLabel(v, axis)));
        }
        return width + dp(8);
    }

    @Override
    protected void drawData(Canvas canvas) {
        computeRange();
        YAxis y = mAxisLeft.isEnabled() || !mAxisRight.isEnabled() ? mAxisLeft : mAxisRight;
        List<Float> yValues = labelValues(y, mYMin, mYMax);
        List<Float> xValues = labelValues(mXAxis, mXMin, mXMax);
        float xLabelHeight = mXAxis.isEnabled() ? dp(mXAxis.getTextSize()) + dp(8) : 0;
        boolean xTop = mXAxis.getPosition() == XAxis.XAxisPosition.TOP || mXAxis.getPosition() == XAxis.XAxisPosition.BOTH_SIDED;
        boolean xBottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM || mXAxis.getPosition() == XAxis.XAxisPosition.BOTH_SIDED;
        float edge = dp(10);
        mContent.set(getPaddingLeft() + edge + labelWidth(mAxisLeft, yValues),
                getPaddingTop() + edge + (xTop ? xLabelHeight : 0),
                getWidth() - getPaddingRight() - edge - labelWidth(mAxisRight, yValues),
                getHeight() - getPaddingBottom() - edge - (xBottom ? xLabelHeight : 0) - legendHeight());

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(1));
        // y axes: grid lines, axis lines and labels
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            if (!axis.isEnabled()) {
                continue;
            }
            boolean left = axis.getAxisDependency() == YAxis.AxisDependency.LEFT;
            mTextPaint.setColor(axis.getTextColor());
            mTextPaint.setTextSize(dp(axis.getTextSize()));
            mTextPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
            for (float v : yValues) {
                float yy = py(v);
                if (axis.isDrawGridLinesEnabled()) {
                    drawGridLine(canvas, axis, mContent.left, yy, mContent.right, yy);
                }
                canvas.drawText(axis.getValueFormatter().getAxisLabel(v, axis),
                        left ? mContent.left - dp(5) : mContent.right + dp(5), yy + mTextPaint.getTextSize() / 3, mTextPaint);
            }
            if (axis.isDrawAxisLineEnabled()) {
                mPaint.setColor(0xFF808080);
                float xx = left ? mContent.left : mContent.right;
                canvas.drawLine(xx, mContent.top, xx, mContent.bottom, mPaint);
            }
        }
        // x axis
        if (mXAxis.isEnabled()) {
            mTextPaint.setColor(mXAxis.getTextColor());
            mTextPaint.setTextSize(dp(mXAxis.getTextSize()));
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            for (float v : xValues) {
                float xx = px(v);
                if (mXAxis.isDrawGridLinesEnabled()) {
                    drawGridLine(canvas, mXAxis, xx, mContent.top, xx, mContent.bottom);
                }
                String label = mXAxis.getValueFormatter().getAxisLabel(v, mXAxis);
                if (xBottom) {
                    drawXLabel(canvas, label, xx, mContent.bottom + dp(4) + mTextPaint.getTextSize());
                }
                if (xTop) {
                    drawXLabel(canvas, label, xx, mContent.top - dp(4));
                }
            }
            if (mXAxis.isDrawAxisLineEnabled()) {
                mPaint.setColor(0xFF808080);
                if (xBottom) {
                    canvas.drawLine(mContent.left, mContent.bottom, mContent.right, mContent.bottom, mPaint);
                }
                if (xTop) {
                    canvas.drawLine(mContent.left, mContent.top, mContent.right, mContent.top, mPaint);
                }
            }
        }
        if (mDrawBorders) {
            mPaint.setColor(0xFF000000);
            canvas.drawRect(mContent, mPaint);
        }
        for (LineDataSet set : mData.getDataSets()) {
            drawDataSet(canvas, set);
        }
        if (mHighlight != null && mHighlightEntry != null) {
            float hx = px(mHighlightEntry.getX());
            float hy = py(mHighlightEntry.getY());
            mHighlight.setDraw(hx, hy);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(0.5f));
            mPaint.setColor(0xFFBBBBBB);
            canvas.drawLine(hx, mContent.top, hx, mContent.bottom, mPaint);
        }
    }

    private void drawGridLine(Canvas canvas, AxisBase axis, float x1, float y1, float x2, float y2) {
        float[] dash = axis.getGridDash();
        mPaint.setColor(0xFFDCDCDC);
        mPaint.setPathEffect(dash == null ? null : new DashPathEffect(new float[]{dp(dash[0]), dp(dash[1])}, dash[2]));
        canvas.drawLine(x1, y1, x2, y2, mPaint);
        mPaint.setPathEffect(null);
    }

    private void drawXLabel(Canvas canvas, String label, float x, float y) {
        float angle = mXAxis.getLabelRotationAngle();
        if (angle != 0f) {
            canvas.save();
            canvas.rotate(angle, x, y);
            canvas.drawText(label, x, y, mTextPaint);
            canvas.restore();
        } else {
            canvas.drawText(label, x, y, mTextPaint);
        }
    }

    private void drawDataSet(Canvas canvas, LineDataSet set) {
        List<Entry> entries = set.getEntries();
        if (entries.isEmpty()) {
            return;
        }
        Path path = new Path();
        float prevX = px(entries.get(0).getX());
        float prevY = py(entries.get(0).getY());
        path.moveTo(prevX, prevY);
        for (int i = 1; i < entries.size(); i++) {
            float x = px(entries.get(i).getX());
            float y = py(entries.get(i).getY());
            switch (set.getMode()) {
                case STEPPED:
                    path.lineTo(x, prevY);
                    path.lineTo(x, y);
                    break;
                case CUBIC_BEZIER:
                case HORIZONTAL_BEZIER:
                    float mid = (prevX + x) / 2;
                    path.cubicTo(mid, prevY, mid, y, x, y);
                    break;
                default:
                    path.lineTo(x, y);
                    break;
            }
            prevX = x;
            prevY = y;
        }
        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(path);
            fill.lineTo(prevX, mContent.bottom);
            fill.lineTo(px(entries.get(0).getX()), mContent.bottom);
            fill.close();
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor((set.getFillColor() & 0x00FFFFFF) | 0x55000000);
            canvas.drawPath(fill, mPaint);
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(set.getLineWidth()));
        mPaint.setColor(set.getColor());
        canvas.drawPath(path, mPaint);

        mPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < entries.size(); i++) {
            Entry e = entries.get(i);
            float x = px(e.getX());
            float y = py(e.getY());
            if (set.isDrawCirclesEnabled()) {
                mPaint.setColor(set.getCircleColor(i));
                canvas.drawCircle(x, y, dp(set.getCircleRadius()), mPaint);
                if (set.isDrawCircleHoleEnabled() && set.getCircleHoleRadius() < set.getCircleRadius()) {
                    mPaint.setColor(set.getCircleHoleColor());
                    canvas.drawCircle(x, y, dp(Math.min(set.getCircleHoleRadius(), set.getCircleRadius() / 2)), mPaint);
                }
            }
            if (set.isDrawValuesEnabled()) {
                mTextPaint.setColor(set.getValueTextColor());
                mTextPaint.setTextSize(dp(set.getValueTextSize()));
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(set.getValueFormatter().getPointLabel(e), x, y - dp(set.getCircleRadius()) - dp(3), mTextPaint);
            }
        }
    }

    /** The entry whose point is nearest to the touched x, as laid out by the last draw. */
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (isEmpty() || mContent.width() <= 0) {
            return null;
        }
        Highlight best = null;
        Entry bestEntry = null;
        float bestDistance = Float.MAX_VALUE;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            for (Entry e : mData.getDataSetByIndex(s).getEntries()) {
                float d = Math.abs(px(e.getX()) - x);
                if (d < bestDistance) {
                    bestDistance = d;
                    best = new Highlight(e.getX(), e.getY(), s);
                    bestEntry = e;
                }
            }
        }
        mHighlightEntry = bestEntry;
        return best;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                mHighlight = getHighlightByTouchPoint(event.getX(), event.getY());
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                performClick();
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected List<String[]> legendItems() {
        List<String[]> items = new ArrayList<>();
        for (LineDataSet set : mData.getDataSets()) {
            items.add(new String[]{String.valueOf(set.getColor()), set.getLabel()});
        }
        return items;
    }
}
