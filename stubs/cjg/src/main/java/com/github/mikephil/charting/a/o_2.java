// Replacement for the obfuscated old chart library that the tree's LineChart (and the traffic
// monitor) were written against; no registry serves these names. Own small code: a line chart
// that maps its values into the view and draws them.
// A line data set: line width and dash, spline, fill and point circles.
package com.github.mikephil.charting.a;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import java.util.ArrayList;

public class o_2 extends DataSet {
    private float lineWidth = 1f;
    private DashPathEffect dashPathEffect;
    private boolean drawCubic;
    private float cubicIntensity = 0.2f;
    private boolean drawFilled;
    private int fillColor = Color.rgb(140, 234, 255);
    private int fillAlpha = 85;
    private float circleSize = 4f;
    private boolean drawCircles = true;
    private int circleColor = Color.rgb(140, 234, 255);

    public o_2(ArrayList<m_2> entries, String label) {
        super(entries, label);
    }

    public void setLineWidth(float width) {
        lineWidth = width;
    }

    /** The line width. */
    public float u() {
        return lineWidth;
    }

    public void setDashPathEffect(DashPathEffect effect) {
        dashPathEffect = effect;
    }

    /** The dash of the line, or null. */
    public DashPathEffect d() {
        return dashPathEffect;
    }

    public void setDrawCubic(boolean enabled) {
        drawCubic = enabled;
    }

    /** Whether the line is drawn as a spline. */
    public boolean q() {
        return drawCubic;
    }

    public void setCubicIntensity(float intensity) {
        cubicIntensity = intensity;
    }

    /** The spline's intensity. */
    public float b() {
        return cubicIntensity;
    }

    public void setDrawFilled(boolean filled) {
        drawFilled = filled;
    }

    /** Whether the area below the line is filled. */
    public boolean v() {
        return drawFilled;
    }

    public void setFillColor(int color) {
        fillColor = color;
    }

    /** The fill colour. */
    public int s() {
        return fillColor;
    }

    public void setFillAlpha(int alpha) {
        fillAlpha = alpha;
    }

    /** The fill alpha. */
    public int t() {
        return fillAlpha;
    }

    public void setCircleSize(float size) {
        circleSize = size;
    }

    /** The point circles' radius. */
    public float c() {
        return circleSize;
    }

    public void setDrawCircles(boolean enabled) {
        drawCircles = enabled;
    }

    /** Whether point circles are drawn. */
    public boolean e() {
        return drawCircles;
    }

    public void setCircleColor(int color) {
        circleColor = color;
    }

    /** The circle colour of the entry at this index. */
    public int e(int index) {
        return circleColor;
    }
}
