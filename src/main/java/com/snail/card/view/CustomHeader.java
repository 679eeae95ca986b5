package com.snail.card.view;

import android.content.Context;

/**
 * The older package's name for widget.CustomHeader.
 */
public class CustomHeader extends com.snail.card.widget.CustomHeader {

    public CustomHeader(Context context, int finishTime) {
        super(context, finishTime);
    }
}
