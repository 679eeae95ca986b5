// Stand-in for the AndroidPicker library (not served by Maven Central): picks one of a list of
// options.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;

import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;

import java.util.List;

public class OptionPicker extends PickerDialog {
    private final OptionWheelLayout mWheelLayout;
    private OnOptionPickedListener mListener;

    public OptionPicker(Activity activity) {
        super(activity);
        mWheelLayout = new OptionWheelLayout(activity);
        setBody(mWheelLayout);
    }

    public void setData(List<?> data) {
        mWheelLayout.setData(data);
    }

    public void setDefaultPosition(int position) {
        mWheelLayout.setDefaultPosition(position);
    }

    public void setOnOptionPickedListener(OnOptionPickedListener listener) {
        mListener = listener;
    }

    public final OptionWheelLayout getWheelLayout() {
        return mWheelLayout;
    }

    /** An empty list has nothing to pick, so nothing is delivered. */
    @Override
    protected void onOk() {
        if (mListener != null && !mWheelLayout.getWheelView().getData().isEmpty()) {
            int position = mWheelLayout.getWheelView().getCurrentPosition();
            mListener.onOptionPicked(position, mWheelLayout.getWheelView().getData().get(position));
        }
    }
}
