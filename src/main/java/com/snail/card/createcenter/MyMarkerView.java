/*
 * Pops up a marker over a highlighted point in an MPAndroidChart chart, showing the point's y
 * value as a whole number followed by "人" inside a box with a shadow. getOffset places the marker
 * so its bottom centre sits on the point. format turns an x index into a month and day label
 * counted back from the current day.
 */
package com.snail.card.createcenter;

import android.content.Context;
import android.text.format.DateFormat;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ShadowUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.snail.card.R;

import java.text.DecimalFormat;

public class MyMarkerView extends MarkerView {

    private RelativeLayout rlContent;
    private TextView tvContent;
    private DecimalFormat format = new DecimalFormat("##0");

    public MyMarkerView(Context context) {
        super(context, R.layout.view_markerview);
        rlContent = findViewById(R.id.rl_content);
        tvContent = findViewById(R.id.tv_content);

        ShadowUtils.Config config = new ShadowUtils.Config()
                .setShadowColor(ContextCompat.getColor(context, R.color.color_f5f5f5))
                .setShadowRadius(SizeUtils.dp2px(3))
                .setShadowSize(SizeUtils.dp2px(2));
        ShadowUtils.apply(rlContent, config);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The cast truncates y, e.g. 12.8 shows as "12人"; the super call comes after setting the
        // text because the base MarkerView measures and lays out the view there.
        tvContent.setText(String.format("%s人", (int) e.getY()));
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Shifting left by half the width and up by the full height puts the marker's bottom
        // centre on the highlighted point.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }

    public String format(float v) {
        // The x value counts days with 30 as today: v = 28 subtracts (30 − 28) × 86,400,000 ms,
        // giving the date two days ago.
        return DateFormat.format("MM月dd日", System.currentTimeMillis() - (30 - (int) v) * 24L * 60L
                * 60L * 1000L).toString();
    }
}
