package com.tortetro.cjg.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.tortetro.cjg.R;

/**
 * The loading view of the later version's detail and channel pages: the loading image, its text
 * and the retry button of custom_loading_view.
 */
public class CustomLoadingView extends LinearLayout {

    public CustomLoadingView(Context context) {
        this(context, null);
    }

    public CustomLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.custom_loading_view, this, true);
    }
}
