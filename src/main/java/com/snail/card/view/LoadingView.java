package com.snail.card.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The older package's name for widget.LoadingView.
 */
public class LoadingView extends com.snail.card.widget.LoadingView {

    public LoadingView(Context context) {
        super(context);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
