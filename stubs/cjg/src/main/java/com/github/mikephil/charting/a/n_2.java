// Replacement for the obfuscated old chart library that the tree's LineChart (and the traffic
// monitor) were written against; no registry serves these names. Own small code: a line chart
// that maps its values into the view and draws them.
// The data of a line chart.
package com.github.mikephil.charting.a;

import java.util.ArrayList;

public class n_2 extends ChartData<o_2> {
    public n_2(ArrayList<String> xVals, ArrayList<o_2> dataSets) {
        super(xVals, dataSets);
    }
}
