// Replacement for the obfuscated old chart library that the tree's LineChart (and the traffic
// monitor) were written against; no registry serves these names. Own small code: a line chart
// that maps its values into the view and draws them.
// A point of a spline: its place (a, b) and its tangent (c, d).
package com.github.mikephil.charting.charts;

public class h_2 {
    public float a;
    public float b;
    public float c;
    public float d;

    public h_2(b_2<?> chart, float x, float y) {
        this.a = x;
        this.b = y;
    }
}
