// Replacement for the obfuscated old chart library that the traffic monitor's pie chart was
// written against; no registry serves these names. Own small code.
// Where the legend goes.
package com.github.mikephil.charting.d;

public enum g_2 {
    RIGHT_OF_CHART, BELOW_CHART_LEFT, BELOW_CHART_RIGHT, BELOW_CHART_CENTER, NONE
}
