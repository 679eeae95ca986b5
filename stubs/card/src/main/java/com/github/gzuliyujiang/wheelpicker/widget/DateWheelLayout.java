// Stand-in for the AndroidPicker library (not served by Maven Central): year, month and day wheels
// kept within a range; the day wheel follows the month's length.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelview.widget.NumberWheelView;

import java.util.Calendar;

public class DateWheelLayout extends LinearLayout {
    public static final int MODE_NONE = -1;
    public static final int MODE_YEAR_MONTH_DAY = 0;
    public static final int MODE_YEAR_MONTH = 1;
    public static final int MODE_MONTH_DAY = 2;

    private final NumberWheelView mYearWheel;
    private final NumberWheelView mMonthWheel;
    private final NumberWheelView mDayWheel;
    private final TextView mYearLabel;
    private final TextView mMonthLabel;
    private final TextView mDayLabel;
    private DateEntity mStart;
    private DateEntity mEnd;

    public DateWheelLayout(Context context) {
        this(context, null);
    }

    public DateWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        mYearWheel = new NumberWheelView(context);
        mMonthWheel = new NumberWheelView(context);
        mDayWheel = new NumberWheelView(context);
        mYearLabel = label(context, "年");
        mMonthLabel = label(context, "月");
        mDayLabel = label(context, "日");
        addWheel(mYearWheel, mYearLabel);
        addWheel(mMonthWheel, mMonthLabel);
        addWheel(mDayWheel, mDayLabel);
        mYearWheel.setOnValueChangedListener((picker, oldVal, newVal) -> onYearChanged());
        mMonthWheel.setOnValueChangedListener((picker, oldVal, newVal) -> onMonthChanged());
        DateEntity today = DateEntity.today();
        setRange(DateEntity.target(today.getYear() - 10, 1, 1), DateEntity.target(today.getYear() + 10, 12, 31), today);
    }

    private static TextView label(Context context, String text) {
        TextView label = new TextView(context);
        label.setText(text);
        return label;
    }

    private void addWheel(NumberWheelView wheel, TextView label) {
        LayoutParams lp = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
        lp.gravity = Gravity.CENTER_VERTICAL;
        addView(wheel, lp);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** @param dateMode MODE_YEAR_MONTH_DAY, MODE_YEAR_MONTH, MODE_MONTH_DAY or MODE_NONE */
    public void setDateMode(int dateMode) {
        boolean year = dateMode == MODE_YEAR_MONTH_DAY || dateMode == MODE_YEAR_MONTH;
        boolean month = dateMode != MODE_NONE;
        boolean day = dateMode == MODE_YEAR_MONTH_DAY || dateMode == MODE_MONTH_DAY;
        show(mYearWheel, mYearLabel, year);
        show(mMonthWheel, mMonthLabel, month);
        show(mDayWheel, mDayLabel, day);
    }

    private static void show(View wheel, View label, boolean visible) {
        wheel.setVisibility(visible ? VISIBLE : GONE);
        label.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setDateLabel(CharSequence year, CharSequence month, CharSequence day) {
        mYearLabel.setText(year);
        mMonthLabel.setText(month);
        mDayLabel.setText(day);
    }

    /** The wheels offer start to end and show defaultValue (clamped into the range). */
    public void setRange(DateEntity start, DateEntity end, DateEntity defaultValue) {
        if (start.toTimeInMillis() > end.toTimeInMillis()) {
            throw new IllegalArgumentException("Start date " + start + " is after end date " + end);
        }
        mStart = start;
        mEnd = end;
        DateEntity value = defaultValue == null ? start : defaultValue;
        if (value.toTimeInMillis() < start.toTimeInMillis()) {
            value = start;
        } else if (value.toTimeInMillis() > end.toTimeInMillis()) {
            value = end;
        }
        mYearWheel.setRange(start.getYear(), end.getYear(), 1);
        mYearWheel.setDefaultValue(value.getYear());
        updateMonths();
        mMonthWheel.setDefaultValue(value.getMonth());
        updateDays();
        mDayWheel.setDefaultValue(value.getDay());
    }

    private void onYearChanged() {
        updateMonths();
        updateDays();
    }

    private void onMonthChanged() {
        updateDays();
    }

    private void updateMonths() {
        int year = getSelectedYear();
        int min = year == mStart.getYear() ? mStart.getMonth() : 1;
        int max = year == mEnd.getYear() ? mEnd.getMonth() : 12;
        mMonthWheel.setRange(min, max, 1);
    }

    private void updateDays() {
        int year = getSelectedYear();
        int month = getSelectedMonth();
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int min = year == mStart.getYear() && month == mStart.getMonth() ? mStart.getDay() : 1;
        int max = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (year == mEnd.getYear() && month == mEnd.getMonth()) {
            max = Math.min(max, mEnd.getDay());
        }
        mDayWheel.setRange(min, max, 1);
    }

    public final NumberWheelView getYearWheelView() {
        return mYearWheel;
    }

    public final NumberWheelView getMonthWheelView() {
        return mMonthWheel;
    }

    public final NumberWheelView getDayWheelView() {
        return mDayWheel;
    }

    public int getSelectedYear() {
        return mYearWheel.getCurrentNumber();
    }

    public int getSelectedMonth() {
        return mMonthWheel.getCurrentNumber();
    }

    /** 1 when the day wheel is hidden in the mode. */
    public int getSelectedDay() {
        return mDayWheel.getVisibility() == VISIBLE ? mDayWheel.getCurrentNumber() : 1;
    }
}
