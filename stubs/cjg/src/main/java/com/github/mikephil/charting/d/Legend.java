// Replacement for the obfuscated old chart library that the traffic monitor's pie chart was
// written against; no registry serves these names. Own small code.
// The legend: one colour square and label a data set entry, at its position.
package com.github.mikephil.charting.d;

import android.graphics.Paint;

public class Legend {
    private g_2 position = g_2.BELOW_CHART_LEFT;
    private int[] colors = new int[0];
    private String[] labels = new String[0];
    private float formSize = l_2.a(8f);
    private float labelWidth;
    private float offsetBottom;
    private float offsetTop;
    private float offsetLeft;
    private float textHeight = l_2.a(9f);

    public void setEntries(int[] colors, String[] labels) {
        this.colors = colors;
        this.labels = labels;
    }

    public int[] getColors() {
        return colors;
    }

    public String[] getLabels() {
        return labels;
    }

    public void setPosition(g_2 position) {
        this.position = position;
    }

    /** The position. */
    public g_2 c() {
        return position;
    }

    /** The widest label drawn with this paint. */
    public float a(Paint paint) {
        float max = 0;
        for (String label : labels) {
            if (label != null) {
                max = Math.max(max, paint.measureText(label));
            }
        }
        textHeight = paint.getTextSize();
        return max;
    }

    /** Sets the label width. */
    public void b(float width) {
        labelWidth = width;
    }

    /** Sets the room kept below the chart. */
    public void a(float offset) {
        offsetBottom = offset;
    }

    /** The width the legend needs beside the chart. */
    public float j() {
        return formSize * 2 + labelWidth;
    }

    /** The height the legend needs below the chart. */
    public float k() {
        return Math.max(offsetBottom, (textHeight + formSize) * 1.5f);
    }

    /** Sets the top offset. */
    public void c(float offset) {
        offsetTop = offset;
    }

    /** Sets the left offset. */
    public void d(float offset) {
        offsetLeft = offset;
    }

    public float getOffsetTop() {
        return offsetTop;
    }

    public float getOffsetLeft() {
        return offsetLeft;
    }

    public float getFormSize() {
        return formSize;
    }
}
