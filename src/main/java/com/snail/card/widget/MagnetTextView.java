package com.snail.card.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The click panel text of SuperItem; a plain text view.
 */
public class MagnetTextView extends AppCompatTextView {

    public MagnetTextView(Context context) {
        super(context);
    }

    public MagnetTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MagnetTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
