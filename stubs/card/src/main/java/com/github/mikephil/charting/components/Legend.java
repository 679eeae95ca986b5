// Stand-in for the MPAndroidChart 3.1 library (not served by Maven Central), card module only: the
// row of colour keys under a chart.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
