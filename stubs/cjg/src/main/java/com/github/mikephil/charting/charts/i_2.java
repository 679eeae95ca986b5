// Replacement for the obfuscated old chart library that the traffic monitor's pie chart was
// written against; no registry serves these names. Own small code.
// The base of a round chart: the content area with its offsets and legend, the rotation angle,
// the value sum, highlight checks, and a bitmap (L) that a subclass draws on through M and blits
// with R.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.a.ChartData;
import com.github.mikephil.charting.a.DataSet;
import com.github.mikephil.charting.d.Highlight;
import com.github.mikephil.charting.d.Legend;
import com.github.mikephil.charting.d.g_2;
import com.github.mikephil.charting.d.l_2;

import java.util.ArrayList;
import java.util.List;

public abstract class i_2<T extends ChartData<?>> extends Chart<T> {

    /** No data set yet. */
    protected boolean ae;

    /** The bitmap drawn on, and the paint it is blitted with. */
    protected Bitmap L;
    protected Paint R;

    /** Colours of the centre text and of the ring around the hole. */
    protected int A;
    protected int D;

    /** The legend, its label paint, and whether it is drawn. */
    protected Legend aq;
    protected Paint aa;
    protected boolean ao;

    /** Offsets of the content area: left, top, bottom, right. */
    protected float F;
    protected float G;
    protected float H;
    protected float I;

    /** Whether highlights are drawn. */
    protected boolean an;

    /** The number of x values less one. */
    protected float ah;

    /** The rotation of the chart, in degrees. */
    protected float a;

    /** Debug marks and their paint. */
    protected boolean at;
    protected Paint as;

    private final RectF content = new RectF();
    private String description = "";

    public i_2(Context context) {
        super(context);
    }

    public i_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public i_2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void a() {
        super.a();
        ae = true;
        R = new Paint(Paint.DITHER_FLAG);
        A = Color.rgb(63, 63, 63);
        D = Color.argb(105, 255, 255, 255);
        aa = new Paint(Paint.ANTI_ALIAS_FLAG);
        aa.setTextSize(l_2.a(9f));
        aa.setColor(Color.rgb(63, 63, 63));
        ao = true;
        an = true;
        a = 270f;
        F = G = H = I = l_2.a(10f);
        as = new Paint();
        as.setColor(Color.RED);
        as.setStrokeWidth(l_2.a(3f));
        W.setStyle(Paint.Style.FILL);
    }

    @Override
    public void setData(T data) {
        super.setData(data);
        ae = data == null;
        g();
    }

    /** Prepares a chart for new data: ranges, legend, offsets. */
    public void g() {
        if (ae) {
            return;
        }
        a(false);
        aq = new Legend();
        List<Integer> colors = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        for (Object set : J.k()) {
            DataSet dataSet = (DataSet) set;
            for (int i = 0; i < dataSet.i().size(); i++) {
                colors.add(dataSet.d(i));
                labels.add(i < J.j().size() ? J.j().get(i) : dataSet.getLabel());
            }
        }
        int[] c = new int[colors.size()];
        for (int i = 0; i < c.length; i++) {
            c[i] = colors.get(i);
        }
        aq.setEntries(c, labels.toArray(new String[0]));
        i();
        B();
        invalidate();
    }

    @Override
    protected void a(boolean newData) {
        if (J != null) {
            ah = Math.max(J.j().size() - 1, 0);
        }
    }

    /** Makes room for the legend. */
    protected void i() {
        if (aq != null) {
            if (aq.c() == g_2.RIGHT_OF_CHART) {
                aq.b(aq.a(aa));
                I = Math.max(I, aq.j());
            } else if (aq.c() != g_2.NONE) {
                H = Math.max(H, aq.k());
            }
            d();
        }
    }

    /** Sets the content area from the offsets. */
    protected void d() {
        content.set(F, G, Math.max(F, getWidth() - I), Math.max(G, getHeight() - H));
    }

    /** Works out the offsets and the content area. */
    protected void B() {
        d();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        makeBitmap(w, h);
        if (!ae) {
            i();
            B();
        }
    }

    private void makeBitmap(int w, int h) {
        L = Bitmap.createBitmap(Math.max(w, 1), Math.max(h, 1), Bitmap.Config.ARGB_8888);
        M = new Canvas(L);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (L == null || L.getWidth() != Math.max(getWidth(), 1) || L.getHeight() != Math.max(getHeight(), 1)) {
            makeBitmap(getWidth(), getHeight());
        }
        L.eraseColor(Color.TRANSPARENT);
        if (ae) {
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, V);
        }
    }

    /** The index of the slice at this angle, or -1. */
    public abstract int a(float angle);

    /** The radius of the chart. */
    public abstract float getRadius();

    /** Whether the entry at this x index of this data set is highlighted. */
    protected boolean a(int xIndex, int dataSetIndex) {
        if (!an || !F()) {
            return false;
        }
        for (Highlight h : aw) {
            if (h.b() == xIndex && h.a() == dataSetIndex) {
                return true;
            }
        }
        return false;
    }

    /** Whether there are values to highlight. */
    protected boolean F() {
        return aw != null && aw.length > 0 && aw[0] != null;
    }

    /** A value as a percentage of the sum. */
    protected float f(float value) {
        return value / J.g() * 100f;
    }

    public float getYValueSum() {
        return J.g();
    }

    public float getDiameter() {
        return Math.min(content.width(), content.height());
    }

    public PointF getCenterOffsets() {
        return new PointF(content.centerX(), content.centerY());
    }

    public void setRotationAngle(float angle) {
        a = angle;
    }

    public float getRotationAngle() {
        return a;
    }

    public void setHighlightEnabled(boolean enabled) {
        an = enabled;
    }

    public void setDrawLegend(boolean enabled) {
        ao = enabled;
    }

    public Legend getLegend() {
        return aq;
    }

    public void setDescription(String description) {
        this.description = description == null ? "" : description;
    }

    /** Draws the legend: a colour square and label for each entry. */
    protected void D() {
        if (!ao || aq == null || aq.c() == g_2.NONE) {
            return;
        }
        float form = aq.getFormSize();
        float x;
        float y;
        boolean right = aq.c() == g_2.RIGHT_OF_CHART;
        if (right) {
            x = content.right + form;
            y = content.top + form;
        } else {
            x = F;
            y = getHeight() - H / 2f;
        }
        Paint formPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        int[] colors = aq.getColors();
        String[] labels = aq.getLabels();
        for (int i = 0; i < colors.length; i++) {
            formPaint.setColor(colors[i]);
            M.drawRect(x, y - form, x + form, y, formPaint);
            String label = labels[i] == null ? "" : labels[i];
            M.drawText(label, x + form * 1.5f, y, aa);
            if (right) {
                y += form * 2;
            } else {
                x += form * 2.5f + aa.measureText(label);
            }
        }
    }

    /** Draws the description in the bottom right corner. */
    protected void E() {
        if (description.length() > 0) {
            Paint paint = new Paint(aa);
            paint.setTextAlign(Paint.Align.RIGHT);
            M.drawText(description, getWidth() - I, getHeight() - l_2.a(4f), paint);
        }
    }
}
