package com.snail.card.createcenter.piechart;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

/**
 * Shows entries as a ring: a pie with a hole, slice i tinted with colors[i], values in percent.
 */
public class PieChartManager {

    private final PieChart pieChart;

    public PieChartManager(PieChart pieChart) {
        this.pieChart = pieChart;
    }

    public void showRingPieChart(List<PieEntry> yvals, List<Integer> colors) {
        PieDataSet dataSet = new PieDataSet(yvals, "");
        dataSet.setColors(colors);
        PieData pieData = new PieData(dataSet);
        pieChart.setUsePercentValues(true);
        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleRadius(60f);
        pieChart.getDescription().setEnabled(false);
        pieChart.setData(pieData);
        pieChart.invalidate();
    }
}
