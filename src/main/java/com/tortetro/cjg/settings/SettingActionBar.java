/*
 * A RelativeLayout title bar whose back button and title text come from child views with ids
 * iv_back and tv_title. initUI must run after those children exist and before setTitle, because
 * initUI is where the back listener is attached and mTitle is looked up.
 */
package com.tortetro.cjg.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortetro.cjg.R;

public class SettingActionBar extends RelativeLayout {

    View mBack;

    TextView mTitle;

    public SettingActionBar(Context context) {
        super(context);
    }

    public SettingActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SettingActionBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void initUI(View.OnClickListener backListener) {
        mBack = findViewById(R.id.iv_back);
        mTitle = (TextView) findViewById(R.id.tv_title);

        mBack.setOnClickListener(backListener);
    }

    public void setTitle(CharSequence title) {
        mTitle.setText(title);
    }

    public void setTitle(int resId) {
        mTitle.setText(resId);
    }

}
