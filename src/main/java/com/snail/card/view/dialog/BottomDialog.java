package com.snail.card.view.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * The older package's name for widget.dialog.BottomDialog.
 */
public class BottomDialog extends com.snail.card.widget.dialog.BottomDialog {

    public BottomDialog(@NonNull Context context) {
        super(context);
    }
}
