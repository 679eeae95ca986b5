package com.tortetro.cjg.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** The big number of a history screen's header (the user's points). */
public class MagicTextView extends TextView {

    public MagicTextView(Context context) {
        super(context);
    }

    public MagicTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
