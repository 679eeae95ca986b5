// Replacement for the obfuscated old chart library that the tree's LineChart (and the traffic
// monitor) were written against; no registry serves these names. Own small code: a line chart
// that maps its values into the view and draws them.
// The base of a chart with x and y values: holds the data, maps values to pixels in the content
// area and draws through the hooks c() (data), f() (extras), b() (highlights) and e() (labels).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.a.ChartData;
import com.github.mikephil.charting.a.m_2;
import com.github.mikephil.charting.d.Highlight;
import com.github.mikephil.charting.d.l_2;

import java.text.DecimalFormat;
import java.util.ArrayList;

public abstract class b_2<T extends ChartData<?>> extends Chart<T> {


    /** The top and bottom of the value range, and the x range. */
    protected float O;
    protected float N;
    protected float ah;


    /** The index of the value label drawn marked, or -1. */
    protected int au = -1;

    /** Values are labelled only while fewer than a * b are shown. */
    protected int a = 100;
    protected float b = 1f;

    private final RectF content = new RectF();
    private final Matrix valueToPixel = new Matrix();
    private String noDataText = "No chart data available.";

    public b_2(Context context) {
        super(context);
    }

    public b_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public b_2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Works out the value range from the data. */
    protected void a(boolean newData) {
        if (J == null) {
            return;
        }
        ah = Math.max(J.j().size() - 1, 0);
        float min = J.getYMin();
        float max = J.getYMax();
        N = Math.min(min, 0f);
        O = max + Math.abs(max - N) * 0.1f;
        if (O == N) {
            O = N + 1f;
        }
    }

    public void setMaxVisibleValueCount(int count) {
        a = count;
    }

    public void setMarkedValueIndex(int index) {
        au = index;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        M = canvas;
        if (J == null || J.c() == 0) {
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, V);
            return;
        }
        prepareMatrix();
        c();
        f();
        if (aw.length > 0) {
            b();
        }
        e();
    }

    private void prepareMatrix() {
        float offset = l_2.a(15f);
        content.set(offset, offset, getWidth() - offset, getHeight() - offset);
        float scaleX = ah == 0 ? 0 : content.width() / ah;
        float scaleY = content.height() / (O - N);
        valueToPixel.reset();
        valueToPixel.postTranslate(0, -N);
        valueToPixel.postScale(scaleX, -scaleY);
        valueToPixel.postTranslate(content.left, content.bottom);
    }

    /** Maps x,y pairs of values to pixels, in place. */
    protected void a(float[] pts) {
        valueToPixel.mapPoints(pts);
    }

    /** Maps a path of values to pixels. */
    protected void a(Path path) {
        path.transform(valueToPixel);
    }

    /** The pixel places of the entries, as x,y pairs. */
    protected float[] a(ArrayList<? extends m_2> entries) {
        float[] pts = new float[entries.size() * 2];
        for (int i = 0; i < entries.size(); i++) {
            pts[i * 2] = entries.get(i).f();
            pts[i * 2 + 1] = entries.get(i).a() * az;
        }
        a(pts);
        return pts;
    }

    /** Right of the content. */
    protected boolean b(float x) {
        return x > content.right + 1;
    }

    /** Left of the content. */
    protected boolean c(float x) {
        return x < content.left - 1;
    }

    /** Above the content. */
    protected boolean d(float y) {
        return y < content.top - 1;
    }

    /** Below the content. */
    protected boolean e(float y) {
        return y > content.bottom + 1;
    }
}
