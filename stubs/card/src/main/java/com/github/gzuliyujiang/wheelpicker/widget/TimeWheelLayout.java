// Stand-in for the AndroidPicker library (not served by Maven Central): hour, minute and second
// wheels.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.github.gzuliyujiang.wheelview.widget.NumberWheelView;

public class TimeWheelLayout extends LinearLayout {
    private final NumberWheelView mHourWheel;
    private final NumberWheelView mMinuteWheel;
    private final NumberWheelView mSecondWheel;

    public TimeWheelLayout(Context context) {
        this(context, null);
    }

    public TimeWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        mHourWheel = wheel(context, 23, "时");
        mMinuteWheel = wheel(context, 59, "分");
        mSecondWheel = wheel(context, 59, "秒");
    }

    private NumberWheelView wheel(Context context, int max, String label) {
        NumberWheelView wheel = new NumberWheelView(context);
        wheel.setRange(0, max, 1);
        wheel.setLabel(label);
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

}
