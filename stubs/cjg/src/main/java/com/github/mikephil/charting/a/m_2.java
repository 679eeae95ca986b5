// Replacement for the obfuscated old chart library that the tree's LineChart (and the traffic
// monitor) were written against; no registry serves these names. Own small code: a line chart
// that maps its values into the view and draws them.
// An entry: a value at an x index.
package com.github.mikephil.charting.a;

public class m_2 {
    private float value;
    private int xIndex;

    public m_2(float value, int xIndex) {
        this.value = value;
        this.xIndex = xIndex;
    }

    /** The value. */
    public float a() {
        return value;
    }

    /** The x index. */
    public int f() {
        return xIndex;
    }
}
