// Replacement for the obfuscated old chart library that the tree's LineChart (and the traffic
// monitor) were written against; no registry serves these names. Own small code: a line chart
// that maps its values into the view and draws them.
// The data of a chart: x labels and data sets.
package com.github.mikephil.charting.a;

import java.util.ArrayList;

public class ChartData<D extends DataSet> {
    protected final ArrayList<String> xVals;
    protected final ArrayList<D> dataSets;

    public ChartData(ArrayList<String> xVals, ArrayList<D> dataSets) {
        this.xVals = xVals == null ? new ArrayList<String>() : xVals;
        this.dataSets = dataSets == null ? new ArrayList<D>() : dataSets;
    }

    /** The data set at this index. */
    public D a(int index) {
        return dataSets.get(index);
    }

    /** The number of data sets. */
    public int c() {
        return dataSets.size();
    }

    /** The number of values over all data sets. */
    public int h() {
        int count = 0;
        for (D set : dataSets) {
            count += set.i().size();
        }
        return count;
    }

    /** The sum of all values. */
    public float g() {
        float sum = 0;
        for (D set : dataSets) {
            for (m_2 e : set.i()) {
                sum += e.a();
            }
        }
        return sum;
    }

    /** The x labels. */
    public ArrayList<String> j() {
        return xVals;
    }

    /** The data sets. */
    public ArrayList<D> k() {
        return dataSets;
    }

    public float getYMin() {
        float min = Float.MAX_VALUE;
        for (D set : dataSets) {
            min = Math.min(min, set.k());
        }
        return dataSets.isEmpty() ? 0 : min;
    }

    public float getYMax() {
        float max = -Float.MAX_VALUE;
        for (D set : dataSets) {
            max = Math.max(max, set.l());
        }
        return dataSets.isEmpty() ? 0 : max;
    }
}
