/*
 * Dialog subclass that only passes a context and theme to Dialog.
 */
package com.tortetro.cjg.common.widget;

import android.app.Dialog;
import android.content.Context;

public class PopupDialog extends Dialog {

    public PopupDialog(Context context, int theme) {
        super(context, theme);
    }
}
