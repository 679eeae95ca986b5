// Replacement for the obfuscated old chart library that the tree's LineChart (and the traffic
// monitor) were written against; no registry serves these names. Own small code.
// What every chart has: its data, paints, value format, highlights and animation phases, and the
// drawing hooks c() (data), f() (extras), b() (highlights) and e() (labels).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.a.ChartData;
import com.github.mikephil.charting.d.Highlight;
import com.github.mikephil.charting.d.l_2;

import java.text.DecimalFormat;

public abstract class Chart<T extends ChartData<?>> extends View {

    /** The data as set, and the data drawn. */
    protected T K;
    protected T J;

    /** The canvas being drawn on. */
    protected Canvas M;

    /** Paints: highlight lines, data, value labels. */
    protected Paint S;
    protected Paint W;
    protected Paint V;

    /** The value format, and the unit shown after each value when af is set. */
    protected DecimalFormat E = new DecimalFormat("###,###,##0.0");
    protected String C = "";
    protected boolean af;

    /** Whether values are drawn. */
    protected boolean am = true;

    /** Animation phases of x and y (1 = all shown). */
    protected float aA = 1f;
    protected float az = 1f;

    /** The highlighted values. */
    protected Highlight[] aw = new Highlight[0];

    public Chart(Context context) {
        super(context);
        a();
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        a();
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        a();
    }

    /** Makes the paints. */
    protected void a() {
        S = new Paint(Paint.ANTI_ALIAS_FLAG);
        S.setStyle(Paint.Style.STROKE);
        W = new Paint(Paint.ANTI_ALIAS_FLAG);
        W.setStyle(Paint.Style.STROKE);
        V = new Paint(Paint.ANTI_ALIAS_FLAG);
        V.setColor(Color.rgb(63, 63, 63));
        V.setTextAlign(Paint.Align.CENTER);
        V.setTextSize(l_2.a(9f));
    }

    public void setData(T data) {
        K = data;
        J = data;
        a(true);
        invalidate();
    }

    public T getData() {
        return K;
    }

    /** Works out what the data needs (ranges, angles). */
    protected abstract void a(boolean newData);

    public void setUnit(String unit) {
        C = unit == null ? "" : unit;
    }

    public void setDrawUnitsInChart(boolean enabled) {
        af = enabled;
    }

    public void setDrawYValues(boolean enabled) {
        am = enabled;
    }

    public void highlightValues(Highlight[] highs) {
        aw = highs == null ? new Highlight[0] : highs;
        invalidate();
    }

    /** Draws the data. */
    protected abstract void c();

    /** Draws the highlights. */
    protected abstract void b();

    /** Draws the value labels. */
    protected abstract void e();

    /** Draws what goes over the data. */
    protected abstract void f();
}
