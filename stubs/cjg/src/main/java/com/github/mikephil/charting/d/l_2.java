// Replacement for the obfuscated old chart library that the tree's LineChart (and the traffic
// monitor) were written against; no registry serves these names. Own small code: a line chart
// that maps its values into the view and draws them.
// Measures: density-independent pixels and text height.
package com.github.mikephil.charting.d;

import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Rect;

public final class l_2 {
    private l_2() {
    }

    /** dp to pixels. */
    public static float a(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    /** The height of the text drawn with this paint. */
    public static int b(Paint paint, String text) {
        Rect r = new Rect();
        paint.getTextBounds(text, 0, text.length(), r);
        return r.height();
    }
}
