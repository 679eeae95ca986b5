/*
 * Builds a statistics screen for the user's works. On startup it sends six separate network
 * requests, and their callbacks fill the summary counters, a ring pie chart of ad types, the
 * work-name selector, a progress bar and two line charts of daily watch and visit counts.
 * Line-chart data goes from getWatchData or getPresentData into watchList or presentList, and
 * initWatchLineChart or initPresentLineChart then rebuilds the whole chart from that list. The
 * bottom dialog changes a day window and refetches one chart. Picking a work stores its id in adId
 * and refetches both charts and the progress. Each nonzero response code or request error is shown
 * as a short toast.
 */
package com.snail.card.createcenter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.format.DateFormat;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ToastUtils;
import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.snail.card.R;
import com.snail.card.base.BaseActivity;
import com.snail.card.createcenter.entity.AdListInfo;
import com.snail.card.createcenter.entity.AdWatchPerInfo;
import com.snail.card.createcenter.entity.PresentNumberInfo;
import com.snail.card.createcenter.entity.ProportionInfo;
import com.snail.card.createcenter.entity.StatisticsDataInfo;
import com.snail.card.createcenter.entity.WatchNumberInfo;
import com.snail.card.createcenter.piechart.PieChartManager;
import com.snail.card.databinding.ActWorkDataBinding;
import com.snail.card.util.http.AbsRequestCallback;
import com.snail.card.util.http.NetRequest;
import com.snail.card.widget.dialog.BottomDialog;

import java.util.ArrayList;
import java.util.List;

public class WorkDataAct extends BaseActivity<ActWorkDataBinding> implements OnOptionPickedListener {
    private List<AdListInfo.Data> adList = new ArrayList<>();//我的作品列表数据
    /**
     * Index of the work last chosen in the picker. It is passed back as the picker's default
     * position so the picker reopens on the same item, and it starts at 0, the first work shown by
     * getAdList.
     */
    private int currentPos;
    /**
     * Daily watch counts in the order the server returns them. Each index becomes an x position in
     * the watch chart, and the list size sets the axis range and the date labels.
     */
    private List<Integer> watchList = new ArrayList<>();
    /**
     * Daily visit counts parsed from the server's text values, used the same way for the visit
     * chart.
     */
    private List<Integer> presentList = new ArrayList<>();
    /**
     * Number of days requested for the watch chart; the bottom dialog sets it to 7, 30 or 180.
     */
    private int queryWatchDay = 7;
    /**
     * Day window for the visit chart, changed separately from queryWatchDay.
     */
    private int queryPresentDay = 7;
    /**
     * Pie slices and their colors are appended in step, so slice i is drawn with colors.get(i).
     * Neither list is cleared, so they hold what the single getProportion call from init adds.
     */
    private List<PieEntry> yvals = new ArrayList<>();
    private List<Integer> colors = new ArrayList<>();
    /**
     * Id of the selected work, sent with the watch, visit and progress requests. Only
     * onOptionPicked changes it, so the first requests from init send its initial value.
     */
    private String adId = "";

    /**
     * Sends all six loading requests in turn without waiting for any of them, so each callback
     * updates only its own section. The no-data text is set first so the charts show a placeholder
     * until their data arrives.
     */
    @Override
    public void init() {
        vb.commonTitle.tvTitleText.setText(getString(R.string.work_data));
        vb.lineChartWatch.setNoDataText("暂无数据");
        vb.lineChartPresent.setNoDataText("暂无数据");
        vb.pieChart.setNoDataText("暂无数据");
        getStatisticsData();
        getProportion();
        getAdList();
        getWatchData();
        getProgress();
        getPresentData();
    }

    /**
     * 获取点播广告列表
     */
    private void getAdList() {
        // On success the returned works are appended to adList and the first title is shown,
        // matching currentPos of 0. An empty or missing list, a nonzero code or a network error
        // hides the name view, which also removes the click target that opens the picker.
        NetRequest.getAdList(new AbsRequestCallback<AdListInfo>() {
            @Override
            public void onSuccess(AdListInfo response) {
                if (response.code == 0) {
                    if (response.data != null && !response.data.isEmpty()) {
                        adList.addAll(response.data);
                        vb.tvAdName.setVisibility(View.VISIBLE);
                        vb.tvAdName.setText(adList.get(0).adTitle);
                    } else {
                        vb.tvAdName.setVisibility(View.GONE);
                    }
                } else {
                    vb.tvAdName.setVisibility(View.GONE);
                    ToastUtils.showShort(response.msg);
                }
            }

            @Override
            public void onError(String errMsg) {
                vb.tvAdName.setVisibility(View.GONE);
                ToastUtils.showShort(errMsg);
            }
        });
    }

    /**
     * 获取各广告的比例
     */
    private void getProportion() {
        // Each returned row adds one slice, and its adType chooses which count field is read: a
        // VIDEO row gives videoNumber, a VOICE row gives voiceNumber, and any other type gives
        // smsNumber under the SMS label.
        NetRequest.getProportion(new AbsRequestCallback<ProportionInfo>() {
            @Override
            public void onSuccess(ProportionInfo response) {
                if (response.code == 0) {
                    if (response.data != null) {
                        for (ProportionInfo.Data data : response.data) {
                            // Stops the loop, and skips drawing, if the binding is already null
                            // when the response arrives.
                            if (vb == null) {
                                return;
                            }
                            if ("VIDEO".equals(data.adType)) {
                                yvals.add(new PieEntry(data.videoNumber, "视频"));
                                colors.add(Color.parseColor("#D64D4C"));
                            } else if ("VOICE".equals(data.adType)) {
                                yvals.add(new PieEntry(data.voiceNumber, "语音"));
                                colors.add(Color.parseColor("#F5D165"));
                            } else {
                                yvals.add(new PieEntry(data.smsNumber, "短信"));
                                colors.add(Color.parseColor("#49BEF5"));
                            }
                        }
                        // The chart is drawn once, after the loop has collected every slice. A
                        // null data list leaves the pie showing its no-data text.
                        PieChartManager manager = new PieChartManager(vb.pieChart);
                        manager.showRingPieChart(yvals, colors);
                    }
                } else {
                    ToastUtils.showShort(response.msg);
                }
            }

            @Override
            public void onError(String errMsg) {
                ToastUtils.showShort(errMsg);
            }
        });
    }

    @Override
    public void initListener() {
        vb.commonTitle.ivTitleLeft.setOnClickListener(v -> onBackPressed());
        //作品名称点击
        vb.tvAdName.setOnClickListener(v -> {
            // The picker lists adList directly and reports the choice through onOptionPicked,
            // which this activity implements.
            OptionPicker picker = new OptionPicker(this);
            picker.setOnOptionPickedListener(this);
            picker.getTitleView().setText("选择作品");
            picker.getWheelLayout().setTextSize(30);
            picker.setData(adList);
            picker.setDefaultPosition(currentPos);
            picker.show();
        });
        //观看时间点击
        vb.tvWatchTime.setOnClickListener(v -> {
            // Type 0 makes the dialog drive the watch chart; type 1 below drives the visit chart.
            startDiaglog(0);
        });
        //访问时间点击
        vb.tvPresentTime.setOnClickListener(v -> {
            startDiaglog(1);
        });
    }

    /**
     * 获取统计数据
     */
    private void getStatisticsData() {
        // Unlike the pie chart, the fallback here is voice: VIDEO and SMS rows fill their own two
        // counters, and every other type fills the voice counters. Each row sets a person count
        // and a usage value with its unit, so a VIDEO row with watchNum 12 and useValue 300 shows
        // "12人" and "300MB".
        NetRequest.getStatisticsData(new AbsRequestCallback<StatisticsDataInfo>() {
            @Override
            public void onSuccess(StatisticsDataInfo response) {
                if (response.code == 0) {
                    if (response.data != null) {
                        for (StatisticsDataInfo.Data data : response.data) {
                            if (vb == null) {
                                return;
                            }
                            if ("VIDEO".equals(data.adType)) {
                                vb.tbiFlowPerson.setTopText(new SpannableString(data.watchNum + "人"));
                                vb.tbiGiveFlow.setTopText(new SpannableString(data.useValue + "MB"));
                            } else if ("SMS".equals(data.adType)) {
                                vb.tbiNotePerson.setTopText(new SpannableString(data.watchNum + "人"));
                                vb.tbiGiveNote.setTopText(new SpannableString(data.useValue + "条"));
                            } else {
                                vb.tbiVoicePerson.setTopText(new SpannableString(data.watchNum + "人"));
                                vb.tbiGiveVoice.setTopText(new SpannableString(data.useValue + "分钟"));
                            }
                        }
                    }
                } else {
                    ToastUtils.showShort(response.msg);
                }
            }

            @Override
            public void onError(String errMsg) {
                ToastUtils.showShort(errMsg);
            }
        });
    }

    /**
     * 获取观看次数
     */
    private void getWatchData() {
        // The list is emptied before the request so the chart is rebuilt only from the new
        // response. A failed request leaves the old chart on screen while the list stays empty.
        watchList.clear();
        NetRequest.getWatchNumber(adId, String.valueOf(queryWatchDay), new AbsRequestCallback<WatchNumberInfo>() {
            @Override
            public void onSuccess(WatchNumberInfo response) {
                if (response.code == 0) {
                    if (response.data != null) {
                        for (WatchNumberInfo.Data data : response.data) {
                            // Values are appended in server order, and the x-axis labels treat the
                            // last one as today.
                            watchList.add(data.watchNum);
                        }
                        // The chart is redrawn only when data is non-null, so a null data field
                        // keeps the previous chart.
                        initWatchLineChart();
                    }
                } else {
                    ToastUtils.showShort(response.msg);
                }
            }

            @Override
            public void onError(String errMsg) {
                ToastUtils.showShort(errMsg);
            }
        });
    }

    /**
     * 获取访问量
     */
    private void getPresentData() {
        // Same flow as getWatchData, but for the visit series and queryPresentDay.
        presentList.clear();
        NetRequest.getPresentNumber(adId, String.valueOf(queryPresentDay), new AbsRequestCallback<PresentNumberInfo>() {
            @Override
            public void onSuccess(PresentNumberInfo response) {
                if (response.code == 0) {
                    if (response.data != null) {
                        for (PresentNumberInfo.Data data : response.data) {
                            // The used field is text and is parsed as a decimal integer before
                            // charting.
                            presentList.add(Integer.parseInt(data.used));
                        }
                        initPresentLineChart();
                    }
                } else {
                    ToastUtils.showShort(response.msg);
                }
            }

            @Override
            public void onError(String errMsg) {
                ToastUtils.showShort(errMsg);
            }
        });
    }

    /**
     * 获取进度
     */
    private void getProgress() {
        // Loads the completion rate of the selected work, where response.data is a numeric string.
        NetRequest.getAdWatchPer(adId, new AbsRequestCallback<AdWatchPerInfo>() {
            @Override
            public void onSuccess(AdWatchPerInfo response) {
                if (response.code == 0) {
                    if (response.data != null) {
                        // Skips the update if the binding is null by the time the response
                        // arrives.
                        if (vb == null) {
                            return;
                        }
                        // The label shows the raw string with a percent sign, while the bar gets
                        // the value scaled by 100 and truncated. For example, "0.257" becomes the
                        // label "0.257%" and progress 25.
                        vb.tvDone.setText(String.format("%s%%", response.data));
                        vb.progress.setProgress((int) (100 * Double.parseDouble(response.data)));
                    }
                } else {
                    ToastUtils.showShort(response.msg);
                }
            }

            @Override
            public void onError(String errMsg) {
                ToastUtils.showShort(errMsg);
            }
        });
    }

    /**
     * 开启一个底部弹窗
     */
    private void startDiaglog(int type) {
        // Builds a new dialog each time it is opened. The same three options serve both charts,
        // and type selects which label, day window and request they update.
        final BottomDialog dialog = new BottomDialog(this);
        dialog.setContentView(R.layout.dialog_detail_data_choose_time);
        TextView tvDay = dialog.findViewById(R.id.tv_day);
        TextView tvMonth = dialog.findViewById(R.id.tv_month);
        TextView tvYear = dialog.findViewById(R.id.tv_year);
        // Day, month and year map to 7, 30 and 180 days. The chosen row's text is copied onto the
        // chart's time label, then the dialog closes and the data is refetched with the new
        // window.
        tvDay.setOnClickListener(v -> {
            if (type == 0) {
                vb.tvWatchTime.setText(tvDay.getText());
                dialog.dismiss();
                watchList.clear();
                queryWatchDay = 7;
                getWatchData();
            } else {
                vb.tvPresentTime.setText(tvDay.getText());
                dialog.dismiss();
                presentList.clear();
                queryPresentDay = 7;
                getPresentData();
            }
        });
        tvMonth.setOnClickListener(v -> {
            if (type == 0) {
                vb.tvWatchTime.setText(tvMonth.getText());
                dialog.dismiss();
                watchList.clear();
                queryWatchDay = 30;
                getWatchData();
            } else {
                vb.tvPresentTime.setText(tvMonth.getText());
                dialog.dismiss();
                presentList.clear();
                queryPresentDay = 30;
                getPresentData();
            }
        });
        tvYear.setOnClickListener(v -> {
            if (type == 0) {
                vb.tvWatchTime.setText(tvYear.getText());
                dialog.dismiss();
                watchList.clear();
                queryWatchDay = 180;
                getWatchData();
            } else {
                vb.tvPresentTime.setText(tvYear.getText());
                dialog.dismiss();
                presentList.clear();
                queryPresentDay = 180;
                getPresentData();
            }
        });
        dialog.show();
    }


    /**
     * 绘制统计图
     */
    private void initWatchLineChart() {
        // Returns early if the binding is null by the time the watch data arrives.
        if (vb == null) {
            return;
        }
        vb.lineChartWatch.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // On touch down the chart asks the scroll view not to intercept, so horizontal drags and
        // marker taps stay on the chart; up or cancel gives control back. Returning false still
        // lets the chart's own touch handling run.
        vb.lineChartWatch.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    //禁止父控件拦截 用于多层滑动冲突
                    vb.scrollView.requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    //允许父控件拦截
                    vb.scrollView.requestDisallowInterceptTouchEvent(false);
                default:
                    break;
            }
            return false;
        });
        vb.lineChartWatch.setDrawBorders(false);
        // Axis settings are reapplied on every refresh, and the x range follows the current list,
        // so a 30-point list spans 0 to 29.
        XAxis xAxis = vb.lineChartWatch.getXAxis();
        //x轴方向
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //每个索引之间的最小间隔为1
        xAxis.setGranularity(1f);
        //设置标签的个数
        xAxis.setLabelCount(7, true);
        //设置此轴上的最小值
        xAxis.setAxisMinimum(0f);
        //设置此轴上的最大值
        xAxis.setAxisMaximum(watchList.size() - 1.f);
        //不绘制网格线
        xAxis.setDrawGridLines(false);
        //设置标签倾斜的角度
        xAxis.setLabelRotationAngle(0f);
        //设置标签颜色
        xAxis.setTextColor(ContextCompat.getColor(this, R.color.color_777777));
        //设置标签化时返回字符串标签
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Maps an index to a date counted back from now. With 7 points, index 6 is today
                // and index 0 is six days earlier, shown as month/day. The value is cast to int
                // first, so with 30 points and seven forced labels a position such as 4.83 is
                // labelled as index 4.
                return DateFormat.format("MM/dd", System.currentTimeMillis() - 24L * 60L * 60L * 1000L * (watchList.size() - 1 - (int) value)).toString();
            }
        });
        //设置右侧坐标轴不可见
        vb.lineChartWatch.getAxisRight().setEnabled(false);
        //设置左侧坐标轴可见
        YAxis axisLeft = vb.lineChartWatch.getAxisLeft();
        // Only the left axis is shown. It starts at zero, has dashed grid lines, and shows about
        // six labels that are not forced to exact positions.
        axisLeft.setEnabled(true);
        axisLeft.setDrawAxisLine(false);
        axisLeft.enableGridDashedLine(10f, 10f, 0f);
        //设置Y轴上标签方面之间的最小间隔
        axisLeft.setGranularity(1f);
        //设置Y轴上的标签数量
        axisLeft.setLabelCount(6, false);
        //设置Y轴最小值
        axisLeft.setAxisMinimum(0f);
        //设置标签颜色
        axisLeft.setTextColor(ContextCompat.getColor(this, R.color.color_777777));
        //设置标签化时返回字符串标签
        axisLeft.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Y labels drop any fraction, which matches the whole-number counts and the
                // granularity of 1.
                return String.valueOf((int) value);
            }
        });
        //不显示图例符号
        Legend legend = vb.lineChartWatch.getLegend();
        legend.setEnabled(false);
        //不显示图表描述
        Description description = new Description();
        description.setEnabled(false);
        vb.lineChartWatch.setDescription(description);
        //设置MarkerView
        MyMarkerView mv = new MyMarkerView(this);
        // MyMarkerView is the popup drawn for a selected point.
        vb.lineChartWatch.setMarker(mv);
        //设置无数据时的提示文字
        String noDataText = "暂无数据";
        vb.lineChartWatch.setNoDataText(noDataText);

        //x轴数据
        List<Entry> xValues = new ArrayList<>();
        // Each count becomes a point whose x is its list index.
        for (int i = 0; i < watchList.size(); i++) {
            xValues.add(new Entry(i, watchList.get(i)));
        }

        //生成数据集
        LineDataSet lineDataSet;
        lineDataSet = new LineDataSet(xValues, "");
        //设置是否显示圆点
        lineDataSet.setDrawCircles(true);
        //设置线的原点大小
        lineDataSet.setCircleRadius(3f);
        //设置线的原点颜色
        lineDataSet.setCircleColor(ContextCompat.getColor(this, R.color.color_f57365));
        lineDataSet.setColor(Color.parseColor("#F15A4A"));
        lineDataSet.setLineWidth(1f);
        lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        //设置纵轴折线填充
        lineDataSet.setDrawFilled(false);

        LineData lineData = new LineData(lineDataSet);
        //设置圆圈中是否显示数值
        lineData.setDrawValues(false);
        // Setting new data replaces the previous series entirely, and invalidate redraws the chart
        // with it.
        vb.lineChartWatch.setData(lineData);
        vb.lineChartWatch.invalidate();//刷新
    }

    /**
     * 绘制统计图
     */
    private void initPresentLineChart() {
        // Mirrors initWatchLineChart for the visit series, reading presentList for the range, the
        // dates and the points.
        if (vb == null) {
            return;
        }
        vb.lineChartPresent.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        vb.lineChartPresent.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    //禁止父控件拦截 用于多层滑动冲突
                    vb.scrollView.requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    //允许父控件拦截
                    vb.scrollView.requestDisallowInterceptTouchEvent(false);
                default:
                    break;
            }
            return false;
        });
        vb.lineChartPresent.setDrawBorders(false);
        XAxis xAxis = vb.lineChartPresent.getXAxis();
        //x轴方向
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //每个索引之间的最小间隔为1
        xAxis.setGranularity(1f);
        //设置标签的个数
        xAxis.setLabelCount(7, true);
        //设置此轴上的最小值
        xAxis.setAxisMinimum(0f);
        //设置此轴上的最大值
        xAxis.setAxisMaximum(presentList.size() - 1.f);
        //不绘制网格线
        xAxis.setDrawGridLines(false);
        //设置标签倾斜的角度
        xAxis.setLabelRotationAngle(0f);
        //设置标签颜色
        xAxis.setTextColor(ContextCompat.getColor(this, R.color.color_777777));
        //设置标签化时返回字符串标签
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Uses the same back-counted date labels as the watch chart, but sized by
                // presentList.
                return DateFormat.format("MM/dd", System.currentTimeMillis() - 24L * 60L * 60L * 1000L * (presentList.size() - 1 - (int) value)).toString();
            }
        });
        //设置右侧坐标轴不可见
        vb.lineChartPresent.getAxisRight().setEnabled(false);
        //设置左侧坐标轴可见
        YAxis axisLeft = vb.lineChartPresent.getAxisLeft();
        axisLeft.setEnabled(true);
        axisLeft.setDrawAxisLine(false);
        axisLeft.enableGridDashedLine(10f, 10f, 0f);
        //设置Y轴上标签方面之间的最小间隔
        axisLeft.setGranularity(1f);
        //设置Y轴上的标签数量
        axisLeft.setLabelCount(6, false);
        //设置Y轴最小值
        axisLeft.setAxisMinimum(0f);
        //设置标签颜色
        axisLeft.setTextColor(ContextCompat.getColor(this, R.color.color_777777));
        //设置标签化时返回字符串标签
        axisLeft.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return String.valueOf((int) value);
            }
        });
        //不显示图例符号
        Legend legend = vb.lineChartPresent.getLegend();
        legend.setEnabled(false);
        //不显示图表描述
        Description description = new Description();
        description.setEnabled(false);
        vb.lineChartPresent.setDescription(description);
        //设置MarkerView
        MyMarkerView mv = new MyMarkerView(this);
        vb.lineChartPresent.setMarker(mv);
        //设置无数据时的提示文字
        String noDataText = "暂无数据";
        vb.lineChartPresent.setNoDataText(noDataText);

        //x轴数据
        List<Entry> xValues = new ArrayList<>();
        for (int i = 0; i < presentList.size(); i++) {
            // Visit counts become points at their list index.
            xValues.add(new Entry(i, presentList.get(i)));
        }

        //生成数据集
        LineDataSet lineDataSet;
        lineDataSet = new LineDataSet(xValues, "");
        //设置是否显示圆点
        lineDataSet.setDrawCircles(true);
        //设置线的原点大小
        lineDataSet.setCircleRadius(3f);
        //设置线的原点颜色
        lineDataSet.setCircleColor(ContextCompat.getColor(this, R.color.color_f57365));
        lineDataSet.setColor(Color.parseColor("#F15A4A"));
        lineDataSet.setLineWidth(1f);
        lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        //设置纵轴折线填充
        lineDataSet.setDrawFilled(false);

        LineData lineData = new LineData(lineDataSet);
        //设置圆圈中是否显示数值
        lineData.setDrawValues(false);
        vb.lineChartPresent.setData(lineData);
        vb.lineChartPresent.invalidate();//刷新
    }

    /**
     * The picker calls this with the chosen index into adList. The new id replaces adId before the
     * three per-work requests run, because each request reads adId when it is sent.
     */
    @Override
    public void onOptionPicked(int position, Object item) {
        currentPos = position;
        adId = String.valueOf(adList.get(position).adId);
        vb.tvAdName.setText(adList.get(position).adTitle);
        // The summary counters and the pie chart are not refetched, so only the two line charts
        // and the progress follow the chosen work.
        getWatchData();
        getProgress();
        getPresentData();
    }
}
