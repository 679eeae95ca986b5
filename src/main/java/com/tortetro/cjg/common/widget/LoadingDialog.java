package com.tortetro.cjg.common.widget;

import android.app.Dialog;
import android.content.Context;

/** A dialog in the given style whose content the screen sets (the loading wheel, or a message). */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
    }
}
