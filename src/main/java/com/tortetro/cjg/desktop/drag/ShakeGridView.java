package com.tortetro.cjg.desktop.drag;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * The grid of the desktop game folder (later version).
 */
public class ShakeGridView extends GridView {

    public ShakeGridView(Context context) {
        super(context);
    }

    public ShakeGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
