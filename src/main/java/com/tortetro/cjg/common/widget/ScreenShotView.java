/*
 * A HorizontalScrollView subclass that adds no behaviour, only the four standard constructors
 * passing through to the superclass.
 */
package com.tortetro.cjg.common.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class ScreenShotView extends HorizontalScrollView {

    public ScreenShotView(Context context) {
        super(context);
    }

    public ScreenShotView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScreenShotView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The four-argument superclass constructor exists only from Lollipop on, so do not call this
     * one on older devices.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ScreenShotView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


}
