/*
 * Shows statistics for one ad, whose id arrives as an int extra set by start. init sends three
 * independent requests: daily watch counts, daily used amounts, and a completion percentage. The
 * two daily series each cover a period of 7, 30 or 180 days. Each series is stored in its own list
 * and drawn by its own chart builder, which numbers the points 0 to n-1 and labels them with dates
 * counted back from today. A bottom dialog changes one period and reloads only that series. Each
 * reply checks the period it was requested for, so a late reply for an old period is dropped.
 */
package com.snail.card.createcenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.format.DateFormat;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ToastUtils;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.snail.card.R;
import com.snail.card.base.BaseActivity;
import com.snail.card.createcenter.entity.AdWatchPerInfo;
import com.snail.card.createcenter.entity.PresentNumberInfo;
import com.snail.card.createcenter.entity.WatchNumberInfo;
import com.snail.card.databinding.ActDetailDataBinding;
import com.snail.card.util.http.AbsRequestCallback;
import com.snail.card.util.http.NetRequest;
import com.snail.card.widget.dialog.BottomDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * @description:查看详细数据
 */
public class DetailDataAct extends BaseActivity<ActDetailDataBinding> {

    /**
     * -1 if the activity was opened without the extra; it is still sent to the server unchanged.
     */
    private int adId;
    /**
     * Extra key shared by start and init.
     */
    private static final String AD_ID = "adId";

    /**
     * Watch counts in server order, one per day; the axis labels treat the last entry as today.
     */
    private List<Integer> watchList = new ArrayList<>();
    /**
     * Used amounts parsed from strings, in the same day order as watchList.
     */
    private List<Integer> presentList = new ArrayList<>();

    private int queryWatchDay = 7; // 查询周期值：7、30、180
    /**
     * Kept apart from queryWatchDay so each chart has its own period.
     */
    private int queryPresentDay = 7;

    /**
     * Callers pass the ad id of the row they came from, as CreateListFm does.
     */
    public static void start(Context context, int adId) {
        Intent starter = new Intent(context, DetailDataAct.class);
        starter.putExtra(AD_ID, adId);
        context.startActivity(starter);
    }

    @Override
    public void init() {
        adId = getIntent().getIntExtra(AD_ID, -1);

        vb.commonTitle.tvTitleText.setText(getString(R.string.detail_data));

        // Shown until a series arrives, since neither chart gets data before its first successful
        // reply.
        vb.lineChartWatch.setNoDataText("暂无数据");
        vb.lineChartPresent.setNoDataText("暂无数据");

        // The three requests have no order among themselves; each callback updates only its own
        // views.
        getWatchData();
        getProgress();
        getPresentData();
    }

    @Override
    public void initListener() {
        vb.commonTitle.ivTitleLeft.setOnClickListener(v -> onBackPressed());

        // 选择查看周期时间
        vb.tvWatchTime.setOnClickListener(v -> {
            startDialog(0);
        });

        vb.tvPresentTime.setOnClickListener(v -> {
            startDialog(1);
        });
    }

    /**
     * 获取观看人数的数据
     */
    private void getWatchData() {
        // Snapshot of the period at request time. If the user picks another period before this
        // reply lands, day no longer matches and the reply is ignored; e.g. request 7, switch to
        // 30, and the late 7-day reply returns early.
        final int day = queryWatchDay;
        NetRequest.getWatchNumber(String.valueOf(adId), String.valueOf(queryWatchDay), new AbsRequestCallback<WatchNumberInfo>() {
            @Override
            public void onSuccess(WatchNumberInfo result) {
                if (day != queryWatchDay) {
                    return;
                }
                // Null data keeps the previous points and chart.
                if (result.code == 0) {
                    if (result.data != null) {
                        // Cleared on arrival so a new period replaces the old points rather than
                        // appending to them.
                        watchList.clear();
                        for (WatchNumberInfo.Data data : result.data) {
                            // A non-numeric watchNum makes Integer.valueOf throw
                            // NumberFormatException inside the callback.
                            watchList.add(Integer.valueOf(data.watchNum));
                        }
                        initWatchLineChart();
                    }
                } else {
                    ToastUtils.showShort(result.msg);
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtils.showShort(msg);
            }
        });

    }


    /**
     * 获取已消耗雪花点的数据
     */
    private void getPresentData() {
        // Same late-reply guard as getWatchData, keyed on queryPresentDay.
        final int day = queryPresentDay;
        NetRequest.getPresentNumber(String.valueOf(adId), String.valueOf(queryPresentDay), new AbsRequestCallback<PresentNumberInfo>() {
            @Override
            public void onSuccess(PresentNumberInfo result) {
                if (day != queryPresentDay) {
                    return;
                }
                if (result.code == 0) {
                    if (result.data != null) {
                        presentList.clear();
                        for (PresentNumberInfo.Data data : result.data) {
                            // A non-numeric used value makes parseInt throw here.
                            presentList.add(Integer.parseInt(data.used));
                        }
                        initPresentLineChart();
                    }
                } else {
                    ToastUtils.showShort(result.msg);
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }


    /**
     * 获取百分比进度
     */
    private void getProgress() {
        // Not tied to a period, so it is fetched only once, from init.
        NetRequest.getAdWatchPer(String.valueOf(adId), new AbsRequestCallback<AdWatchPerInfo>() {
            @Override
            public void onSuccess(AdWatchPerInfo result) {
                if (result.code == 0) {
                    if (result.data != null) {
                        // result.data is a numeric string and the label appends a percent sign,
                        // e.g. "12.5" shows as "12.5%".
                        vb.tvDone.setText(String.format("%s%%", result.data));
                        // The bar gets the parsed value times 100, truncated to int: "12.5" gives
                        // 1250. A non-numeric string throws here.
                        vb.progress.setProgress((int) (Double.parseDouble(result.data) * 100));
                    }
                } else {
                    ToastUtils.showShort(result.msg);
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }


    /**
     * 选择查询周期时间的对话框
     */
    private void startDialog(int pos) {
        // pos picks the target: 0 updates the watch period and any other value the used-amount
        // period. Each option copies its own text into the period label, stores 7, 30 or 180, and
        // refetches that series before closing. A new dialog is built on every call.
        BottomDialog dialog = new BottomDialog(DetailDataAct.this);
        dialog.setContentView(R.layout.dialog_detail_data_choose_time);
        TextView tvDay = dialog.findViewById(R.id.tv_day);
        TextView tvMonth = dialog.findViewById(R.id.tv_month);
        TextView tvYear = dialog.findViewById(R.id.tv_year);

        tvDay.setOnClickListener(v -> {
            if (pos == 0) {
                vb.tvWatchTime.setText(tvDay.getText());
                // The field is set before the fetch so getWatchData snapshots the new value.
                queryWatchDay = 7;
                getWatchData();
            } else {
                vb.tvPresentTime.setText(tvDay.getText());
                queryPresentDay = 7;
                getPresentData();
            }
            dialog.dismiss();
        });

        tvMonth.setOnClickListener(v -> {
            if (pos == 0) {
                vb.tvWatchTime.setText(tvMonth.getText());
                queryWatchDay = 30;
                getWatchData();
            } else {
                vb.tvPresentTime.setText(tvMonth.getText());
                queryPresentDay = 30;
                getPresentData();
            }
            dialog.dismiss();
        });

        tvYear.setOnClickListener(v -> {
            if (pos == 0) {
                vb.tvWatchTime.setText(tvYear.getText());
                queryWatchDay = 180;
                getWatchData();
            } else {
                vb.tvPresentTime.setText(tvYear.getText());
                queryPresentDay = 180;
                getPresentData();
            }
            dialog.dismiss();
        });

        dialog.show();
    }


    /**
     * 观看人数的图表
     */
    private void initWatchLineChart() {
        vb.lineChartWatch.setLayerType(View.LAYER_TYPE_SOFTWARE, null); // 关闭硬件加速

        // While a finger is down on the chart, the enclosing scroll view is told not to take the
        // gesture, so drags act on the chart rather than scrolling the page; release or cancel
        // hands control back. Returning false lets the chart still handle the event.
        vb.lineChartWatch.setOnTouchListener((View v, MotionEvent event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    vb.scrollView.requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    vb.scrollView.requestDisallowInterceptTouchEvent(false);
                    break;
            }
            return false;
        });

        vb.lineChartWatch.setDrawBorders(false); //是否在折线图上添加边框

        // x轴
        XAxis xAxis = vb.lineChartWatch.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);// 设置x轴间隔为1
        xAxis.setLabelCount(7, true);// 设置x轴上标签的数量
        xAxis.setAxisMinimum(0f); // 设置X轴最小值，从0开始
        // With n points the axis spans 0 to n-1; one point gives 0 at both ends, and an empty list
        // sets the maximum to -1.
        xAxis.setAxisMaximum(watchList.size() - 1); // 设置X轴最大值
        xAxis.setDrawGridLines(false); //是否绘制网格线
        xAxis.setLabelRotationAngle(0);// 设置x轴上的文字倾斜角度
        xAxis.setTextColor(ContextCompat.getColor(DetailDataAct.this, R.color.color_777777));
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // value is a point index, and its distance from the last index is the number of
                // days back from now. With 7 points, index 6 maps to today and index 0 to six days
                // earlier, shown as month/day.
                long date = System.currentTimeMillis() - (1000L * 60 * 60 * 24 * ((watchList.size() - 1 - (int) value)));
                return DateFormat.format("MM/dd", date).toString();
            }
        });

        YAxis rightAxis = vb.lineChartWatch.getAxisRight();
        rightAxis.setEnabled(false);

        // y轴
        YAxis leftAxis = vb.lineChartWatch.getAxisLeft();
        leftAxis.setEnabled(true);
        leftAxis.setDrawAxisLine(false);
        leftAxis.enableGridDashedLine(10, 10, 0);
        leftAxis.setGranularity(1f);
        // Up to 6 labels, not forced; granularity 1 keeps the steps whole numbers.
        leftAxis.setLabelCount(6, false);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setTextColor(ContextCompat.getColor(this, R.color.color_777777));
        leftAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Truncates to an int; granularity 1 above keeps fractional ticks from collapsing
                // into repeated labels.
                return String.valueOf((int) value);
            }
        });

        Legend legend = vb.lineChartWatch.getLegend(); // 设置比例图标示，就是那个一组y的value的
        legend.setEnabled(false);

        //设置描述（右下角展示的内容）
        Description description = new Description();
        description.setEnabled(false); //是否绘制描述
        vb.lineChartWatch.setDescription(description);

        MyMarkerView mv = new MyMarkerView(this);
        vb.lineChartWatch.setMarker(mv); // 设置点击图表点时显示的浮窗
        vb.lineChartWatch.setNoDataText("暂无数据");

        List<Entry> values = new ArrayList<>();
        for (int i = 0; i < watchList.size(); i++) {
            // x is the list index, matching the axis range and the date formatter above.
            Entry entry = new Entry(i, watchList.get(i));
            values.add(entry);
        }

        // 创建一个数据集,并给它一个类型
        LineDataSet lineDataSet;
        // Empty label, since the legend is hidden.
        lineDataSet = new LineDataSet(values, "");

        // 设置线
        lineDataSet.setColor(Color.parseColor("#F15A4A"));  //设置线的颜色
        lineDataSet.setLineWidth(1f); //设置线的宽度
        lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);  //设置线的类型

        // 设置小圆点
        lineDataSet.setDrawCircles(true); //是否绘制小圆圈
        lineDataSet.setCircleRadius(3f); //小圆圈大小
        lineDataSet.setCircleColor(ContextCompat.getColor(this, R.color.color_f57365)); //小圆圈的颜色

        lineDataSet.setDrawFilled(false); //是否填充

        // 创建一个数据集的数据对象
        LineData lineData = new LineData(lineDataSet);
        // Value text on each point is turned off; a tapped point shows the marker set above
        // instead.
        lineData.setDrawValues(false);

        // 设置数据
        vb.lineChartWatch.setData(lineData);

        vb.lineChartWatch.invalidate(); // 刷新
    }


    /**
     * 已消耗雪花点的图表
     */
    private void initPresentLineChart() {
        // Builds the used-amount chart with the same settings as initWatchLineChart but reads
        // presentList, so a change to one chart's look usually needs the same change in the other.
        vb.lineChartPresent.setLayerType(View.LAYER_TYPE_SOFTWARE, null); //关闭硬件加速

        // Same scroll-view hand-off as the watch chart.
        vb.lineChartPresent.setOnTouchListener((View v, MotionEvent event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    vb.scrollView.requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    vb.scrollView.requestDisallowInterceptTouchEvent(false);
                    break;
            }
            return false;
        });

        vb.lineChartPresent.setDrawBorders(false); //是否在折线图上添加边框

        // x轴
        XAxis xAxis = vb.lineChartPresent.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM); //设置x轴的显示位置
        xAxis.setGranularity(1f);// 设置x轴间隔为1
        xAxis.setLabelCount(7, true);// 设置x轴上标签的数量
        xAxis.setAxisMinimum(0f); // 设置X轴最小值，从0开始
        // The axis spans 0 to n-1 over presentList, so it tracks the current period's point count.
        xAxis.setAxisMaximum(presentList.size() - 1); // 设置X轴最大值
        xAxis.setDrawGridLines(false); //是否绘制网格线
        xAxis.setLabelRotationAngle(0);// 设置x轴上的文字倾斜角度
        xAxis.setTextColor(ContextCompat.getColor(DetailDataAct.this, R.color.color_777777));
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Same back-from-today count as the watch chart; e.g. with 30 points, index 0 is
                // 29 days before today.
                long date = System.currentTimeMillis() - (1000L * 60 * 60 * 24 * ((presentList.size() - 1 - (int) value)));
                return DateFormat.format("MM/dd", date).toString();
            }
        });


        YAxis rightAxis = vb.lineChartPresent.getAxisRight();
        rightAxis.setEnabled(false); //是否绘制右边坐标轴

        // y轴
        YAxis leftAxis = vb.lineChartPresent.getAxisLeft();
        leftAxis.setEnabled(true);
        leftAxis.setDrawAxisLine(false); //是否绘制坐标轴轴线
        leftAxis.enableGridDashedLine(10, 10, 0);
        leftAxis.setGranularity(1f);
        leftAxis.setLabelCount(6, false); //标签数量
        leftAxis.setAxisMinimum(0f);
        leftAxis.setTextColor(ContextCompat.getColor(this, R.color.color_777777));
        leftAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return String.valueOf((int) value);
            }
        });

        Legend legend = vb.lineChartPresent.getLegend(); // 设置比例图标示，就是那个一组y的value的
        legend.setEnabled(false);

        //设置描述（右下角展示的内容）
        Description description = new Description();
        description.setEnabled(false); //是否绘制描述
        vb.lineChartPresent.setDescription(description);

        MyMarkerView mv = new MyMarkerView(this);
        vb.lineChartPresent.setMarker(mv); // 设置点击图表点时显示的浮窗
        vb.lineChartPresent.setNoDataText("暂无数据");

        List<Entry> values = new ArrayList<>();
        for (int i = 0; i < presentList.size(); i++) {
            // Each used amount is plotted at its list index.
            Entry entry = new Entry(i, presentList.get(i));
            values.add(entry);
        }

        // 创建一个数据集,并给它一个类型
        LineDataSet lineDataSet;
        lineDataSet = new LineDataSet(values, "");

        // 设置线
        lineDataSet.setColor(Color.parseColor("#F15A4A"));  //设置线的颜色
        lineDataSet.setLineWidth(1f); //设置线的宽度
        lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);  //设置线的类型

        // 设置小圆点
        lineDataSet.setDrawCircles(true); //是否绘制小圆圈
        lineDataSet.setCircleRadius(3f); //小圆圈大小
        lineDataSet.setCircleColor(ContextCompat.getColor(this, R.color.color_f57365)); //小圆圈的颜色

        lineDataSet.setDrawFilled(false); //是否填充

        // 创建一个数据集的数据对象
        LineData lineData = new LineData(lineDataSet);
        lineData.setDrawValues(false);

        // 设置数据
        vb.lineChartPresent.setData(lineData);

        vb.lineChartPresent.invalidate(); // 刷新
    }
}
