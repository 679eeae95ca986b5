/*
 * Draws line chart data. a() sets up the paints and a(boolean) adjusts ah after new data. Four
 * draw routines then render cross lines for each element of aw, the data sets as cubic splines or
 * straight segments with an optional fill, each point's value as text, and two concentric circles
 * per point. The routines share the paints S, W, V and aC and draw through M. They multiply the y
 * values they build by az, scale loop bounds by aA, and pass points or paths through a(...) before
 * drawing. Coordinates travel as flat x,y float arrays, so float index j belongs to entry j/2.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.a.m_2;
import com.github.mikephil.charting.a.n_2;
import com.github.mikephil.charting.a.o_2;
import com.github.mikephil.charting.d.l_2;

import java.util.ArrayList;

public class LineChart extends b_2<n_2> {

    /**
     * Anti-aliased white fill paint built in a(). f() uses it for the inner circle of each point
     * marker, over the outer circle drawn with W.
     */
    protected Paint aC;

    /**
     * Defaults to 3 and is read and written only through setHighlightLineWidth and
     * getHighlightLineWidth.
     */
    protected float aB = 3.f;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Runs the superclass setup first, then creates aC and makes S a 2-pixel anti-aliased stroke
     * in a fixed orange. b() replaces S's colour per data set before each use.
     */
    @Override
    protected void a() {

        super.a();

        aC = new Paint(Paint.ANTI_ALIAS_FLAG);
        aC.setStyle(Paint.Style.FILL);
        aC.setColor(Color.WHITE);

        S = new Paint(Paint.ANTI_ALIAS_FLAG);
        S.setStyle(Paint.Style.STROKE);
        S.setStrokeWidth(2.f);
        S.setColor(Color.rgb(255, 187, 115));
    }

    /**
     * After the superclass has handled the new data, ah is forced to 1 whenever K.h() returns 1.
     */
    @Override
    protected void a(boolean newData) {
        super.a(newData);

        if (K.h() == 1)
            ah = 1;
    }

    /**
     * For each element of aw, picks the data set from aw[i].a() and the x index from aw[i].b(),
     * and skips it when the index exceeds ah * aA. With ah 10 and aA 0.5, any index above 5 is
     * skipped. The remaining ones get two lines drawn with S in the set's f() colour.
     */
    @Override
    protected void b() {

        for (int i = 0; i < aw.length; i++) {
            o_2 set = K.a(aw[i].a());

            S.setColor(set.f());

            int xIndex = aw[i].b(); // get the
            // x-position

            if (xIndex > ah * aA)
                continue;

            float y = set.a(xIndex) * az;

            // Two lines of four floats each: a vertical one at xIndex from O to N, and a
            // horizontal one at height y from x 0 to ah. They are built in value units and only go
            // through a(pts) afterwards.
            float[] pts = new float[]{
                    xIndex, O,
                    xIndex, N,
                    0, y,
                    ah, y};

            a(pts);

            M.drawLines(pts, S);
        }
    }

    /**
     * draws the actual data sets
     */
    @Override
    protected void c() {

        // Handles the first J.c() sets from J.k() and resets W's stroke width and path effect from
        // each set. Sets with q() true become one cubic path; the others become separate straight
        // segments, then an optional filled area.
        ArrayList<o_2> dataSets = J.k();

        for (int i = 0; i < J.c(); i++) {

            o_2 dataSet = dataSets.get(i);
            ArrayList<m_2> entries = dataSet.i();

            W.setStrokeWidth(dataSet.u());
            W.setPathEffect(dataSet.d());

            // if drawing cubic lines is enabled
            if (dataSet.q()) {

                W.setColor(dataSet.d(i));

                // intensity scales the control-point offsets below. With 0, every c and d is zero,
                // so each cubicTo collapses into a straight segment between the points.
                float intensity = dataSet.b();

                Path spline = new Path();

                ArrayList<h_2> trayHeight = new ArrayList<>();

                for (m_2 city : entries)
                    trayHeight.add(new h_2(this, city.f(), city.a()));

                // At least two points are required because the first and last cases read a
                // neighbour. With zero or one entry, no moveTo happens and the path stays empty.
                if (trayHeight.size() > 1) {

                    for (int j = 0; j < trayHeight.size() * aA; j++) {

                        h_2 point = trayHeight.get(j);

                        // The offset is the forward difference at the first point, the backward
                        // difference at the last, and next minus previous in between, each times
                        // intensity. With intensity 0.2 and a values 0, 1, 2, the middle point
                        // gets c = (2 - 0) * 0.2 = 0.4.
                        if (j == 0) {
                            h_2 next = trayHeight.get(j + 1);
                            // 第二个点与第一个点的距离 * 强度
                            point.c = ((next.a - point.a) * intensity);
                            point.d = ((next.b - point.b) * intensity);
                        } else if (j == trayHeight.size() - 1) {
                            h_2 prev = trayHeight.get(j - 1);
                            // 最后点 与最后点之前的点距离 * 强度
                            point.c = ((point.a - prev.a) * intensity);
                            point.d = ((point.b - prev.b) * intensity);
                        } else {
                            h_2 next = trayHeight.get(j + 1);
                            h_2 prev = trayHeight.get(j - 1);
                            // (下一个点*) - (上一个点*) * 强度
                            point.c = ((next.a - prev.a) * intensity);
                            point.d = ((next.b - prev.b) * intensity);
                        }

                        // The path starts at the first point. Each later point is joined from the
                        // previous one with control points previous + (c, d) and current - (c, d),
                        // and every y coordinate is multiplied by az.
                        if (j == 0) {
                            spline.moveTo(point.a, point.b * az);
                        } else {
                            h_2 prev = trayHeight.get(j - 1);
                            spline.cubicTo(prev.a + prev.c, (prev.b + prev.d) * az,
                                    point.a - point.c, (point.b - point.d) * az,
                                    point.a, point.b * az);
                        }
                    }
                }

                // A filled spline is closed down to fillMin at x (size - 1) * aA and back along
                // fillMin to x 0. With 5 entries and aA 1, that closing edge runs from x 4 to 0.
                // fillMin is N when k() is non-negative, else 0.
                if (dataSet.v()) {

                    float fillMin = dataSet.k() >= 0 ? N
                            : 0.f;

                    spline.lineTo((entries.size() - 1) * aA, fillMin);
                    spline.lineTo(0, fillMin);
                    spline.close();

                    W.setStyle(Paint.Style.FILL);
                } else {
                    W.setStyle(Paint.Style.STROKE);
                }

                a(spline);

                M.drawPath(spline, W);

            } else {

                // a(entries) yields x,y pairs. Each step draws from pair j/2 to the next, and the
                // length - 2 bound keeps j + 3 in range when aA is 1. With 4 entries (8 floats), j
                // runs 0, 2, 4, giving three segments.
                W.setStyle(Paint.Style.STROKE);

                float[] coordinates = a(entries);

                for (int j = 0; j < (coordinates.length - 2) * aA; j += 2) {

                    W.setColor(dataSet.d(j / 2));

                    // b() on an x ends the whole loop for this set, so no later segment is drawn.
                    // The test below only skips the current segment.
                    if (b(coordinates[j]))
                        break;

                    if (j != 0 && c(coordinates[j - 1]) &&
                            d(coordinates[j + 1])
                            && e(coordinates[j + 1]))
                        continue;

                    M.drawLine(coordinates[j], coordinates[j + 1],
                            coordinates[j + 2], coordinates[j + 3],
                            W);

                }

                // Cleared so the fill is drawn without the set's path effect. The next set
                // restores its own effect at the top of the loop.
                W.setPathEffect(null);

                // if drawing filled is enabled
                if (dataSet.v() && entries.size() > 0) {

                    // The fill needs at least one entry because a(entries, fillMin) reads get(0)
                    // first. It uses s() for colour and t() for alpha, and alpha goes back to 255
                    // once the fill is drawn.
                    W.setStyle(Paint.Style.FILL);

                    W.setColor(dataSet.s());
                    W.setAlpha(dataSet.t());

                    Path filled = a(
                            entries,
                            dataSet.k() >= 0 ? N : 0.f);

                    a(filled);

                    M.drawPath(filled, W);

                    W.setAlpha(255);
                }
            }
        }
    }

    /**
     * generates the path that is used for filled drawing
     */
    private Path a(ArrayList<? extends m_2> entries,
                   float fillMin) {

        // Traces every entry at (f(), a() * az) in order. It then drops to fillMin under the entry
        // at index (int)((size - 1) * aA) and runs along fillMin back to the first entry's x. With
        // 3 entries and aA 0.5, that index is (int)1.0 = 1. An empty list throws at get(0).
        Path filled = new Path();
        filled.moveTo(entries.get(0).f(), entries.get(0).a() * az);

        for (int i = 1; i < entries.size() * aA; i++) {

            m_2 city = entries.get(i);
            filled.lineTo(city.f(), city.a() * az);
        }

        // close up
        filled.lineTo(entries.get((int) ((entries.size() - 1) * aA)).f(),
                fillMin);
        filled.lineTo(entries.get(0).f(), fillMin);
        filled.close();

        return filled;
    }

    /**
     * Runs only when am is set, and returns early when J.h() is at least this.a * b. Text is drawn
     * above each point, offset by valOffset, in the shared paint V.
     */
    @Override
    protected void e() {

        // if values are drawn
        if (am) {

            if (J.h() >= this.a * b)
                return;

            ArrayList<o_2> dataSets = J.k();

            for (int i = 0; i < J.c(); i++) {

                o_2 dataSet = dataSets.get(i);

                // The gap above the point is 1.75 times c(), truncated, and halved with integer
                // division when e() is false. For c() of 4 that gives 7, or 3.
                int valOffset = (int) (dataSet.c() * 1.75f);

                if (!dataSet.e())
                    valOffset = valOffset / 2;

                ArrayList<m_2> entries = dataSet.i();

                float[] coordinates = a(entries);

                for (int j = 0; j < coordinates.length * aA; j += 2) {

                    // The pair whose index equals au is drawn red at size 14 and every other pair
                    // dark grey at size 9. V is shared, so both branches set colour, alignment and
                    // size on every point.
                    if (j == au * 2) {

                        V.setColor(Color.rgb(255, 0, 0));
                        V.setTextAlign(Paint.Align.CENTER);
                        V.setTextSize(l_2.a(14f));
                    } else {

                        V.setColor(Color.rgb(63, 63, 63));
                        V.setTextAlign(Paint.Align.CENTER);
                        V.setTextSize(l_2.a(9f));
                    }

                    // b() on the x stops this set entirely. c() on the x, or d() or e() on the y,
                    // skips only this one label.
                    if (b(coordinates[j]))
                        break;

                    if (c(coordinates[j])
                            || d(coordinates[j + 1])
                            || e(coordinates[j + 1]))
                        continue;

                    float val = entries.get(j / 2).a();

                    // When af is set, C is appended to the formatted value. For the first point
                    // only, x is pushed right by x/2 if it is also the au point, or by x/4
                    // otherwise: x 40 becomes 60 or 50.
                    if (af) {

                        if (j == 0) {

                            if (j == au * 2) {
                                M.drawText(E.format(val)
                                                + C, coordinates[j]
                                                + coordinates[j] / 2f,
                                        coordinates[j + 1] - valOffset,
                                        V);
                            } else {
                                M.drawText(E.format(val)
                                                + C, coordinates[j]
                                                + coordinates[j] / 4f,
                                        coordinates[j + 1] - valOffset,
                                        V);
                            }
                        } else {
                            M.drawText(E.format(val)
                                            + C, coordinates[j],
                                    coordinates[j + 1] - valOffset, V);
                        }
                    } else {

                        if (j == 0) {

                            if (j == au * 2) {
                                M.drawText(E.format(val),
                                        coordinates[j] + coordinates[j] / 2f,
                                        coordinates[j + 1] - valOffset,
                                        V);
                            } else {
                                M.drawText(E.format(val),
                                        coordinates[j] + coordinates[j] / 4f,
                                        coordinates[j + 1] - valOffset,
                                        V);
                            }
                        } else {
                            M.drawText(E.format(val),
                                    coordinates[j],
                                    coordinates[j + 1] - valOffset, V);
                        }
                    }
                }
            }
        }
    }

    /**
     * For sets whose e() is true, draws at each point an outer circle of radius c() with W in the
     * e(j/2) colour, then an inner circle of half that radius with aC. b() on an x ends the set,
     * and c(), d() or e() skip single points.
     */
    @Override
    protected void f() {

        W.setStyle(Paint.Style.FILL);

        ArrayList<o_2> dataSets = J.k();

        for (int i = 0; i < J.c(); i++) {

            o_2 dataSet = dataSets.get(i);

            if (!dataSet.e())
                continue;

            ArrayList<m_2> entries = dataSet.i();

            float[] coordinates = a(entries);

            for (int j = 0; j < coordinates.length * aA; j += 2) {

                W.setColor(dataSet.e(j / 2));

                if (b(coordinates[j]))
                    break;

                if (c(coordinates[j])
                        || d(coordinates[j + 1])
                        || e(coordinates[j + 1]))
                    continue;

                M.drawCircle(coordinates[j], coordinates[j + 1],
                        dataSet.c(), W);
                M.drawCircle(coordinates[j], coordinates[j + 1],
                        dataSet.c() / 2.0f, aC);
            }
        }
    }

    public void setHighlightLineWidth(float width) {
        this.aB = width;
    }

    public float getHighlightLineWidth() {
        return aB;
    }
}
