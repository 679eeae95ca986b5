package third.com.snail.trafficmonitor.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;

import com.github.mikephil.charting.a.m_2;
import com.github.mikephil.charting.a.q_2;
import com.github.mikephil.charting.a.r_2;
import com.github.mikephil.charting.charts.i_2;
import com.github.mikephil.charting.d.a_2;
import com.github.mikephil.charting.d.g_2;
import com.github.mikephil.charting.d.l_2;

import java.util.ArrayList;

/**
 * Pie chart that computes slice angles itself and draws the hole and centre text. When drawExtra
 * is set, it also draws outside labels joined to slices by lines, with the circle shrunk to leave
 * room for them.
 */
public class SummaryPieChart extends i_2<q_2> {

    /**
     * rect object that represents the bounds of the piecircle, needed for
     * drawing the circle
     */
    private RectF circleBox = new RectF();

    /**
     * array that holds the width of each pie-slice in degrees
     */
    private float[] drawAngles;

    /**
     * array that holds the absolute angle in degrees of each slice
     */
    private float[] absoluteAngles;

    /**
     * if true, the white hole inside the chart will be drawn
     */
    private boolean drawHoleEnabled = true;

    /**
     * paint for the hole in the center of the piechart
     */
    private Paint holePaint;

    /**
     * the text that can be displayed in the center of the chart
     */
    private String centerText = null;

    /**
     * the paint object used for drawing the center text
     */
    private Paint centerTextPaint;

    /**
     * the radius of the inner circle in the chart center that is drawn
     * todraw_a_hole inside
     */
    private float holeRadius = 50f;

    /**
     * the radius of the transparent circle next to the chart-hole in the center
     */
    private float transparentCircleRadius = 55f;

    /**
     * if true, drawing the center text is enabled
     */
    private boolean drawCenterText = true;

    /**
     * if true, drawing the xvalues is enabled
     */
    private boolean drawXValues = true;

    /**
     * if true, using percentage values is enabled for the chart
     */
    private boolean usePercentValues = false;
    private Paint linePaint;
    private Paint extraPaint;
    private float extraSize;
    private boolean drawExtra;
    /**
     * Read by slice in drawing order, so it needs an entry for every labelled slice.
     */
    private ArrayList<ExtraInfo> extraInfos;

    public SummaryPieChart(Context context) {
        super(context);
    }

    public SummaryPieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SummaryPieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setExtraSize(float size) {
        extraSize = size;
    }

    public float getExtraSize() {
        return extraSize;
    }

    @Override
    protected void a() {
        super.a();

        holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        holePaint.setColor(Color.WHITE);

        centerTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        centerTextPaint.setColor(A);
        centerTextPaint.setTextSize(l_2.a(12f));
        centerTextPaint.setTextAlign(Paint.Align.CENTER);

        V.setTextSize(l_2.a(13f));
        V.setColor(Color.WHITE);
        V.setTextAlign(Paint.Align.CENTER);

        am = true;

        extraPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    public void setValueColor(int color) {
        V.setColor(color);
    }

    /**
     * sets the labels drawn beside the chart when extra drawing is enabled
     *
     * @param extras
     */
    public void setExtraInfo(ArrayList<ExtraInfo> extras) {
        // Copied so later changes to the caller's list don't affect drawing. A null list throws
        // here.
        extraInfos = new ArrayList<>(extras);
    }

    public void setExtraLine(float width, int color) {
        linePaint.setStrokeWidth(width);
        linePaint.setColor(color);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (ae)
            return;

        long starttime = System.currentTimeMillis();

        // Order matters because later steps paint over earlier ones: f() covers the slice centres
        // with the hole before value text, extra labels and centre text go on top.
        b();
        c();
        f();  //画中间空心圆
        e();
        drawExtraLabels();
        D();
        E();

        drawCenterLabel(); //画中间文字

        canvas.drawBitmap(L, 0, 0, R);

        if (a_2.a)
            Log.i("MPChart", "PieChart DrawTime: " + (System.currentTimeMillis() - starttime) + " ms");
    }

    @Override
    public void g() {
        super.g();

        if (centerText == null) {
            // Used only when no text was set. The int cast drops the fraction, so a sum of 12.9
            // shows as 12.
            centerText = "Total Value" + "\n" + (int) getYValueSum();
        }
    }


    @Override
    protected void B() {
        super.B();

        if (ae)
            return;

        float extra = 0f;
        float radius = getDiameter() / 2.0F;

        if (drawExtra) {
            extra = extraSize;
        }

        PointF c = getCenterOffsets();

        // With extra labels on, the box is inset by extraSize on every side. A diameter of 400
        // with extraSize 50 leaves a box 300 wide.
        circleBox.set(c.x - radius + extra, c.y - radius + extra, c.x + radius - extra, c.y + radius - extra);
    }

    @Override
    protected void a(boolean inverted) {
        super.a(inverted);

        calculateAngles();
    }

    @Override
    protected void i() {
        if (aq != null) {
            if (aq.c() == g_2.RIGHT_OF_CHART) {
                aq.b(aq.a(aa));
                aa.setTextAlign(Paint.Align.LEFT);
            } else if (aq.c() == g_2.BELOW_CHART_LEFT || aq.c() == g_2.BELOW_CHART_RIGHT
                    || aq.c() == g_2.BELOW_CHART_CENTER) {
                aq.a(aa.getTextSize() * 4.0F);
            }

            if (ao) {
                I = Math.max(I, aq.j());
                H = Math.max(H, aq.k() / 3.0F * 2.0F);
            }

            aq.c(G);
            aq.d(F);
            d();
        }
    }

    /**
     * Calculates the needed angles for the chart slices.
     */
    private void calculateAngles() {

        // Both arrays get J.h() slots, but the loops fill one slot per entry across all data sets,
        // so those two counts must agree.
        drawAngles = new float[J.h()];
        absoluteAngles = new float[J.h()];

        ArrayList<r_2> dataSets = J.k();

        int cnt = 0;

        for (int i = 0; i < J.c(); i++) {

            ArrayList<m_2> entries = dataSets.get(i).i();

            for (int j = 0; j < entries.size(); j++) {
                drawAngles[cnt] = valueToAngle(entries.get(j).a());

                // Running totals, so each entry is where that slice ends. Slices of 90, 180 and 90
                // give 90, 270 and 360.
                if (cnt == 0) {
                    absoluteAngles[cnt] = drawAngles[cnt];
                } else {
                    absoluteAngles[cnt] = absoluteAngles[cnt - 1] + drawAngles[cnt];
                }

                cnt++;
            }
        }
    }

    /**
     * calculates the needed angle for a given value
     *
     * @param value
     * @return
     */
    private float valueToAngle(float value) {
        // Share of 360 degrees: 25 against a J.g() of 100 gives 90. A J.g() of 0 yields NaN or
        // infinity.
        return (value / J.g()) * 360.0F;
    }

    /**
     * Returns the first slice whose end angle exceeds the adjusted angle. With ends 90, 270 and
     * 360 and a equal to 0, an angle of 100 gives 1. Returns -1 only if the angle is not below the
     * last end.
     */
    @Override
    public int a(float angle) {

        // take the current angle of the chart into consideration
        float rotated = (angle - a + 360f) % 360f;

        for (int i = 0; i < absoluteAngles.length; i++) {
            if (absoluteAngles[i] > rotated)
                return i;
        }

        return -1; // return -1 if no index found
    }

    @Override
    protected void b() {

        // if highlighting is enabled
        if (an && F()) {

            for (int i = 0; i < aw.length; i++) {

                int index = aw[i].b();

                // Highlights past the computed slices are skipped so the array reads below stay in
                // range.
                if (index >= drawAngles.length || index > ah * aA)
                    continue;


                // A slice starts at the previous slice's end plus a. The first slice starts at a
                // itself.
                float sliceStartAngle = a + (index == 0 ?
                        0.f : absoluteAngles[index - 1]);

                sliceStartAngle *= az;

                float sweepAngle =  (drawAngles[index]);

                float cpOff = (sweepAngle / 2f) + sliceStartAngle;

                // The slice box moves outward along the slice's middle direction by the data set's
                // shift. Start 0, sweep 90 and shift 10 move it by about 7.07 on each axis.
                float translationX = (float) Math.cos(Math.toRadians(cpOff));
                float translationY = (float) Math.sin(Math.toRadians(cpOff));

                r_2 dataSet = J.a(aw[i].a());

                float shift = dataSet.c();

                translationX *= shift;  //偏移移动
                translationY *= shift;

                RectF highlightedCircleBox = new RectF(circleBox.left + translationX,
                        circleBox.top + translationY,
                        circleBox.right + translationX,
                        circleBox.bottom + translationY);

                // redefine the rect that contains the arc so that the
                // highlighted circle looks like as it moves out of the center of the
                // pie-chart
                W.setColor(dataSet.d(index));

                // Half the slice space is added to the start and removed from the sweep, so the
                // end stays put and a gap opens before each slice.
                M.drawArc(highlightedCircleBox, sliceStartAngle
                                + (dataSet.b() / 2f), sweepAngle
                                - (dataSet.b() / 2f), true, W);
            }
        }
    }

    @Override
    protected void c() {

        float angle = a;

        ArrayList<r_2> dataSets = J.k();

        int cnt = 0;

        for (int i = 0; i < J.c(); i++) {

            r_2 dataSet = dataSets.get(i);

            ArrayList<m_2> entries = dataSet.i();

            for (int j = 0; j < entries.size(); j++) {

                float sliceAngle = drawAngles[cnt];

                float sliceSpace =  (dataSet.b());

                // highlighted slices are drawn by b()
                if (!a(entries.get(j).f(), i)) {

                    W.setColor(dataSet.d(j));

                    // The sweep is scaled by az while the next start advances by aA times the
                    // angle. With both at 1, each slice begins where the previous one ended.
                    M.drawArc(circleBox, angle + (sliceSpace / 2f), (sliceAngle * az) - (sliceSpace / 2f), true, W);
                }

                angle += aA * sliceAngle;
                cnt++;
            }
        }
    }

    /**
     * Draws the hole in the center of the chart and the transparent circle /
     * hole
     */
    private void drawHole() {
        if (drawHoleEnabled) {
            float radius = getRadius();
            PointF c = getCenterCircleBox();

            // Both radii are percentages of the chart radius: radius 200 with holeRadius 50 gives
            // 100, and transparentCircleRadius 55 gives 110.
            holePaint.setColor(Color.WHITE);

            M.drawCircle(c.x, c.y, radius / 100.f * holeRadius, holePaint);

            holePaint.setColor(D);

            M.drawCircle(c.x, c.y, radius / 100.f * transparentCircleRadius, holePaint);
        }


    }

    /**
     * draws the description text in the center of the pie chart makes most
     * sense when center-hole is enabled
     */
    private void drawCenterLabel() {

        if (drawCenterText) {

            PointF c = getCenterCircleBox();

            // Must not be null here; g() fills in a default when none was set.
            String centerText = this.centerText;

            String[] split = centerText.split("\n");

            float lineHeight = l_2.b(centerTextPaint, split[0]);
            float lineSpacing = lineHeight * 0.2f;
            // Lines are stacked upward from the last one. With lineHeight 20 and two lines,
            // lineSpacing is 4 and textHeight 36, putting the baselines at c.y - 2 and c.y + 22.
            float textHeight = split.length * lineHeight - (split.length - 1) * lineSpacing;

            int lines = split.length;
            float y = c.y;

            // lines are drawn from the last one upwards
            for (int i = 0; i < split.length; i++) {

                String currentStr = split[split.length - i - 1];

                M.drawText(currentStr, c.x, lines * lineHeight + y - textHeight / 2.0F, centerTextPaint);

                lines--;
                y -= lineSpacing;

            }
        }
    }

    @Override
    protected void e() {

        if (drawXValues || am) {

            PointF c = getCenterCircleBox();

            // get whole the radius
            float radius = getRadius();
            float rotationAngle = a;
            float drawAngles[] = this.drawAngles;
            float absoluteAngles[] = this.absoluteAngles;

            ArrayList<r_2> dataSets = J.k();

            float off = radius / 2f;

            if (drawHoleEnabled) {
                off = (radius - (radius / 100f * holeRadius)) / 2f;
            }
            // Labels sit midway between the hole edge and the rim. Radius 200 with holeRadius 50
            // places them 150 from the centre, or 100 with no hole.
            radius -= off; // offset to keep things inside the chart

            int cnt = 0;

            for (int i = 0; i < J.c(); i++) {

                ArrayList<m_2> entries = dataSets.get(i).i();

                for (int j = 0; j < entries.size() * aA; j++) {
                    // offset needed to center the drawn text in the slice
                    float offset = drawAngles[cnt] / 2;

                    // calculate the text position
                    float x = (float) (radius
                            * Math.cos(Math.toRadians((rotationAngle + absoluteAngles[cnt] - offset)
                            * az))
                            + c.x);
                    float y = (float) (radius
                            * Math.sin(Math.toRadians((rotationAngle + absoluteAngles[cnt] - offset)
                            * az))
                            + c.y);

                    m_2 entry = entries.get(j);
                    float value = entry.a();

                    String valueText = null;

                    if (usePercentValues) {

                        float val = f(value);
                        valueText = E.format(val) + " %";
                    } else {
                        valueText = E.format(value);
                    }
                    if (af)
                        valueText += C;

                    // Draws only the value, only the x label, or both stacked, depending on
                    // drawXValues and am.
                    if (!drawXValues || !am) {
                        if (!drawXValues && am) {

                            M.drawText(valueText, x, y, V);
                        } else if (drawXValues && !am) {

                            M.drawText(J.j().get(j), x, y, V);
                        }

                    } else {
                        // With ascent -10 and descent 3, textHeight is -8.4. The value baseline
                        // moves 4.2 down and the label sits 8.4 above it, centring the pair on the
                        // slice point.
                        float textHeight = (V.ascent() + V.descent()) * 1.2f;
                        y -= textHeight / 2f;

                        M.drawText(valueText, x, y, V);

                        M.drawText(J.j().get(j), x, y + textHeight, V);

                    }

                    cnt++;
                }
            }
        }
    }


    private void drawExtraLabels() {
        if (drawExtra) {
            float radius = getRadius();
            PointF c = getCenterCircleBox();

            ArrayList<r_2> dataSets = J.k();

            float[] mDrawAngles = drawAngles;
            float minAngle = 360f;

            for (Float angle : mDrawAngles) {
                if (minAngle > angle) {
                    minAngle = angle;
                }
            }

            Log.d("DEBUG", "Minimum angle is " + minAngle);

            float pencent_40 = ((minAngle * 20) / 100f);

            // pencent_40 is 20% of the smallest slice and broderMargin 30%: a 100-degree minimum
            // gives 20 and 30.
            float broderMargin = ((minAngle / 2f) - pencent_40);

            // start angles of the two label lines
            float[] lineStartAngle = new float[2];

            // lineStartAngle holds two entries and is indexed by cnt, so extra labels cover at
            // most two slices.
            if (a > 180) {

                lineStartAngle[0] = a + pencent_40;
                lineStartAngle[1] = 90 + broderMargin;
            } else {

                lineStartAngle[0] = 270 - pencent_40;
                lineStartAngle[1] = a - broderMargin;
            }

            int cnt = 0;

            for (int i = 0; i < J.c(); i++) {

                ArrayList<m_2> entries = dataSets.get(i).i();

                for (int j = 0; j < entries.size() * aA && cnt < lineStartAngle.length; ) {
                    float x = (float) (radius
                            * Math.cos(Math.toRadians(lineStartAngle[cnt]))
                            + c.x);
                    float y = (float) (radius
                            * Math.sin(Math.toRadians(lineStartAngle[cnt]))
                            + c.y);

                    if (at) {
                        M.drawPoint(x,y,as);

                    }

                    // The elbow lies extraSize * 0.5 past the rim along the same angle, inside the
                    // margin B() reserves.
                    float lineEnd_x = (float) (((radius + extraSize * 0.5f))
                            * Math.cos(Math.toRadians(lineStartAngle[cnt]))
                            + c.x);
                    float lineEnd_y = (float) (((radius + extraSize * 0.5f))
                            * Math.sin(Math.toRadians(lineStartAngle[cnt]))
                            + c.y);

                    if (at) {

                        M.drawPoint(lineEnd_x, lineEnd_y, as);
                    }

                    M.drawLine(x, y, lineEnd_x, lineEnd_y, linePaint);

                    // The horizontal segment ends at x = extraSize, where the text starts. The
                    // subtitle hangs below lineEnd_y (baseline minus ascent), and the bold title
                    // sits just above it (baseline minus descent).
                    M.drawLine(lineEnd_x, lineEnd_y, extraSize, lineEnd_y, linePaint);


                    ExtraInfo extraInfo = extraInfos.get(cnt);
                    extraPaint.setColor(extraInfo.color);

                    extraPaint.setFakeBoldText(false);
                    extraPaint.setTextSize(extraInfo.subtitleSize);
                    M.drawText(extraInfo.subtitle, extraSize, lineEnd_y - (extraPaint.ascent()), extraPaint);

                    extraPaint.setFakeBoldText(true);

                    extraPaint.setTextSize(extraInfo.titleSize);
                    M.drawText(extraInfo.title, extraSize, lineEnd_y - ((extraPaint.descent())), extraPaint);

                    cnt++;
                    j++;
                }
            }

            if (at) {

                M.drawLine(0, circleBox.top - extraSize, 200, circleBox.top - extraSize, as);
                M.drawLine(0, circleBox.bottom + extraSize, 200, circleBox.bottom + extraSize, as);
            }
        }
    }

    @Override
    protected void f() {
        drawHole();
    }

    /**
     * returns an integer array of all the different angles the chart slices
     * have the angles in the returned array determine how much space (of 360°)
     * each slice takes
     *
     * @return
     */
    public float[] getDrawAngles() {
        return drawAngles;
    }

    /**
     * returns the absolute angles of the different chart slices (where the
     * slices end)
     *
     * @return
     */
    public float[] getAbsoluteAngles() {
        return absoluteAngles;
    }

    /**
     * set this to true to draw the hole in the center of the chart
     *
     * @param enabled
     */
    public void setDrawHoleEnabled(boolean enabled) {
        this.drawHoleEnabled = enabled;
    }

    /**
     * sets the text that is displayed in the center of the chart. default is
     * "Total Value" + sum of all values
     *
     * @param t
     */
    public void setCenterText(String t) {
        this.centerText = t;
    }

    /**
     * returns the text that is drawn in the center of the pie-chart
     *
     * @return
     */
    public String getCenterText() {
        return centerText;
    }


    /**
     * set this to true to draw the text in the center of the chart
     * default = true
     *
     * @param enabled
     */
    public void setDrawCenterText(boolean enabled) {
        this.drawCenterText = enabled;
    }

    /**
     * Set this to true to make the view use percent values instead of raw
     * values. should be enabled/disabled BEFORE invalidate() is called.
     * <p/>
     * default = false
     *
     * @param enabled
     */
    public void setUsePercentValues(boolean enabled) {
        this.usePercentValues = enabled;
    }

    /**
     * set this to false to not draw the x-values of the chart
     *
     * @param enabled
     */
    public void setDrawXValues(boolean enabled) {
        this.drawXValues = enabled;
    }

    /**
     * returns the radius of the complete chart circle
     *
     * @return
     */
    @Override
    public float getRadius() {
        if (circleBox == null)
            return 0;
        else
            return Math.min(circleBox.width() / 2f, circleBox.height() / 2f);
    }

    /**
     * returns the rectangle that contains the chart (chartcircle) in piecharts.
     *
     * @return
     */
    public RectF getCircleBox() {
        return circleBox;
    }

    /**
     * returns the center of the diagram / the middle of the pie-hole
     *
     * @return
     */
    public PointF getCenterCircleBox() {
        // Returns a new PointF each call, so callers may change it freely.
        return new PointF(circleBox.centerX(), circleBox.centerY());
    }

    public void setCenterTextTypeface(Typeface t) {
        this.centerTextPaint.setTypeface(t);
    }

    public void setCenterTextSize(float size) {
        this.centerTextPaint.setTextSize(l_2.a(size));
    }

    /**
     * sets the size of the hole in the center of the piechart
     *
     * @param r
     */
    public void setHoleRadius(final float r) {
        this.holeRadius = r;
    }

    /**
     * sets transparent circle radius
     *
     * @param r
     */
    public void setTransparentCircleRadius(final float r) {
        this.transparentCircleRadius = r;
    }


    public boolean getDrawExtra() {
        return drawExtra;
    }

    public void setDrawExtra(boolean b) {
        drawExtra = b;
    }

}
