// Replacement for the obfuscated old chart library that the traffic monitor's pie chart was
// written against; no registry serves these names. Own small code.
// A pie data set: the slices' values and colours, the space between slices and how far a
// highlighted slice moves out.
package com.github.mikephil.charting.a;

import java.util.ArrayList;

public class r_2 extends DataSet {
    private float sliceSpace = 0f;
    private float selectionShift = 12f;

    public r_2(ArrayList<m_2> entries, String label) {
        super(entries, label);
    }

    public void setSliceSpace(float degrees) {
        sliceSpace = Math.max(0f, Math.min(45f, degrees));
    }

    /** The space between slices, in degrees. */
    public float b() {
        return sliceSpace;
    }

    public void setSelectionShift(float shift) {
        selectionShift = shift;
    }

    /** How far a highlighted slice moves out, in pixels. */
    public float c() {
        return selectionShift;
    }
}
