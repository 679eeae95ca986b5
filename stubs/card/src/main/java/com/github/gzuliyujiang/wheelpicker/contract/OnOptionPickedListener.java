// Stand-in for the AndroidPicker library (not served by Maven Central): told the option picked in
// an OptionPicker.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnOptionPickedListener {
    void onOptionPicked(int position, Object item);
}
