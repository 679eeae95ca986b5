// Replacement for the obfuscated old chart library that the traffic monitor's pie chart was
// written against; no registry serves these names. Own small code.
// The data of a pie chart.
package com.github.mikephil.charting.a;

import java.util.ArrayList;

public class q_2 extends ChartData<r_2> {
    public q_2(ArrayList<String> xVals, ArrayList<r_2> dataSets) {
        super(xVals, dataSets);
    }

    public q_2(ArrayList<String> xVals, r_2 dataSet) {
        super(xVals, one(dataSet));
    }

    private static ArrayList<r_2> one(r_2 dataSet) {
        ArrayList<r_2> sets = new ArrayList<>();
        sets.add(dataSet);
        return sets;
    }
}
