package com.tortetro.cjg.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The title line of the store's two-button dialogs (dialog_two_button): the dialogs set its text
 * as a TextView's.
 */
public class DialogTitleLayout extends TextView {

    public DialogTitleLayout(Context context) {
        super(context);
    }

    public DialogTitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
