// Replacement for the obfuscated old chart library that the tree's LineChart (and the traffic
// monitor) were written against; no registry serves these names. Own small code: a line chart
// that maps its values into the view and draws them.
// The entries of one data set, with its colours and value range.
package com.github.mikephil.charting.a;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class DataSet {
    protected final ArrayList<m_2> entries;
    protected final String label;
    private final List<Integer> colors = new ArrayList<>();
    private int highlightColor = Color.rgb(255, 187, 115);
    private float yMin;
    private float yMax;

    public DataSet(ArrayList<m_2> entries, String label) {
        this.entries = entries == null ? new ArrayList<m_2>() : entries;
        this.label = label;
        colors.add(Color.rgb(140, 234, 255));
        yMin = Float.MAX_VALUE;
        yMax = -Float.MAX_VALUE;
        for (m_2 e : this.entries) {
            yMin = Math.min(yMin, e.a());
            yMax = Math.max(yMax, e.a());
        }
        if (this.entries.isEmpty()) {
            yMin = 0;
            yMax = 0;
        }
    }

    /** The entries. */
    public ArrayList<m_2> i() {
        return entries;
    }

    public String getLabel() {
        return label;
    }

    /** The smallest value. */
    public float k() {
        return yMin;
    }

    /** The largest value. */
    public float l() {
        return yMax;
    }

    /** The value at an x index (NaN when there is none). */
    public float a(int xIndex) {
        for (m_2 e : entries) {
            if (e.f() == xIndex) {
                return e.a();
            }
        }
        return Float.NaN;
    }

    public void setColors(List<Integer> colors) {
        this.colors.clear();
        this.colors.addAll(colors);
    }

    public void setColor(int color) {
        colors.clear();
        colors.add(color);
    }

    /** The colour of the entry at this index (the colours repeat). */
    public int d(int index) {
        return colors.get(index % colors.size());
    }

    public void setHighLightColor(int color) {
        highlightColor = color;
    }

    /** The highlight colour. */
    public int f() {
        return highlightColor;
    }
}
