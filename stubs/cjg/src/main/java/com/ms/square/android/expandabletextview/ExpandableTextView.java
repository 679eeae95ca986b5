package com.ms.square.android.expandabletextview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Stand-in for the ExpandableTextView library (not served by a registry): the layouts name it as
 * a container; no code calls its members, so it is a vertical LinearLayout.
 */
public class ExpandableTextView extends LinearLayout {

    public ExpandableTextView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
