// Replacement for the obfuscated old chart library that the traffic monitor's pie chart was
// written against; no registry serves these names. Own small code.
// Switches of the chart code: a turns draw-time logging on.
package com.github.mikephil.charting.d;

public final class a_2 {
    public static boolean a = false;

    private a_2() {
    }
}
