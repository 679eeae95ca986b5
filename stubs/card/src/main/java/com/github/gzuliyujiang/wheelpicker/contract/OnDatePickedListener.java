// Stand-in for the AndroidPicker library (not served by Maven Central): told the date picked in a
// DatePicker.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnDatePickedListener {
    /** @param month 1 to 12 */
    void onDatePicked(int year, int month, int day);
}
