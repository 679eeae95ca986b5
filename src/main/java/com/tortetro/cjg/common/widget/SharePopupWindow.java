package com.tortetro.cjg.common.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.tortetro.cjg.R;

/**
 * The share targets (WeChat friend, moments, Weibo, more) over the screen; each target reports
 * to the listener with its id.
 */
public class SharePopupWindow extends PopupWindow {

    public SharePopupWindow(Activity context, View.OnClickListener itemsOnClick) {
        super(LayoutInflater.from(context).inflate(R.layout.share_popup_start, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View view = getContentView();
        view.findViewById(R.id.wechat_friend).setOnClickListener(itemsOnClick);
        view.findViewById(R.id.btnShareByMicroMsg).setOnClickListener(itemsOnClick);
        view.findViewById(R.id.btnShareWeibo).setOnClickListener(itemsOnClick);
        view.findViewById(R.id.moreShare).setOnClickListener(itemsOnClick);
        view.findViewById(R.id.share_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x80000000));
    }
}
