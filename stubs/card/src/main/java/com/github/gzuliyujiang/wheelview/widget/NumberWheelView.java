// Stand-in for the AndroidPicker library (not served by Maven Central): a wheel of whole numbers
// from a minimum to a maximum.
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

public class NumberWheelView extends WheelView {
    private String mLabel = "";

    public NumberWheelView(Context context) {
        super(context);
    }

    public NumberWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Keeps the current number where it is still in range. */
    public void setRange(int min, int max, int step) {
        Integer current = getData().isEmpty() ? null : getCurrentItem();
        List<Integer> data = new ArrayList<>();
        for (int i = min; i <= max; i += Math.max(1, step)) {
            data.add(i);
        }
        setData(data);
        if (current != null) {
            setDefaultValue(Math.max(min, Math.min(max, current)));
        }
    }

    /** Text shown after each number. */
    public void setLabel(String label) {
        mLabel = label == null ? "" : label;
        List<Object> data = new ArrayList<>(getData());
        int position = getCurrentPosition();
        setData(data, position);
    }

    @Override
    public String formatItem(Object item) {
        return super.formatItem(item) + (mLabel == null ? "" : mLabel);
    }

    public int getCurrentNumber() {
        Integer value = getCurrentItem();
        return value == null ? 0 : value;
    }
}
