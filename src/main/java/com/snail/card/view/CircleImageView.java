package com.snail.card.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The older package's name for widget.CircleImageView, still named by its layouts.
 */
public class CircleImageView extends com.snail.card.widget.CircleImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
