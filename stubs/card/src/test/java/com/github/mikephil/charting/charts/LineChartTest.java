package com.github.mikephil.charting.charts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The axis labels and the marker that the card app's statistics charts rest on. */
@RunWith(RobolectricTestRunner.class)
public class LineChartTest {

    @Test
    public void forcedLabelsSpreadEvenlyOverTheRange() {
        XAxis axis = new XAxis();
        axis.setGranularity(1f);
        axis.setLabelCount(7, true);
        List<Float> labels = LineChart.labelValues(axis, 0f, 29f);
        assertEquals(7, labels.size());
        assertEquals(0f, labels.get(0), 1e-4);
        assertEquals(29f / 6, labels.get(1), 1e-4);
        assertEquals(29f, labels.get(6), 1e-4);
    }

    @Test
    public void touchShowsTheMarkerForTheNearestEntry() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LineChart chart = new LineChart(activity);
        List<Entry> refreshed = new ArrayList<>();
        MarkerView marker = new MarkerView(activity, android.R.layout.simple_list_item_1) {
            @Override
            public void refreshContent(Entry e, Highlight highlight) {
                refreshed.add(e);
                super.refreshContent(e, highlight);
            }
        };
        chart.setMarker(marker);
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            entries.add(new Entry(i, i * 10));
        }
        LineDataSet set = new LineDataSet(entries, "");
        set.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        chart.setData(new LineData(set));
        chart.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 700, 400);
        Canvas canvas = new Canvas(Bitmap.createBitmap(700, 400, Bitmap.Config.ARGB_8888));
        chart.draw(canvas);

        long t = SystemClock.uptimeMillis();
        chart.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 690, 200, 0));
        chart.draw(canvas);
        assertNotNull(chart.getHighlighted());
        assertEquals(6f, chart.getHighlighted().getX(), 0f);
        assertEquals(60f, refreshed.get(refreshed.size() - 1).getY(), 0f);

        chart.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, 200, 0));
        chart.draw(canvas);
        assertEquals(0f, chart.getHighlighted().getX(), 0f);
        assertEquals(0f, refreshed.get(refreshed.size() - 1).getY(), 0f);
    }
}
