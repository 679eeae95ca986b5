package com.tortetro.cjg.common.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tortetro.cjg.R;

/**
 * A hint bubble over a tab or a button, closed by a touch on it or outside it. The type tells
 * where it stands: 0 over the play tab, 1 over the benefit tab, 2 over the shop page.
 */
public class TipPopupWindow extends PopupWindow {

    public TipPopupWindow(Activity context, String text, int type) {
        super(LayoutInflater.from(context).inflate(R.layout.tip_popup_start, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        ((TextView) getContentView().findViewById(R.id.tip_text)).setText(text);
        getContentView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
    }
}
