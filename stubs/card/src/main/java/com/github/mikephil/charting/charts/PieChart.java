// Stand-in for the MPAndroidChart 3.1 library (not served by Maven Central), card module only: a
// pie (or ring) chart drawn on a Canvas: one slice per entry, sized by its share of the sum, with
// the entry labels and values on the slices.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.List;

public class PieChart extends Chart<PieData> {
    private boolean mDrawHole = true;
    private final int mHoleColor = Color.WHITE;
    /** Percent of the radius. */
    private float mHoleRadiusPercent = 50f;
    private final float mTransparentCircleRadiusPercent = 55f;
    private boolean mUsePercentValues = false;
    private final boolean mDrawEntryLabels = true;
    private final int mEntryLabelColor = Color.WHITE;
    /** In dp. */
    private final float mEntryLabelTextSize = 13f;
    private final float mRotationAngle = 270f;
    private final RectF mCircle = new RectF();

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    @Override
    protected void drawData(Canvas canvas) {
        PieDataSet set = mData.getDataSet();
        float sum = mData.getYValueSum();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom() - legendHeight();
        float radius = Math.min(width, height) / 2f - dp(5);
        if (radius <= 0 || sum <= 0) {
            return;
        }
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        mCircle.set(cx - radius, cy - radius, cx + radius, cy + radius);

        float angle = mRotationAngle;
        List<PieEntry> entries = set.getEntries();
        float[] middles = new float[entries.size()];
        mPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < entries.size(); i++) {
            float sweep = entries.get(i).getValue() / sum * 360f;
            mPaint.setColor(set.getColor(i));
            canvas.drawArc(mCircle, angle, sweep, true, mPaint);
            middles[i] = angle + sweep / 2;
            angle += sweep;
        }
        if (mDrawHole) {
            mPaint.setColor((mHoleColor & 0x00FFFFFF) | 0x64000000);
            canvas.drawCircle(cx, cy, radius * mTransparentCircleRadiusPercent / 100f, mPaint);
            mPaint.setColor(mHoleColor);
            canvas.drawCircle(cx, cy, radius * mHoleRadiusPercent / 100f, mPaint);
        }
        // Labels and values sit halfway across the ring.
        float inner = mDrawHole ? radius * mHoleRadiusPercent / 100f : 0;
        float labelRadius = (radius + inner) / 2f;
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < entries.size(); i++) {
            PieEntry e = entries.get(i);
            double rad = Math.toRadians(middles[i]);
            float x = cx + (float) (labelRadius * Math.cos(rad));
            float y = cy + (float) (labelRadius * Math.sin(rad));
            boolean label = mDrawEntryLabels && e.getLabel() != null;
            if (label) {
                mTextPaint.setColor(mEntryLabelColor);
                mTextPaint.setTextSize(dp(mEntryLabelTextSize));
                canvas.drawText(e.getLabel(), x, y, mTextPaint);
            }
            if (set.isDrawValuesEnabled()) {
                float value = mUsePercentValues ? e.getValue() / sum * 100f : e.getValue();
                mTextPaint.setColor(set.getValueTextColor());
                mTextPaint.setTextSize(dp(set.getValueTextSize()));
                canvas.drawText(set.getValueFormatter().getPieLabel(value, e), x,
                        label ? y + dp(mEntryLabelTextSize) : y, mTextPaint);
            }
        }
    }

    @Override
    protected List<String[]> legendItems() {
        List<String[]> items = new ArrayList<>();
        PieDataSet set = mData.getDataSet();
        for (int i = 0; i < set.getEntryCount(); i++) {
            items.add(new String[]{String.valueOf(set.getColor(i)), set.getEntryForIndex(i).getLabel()});
        }
        return items;
    }
}
