package com.tortetro.cjg.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.model.AppInfo;

/**
 * The "free data download" mark of a game, shown only for games whose download is free.
 */
public class FlowFreeView extends LinearLayout {

    public FlowFreeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        TextView label = new TextView(context);
        label.setText(R.string.flow_free_download_start);
        label.setTextColor(getResources().getColor(R.color.green));
        addView(label);
    }

    public void setFlowFreeUI(AppInfo.FlowFreeState state) {
        setVisibility(state == AppInfo.FlowFreeState.DOWNLOAD_FREE ? VISIBLE : GONE);
    }
}
